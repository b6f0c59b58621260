/*
 * Fetches the hot and new ranking lists through the injected api and publishes each outcome in two
 * steps. First the response model goes into a public field. Then a LiveData flag is set to true on
 * success or false on failure. The two lists load independently, each with its own field and flag,
 * so a screen observes the flag and then reads the matching field. Both fields start as empty
 * models, so reads before any load see a non-null model whose data is null.
 */
package com.bd.ad.v.game.center.ranking.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.ranking.model.RankingResponseModel;

import io.reactivex.disposables.Disposable;

public class RankingViewModel extends BaseAPIViewModel {
    /**
     * Replaced wholesale on success; a failed load leaves the previous model in place.
     */
    public RankingResponseModel hotRanking = new RankingResponseModel();
    public RankingResponseModel newRanking = new RankingResponseModel();

    public MutableLiveData<Boolean> hotLoadState = new MutableLiveData<>();
    public MutableLiveData<Boolean> newLoadState = new MutableLiveData<>();

    public RankingViewModel(API api) {
        super(api);
    }

    public void loadHotRanking() {
        api.getRankingHotPageData()
                .compose(SchedulerTransformers.applySchedulers())
                .doOnSubscribe(RankingViewModel::showHotLoading)
                .doFinally(RankingViewModel::hideHotLoading)
                .subscribe(new ApiObserver<RankingResponseModel>() {
                    @Override
                    protected void onSuccess(RankingResponseModel baseResponseModel) {
                        onHotLoaded(baseResponseModel);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        onHotError(code, msg);
                    }
                });
    }

    public void loadNewRanking() {
        api.getRankingNewPageData()
                .compose(SchedulerTransformers.applySchedulers())
                .doOnSubscribe(RankingViewModel::showNewLoading)
                .doFinally(RankingViewModel::hideNewLoading)
                .subscribe(new ApiObserver<RankingResponseModel>() {
                    @Override
                    protected void onSuccess(RankingResponseModel baseResponseModel) {
                        onNewLoaded(baseResponseModel);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        onNewError(code, msg);
                    }
                });
    }


    private static void showNewLoading(Disposable disposable) throws Exception {
    }

    private static void showHotLoading(Disposable disposable) throws Exception {
    }

    private static void hideNewLoading() throws Exception {
    }

    private static void hideHotLoading() throws Exception {
    }


    private void onHotLoaded(RankingResponseModel ranking) {
        hotRanking = ranking;
        // The field is assigned before the flag so an observer reacting to true already sees the
        // new list; setValue also requires this to run on the main thread.
        hotLoadState.setValue(true);
    }

    private void onHotError(int code, String msg) {
        // Only the flag changes here; code and msg are not kept, so observers cannot tell failure
        // causes apart.
        hotLoadState.setValue(false);
    }

    private void onNewLoaded(RankingResponseModel ranking) {
        newRanking = ranking;
        newLoadState.setValue(true);
    }

    private void onNewError(int code, String msg) {
        newLoadState.setValue(false);
    }


}
