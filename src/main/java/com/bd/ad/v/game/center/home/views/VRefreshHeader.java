/*
 * A pull-down header for SmartRefreshLayout that shows only a progress bar, whose indeterminate
 * drawable can be swapped. When the layout enters the Refreshing state the bar is made visible. No
 * other state changes its visibility in this class. Pull movement goes first to SimpleComponent
 * and then to one optional listener, so a host screen can follow the drag distance.
 */
package com.bd.ad.v.game.center.home.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class VRefreshHeader extends SimpleComponent implements RefreshHeader, RefreshComponent {

    private ProgressBar progressBar;
    private HeaderMovingListener movingListener;

    public VRefreshHeader(Context context) {
        // Delegates with null attributes, so both constructors inflate the header layout.
        this(context, null);
    }

    public VRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = View.inflate(context, R.layout.v_refresh_header_layout, this);
        progressBar = (ProgressBar) view.findViewById(R.id.header_loading_pb);
    }

    /**
     * 加载完成
     *
     * @param refreshLayout 刷新组件
     * @param success       是否加载完成
     * @return 开始收缩的延迟
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The collapse delay returned is whatever SimpleComponent computes; success is passed
        // through unchanged.
        return super.onFinish(refreshLayout, success);
    }

    /**
     * 设置加载进度的样式
     */
    public void setLoadingDrawable(Drawable drawable) {
        // Replaces the spinner artwork only; visibility is still driven by onStateChanged.
        progressBar.setIndeterminateDrawable(drawable);
    }

    /**
     * 状态的改变回调
     *
     * @param refreshLayout refresh 组件
     * @param oldState      改变前的状态
     * @param newState      改变后的状态
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Logs every state change, including those the switch below ignores.
        AppLogger.logVerbose("gif","onStateChanged:"+newState);
        switch (newState) {
            // Entering Refreshing shows the bar. Other states fall to default and leave it as it
            // was.
            case Refreshing:
                progressBar.setVisibility(VISIBLE);
                /***开始刷新***/
                break;
            default:
        }
    }

    /**
     * 刷新拉力值回调
     *
     * @param isDragging    当前是否手指按下
     * @param percent       下拉位置与刷新位置的比例(这个值永不最大是1)
     * @param offset        下拉高度
     * @param height        刷新布局高度
     * @param maxDragHeight 最大下拉高度
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // The base class handles the move first; the listener then receives the identical
        // arguments.
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        if (movingListener != null) {
            movingListener.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }

    /**
     * 首页下拉刷新监听拉力值变化
     *
     * @param listener {@link HeaderMovingListener}拉力监听
     */
    public void setOnHeaderRefreshMovingListener(HeaderMovingListener listener) {
        // Holds a single listener: a later call replaces it, and null stops forwarding.
        movingListener = listener;
    }

    public interface HeaderMovingListener {
        void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
    }
}
