/*
 * A pull-up footer for SmartRefreshLayout that inflates a progress bar and a text line, then
 * switches between a loading look and a "no more data" look. Callers can set the done message,
 * text colour and text size. setNoMoreData redraws only when the flag actually changes. Pull
 * movement goes first to SimpleComponent's own handling and then to one optional listener.
 */
package com.bd.ad.v.game.center.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class VRefreshFooter extends SimpleComponent implements RefreshFooter, RefreshComponent {

    /**
     * Tracks which look is on screen, so setNoMoreData can skip redundant redraws.
     */
    protected boolean loadDone = false; //是否全部加载完成
    private ProgressBar progressBar;
    private TextView loadingText;
    /**
     * -1 means no custom message was set, so the done text falls back to R.string.v_load_done.
     */
    private int message = -1;
    private FooterMovingListener movingListener;

    public VRefreshFooter(Context context) {
        // Delegates with null attributes, so both constructors inflate the same layout.
        this(context, null);
    }

    public VRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // 绘制界面
        View view = View.inflate(context, R.layout.v_refresh_footer_layout, this);
        // The footer layout reuses the header_loading_* ids for its bar and text.
        progressBar = (ProgressBar) view.findViewById(R.id.header_loading_pb);
        loadingText = (TextView) view.findViewById(R.id.header_loading_tv);
    }

    /**
     * 设置加载完成的文案
     *
     * @param message 文案资源
     */
    public void setMsg(int message) {
        // Read only when setNoMoreData switches to the done look, so a message set while that look
        // is already shown appears after the next false-then-true switch.
        this.message = message;
    }

    public void setTextColor(int color) {
        loadingText.setTextColor(color);
    }

    /**
     * The size of the footer's text, in sp.
     */
    public void setTextSize(int sizeSp) {
        // TextView.setTextSize(float) treats the value as scaled pixels, so 14 gives 14sp.
        loadingText.setTextSize(sizeSp);
    }

    /**
     * @param noMoreData 是否显示加载完成的文案
     * @return 总是返回 true
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Repeated calls with the same value change nothing. For example, true, true redraws once.
        if (loadDone != noMoreData) {
            loadDone = noMoreData;
            if (noMoreData) { //显示加载完成
                progressBar.setVisibility(GONE);
                loadingText.setText(message == -1 ? R.string.v_load_done : message);
            } else {
                progressBar.setVisibility(VISIBLE);
                loadingText.setText(R.string.v_loading_wait);
            }
        }
        return true;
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
        switch (newState) {
            default:
        }
    }

    /**
     * 刷新拉力值回调
     * @param isDragging 当前是否手指按下
     * @param percent 下拉位置与刷新位置的比例(这个值永不最大是1)
     * @param offset 下拉高度
     * @param height 刷新布局高度
     * @param maxDragHeight 最大下拉高度
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // The base class runs first; the listener then gets exactly the same five values.
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        if (movingListener != null) {
            movingListener.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }

    /**
     * 上拉加载监听拉力值变化
     *
     * @param listener {@link FooterMovingListener}拉力监听
     */
    public void setOnFooterRefreshMovingListener(FooterMovingListener listener) {
        // Holds a single listener: a later call replaces it, and null stops forwarding.
        movingListener = listener;
    }

    public interface FooterMovingListener {
        void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
    }
}
