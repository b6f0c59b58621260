/*
 * Loads a paged game list for a category or a set of selected tags, sorted by popularity or
 * recency. It publishes the games, a separate choice list, the total count and several status
 * flags through LiveData. Callers set sort, category and tags first, then call refresh,
 * loadFirstPage or loadNextPage; each guards with its own flag and all of them go through
 * requestGames. Responses whose tag filter no longer matches the current one are dropped. Page one
 * replaces the list, later pages are appended, and each game's tags are reordered so matching
 * filter tags come first.
 */
package com.bd.ad.v.game.center.classify.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.analytics.logger.AnalyticsLogger;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceGameBean;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyGameBean;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.classify.model.bean.GetGameListResult;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.model.CategoryBean;
import com.bd.ad.v.game.center.model.TagsBean;
import com.bd.ad.v.game.center.model.WrapperResponseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GameListViewModel extends BaseAPIViewModel {

    /**
     * 1 requests the hot sort; any other value requests new.
     */
    private int sortType;

    /**
     * Comma-separated ids of the selected tags, or null when there are none; also used to detect
     * stale responses.
     */
    private String tagIds;
    private CategoryBean category;
    private GameTagBean[] selectedTags;
    private final MutableLiveData<List<ClassifyChoiceGameBean>> choiceGames = new MutableLiveData<>();
    private final MutableLiveData<List<ClassifyGameBean>> games = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingMore = new MutableLiveData<>();
    private final MutableLiveData<Boolean> noMore = new MutableLiveData<>();
    private final MutableLiveData<Boolean> empty = new MutableLiveData<>();
    private final MutableLiveData<Integer> totalCount = new MutableLiveData<>();

    /**
     * Last page loaded successfully. It is 0 when nothing is loaded or the first page came back
     * empty, so loadNextPage always asks for page + 1.
     */
    private int page = 0;

    public GameListViewModel(API loader) {
        super(loader);
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    /**
     * Builds tagIds from the non-null tags and drops the trailing comma: ids 3, null, 7 give
     * "3,7", and an array holding only nulls gives null.
     */
    public void setSelectedTags(GameTagBean[] tags) {
        this.selectedTags = tags;
        if (tags == null || tags.length == 0) {
            tagIds = null;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (GameTagBean tag : tags) {
                if (tag != null) {
                    stringBuilder.append(tag.getId()).append(",");
                }
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            }
            tagIds = stringBuilder.length() == 0 ? null : stringBuilder.toString();
        }
    }

    public LiveData<List<ClassifyChoiceGameBean>> getChoiceGames() {
        return choiceGames;
    }

    public LiveData<List<ClassifyGameBean>> getGames() {
        return games;
    }

    public LiveData<Integer> getTotalCount() {
        return totalCount;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Boolean> getLoadingMore() {
        return loadingMore;
    }

    public LiveData<Boolean> getNoMore() {
        return noMore;
    }

    public LiveData<Boolean> getEmpty() {
        return empty;
    }

    public void refresh(boolean onlyListChanged) {
        // When only the list changed, the page-loading guard is skipped, so a new request starts
        // even if one is pending.
        if (!onlyListChanged) {
            Boolean value = getPageLoading().getValue();
            if (value != null && value) {
                return;
            }
        }

        setPageLoading(true);

        // Existing data is cleared before the page-one request, so observers see null while
        // loading.
        games.setValue(null);
        choiceGames.setValue(null);
        totalCount.setValue(null);
        requestGames(tagIds, 1);
    }

    public void loadFirstPage() {
        AnalyticsLogger.startFirstPage();

        Boolean value = loading.getValue();
        if (value != null && value) {
            return;
        }

        loading.setValue(true);
        requestGames(tagIds, 1);
    }



    public void loadNextPage() {
        AnalyticsLogger.startNextPage();

        // Both callbacks clear loadingMore, so a failed next-page load can be retried.
        Boolean value = loadingMore.getValue();
        if (value != null && value) {
            return;
        }

        loadingMore.setValue(true);
        requestGames(tagIds, page + 1);
    }

    public void requestGames(String tagIds, int page) {
        // The category id is null when no category is set. tagIds comes from the argument so the
        // callback can compare it with the current field.
        String sort = sortType == 1 ? "hot" : "new";
        Integer categoryId = category == null ? null : Integer.valueOf(category.getId());

        empty.setValue(false);
        api.getGameList(sort, categoryId, tagIds, page, null)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new ApiObserver<WrapperResponseModel<GetGameListResult>>() {

                    @Override
                    protected void onSuccess(WrapperResponseModel<GetGameListResult> response) {
                        // Only the tag filter is compared. A response whose tags differ from the
                        // current field is dropped, and its loading flags are left as they are.
                        if (!Objects.equals(tagIds, GameListViewModel.this.tagIds)) {
                            // 筛选条件改了，忽略。
                            return;
                        }
                        GetGameListResult result = response.getData();
                        // A null body is ignored, but the loading flags are cleared.
                        if (result == null) {
                            setPageLoading(false);
                            loading.setValue(false);
                            loadingMore.setValue(false);
                            return;
                        }
                        List<ClassifyGameBean> list = result.getList();
                        if (list != null) {
                            // Reorders each game's tags in place before publishing.
                            for (ClassifyGameBean game : list) {
                                if (game == null) {
                                    continue;
                                }
                                sortTagsFirst(game);
                            }
                        }
                        if (page == 1) {
                            AnalyticsLogger.endFirstPage("success");
                            games.setValue(list);
                            choiceGames.setValue(result.getChoiceList());
                            // An empty first page resets page to 0 and marks the result empty;
                            // otherwise page becomes 1 and noMore is the inverse of hasMore.
                            if (list == null || list.isEmpty()) {
                                GameListViewModel.this.page = 0;
                                noMore.setValue(false);
                                empty.setValue(true);
                            } else {
                                GameListViewModel.this.page = 1;
                                noMore.setValue(!result.getHasMore());
                                empty.setValue(false);
                            }
                        } else {
                            // Later pages are appended to the list already held, and the list is
                            // set again so observers are notified; page advances only when the
                            // loaded page had items.
                            List<ClassifyGameBean> value = games.getValue();
                            if (value == null) {
                                value = new ArrayList<>();
                            }
                            if (list == null || list.isEmpty()) {
                                noMore.setValue(false);
                            } else {
                                value.addAll(list);
                                GameListViewModel.this.page = page;
                                noMore.setValue(!result.getHasMore());
                            }
                            games.setValue(value);
                            empty.setValue(false);
                            AnalyticsLogger.endNextPage("success");
                        }
                        // Total count is taken from every successful response, whether page one or
                        // later.
                        totalCount.setValue(result.getTotalCount());

                        setPageLoading(false);
                        setPageError(false);

                        loading.setValue(false);
                        loadingMore.setValue(false);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        setPageLoading(false);
                        setPageError(true);

                        loading.setValue(false);
                        loadingMore.setValue(false);

                        // Both first-page and next-page analytics are closed with a failure
                        // result, whichever load was running.
                        AnalyticsLogger.endFirstPage("fail");
                        AnalyticsLogger.endNextPage("fail");
                    }
                });
    }

    /**
     * Moves tags that match the filter to the front of the game's tag list, in place, matching by
     * name. The category filter takes precedence; selected tags are used only when no category is
     * set.
     */
    private void sortTagsFirst(ClassifyGameBean item) {
        List<TagsBean> tags = item.getTags();
        if (tags == null) {
            return;
        }
        if (category != null) {
            // 筛选分类标签
            int count = tags.size();
            // Remove plus insert keeps the list size, so count stays valid; for example, tags [A,
            // C, B] with category C become [C, A, B].
            for (int i = 0; i < count; i++) {
                TagsBean tag = tags.get(i);
                if (tag == null) {
                    continue;
                }
                String name = tag.getName();
                if (name != null && name.equals(category.getName())) {
                    tags.remove(i);
                    tags.add(0, tag);
                }
            }
        } else if (selectedTags != null) {
            // 筛选标签
            for (int selectedTagIndex = selectedTags.length - 1; selectedTagIndex >= 0; selectedTagIndex--) {
                // Selected tags are processed last to first so the first selected tag ends up at
                // the front: selected [X, Y] and tags [A, X, Y] become [Y, A, X] and then [X, Y,
                // A].
                GameTagBean tag = selectedTags[selectedTagIndex];
                if (tag == null) {
                    continue;
                }
                int count = tags.size();
                for (int i = 0; i < count; i++) {
                    TagsBean itemTag = tags.get(i);
                    if (itemTag == null) {
                        continue;
                    }
                    // A game's tag and a selected tag are the same tag when their names match.
                    if (itemTag.getName() != null && itemTag.getName().equals(tag.getName())) {
                        tags.remove(i);
                        tags.add(0, itemTag);
                    }
                }
            }
        }
    }
}
