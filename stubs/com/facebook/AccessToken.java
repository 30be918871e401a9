package com.facebook;

/**
 * Stand-in for the Facebook SDK's signed-in account, which can't run here. There is none unless
 * a test's own call sets one with setCurrentAccessToken.
 */
public class AccessToken {

    private static AccessToken current;

    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    @Override
    public String toString() {
        return userId;
    }
}
