package com.dratatia.beat;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

/**
 * Starts the app in its host (README): Robolectric launches the MAIN/LAUNCHER activity, and this
 * prints what it loaded.
 */
public class StartApp extends LaunchedGame {

    /**
     * This asserts nothing; it passes whenever launch succeeds, and prints the launcher, the
     * loaded URL and the bridge.
     */
    @Test
    public void start() {
        System.out.println("launched " + launchIntent.getComponent().getClassName());
        System.out.println("loaded " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("bridge " + BridgeActivity.JS_INTERFACE_NAME + " = " + bridge);
    }
}
