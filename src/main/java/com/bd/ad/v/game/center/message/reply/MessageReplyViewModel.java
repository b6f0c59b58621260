/*
 * Loads reply messages page by page from the message API into the LiveData returned by
 * getMessageLiveData. A refresh starts from the beginning. A load-more passes the id and creation
 * time of the last entry currently held as the cursor, asking for 20 entries per page. Each
 * success replaces the LiveData value with the new page instead of appending to it.
 */
package com.bd.ad.v.game.center.message.reply;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.message.architecture.MessageCommonViewModel;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean;

import java.util.List;

public class MessageReplyViewModel extends MessageCommonViewModel {

    private final MutableLiveData<MessageDetailResponseBean> pageLiveData = new MutableLiveData<>();

    @Override
    public MutableLiveData<MessageDetailResponseBean> getMessageLiveData() {
        return pageLiveData;
    }

    //回复消息数据请求，结果放入messageLiveData
    @Override
    public void loadMessages(boolean refresh) {
        super.loadMessages(refresh);
        //加载更多时，使用当前列表最后一条消息的时间和id查询
        int last_msg_id = 0;
        // A zero id and zero time form the first-page cursor. It is used on refresh and whenever
        // no page, or an empty page, is held.
        long last_msg_created_at = 0;
        if (!refresh && getMessageLiveData().getValue() != null) {
            if (getMessageLiveData().getValue() != null && getMessageLiveData().getValue().getMessageList() != null) {
                List<MessageDetailResponseBean.MessagesDetailBean> messageDetailBeans = getMessageLiveData().getValue().getMessageList();
                if (!messageDetailBeans.isEmpty()) {
                    // The cursor comes from the last entry of the page currently held. Since
                    // values are replaced, that is only the previous page. For example, if it ends
                    // with id 57 created at 1,700,000,000, the next request sends 57 and
                    // 1,700,000,000.
                    MessageDetailResponseBean.MessagesDetailBean dataBean = messageDetailBeans.get(messageDetailBeans.size() - 1);
                    last_msg_created_at = dataBean.created_at;
                    last_msg_id = dataBean.id;
                }
            }
        }
        // The string "reply" selects the message category, and 20 is the page size.
        ApiProvider.getMessageApi().getMessageDetail("reply", last_msg_id, last_msg_created_at, 20)
                .compose(SchedulerTransformers.applySchedulers()).subscribe(new ApiObserver() {
                    @Override
                    protected void onSuccess(Object result) {
                        handleResult((MessageDetailResponseBean) result);
                    }

                    protected void handleResult(MessageDetailResponseBean responseBean) {
                        if (responseBean != null) {
                            // Publishes the payload from getData rather than the wrapper itself; a
                            // null response leaves the current value untouched.
                            MessageReplyViewModel.this.getMessageLiveData().setValue(responseBean.getData());
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // A failed refresh shows the error state, while a failed load-more posts
                        // null. That null also makes the next load-more start again from the zero
                        // cursor.
                        if (refresh) {
                            showLoadError();
                        } else {
                            MessageReplyViewModel.this.getMessageLiveData().setValue(null);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Clears the refreshing flag and ends the loading state once the request
                        // has finished.
                        setRefreshing(false);
                        finishLoading();
                    }
                });
    }

}
