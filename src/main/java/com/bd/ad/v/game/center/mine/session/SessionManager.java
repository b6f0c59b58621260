/*
 * Holds one process-wide session strategy. The holder class builds it lazily on the first
 * getInstance call. At that point it picks the guest or logged-in strategy depending on whether
 * UserHelper reports a current user. Callers can switch the strategy later, for example after a
 * login.
 */
package com.bd.ad.v.game.center.mine.session;

import com.bd.ad.v.game.center.login.UserHelper;

import java.util.HashSet;
import java.util.Set;

public class SessionManager {
    private SessionStrategy strategy;
    private Set<Object> observers;

    private SessionManager() {
        observers = new HashSet<>();

        //初始化session的时候，判断用户登录态
        if (UserHelper.getCurrentUser() == null) {
            strategy = new GuestSession();
        } else {
            strategy = new LoggedInSession();
        }
    }

    public static SessionManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * A null argument is ignored, so the strategy is never null once the constructor has run.
     */
    public void setStrategy(SessionStrategy strategy) {
        if (strategy != null) {
            this.strategy = strategy;
        }
    }

    public void useLoggedInStrategy() {
        setStrategy(new LoggedInSession());
    }

    private static class SingletonHolder {
        public static final SessionManager instance = new SessionManager();
    }
}
