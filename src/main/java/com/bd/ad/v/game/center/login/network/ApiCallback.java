package com.bd.ad.v.game.center.login.network;

/**
 * One of two outcomes: onSuccess gets the response text, onError an ApiException.
 */
public interface ApiCallback {
    void onSuccess(String response);

    void onError(ApiException error);
}
