package com.facebook.login;

import android.app.Activity;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

/**
 * Stand-in for Facebook sign-in, which can't run here: there is no sign-in screen, and the
 * account is the one a test's own call gave AccessToken.setCurrentAccessToken, else none.
 */
public class LoginManager {

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void logIn(Activity activity, Collection<String> permissions, FacebookCallback<AccessToken> callback) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        Log.i("LoginManager", "logIn " + permissions + " " + token);
        // Calls back before logIn returns; the real SDK answers later.
        if (token == null) {
            callback.onError(new FacebookException("no Facebook account"));
        } else {
            callback.onSuccess(token);
        }
    }
}
