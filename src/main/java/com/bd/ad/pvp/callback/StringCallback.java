/*
 * Receives a success flag together with an info string.
 */
package com.bd.ad.pvp.callback;

public interface StringCallback {

    void callback(boolean success, String info);

}
