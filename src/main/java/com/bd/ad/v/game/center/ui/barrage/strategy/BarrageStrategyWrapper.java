/*
 * Runs the default row-and-slide barrage animation but gets each bubble from a
 * BarrageViewProvider, so the bubbles use the provider's Context instead of the BarrageView's.
 */
package com.bd.ad.v.game.center.ui.barrage.strategy;

import com.bd.ad.v.game.center.ui.barrage.BarrageTextView;
import com.bd.ad.v.game.center.ui.barrage.BarrageView;
import com.bd.ad.v.game.center.ui.barrage.BarrageViewProvider;
import com.bd.ad.v.game.center.ui.barrage.bean.BarrageBean;

/**
 * 默认弹幕方式，气泡由 BarrageViewProvider 创建
 */
public class BarrageStrategyWrapper extends DefaultBarrageStrategy {
    private final BarrageViewProvider provider;

    public BarrageStrategyWrapper(BarrageViewProvider provider) {
        this.provider = provider;
    }

    /**
     * Called once per item from attach; the barrageView argument is not used here.
     */
    @Override
    protected BarrageTextView createView(BarrageView barrageView, BarrageBean bean) {
        return provider.create(bean);
    }
}
