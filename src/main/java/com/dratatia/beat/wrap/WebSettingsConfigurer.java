package com.dratatia.beat.wrap;

import android.webkit.WebSettings;

/**
 * The settings that the web game needs, applied by WebViewConfigurator in four parts.
 */
public class WebSettingsConfigurer {

    /** Script and storage: the bridge and jsBridge.callJs need JavaScript. */
    public static void setPart1(WebSettings webSettings) {
        // GameScreenTest checks this together with the wide viewport, media without a gesture, and
        // LOAD_DEFAULT.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
    }

    /** The page is laid out at the screen's width, without zoom. */
    public static void setPart2(WebSettings webSettings) {
        webSettings.setUseWideViewPort(true);
        // Together with the wide viewport, a page wider than the screen is zoomed out to fit its
        // width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
    }

    /** Game sound and video start without a tap. */
    public static void setPart3(WebSettings webSettings) {
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    /** Cached game files are used by the usual rules; the system font size leaves text alone. */
    public static void setPart4(WebSettings webSettings) {
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setTextZoom(100);
    }
}
