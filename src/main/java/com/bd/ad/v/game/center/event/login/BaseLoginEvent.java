package com.bd.ad.v.game.center.event.login;

import com.bd.ad.v.game.center.login.User;

/**
 * The result of a sign-in: the signed-in user, or the error code and message of a failure.
 * refresh marks a result that only refreshes an account already signed in.
 */
public abstract class BaseLoginEvent {
    private final User user;
    private final boolean refresh;
    private final int errorCode;
    private final String errorMsg;

    protected BaseLoginEvent(User user, boolean refresh) {
        this.user = user;
        this.refresh = refresh;
        this.errorCode = 0;
        this.errorMsg = null;
    }

    protected BaseLoginEvent(int errorCode, String errorMsg) {
        this.user = null;
        this.refresh = false;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public User getUser() {
        return user;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isSuccess() {
        return user != null;
    }

    public boolean isFail() {
        return user == null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
