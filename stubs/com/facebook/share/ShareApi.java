package com.facebook.share;

import android.net.Uri;
import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

/**
 * Stand-in for Facebook link sharing, which can't run here: a web link is shared (logged) and
 * answered with a post id; anything else is an error.
 */
public class ShareApi {

    private static int posts;

    public static void share(String link, FacebookCallback<String> callback) {
        String scheme = link == null ? null : Uri.parse(link).getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            callback.onError(new FacebookException("not a web link: " + link));
            return;
        }
        // Counted made-up ids; real ones come from Facebook.
        String postId = "post_" + (++posts);
        Log.i("ShareApi", "shared " + link + " as " + postId);
        callback.onSuccess(postId);
    }
}
