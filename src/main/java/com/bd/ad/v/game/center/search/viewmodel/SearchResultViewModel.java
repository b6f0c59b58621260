/*
 * Runs one page of a game search through the API and turns the response into LiveData that the
 * screen observes. The outputs are a display list with extra header and footer rows, plus empty,
 * error, has-more and feedback-link values. loadSearchResult subscribes through the shared
 * scheduler transformer and turns on the base loading state only for page 1. Both the success and
 * the failure callbacks turn loading off again. The session id is generated once per view model
 * instance and is only exposed through getSessionId.
 */
package com.bd.ad.v.game.center.search.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.search.model.SearchResultModel;
import com.bd.ad.v.game.center.utils.SearchIdUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SearchResultViewModel extends BaseAPIViewModel {

    /**
     * Only ever set to true here: when the response has no data, when the game list is null or
     * empty, or on failure code 8.
     */
    private MutableLiveData<Boolean> emptyLiveData;
    /**
     * Receives !anonymous on failures other than code 8, so a failing request made with anonymous
     * true posts false.
     */
    private MutableLiveData<Boolean> errorLiveData;
    /**
     * Mirrors data.isHasMore() on success and is forced to true after a failed anonymous load.
     */
    private MutableLiveData<Boolean> hasMoreLiveData;

    private MutableLiveData<String> feedbackWebsiteLiveData;
    /**
     * Each success replaces the whole list value rather than appending to it. Type 2, 3 and 4
     * entries are rows built here, and type 1 marks real items from a low-compatibility response.
     */
    private MutableLiveData<List<SearchResultModel.GameListItemBean>> gameListLiveData;
    private String sessionId;

    public SearchResultViewModel(API api) {
        super(api);
        emptyLiveData = new MutableLiveData<>();
        errorLiveData = new MutableLiveData<>();
        hasMoreLiveData = new MutableLiveData<>();
        feedbackWebsiteLiveData = new MutableLiveData<>();
        gameListLiveData = new MutableLiveData<>();
        sessionId = SearchIdUtils.generateSearchId();
    }

    /**
     * The anonymous flag changes three things: it suppresses the compatibility header rows, it
     * turns the error value to false, and on failure it sets hasMore back to true. Both callbacks
     * use setValue, which LiveData allows only on the main thread, so the transformer must deliver
     * results there.
     */
    public void loadSearchResult(String keyWord, int curPage, int rowsCount, boolean anonymous) {
        api.getSearchResult(keyWord, curPage, rowsCount)
                .compose(SchedulerTransformers.observableTransformer())
                .doOnSubscribe((Consumer<Disposable>) disposable -> setLoadingIfFirstPage(curPage, disposable))
                .subscribe(new ApiObserver<SearchResultModel>() {
                    @Override
                    protected void onSuccess(SearchResultModel searchResultModel) {
                        AppLogger.logVerbose("SearchResultViewModel","loadSearchResult "+new Gson().toJson(searchResultModel));
                        AppLogger.logVerbose("HYIM","SearchResultViewModel.loadSearchResult.onSuccess: "+searchResultModel);
                        if (searchResultModel.getData() != null) {
                            SearchResultModel.DataBean dataBean = searchResultModel.getData();
                            List<SearchResultModel.GameListItemBean> resultList = new ArrayList<>();
                            if (dataBean.getGameList() != null && dataBean.getGameList().size() > 0) {
                                for (SearchResultModel.GameListItemBean gbean:dataBean.getGameList()) {
                                    AppLogger.logVerbose("HYIM","SearchResultViewModel.loadSearchResult.onBean: "+gbean.getPackageName()+", bootMode: "+gbean.getBootMode());
                                    // A reserve status of 1 copies the bean's own isReserved flag
                                    // into its reverse helper.
                                    if(gbean.getReserve_status()==1){
                                        gbean.getReverseHelper().setReserved(gbean.isReserved());
                                    }
                                    // In a low-compatibility response, every real item is retagged
                                    // as type 1.
                                    if("low".equals(dataBean.getCompatibility())){
                                        gbean.setType(1);
                                    }
                                }
                                // Header rows go before the games. With low compatibility, a type
                                // 2 row is added whose name quotes the keyword. With no_result, an
                                // empty type 3 row is added. Any other value adds no header.
                                if (!anonymous) {
                                    if ("low".equals(dataBean.getCompatibility())) {
                                        SearchResultModel.GameListItemBean viewmodel = new SearchResultModel.GameListItemBean();
                                        viewmodel.setType(2);
                                        // The name carries inline HTML, so the row that shows it
                                        // must render HTML. The keyword is inserted through %s as
                                        // is.
                                        viewmodel.setName(String.format("没找到<span style='color:#ED9D38'>\"%s\"</span>的最佳结果，为你推荐以下游戏", keyWord));
                                        resultList.add(viewmodel);
                                    } else if ("no_result".equals(dataBean.getCompatibility())) {
                                        SearchResultModel.GameListItemBean viewmodel = new SearchResultModel.GameListItemBean();
                                        viewmodel.setType(3);
                                        resultList.add(viewmodel);
                                    }
                                }
                                // The real items follow the optional header and are the same bean
                                // objects that were changed in the loop above.
                                resultList.addAll(dataBean.getGameList());
                            } else {
                                // An empty list still falls through to the footer check and the
                                // publish below. Observers can therefore get empty=true together
                                // with a list that holds only the type 4 footer.
                                emptyLiveData.setValue(true);
                            }
                            // A type 4 footer ends the list when the server reports no more pages.
                            // For example, a non-anonymous last page of 3 games with low
                            // compatibility yields a type 2 header, three type 1 games and a type
                            // 4 footer.
                            if (!searchResultModel.getData().isHasMore()) {
                                SearchResultModel.GameListItemBean viewmodel = new SearchResultModel.GameListItemBean();
                                viewmodel.setType(4);
                                resultList.add(viewmodel);
                            }

                            // The list is published first, then hasMore, then the feedback link.
                            gameListLiveData.setValue(resultList);
                            hasMoreLiveData.setValue(searchResultModel.getData().isHasMore());
                            // A null or empty link leaves the previous value of the feedback
                            // LiveData unchanged.
                            if (!TextUtils.isEmpty(dataBean.getFeedback_website())) {
                                feedbackWebsiteLiveData.setValue(dataBean.getFeedback_website());
                            }
                        } else {
                            emptyLiveData.setValue(true);
                        }
                        // Loading is cleared on every success path, including both empty ones.
                        SearchResultViewModel.this.setLoading(false);
                    }
                    @Override
                    protected void onFailure(int code, String message) {
                        AppLogger.logError("SearchResultViewModel","" + message + "code: " + code);
                        // Code 8 maps to the empty state instead of the error value.
                        if (code == 8) {
                            emptyLiveData.setValue(true);
                        } else {
                            errorLiveData.setValue(!anonymous);
                        }
                        // A failed load-more still ends the footer's loading, so it can be pulled again.
                        if (anonymous) {
                            hasMoreLiveData.setValue(true);
                        }
                        SearchResultViewModel.this.setLoading(false);
                    }
                });
    }

    /**
     * Called from doOnSubscribe before the request starts. The throws clause matches
     * Consumer.accept, and the disposable is not stored.
     */
    private void setLoadingIfFirstPage(int curPage, Disposable disposable) throws Exception {
        if (curPage == 1) {
            setLoading(true);
        }
    }

    public MutableLiveData<Boolean> getEmptyLiveData() {
        return emptyLiveData;
    }

    public MutableLiveData<Boolean> getErrorLiveData() {
        return errorLiveData;
    }

    public MutableLiveData<Boolean> getHasMoreLiveData() {
        return hasMoreLiveData;
    }

    public MutableLiveData<List<SearchResultModel.GameListItemBean>> getGameListLiveData() {
        return gameListLiveData;
    }

    public String getSessionId() {
        return sessionId;
    }

    public MutableLiveData<String> getFeedbackWebsiteLiveData() {
        return feedbackWebsiteLiveData;
    }
}
