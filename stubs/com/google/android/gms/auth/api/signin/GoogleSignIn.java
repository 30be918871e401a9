package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Google sign-in, which can't run here: there is no sign-in screen, and the account
 * is the one a test's own call gave setTestAccount, else none.
 */
public class GoogleSignIn {

    private static String account;

    /**
     * Google's real GoogleSignIn has no such method.
     */
    public static void setTestAccount(String email) {
        account = email;
    }

    /** The signed-in account, or null. */
    public static String signIn(Activity activity) {
        Log.i("GoogleSignIn", "signIn " + account);
        return account;
    }
}
