/*
 * A settings row that passes its view type to the base item and sets its display text.
 */
package com.bd.ad.v.game.center.debug.setting.item;

import com.bd.ad.v.game.center.debug.setting.DebugSettingAdapter;

/**
 * 埋点调试行（AppLog ET：did、开关、上报地址），关键字 "applog" 可搜到
 */
public class ApplogItem extends DebugSettingAdapter.Item {

    public ApplogItem(int type) {
        super(type);
        text = "AppLog ET 埋点调试";
    }
}
