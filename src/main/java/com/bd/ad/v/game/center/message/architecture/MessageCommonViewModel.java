package com.bd.ad.v.game.center.message.architecture;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.base.mvvm.BaseViewModel;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean;
import com.bd.ad.v.game.center.message.manager.MessageListener;
import com.bd.ad.v.game.center.message.manager.MessageManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Shared state for message list pages: a refreshing flag for the loading indicator and a channel
 * for MessageManager events.
 */
public abstract class MessageCommonViewModel extends BaseViewModel {
    /**
     * Starts false, so the first observer sees the not-loading state.
     */
    private final MutableLiveData<Boolean> refreshing = new MutableLiveData<>(false);
    public final MutableLiveData<MessageListener.MessageEvent> messageLiveData = new MutableLiveData<>();

    /**
     * Whether the request under way reloads the list (true) or loads the next page (false); the
     * fragment replaces or extends its list by it.
     */
    public boolean isRefresh;

    /**
     * The latest page of messages; each answer replaces the value.
     */
    public abstract MutableLiveData<MessageDetailResponseBean> getMessageLiveData();

    /**
     * First load of the tab: shows the refreshing state, then requests.
     */
    public void initData(boolean refresh) {
        setRefreshing(true);
        requestData(refresh);
    }

    public void requestData(boolean refresh) {
        loadMessages(refresh);
    }

    /**
     * Subclasses request their message type after calling this.
     */
    public void loadMessages(boolean refresh) {
        isRefresh = refresh;
        // A reload clears the error view; a failed one shows it again.
        if (refresh) {
            setPageError(false);
        }
    }

    /**
     * The error view's "点击重试" reloads the tab.
     */
    @Override
    public void retry() {
        initData(true);
    }

    public MutableLiveData<Boolean> getRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing.setValue(refreshing);
    }


    public OnRefreshListener getRefreshListener() {
        return this::onRefresh;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        requestData(true);
        // A full refresh reloads the list with true and also refreshes MessageManager.
        MessageManager.getInstance().refresh();
    }
}
