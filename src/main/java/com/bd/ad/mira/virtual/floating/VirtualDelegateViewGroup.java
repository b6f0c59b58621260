/*
 * A plain FrameLayout subclass that has only the context constructor and adds no behaviour of its
 * own.
 */
package com.bd.ad.mira.virtual.floating;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 包裹游戏 activity 原有内容的容器，悬浮菜单挂在它的上层
 */
public class VirtualDelegateViewGroup extends FrameLayout {

    public VirtualDelegateViewGroup(Context context) {
        super(context);
    }
}
