/*
 * Loads system messages page by page from the message API and publishes each page through its own
 * LiveData, which replaces the base class's. A refresh asks for the first page with a zero cursor,
 * while a load-more uses the id and created_at of the last message in the page currently held.
 * Success stores the returned page, failure either reports a load error or posts null, and
 * onFinish clears the refreshing flag and calls finishLoading.
 */
package com.bd.ad.v.game.center.message.system;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.message.architecture.MessageCommonViewModel;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean;

import java.util.List;

// 系统消息

public class MessageSystemViewModel extends MessageCommonViewModel {

    /**
     * Holds only the most recently loaded page; each successful load replaces it rather than
     * appending to it.
     */
    private final MutableLiveData<MessageDetailResponseBean> pageLiveData =
            new MutableLiveData<>();


    @Override
    public void loadMessages(boolean refresh) {
        super.loadMessages(refresh);

        // 加载更多要根据最后一条数据的id和时间戳来获取下一页的内容，刷新的时候直接传空即可
        long created_at = 0;
        int last_id = 0;
        // Example: if the held page ends with a message whose id is 57, the cursor becomes last_id
        // 57 plus that message's created_at; with no page held, or an empty one, both stay 0 as
        // for a refresh.
        if (!refresh && getMessageLiveData().getValue() != null
                && getMessageLiveData().getValue().getMessageList() != null
                && !getMessageLiveData().getValue().getMessageList().isEmpty()) {
            List<MessageDetailResponseBean.MessagesDetailBean> detailBeans =
                    getMessageLiveData().getValue().getMessageList();
            MessageDetailResponseBean.MessagesDetailBean messagesDetailBean
                    = detailBeans.get(detailBeans.size() - 1);
            created_at = messagesDetailBean.created_at;
            last_id = messagesDetailBean.id;
        }

        // Asks for the "system" category with a page size of 20, starting after the cursor.
        ApiProvider.getMessageApi().getMessageDetail("system", last_id,
                        created_at, 20)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onSuccess(Object success) {
                        handleData((MessageDetailResponseBean) success);
                    }

                    protected void handleData(MessageDetailResponseBean response) {
                        // A null response leaves the held page unchanged.
                        if (response != null) {
                            getMessageLiveData().setValue(response.getData());
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (refresh) {
                            showLoadError();
                        } else {
                            // 分页加载失败的时候，传一个空值
                            getMessageLiveData().setValue(null);
                        }
                    }

                    @Override
                    public void onFinish() {
                        setRefreshing(false);
                        finishLoading();
                    }
                });
    }

    @Override
    public MutableLiveData<MessageDetailResponseBean> getMessageLiveData() {
        return pageLiveData;
    }

}
