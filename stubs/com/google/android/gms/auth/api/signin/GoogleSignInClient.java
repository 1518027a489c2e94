// Stand-in for Google Sign-In's GoogleSignInClient, without a server and without silent sign-in:
// a player is signed out until the sign-in flow is started. getSignInIntent() gives the intent of
// the sign-in activity; the caller starts it for a result, and the player's answer comes back as
// that activity's result (RESULT_OK signed in, RESULT_CANCELED not).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    /**
     * Gives a bare action intent, without the sign-in options the real client's intent carries.
     */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
