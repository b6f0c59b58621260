/*
 * Loads game reviews and publishes them through the reviews, hasMine, hasMore and empty LiveData,
 * plus the base loading flag. When order is 1, the list is built from the user's own review
 * (flagged as mine), then a title row, then the fetched reviews. Any other order publishes only
 * the fetched reviews. hasMore is true only when exactly ten reviews come back, the count
 * requested.
 */
package com.bd.ad.v.game.center.gamedetail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;

import java.util.ArrayList;
import java.util.List;

public class GameReviewViewModel extends BaseAPIViewModel {
    MutableLiveData<List<GameReviewModel.ReviewBean>> reviews = new MutableLiveData<>();

    MutableLiveData<Boolean> hasMine = new MutableLiveData<>();
    MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
    MutableLiveData<Boolean> empty = new MutableLiveData<>();

    public GameReviewViewModel(API api) {
        super(api);
    }

    /**
     * 加载评论
     * @param id        游戏id
     */
    public void loadReviews(long id, final int order) {
        // Loading starts before the request and is cleared in both the success and the failure
        // callbacks.
        setLoading(true);
        api.getGameReview(id, order, 10)
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<GameReviewModel>() {
                    @Override
                    protected void onSuccess(GameReviewModel model) {
                        setLoading(false);
                        if (model != null && model.getData() != null) {
                            GameReviewModel data = model.getData();
                            // Only order 1 reports hasMine and adds the leading own-review and
                            // title rows.
                            if (order == 1) {
                                hasMine.setValue(data.getMine() != null);
                                List<GameReviewModel.ReviewBean> specialReviews = new ArrayList<>();
                                if (data.getMine() != null) {
                                    // The own review is flagged as mine before it goes at the head
                                    // of the list.
                                    data.getMine().setMine(true);
                                    specialReviews.add(data.getMine());
                                }

                                if (data.getReviews() != null && data.getReviews().size() > 0) {
                                    // Counted before the leading rows are inserted: 10 fetched
                                    // gives true, 7 gives false.
                                    hasMore.setValue(data.getReviews().size() == 10);
                                    empty.setValue(false);
                                    // A type 1 row with fixed title text separates the own review
                                    // from the fetched reviews.
                                    GameReviewModel.ReviewBean buddyTitle = new GameReviewModel.ReviewBean();
                                    buddyTitle.setTitle("玩家评价");
                                    buddyTitle.setType(1);
                                    specialReviews.add(buddyTitle);
                                    // Prepends in place, so the published list is [own review if
                                    // any, title, fetched reviews...].
                                    data.getReviews().addAll(0, specialReviews);
                                    reviews.setValue(data.getReviews());
                                } else {
                                    // With no fetched reviews, empty is set to true. An own review
                                    // is then published alone, with no title row and hasMore
                                    // false. Without one, reviews and hasMore keep their previous
                                    // values.
                                    empty.setValue(true);
                                    if (specialReviews.size() > 0) {
                                        hasMore.setValue(false);
                                        reviews.setValue(specialReviews);
                                    }
                                }
                            } else {
                                // Other orders replace reviews with the fetched list and never
                                // touch empty; an empty result only sets hasMore to false and
                                // keeps the previous reviews.
                                if (data.getReviews() != null && data.getReviews().size() > 0) {
                                    reviews.setValue(data.getReviews());
                                    hasMore.setValue(data.getReviews().size() == 10);
                                } else {
                                    hasMore.setValue(false);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // Failures are only logged; only the loading flag changes.
                        setLoading(false);
                        AppLogger.logError("GameReviewViewModel", message);
                    }
                });
    }

    /**
     * The getters return the MutableLiveData fields themselves, so callers can observe them and
     * also set them.
     */
    public MutableLiveData<List<GameReviewModel.ReviewBean>> getReviews() {
        return reviews;
    }

    public MutableLiveData<Boolean> getHasMine() {
        return hasMine;
    }

    public MutableLiveData<Boolean> getHasMore() {
        return hasMore;
    }

    public MutableLiveData<Boolean> getEmpty() {
        return empty;
    }
}
