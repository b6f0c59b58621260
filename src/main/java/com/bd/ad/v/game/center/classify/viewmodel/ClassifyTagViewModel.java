/*
 * Backs the tag filter page. It loads tag groups from the API, derives a short list of top tags
 * from them, and keeps a local search history in a Room database. Construction starts both the
 * history query and the network request. Recording one or several searched tags writes them to the
 * database and, when the write reports success, reloads the history so historyTags reflects the
 * latest entries. Database work is wrapped in Observables that pass through the shared scheduler
 * transformer, and results are published through LiveData.
 */
package com.bd.ad.v.game.center.classify.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.classify.model.bean.GameTagGroupBean;
import com.bd.ad.v.game.center.classify.model.bean.GameTagHistoryDatabase;
import com.bd.ad.v.game.center.classify.model.bean.GetTagGroupListResult;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.model.WrapperResponseModel;
import com.bd.ad.v.game.center.simple.EmptyObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选页面的视图模型。
 */
public class ClassifyTagViewModel extends BaseAPIViewModel {

    /**
     * Up to six distinct tags, taken from the groups in order.
     */
    private final MutableLiveData<List<GameTagBean>> tags = new MutableLiveData<>();

    private final MutableLiveData<List<GameTagGroupBean>> tagGroups = new MutableLiveData<>();

    /**
     * All instances share one Room handle on the game_tag_history.db file.
     */
    private static final GameTagHistoryDatabase historyDatabase = Room.databaseBuilder(VApplication.getContext(), GameTagHistoryDatabase.class, "game_tag_history.db").build();

    /**
     * Result of the latest history query, replaced on each reload.
     */
    private final MutableLiveData<List<GameTagBean>> historyTags = new MutableLiveData<>();

    public ClassifyTagViewModel(API loader) {
        super(loader);

        // 首先查询历史记录。
        loadHistoryTags();

        requestTagGroups();
    }

    public LiveData<List<GameTagBean>> getTags() {
        return tags;
    }

    public LiveData<List<GameTagGroupBean>> getTagGroups() {
        return tagGroups;
    }

    public LiveData<List<GameTagBean>> getHistoryTags() {
        return historyTags;
    }

    public void requestTagGroups() {
        // Skips the request while a page load is pending; null counts as idle.
        Boolean value = getPageLoading().getValue();
        if (value != null && value) {
            return;
        }

        setPageLoading(true);

        api.getClassifyTagGroupList()
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new ApiObserver<WrapperResponseModel<GetTagGroupListResult>>() {
                    @Override
                    protected void onSuccess(WrapperResponseModel<GetTagGroupListResult> response) {
                        GetTagGroupListResult result = response.getData();
                        List<GameTagGroupBean> list = result == null ? null : result.getList();

                        // Groups and top tags are set together; a null list gives null groups and
                        // an empty top-tag list.
                        tagGroups.setValue(list);
                        tags.setValue(pickTopTags(list));

                        setPageLoading(false);
                        setPageError(false);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        setPageLoading(false);
                        setPageError(true);
                    }
                });
    }

    private void loadHistoryTags() {
        // The query runs inside Observable.create, so the DAO is called only when the chain is
        // subscribed.
        Observable.create((ObservableOnSubscribe<List<GameTagBean>>) ClassifyTagViewModel.this::queryTopHistory)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new EmptyObserver<List<GameTagBean>>() {
                    @Override
                    public void onNext(List<GameTagBean> tagBeans) {
                        super.onNext(tagBeans);
                        historyTags.setValue(tagBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void queryTopHistory(ObservableEmitter<List<GameTagBean>> emitter) throws Exception {
        // Asks the DAO for history with a limit of 8, then completes the stream after that single
        // list.
        emitter.onNext(historyDatabase.gameTagHistoryDao().getTopHistoryList(8));
        emitter.onComplete();
    }

    public void recordSearch(GameTagBean tag) {
        // Emits the DAO result, turns it into a success flag, and reloads history only when the
        // flag is true.
        Observable.create((ObservableOnSubscribe<Long>) emitter -> saveTagHistory(tag, emitter))
                .map(ClassifyTagViewModel::isPositiveRowId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new EmptyObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        if (aBoolean) {
                            loadHistoryTags();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void saveTagHistory(GameTagBean tag, ObservableEmitter<Long> emitter) throws Exception {
        // Looks up an existing entry by tag name. A match gets a new timestamp and is updated;
        // otherwise the passed tag itself is stamped and inserted.
        GameTagBean item = historyDatabase.gameTagHistoryDao().getItem(tag.getName());
        if (item == null) {
            tag.setLastSearchTime(System.currentTimeMillis());
            emitter.onNext(historyDatabase.gameTagHistoryDao().insertItem(tag));
        } else {
            item.setLastSearchTime(System.currentTimeMillis());
            // The update count is widened to Long so both branches emit the same type.
            emitter.onNext(Long.valueOf(historyDatabase.gameTagHistoryDao().updateItem(item)));
        }
        emitter.onComplete();
    }

    /**
     * Serves both branches of saveTagHistory: an insert row id or an update count above zero means
     * the write took effect. For example, 1 updated row gives true and 0 gives false.
     */
    private static Boolean isPositiveRowId(Long result) throws Exception {
        return result > 0L;
    }

    public void recordSearches(List<GameTagBean> tags) {
        // An empty list returns early without writing or reloading.
        if (tags.isEmpty()) {
            return;
        }
        Observable.create((ObservableOnSubscribe<long[]>) emitter -> saveTagHistoryList(tags, emitter))
                .map(ClassifyTagViewModel::isAllInserted)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new EmptyObserver<Boolean>(){
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        if (aBoolean) {
                            loadHistoryTags();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void saveTagHistoryList(List<GameTagBean> tags, ObservableEmitter<long[]> emitter) throws Exception {
        // Each tag gets its own timestamp, one millisecond apart in list order. With a start of
        // 1000, three tags get 1001, 1002 and 1003, so the last tag is the newest.
        long time = System.currentTimeMillis();
        for (GameTagBean tagBean : tags) {
            time = time + 1;
            tagBean.setLastSearchTime(time);
        }
        // All tags are inserted in a single DAO call, and the array of returned row ids is
        // emitted.
        emitter.onNext(historyDatabase.gameTagHistoryDao().insertItem(tags.toArray(new GameTagBean[0])));
        emitter.onComplete();
    }

    private static Boolean isAllInserted(long[] result) throws Exception {
        // 始终视为成功
        return true;
    }

    /**
     * Walks the groups in order and collects tags until six are found. It skips null groups, null
     * lists, null tags and tags already collected (compared with equals). For example, groups [a,
     * b, c] and [b, d, e, f, g] give [a, b, c, d, e, f].
     */
    private List<GameTagBean> pickTopTags(List<GameTagGroupBean> groups) {
        // 取前 6 个
        final int MAX_COUNT = 6;
        List<GameTagBean> topTags = new ArrayList<>();

        if (groups == null) {
            return topTags;
        }
        for (GameTagGroupBean group : groups) {
            if (group == null) {
                continue;
            }
            List<GameTagBean> list = group.getList();
            if (list == null) {
                continue;
            }
            for (GameTagBean tag : list) {
                if (tag == null || topTags.contains(tag)) {
                    continue;
                }
                topTags.add(tag);
                if (topTags.size() >= MAX_COUNT) {
                    return topTags;
                }
            }
        }
        return topTags;
    }
}
