/*
 * Loads the classify page and the search hint words from the API and exposes the results to the
 * screen. A page load replaces pageModel and then signals through loading: true after success,
 * false after failure, so observers should read pageModel only after seeing true. Search words
 * arrive separately in searchWord, and their failures are only logged.
 */
package com.bd.ad.v.game.center.classify.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyPageModel;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.search.model.SearchWordModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ClassifyViewModel extends BaseAPIViewModel {
    /**
     * Starts as an empty model so reads before the first load don't hit null; a successful load
     * replaces it wholesale.
     */
    public ClassifyPageModel pageModel = new ClassifyPageModel();
    /**
     * Set once per finished page request, true after success and false after failure, and never
     * set when a request starts.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public MutableLiveData<String> searchWord = new MutableLiveData<>();


    public ClassifyViewModel(API api) {
        super(api);
    }

    public void loadClassifyPage() {
        // The subscribe and finally hooks point at empty methods, so only the success and failure
        // callbacks change state.
        api.getClassifyPageData().compose(SchedulerTransformers.observableTransformer())
                .doOnSubscribe((Consumer<Disposable>) disposable -> onSubscribe(disposable))
                .doFinally(() -> onPageRequestComplete())
                .subscribe(new ApiObserver<ClassifyPageModel>() {
                    @Override
                    protected void onSuccess(ClassifyPageModel model) {
                        onPageLoaded(model);
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        onPageError(errorCode, msg);
                    }
                });
    }

    private static void onPageRequestComplete() throws Exception {

    }

    private void onPageLoaded(ClassifyPageModel model) {
        // pageModel is assigned before loading fires, so observers reacting to true see the new
        // model; LiveData's setValue must run on the main thread.
        pageModel = model;
        loading.setValue(true);
    }

    private void onPageError(int errorCode, String msg) {
        loading.setValue(false);
    }

    private static void onSubscribe(Disposable disposable) throws Exception {
    }

    public void loadSearchWords() {
        api.getSearchWords().compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<SearchWordModel>() {
                    @Override
                    protected void onSuccess(SearchWordModel searchWordModel) {
                        // A response without data leaves the previous search word in place.
                        if (searchWordModel.getData() != null){
                            searchWord.setValue(searchWordModel.getData().getCategory_word());
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        AppLogger.logDefault("getSearchWords error: " + msg);
                    }
                });
    }

}
