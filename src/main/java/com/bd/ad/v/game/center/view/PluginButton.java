/*
 * Subclass of DownloadButton that adds nothing of its own; both constructors pass their arguments
 * straight to the parent.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 插件游戏的下载按钮：点击下载不跳转加载页，由所在弹窗处理。
 */
public class PluginButton extends DownloadButton {
    public PluginButton(Context context) {
        super(context);
    }

    public PluginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
