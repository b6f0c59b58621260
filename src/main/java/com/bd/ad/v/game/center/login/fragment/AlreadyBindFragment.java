/*
 * Adds no behavior to the base class except that it always declines back presses.
 */
package com.bd.ad.v.game.center.login.fragment;

public class AlreadyBindFragment extends AbsMobileFragment {

    public static final String TAG = AlreadyBindFragment.class.getSimpleName();

    @Override
    public boolean consumeBackPress() {
        return false;
    }
}
