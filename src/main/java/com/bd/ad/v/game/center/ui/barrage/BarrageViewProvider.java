/*
 * Builds a BarrageTextView for one BarrageBean using the Context given at construction;
 * BarrageStrategyWrapper calls it in place of the default view creation.
 */
package com.bd.ad.v.game.center.ui.barrage;

import android.content.Context;

import com.bd.ad.v.game.center.ui.barrage.bean.BarrageBean;

/**
 * 为每条弹幕创建气泡视图
 */
public class BarrageViewProvider {
    private final Context context;

    public BarrageViewProvider(Context context) {
        this.context = context;
    }

    public BarrageTextView create(BarrageBean bean) {
        BarrageTextView view = new BarrageTextView(context);
        view.setText(bean.content);
        view.setImage(bean.icon);
        return view;
    }
}
