/*
 * Reports a login outcome: the User on success, or an error code and message.
 */
package com.bd.ad.v.game.center.login.callback;

import com.bd.ad.v.game.center.login.User;

public interface LoginCallback {
    void onSuccess(User user);

    void onError(int code, String message);
}
