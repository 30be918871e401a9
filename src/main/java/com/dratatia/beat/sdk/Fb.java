/*
 * Keeps one process-wide Fb object that wraps a Facebook AppEventsLogger and link sharing. init
 * must run before logEvent, since the logger is null until then; feed passes the "Url" entry to
 * ShareApi and turns its callback into FEED_OK or FEED_ERROR.
 */
package com.dratatia.beat.sdk;

import android.content.Context;
import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.ShareApi;

import java.util.HashMap;

/**
 * Facebook: app events and sharing a link.
 */
public class Fb {

    public static final int FEED_OK = 0;
    public static final int FEED_ERROR = 1;

    private static Fb instance;

    private AppEventsLogger logger;

    public interface FeedShareCallBack {
        void onFeedResult(int errorCode);
    }

    public static Fb getInstance() {
        // Created lazily on first use; every caller then shares the logger set by the latest init.
        if (instance == null) {
            instance = new Fb();
        }
        return instance;
    }

    public void init(Context context) {
        logger = AppEventsLogger.newLogger(context);
    }

    public void logEvent(String event) {
        logger.logEvent(event);
    }

    /**
     * Shares params' "Url"; the callback gets FEED_OK or FEED_ERROR.
     */
    public void feed(HashMap<String, String> params, final FeedShareCallBack callBack) {
        ShareApi.share(params.get("Url"), new FacebookCallback<String>() {
            @Override
            public void onSuccess(String postId) {
                callBack.onFeedResult(FEED_OK);
            }

            @Override
            public void onError(FacebookException error) {
                // The failure is only logged here; callers learn of it through FEED_ERROR.
                Log.i("tag**", "feed----" + error);
                callBack.onFeedResult(FEED_ERROR);
            }
        });
    }
}
