/*
 * Hosts barrages inside a RelativeLayout and delegates their layout and animation to a strategy.
 * At construction the view installs a BarrageStrategyWrapper built around a BarrageViewProvider.
 * loadBarrages hands the list to the strategy, attaches it to this view and sets a callback.
 * Per-group listeners are stored in the ActivityTaskRecord singleton rather than on the view. On
 * detach, every child's animation is cleared and the strategy is released.
 */
package com.bd.ad.v.game.center.ui.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.ui.barrage.strategy.BarrageCallback;
import com.bd.ad.v.game.center.ui.barrage.strategy.BarrageStrategy;
import com.bd.ad.v.game.center.ui.barrage.strategy.BarrageStrategyWrapper;
import com.bd.ad.v.game.center.ui.barrage.strategy.DefaultBarrageStrategy;
import com.bd.ad.v.game.center.ui.barrage.bean.BarrageBean;

import java.util.List;

public class BarrageView extends RelativeLayout {

    private BarrageStrategy animatorStrategy;
    private ActivityTaskRecord barrageManager;

    public BarrageView(Context context) {
        super(context);
        init(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        barrageManager = ActivityTaskRecord.getInstance();
        // The field is still null while the constructor runs, so the wrapper is installed here;
        // setAnimatorStrategy can replace it later.
        if (null == animatorStrategy) {
            BarrageStrategyWrapper wrapper = new BarrageStrategyWrapper(new BarrageViewProvider(context));
            setAnimatorStrategy(wrapper);
        }
    }

    public void setAnimatorStrategy(BarrageStrategy strategy) {
        // A null strategy is ignored and the current one is kept.
        if (null == strategy) return;
        this.animatorStrategy = strategy;
    }

    public void addBarrage(long groupId, BarrageItemListener listener) {
        // No view is added here: the listener is only registered under groupId with the shared
        // ActivityTaskRecord.
        barrageManager.addListener(groupId, listener);
    }

    /**
     * The casts in this method and in onDetachedFromWindow throw a ClassCastException unless the
     * current strategy is a DefaultBarrageStrategy, so any replacement strategy has to be one. The
     * order of steps is: set data, attach, then set the callback.
     */
    public void loadBarrages(final List<BarrageBean> list) {
        ((DefaultBarrageStrategy)animatorStrategy).setData(list);
        animatorStrategy.attach(this);
        ((DefaultBarrageStrategy) animatorStrategy).setCallback(new BarrageCallback() {
        });

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Child animations are cleared before the strategy is released.
        for(int i = 0; i < this.getChildCount(); i++) {
            this.getChildAt(i).clearAnimation();
        }
        ((DefaultBarrageStrategy)animatorStrategy).release();
    }
}
