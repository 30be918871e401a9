package com.facebook;

/**
 * Stand-in for the Facebook SDK's result callback, which can't run here.
 */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    /**
     * There is no onCancel here, unlike in the Facebook SDK.
     */
    void onError(FacebookException error);
}
