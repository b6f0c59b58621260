package com.bd.ad.v.game.center.topic.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.topic.model.TopicPageModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SpecialTopicViewModel extends BaseAPIViewModel {
    public MutableLiveData<TopicPageModel> topicPageData = new MutableLiveData<>();
    public List<GameCardBean> games = new ArrayList<>();
    public MutableLiveData<Boolean> dataLoaded = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData(false);

    public SpecialTopicViewModel(API api) {
        super(api);
    }

    /**
     * The loading flag and the page error are cleared here and set true only by onTopicPageFailed,
     * so observers (and the network-error view) see true after a failed request.
     */
    public void loadTopicPage(long id) {
        setLoading(true);
        setPageError(false);
        loading.setValue(false);
        api.getTopicPageData(id)
                .compose(SchedulerTransformers.observableTransformer())
                .doOnSubscribe((Consumer<Disposable>) disposable -> onRequestStart(disposable))
                .doFinally(() -> SpecialTopicViewModel.onRequestFinally())
                .subscribe(new ApiObserver<TopicPageModel>() {
                    @Override
                    protected void onSuccess(TopicPageModel model) {
                        onTopicPageLoaded(model);
                    }

                    @Override
                    protected void onFailure(int errorCode, String message) {
                        onTopicPageFailed();
                    }
                });
    }

    private static void onRequestStart(Disposable disposable) throws Exception {
    }

    private static void onRequestFinally() throws Exception {
    }

    /**
     * Runs on success. games is replaced by the loaded list, so a second load (a retry) does not
     * repeat the entries of the first.
     */
    private void onTopicPageLoaded(TopicPageModel model) {
        topicPageData.setValue(model);
        // The card list is optional in the response. Without data or games, only topicPageData and
        // dataLoaded change.
        if (model.getData() != null && model.getData().getGames() != null) {
            this.games.clear();
            this.games.addAll(model.getData().getGames());
        }
        dataLoaded.setValue(true);
        setLoading(false);
        loading.setValue(false);
    }

    private void onTopicPageFailed() {
        setLoading(false);
        setPageError(true);
        loading.setValue(true);
    }
}
