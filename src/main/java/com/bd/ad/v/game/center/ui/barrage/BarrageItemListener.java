/*
 * Reports the result of a barrage load, either the loaded list or an error message.
 */
package com.bd.ad.v.game.center.ui.barrage;

import com.bd.ad.v.game.center.ui.barrage.bean.BarrageBean;

import java.util.List;

/**
 * 弹幕加载结果
 */
public interface BarrageItemListener {
    void onLoaded(List<BarrageBean> barrageBeans);

    void onError(String errorMsg);
}
