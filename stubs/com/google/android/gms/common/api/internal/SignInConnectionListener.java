// Stand-in for Play Services' SignInConnectionListener (internal): told when a client's sign-in completes.
package com.google.android.gms.common.api.internal;

public interface SignInConnectionListener {
    void onComplete();
}
