/*
 * Fetches the category list as soon as the view model is created and publishes it with an extra
 * leading entry. A request is skipped while the base page-loading flag is set. Each outcome clears
 * that flag and sets the page-error state.
 */
package com.bd.ad.v.game.center.classify.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.classify.model.bean.GetCategoryListResult;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.model.CategoryBean;
import com.bd.ad.v.game.center.model.WrapperResponseModel;

import java.util.ArrayList;
import java.util.List;

public class ClassifyMainViewModel extends BaseAPIViewModel {

    private final MutableLiveData<List<CategoryBean>> categories = new MutableLiveData<>();

    public ClassifyMainViewModel(API loader) {
        super(loader);

        requestCategories();
    }

    public LiveData<List<CategoryBean>> getCategories() {
        return categories;
    }

    public void requestCategories() {
        // Guard against overlapping requests; null is treated as not loading.
        Boolean value = getPageLoading().getValue();
        if (value != null && value) {
            return;
        }

        setPageLoading(true);

        api.getClassifyCategoryList()
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new ApiObserver<WrapperResponseModel<GetCategoryListResult>>() {

                    @Override
                    protected void onSuccess(WrapperResponseModel<GetCategoryListResult> response) {
                        GetCategoryListResult result = response.getData();
                        List<CategoryBean> list = result == null ? null : result.getList();

                        // A missing list becomes an empty one, so the leading entry is still
                        // added.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // The entry with id -1 is inserted at index 0 of the received list itself;
                        // for example, server categories [A, B] become [-1, A, B].
                        list.add(0, new CategoryBean(-1, "精选"));

                        categories.setValue(list);
                        setPageLoading(false);
                        setPageError(false);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // On failure, categories keep their previous value.
                        setPageLoading(false);
                        setPageError(true);
                    }
                });
    }
}
