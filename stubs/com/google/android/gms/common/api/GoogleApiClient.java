// Stand-in for Play Services' GoogleApiClient: maybeSignIn(listener) starts the client's sign-in
// and returns true when it did, and then calls the listener's onComplete() once it has completed.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.SignInConnectionListener;

public abstract class GoogleApiClient {
    public abstract boolean maybeSignIn(SignInConnectionListener listener);
}
