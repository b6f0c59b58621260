/*
 * Holds a mutable live Boolean for the launcher's open state and passes the API to the base view
 * model; nothing here sets it.
 */
package com.bd.ad.v.game.center.home.launcher.guide;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;

/**
 * 启动器开启状态
 */
public class HomeLauncherOpenViewModel extends BaseAPIViewModel {
    public MutableLiveData<Boolean> openState = new MutableLiveData<>();

    public HomeLauncherOpenViewModel(API api) {
        super(api);
    }
}
