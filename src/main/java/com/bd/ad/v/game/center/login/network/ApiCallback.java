package com.bd.ad.v.game.center.login.network;

/**
 * One of two outcomes: onResult gets an ApiException, onError a message string.
 */
public interface ApiCallback {
    void onResult(ApiException job);

    void onError(String error);
}
