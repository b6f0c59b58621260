/*
 * Loads the choice page's tag widgets and game list with one API call and publishes them as
 * LiveData. Two entry points share the request. refresh clears current data and is guarded by the
 * base page-loading flag, while loadMore is guarded by its own loading flag. Both callbacks reset
 * both flags, so whichever flag was set is cleared when the request finishes.
 */
package com.bd.ad.v.game.center.classify.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.analytics.logger.AnalyticsLogger;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceGameBean;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceTagBean;
import com.bd.ad.v.game.center.classify.model.bean.GetClassifyChoiceResult;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.model.WrapperResponseModel;

import java.util.List;

public class ClassifyMainChoiceViewModel extends BaseAPIViewModel {

    /**
     * Busy flag used only by loadMore, separate from the base class page-loading state.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private final MutableLiveData<List<ClassifyChoiceTagBean>> tags = new MutableLiveData<>();

    private final MutableLiveData<List<ClassifyChoiceGameBean>> games = new MutableLiveData<>();

    public ClassifyMainChoiceViewModel(API loader) {
        super(loader);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<List<ClassifyChoiceTagBean>> getTags() {
        return tags;
    }

    public LiveData<List<ClassifyChoiceGameBean>> getGames() {
        return games;
    }

    public void refresh() {
        Boolean value = getPageLoading().getValue();
        if (value != null && value) {
            return;
        }

        setPageLoading(true);

        // Tags are cleared only when they are non-null, so observers get no null-to-null update,
        // while games are always reset.
        if (tags.getValue() != null) {
            tags.setValue(null);
        }
        games.setValue(null);
        requestChoiceList();
    }

    public void loadMore() {
        AnalyticsLogger.startFirstPage();

        // A second call while a request is pending returns early; a null value counts as idle.
        Boolean value = loading.getValue();
        if (value != null && value) {
            return;
        }

        loading.setValue(true);
        requestChoiceList();
    }

    private void requestChoiceList() {
        api.getClassifyChoiceList()
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new ApiObserver<WrapperResponseModel<GetClassifyChoiceResult>>() {
                    @Override
                    protected void onSuccess(WrapperResponseModel<GetClassifyChoiceResult> response) {
                        AnalyticsLogger.endFirstPage("success");
                        GetClassifyChoiceResult result = response.getData();

                        // A response without data sets both lists to null.
                        tags.setValue(result == null ? null : result.getTagWidgets());
                        games.setValue(result == null ? null : result.getList());

                        setPageLoading(false);
                        setPageError(false);

                        loading.setValue(false);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // Both flags are cleared on failure too; otherwise the next refresh or
                        // loadMore would return early.
                        setPageLoading(false);
                        setPageError(true);

                        loading.setValue(false);

                        AnalyticsLogger.endFirstPage("fail");
                    }
                });
    }
}
