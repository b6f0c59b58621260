package com.bd.ad.v.game.center.view;

import android.view.View;

/**
 * Item点击回调
 */
public interface OnItemClickListener<T> {

    /**
     * 点击列表中的某一个元素时触发
     * @param view 该元素的View
     * @param data 该元素的Model
     * @param position 该元素的索引
     */
    void onItemClick(View view, T data, int position);
}
