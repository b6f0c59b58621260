/*
 * A login fragment that reports every back press as unconsumed by returning false from
 * consumeBackPress.
 */
package com.bd.ad.v.game.center.login.fragment;

import com.bd.ad.v.game.center.login.BackPressHelper;

public class LoginBindFragment extends AbsMobileFragment implements BackPressHelper.BackPressable {

    @Override
    public boolean consumeBackPress() {
        return false;
    }

}
