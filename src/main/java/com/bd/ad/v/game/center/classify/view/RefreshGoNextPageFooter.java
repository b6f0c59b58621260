/*
 * A refresh footer that inflates one layout and switches between three child views: a loading
 * indicator, a no-more-data label and a go-to-next-page label. The refresh layout's setNoMoreData
 * call and the public show methods all go through setState. setState records the state and sets
 * the visibility of the three views.
 */
package com.bd.ad.v.game.center.classify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bd.ad.v.game.center.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * “继续下一页”的刷新布局。
 */
public class RefreshGoNextPageFooter extends SimpleComponent implements RefreshFooter {

    private final View loadingView;

    private final View noMoreDataView;

    private final View goNextPageView;

    public RefreshGoNextPageFooter(Context context) {
        this(context, null);
    }

    public RefreshGoNextPageFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The three views are looked up right after inflating, so the inflated layout must contain
        // these ids.
        inflate(context, R.layout.layout_go_next_page, this);
        loadingView = findViewById(R.id.layout_loading);
        noMoreDataView = findViewById(R.id.tv_no_more_data);
        goNextPageView = findViewById(R.id.tv_go_next_page);
    }

    /**
     * True shows the no-more-data label and false switches back to loading; the method reports
     * true in both cases.
     */
    @Override
    public boolean setNoMoreData(boolean success) {
        if (success) {
            setState(2);
        } else {
            setState(1);
        }
        return true;
    }

    public void showGoNextPage() {
        setState(3);
    }

    public void showLoading() {
        setState(1);
    }

    /**
     * Current view state: 1 is loading, 2 is no more data, 3 is go to next page. A value outside 1
     * to 3 is stored but changes no visibility.
     */
    public int state;

    public void setState(int state) {
        this.state = state;
        switch (this.state) {
            case 1:
                loadingView.setVisibility(View.VISIBLE);
                noMoreDataView.setVisibility(View.GONE);
                goNextPageView.setVisibility(View.GONE);
                break;
            case 2:
                loadingView.setVisibility(View.GONE);
                noMoreDataView.setVisibility(View.VISIBLE);
                goNextPageView.setVisibility(View.GONE);
                break;
            case 3:
                loadingView.setVisibility(View.GONE);
                noMoreDataView.setVisibility(View.GONE);
                goNextPageView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
