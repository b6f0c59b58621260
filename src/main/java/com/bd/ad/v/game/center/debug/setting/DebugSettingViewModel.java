/*
 * An empty ViewModel for the debug settings screen that holds no state of its own.
 */
package com.bd.ad.v.game.center.debug.setting;

import com.bd.ad.v.game.center.base.mvvm.BaseViewModel;

/**
 * 调试设置页的 ViewModel，页面数据由各设置行自己读写
 */
public class DebugSettingViewModel extends BaseViewModel {

    public DebugSettingViewModel() {
    }
}
