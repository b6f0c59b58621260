/*
 * Same shape as LoginCallback: a User on success, otherwise code and message.
 */
package com.bd.ad.v.game.center.login.callback;

import com.bd.ad.v.game.center.login.User;

public interface LoginStateCallback {
    void onSuccess(User user);

    void onError(int code, String message);
}
