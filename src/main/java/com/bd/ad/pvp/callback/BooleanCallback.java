/*
 * Receives a single success-or-failure result.
 */
package com.bd.ad.pvp.callback;

public interface BooleanCallback {

    void callback(boolean success);

}
