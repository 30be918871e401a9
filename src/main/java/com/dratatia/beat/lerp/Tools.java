/*
 * Getters for fixed String values. Each field is null until its getter's first call, which stores
 * a literal there; later calls return that stored reference. String literals are interned, so
 * callers that race on the first call still receive the same String.
 */
package com.dratatia.beat.lerp;

public class Tools {
    private static String KeLoading;
    private static String AF_KeLoading;
    private static String OpenApp;
    private static String AF_OpenApp;
    private static String AF_DEV_KEY;

    public static final String KeLoading() {
        if (KeLoading == null) {
            KeLoading = "KeLoading";
        }
        return KeLoading;

    }

    public static final String OpenApp() {
        if (OpenApp == null) {
            OpenApp = "OpenApp";
        }
        return OpenApp;
    }

    public static final String AF_DEV_KEY() {
        if (AF_DEV_KEY == null) {
            // Returns the literal "YOUR_AF_DEV_KEY" exactly as written.
            AF_DEV_KEY = "YOUR_AF_DEV_KEY";
        }
        return AF_DEV_KEY;
    }

    public static final String AF_KeLoading() {
        if (AF_KeLoading == null) {
            // The stored value is "KeLoadi", which is not the "KeLoading" that KeLoading()
            // returns.
            AF_KeLoading = "KeLoadi";
        }
        return AF_KeLoading;

    }

    public static final String AF_OpenApp() {
        if (AF_OpenApp == null) {
            // Same text as OpenApp(); because both come from the same interned literal, the two
            // getters return the same String reference.
            AF_OpenApp = "OpenApp";
        }
        return AF_OpenApp;
    }
}
