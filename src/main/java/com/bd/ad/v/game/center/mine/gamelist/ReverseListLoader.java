/*
 * Requests the server game list through ApiProvider, applies the shared scheduler transformer, and
 * turns each response into exactly one callback: onLoaded for non-empty data, onEmpty for a null
 * model, null or empty data, or a failed request.
 */
package com.bd.ad.v.game.center.mine.gamelist;

import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ReversedListBean;
import com.ss.android.common.applog.u;

import java.util.List;

/**
 * 请求服务器端的游戏列表
 */
public class ReverseListLoader {
    public void loadReverseList(ReverseListCallback callback) {
        ApiProvider.getApi().getReverseList(u.a())
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<ReversedListBean>() {
                    @Override
                    protected void onSuccess(ReversedListBean model) {
                        if (model == null || model.data == null || model.data.isEmpty()) {
                            callback.onEmpty();

                            return;
                        }

                        callback.onLoaded(model.data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Every failure code maps to onEmpty, so callers cannot tell a failed
                        // request from an empty list.
                        callback.onEmpty();
                    }
                });
    }

    /**
     * Callers implement both methods; onLoaded gets a non-empty list.
     */
    public interface ReverseListCallback {
        void onLoaded(List<GameSummaryBean> list);
        void onEmpty();
    }
}
