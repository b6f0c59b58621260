/*
 * Drives the search screen: it reads and writes the local search history in a Room database,
 * fetches hot words and keyword suggestions over the API, and publishes each result through
 * LiveData fields the UI observes. Database work runs inside Observable.create on the schedulers
 * chosen by SchedulerTransformers. Observers then write LiveData with .value, which requires the
 * main thread. A save, delete or clear that reports success calls loadHistory, so historyList is
 * refreshed after every successful write. The database is opened when the ViewModel is built and
 * closed in onCleared.
 */
package com.bd.ad.v.game.center.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel
import com.bd.ad.v.game.center.common.log.AppLogger
import com.bd.ad.v.game.center.http.ApiObserver
import com.bd.ad.v.game.center.http.SchedulerTransformers
import com.bd.ad.v.game.center.search.model.SearchHistory
import com.bd.ad.v.game.center.search.model.SearchHistoryDatabase
import com.bd.ad.v.game.center.search.model.SearchHotInfo
import com.bd.ad.v.game.center.search.model.SearchHotInfoResp
import com.bd.ad.v.game.center.search.model.SearchSuggestionInfo
import com.bd.ad.v.game.center.search.model.SearchSuggestionInfoResp
import com.bd.ad.v.game.center.simple.EmptyObserver
import io.reactivex.Observable

/**
 * 搜索 ViewModel
 *
 * 处理加载本地搜索历史、热门搜索词、联想搜索数据的异步任务
 */
class SearchViewModel(api: API) : BaseAPIViewModel(api) {
    companion object {
        const val TAG = "SearchViewModel"

        // 仅显示最多10条历史记录
        const val SHOW_MAX = 10
    }

    /**
     * 加载热门数据
     */
    val hotLoading = MutableLiveData(false)
    /**
     * True after the last hot-word request failed; it is reset to false on success or when cached
     * data is reused.
     */
    val hotError = MutableLiveData(false)
    /**
     * Holds the last hot-word payload. While it is non-null, loadHotInfo skips the network.
     */
    val hotInfo = MutableLiveData<SearchHotInfo?>(null)

    /**
     * 加载联想数据
     */
    private var currentKeyword: String? = null
    val suggestLoading = MutableLiveData(false)
    val suggestError = MutableLiveData(false)
    /**
     * Null before the first reply, after a failure, or when a reply carries no data.
     */
    val suggestionInfo = MutableLiveData<SearchSuggestionInfo?>(null)

    /**
     * 本地历史记录
     */
    val historyLoading = MutableLiveData(false)
    /**
     * Null until loaded and after a failed query; otherwise it holds the result of
     * loadTopHistory(SHOW_MAX).
     */
    val historyList = MutableLiveData<List<SearchHistory>?>(null)
    /**
     * Result of the last clearHistory call. It is also false when the table was already empty,
     * because clearAll then reports zero rows.
     */
    val clearSuccess = MutableLiveData(false)

    // 历史数据库
    private val database = Room.databaseBuilder(
            VApplication.getInstance(),
            SearchHistoryDatabase::class.java, "search.db"
    ).build()

    /**
     * 关键字插入到本地
     */
    private fun insertHistory(history: SearchHistory): Long {
        return database.searchHistoryDao().insertItem(history)
    }

    /**
     * Releases the database opened at construction; no DAO method should run after this.
     */
    override fun onCleared() {
        super.onCleared()
        database.close()
    }

    /**
     * 按照关键字删除搜索历史
     */
    private fun deleteHistory(history: SearchHistory): Int {
        return database.searchHistoryDao().deleteItem(history)
    }

    /**
     * 更新本地历史
     */
    private fun updateHistory(history: SearchHistory): Int {
        return database.searchHistoryDao().updateItem(history)
    }

    /**
     * 根据关键字查询Item
     */
    private fun findHistory(keyword: String): SearchHistory? {
        // Returns null when no row matches the keyword; saveKeyword and deleteKeyword branch on
        // that.
        return database.searchHistoryDao().getItem(keyword)
    }

    /**
     * 查询前N位的搜索历史
     */
    private fun loadTopHistory(maxLimit: Int): List<SearchHistory> {
        return database.searchHistoryDao().getTopHistoryList(maxLimit)
    }

    /**
     * 查询所有搜索历史
     */
    private fun loadAllHistory(): List<SearchHistory> {
        return database.searchHistoryDao().getAll()
    }

    /**
     * 按搜索时间清理旧的item
     */
    private fun deleteOldItems(lastTime: Long): Int {
        // Returns the number of rows removed. saveKeyword treats zero as the signal to fall back
        // to deleting rows one at a time.
        return database.searchHistoryDao().deleteOldItem(lastTime)
    }

    /**
     * 清空Item
     */
    private fun clearAllHistoryItems(): Int {
        return database.searchHistoryDao().clearAll()
    }

    /**
     * 从本地加载搜索历史
     */
    fun loadHistory() {
        // Set before the async query starts, and cleared by both onNext and onError.
        historyLoading.value = true

        Observable.create<Any> {
            // 顺便比较下新旧的查找方法
            val topList = loadTopHistory(SHOW_MAX)
            val allList = loadAllHistory()
            AppLogger.logVerbose(TAG, "top list -> ${topList.size} -> $topList")
            AppLogger.logVerbose(TAG, "all list -> ${allList.size} -> $allList")

            // Emits a fresh query rather than topList, so the list shown is what the table holds
            // at this moment.
            it.onNext(loadTopHistory(SHOW_MAX))
            it.onComplete()
        }.compose(SchedulerTransformers.observableTransformer())
                .subscribe(object : EmptyObserver<Any>() {
                    override fun onNext(result: Any) {
                        // The stream is typed Any, so the list is cast back here; the element type
                        // is not checked.
                        onHistoryLoaded(result as List<SearchHistory>)
                    }

                    fun onHistoryLoaded(t: List<SearchHistory>) {
                        // 更新本地数据
                        historyLoading.value = false
                        historyList.value = t
                    }

                    override fun onError(e: Throwable) {
                        // 有异步查询失败，认为没有历史记录
                        historyLoading.value = false
                        historyList.value = null
                    }
                })
    }

    /**
     * 清空历史搜索记录
     */
    fun clearHistory() {
        Observable.create<Any> {
            // clearAll returns the count of deleted rows. Clearing an already-empty table yields
            // 0, which is reported as failure, and the history is then not reloaded.
            val clearAll = clearAllHistoryItems()
            AppLogger.logVerbose(TAG, "clear all -> $clearAll")
            it.onNext(clearAll > 0)
            it.onComplete()
        }.compose(SchedulerTransformers.observableTransformer())
                .subscribe(object : EmptyObserver<Any>() {
                    override fun onNext(result: Any) {
                        handleClearResult(result as Boolean)
                    }

                    fun handleClearResult(t: Boolean) {
                        clearSuccess.value = t
                        if (t) {
                            // 加载最新的历史
                            loadHistory()
                        }
                    }
                })
    }

    /**
     * 删除某个历史关键字
     *
     * @param keyword 关键字
     */
    fun deleteKeyword(keyword: String) {
        Observable.create<Any> {
            // 查询到item
            val item = findHistory(keyword)

            AppLogger.logVerbose(TAG, "clear -> get item = $item")
            // An unknown keyword emits false, so nothing is reloaded.
            if (item == null) {
                it.onNext(false)
            } else {
                // 执行删除
                val deleteCount = deleteHistory(item)
                AppLogger.logVerbose(TAG, "clear -> delete = $deleteCount")

                it.onNext(deleteCount > 0)
            }

            it.onComplete()
        }.compose(SchedulerTransformers.observableTransformer())
                .subscribe(object : EmptyObserver<Any>() {
                    override fun onNext(result: Any) {
                        handleDeleteResult(result as Boolean)
                    }

                    fun handleDeleteResult(t: Boolean) {
                        if (t) {
                            // 加载最新的历史
                            loadHistory()
                        }
                    }
                })
    }

    /**
     * 保存关键词到本地
     *
     * @param keyword 关键字
     */
    fun saveKeyword(keyword: String) {
        Observable.create<Any> {
            // 查询到item
            val item = findHistory(keyword)
            // A new keyword makes room if needed and is then inserted. An existing keyword only
            // has its lastSearchTime refreshed, so it moves up without changing the count.
            if (item == null) {
                // Starts at 1 so the insert goes ahead when no trimming is needed. After trimming,
                // it holds the number of rows removed, and zero blocks the insert.
                var deleteOld = 1L
                // 附带获取当前所有的列表
                val allList = loadAllHistory()
                // 如果达到了最大条数，则先删除较早的记录
                if (allList.size >= SHOW_MAX) {
                    // Removes entries whose time is earlier than that of the entry at index
                    // SHOW_MAX - 2, the ninth. Example: with 10 entries in the order getAll
                    // returns, where entry 10 is older than entry 9, one row goes, 9 remain, and
                    // the insert brings the count back to 10.
                    deleteOld = deleteOldItems(allList[SHOW_MAX - 2].lastSearchTime).toLong()
                    // Rows sharing the ninth row's time are not older than it, so the rows past the
                    // ninth are then deleted one by one.
                    if (deleteOld == 0L) {
                        for (old in allList.subList(SHOW_MAX - 1, allList.size)) {
                            // Each result is added, so deleteOld becomes positive if at least one
                            // of these rows was removed.
                            deleteOld += deleteHistory(old)
                        }
                    }
                    AppLogger.logVerbose(TAG, "saveKeyword2History -> delete before insert =  $deleteOld")
                }

                if (deleteOld > 0) {
                    // 执行插入操作
                    val insertId = insertHistory(SearchHistory(keyword, System.currentTimeMillis()))
                    AppLogger.logVerbose(TAG, "saveKeyword2History -> insert = $insertId")
                    // insertItem returns the new row id; a value above zero counts as success and
                    // triggers a reload.
                    it.onNext(insertId > 0)
                } else {
                    it.onNext(false)
                }
            } else {
                // 更新item
                item.lastSearchTime = System.currentTimeMillis()
                // The found row is changed and written back, so no duplicate entry is created for
                // the keyword.
                val updateId = updateHistory(item)
                AppLogger.logVerbose(TAG, "saveKeyword2History -> update = $updateId")
                it.onNext(updateId > 0)
            }

            it.onComplete()
        }.compose(SchedulerTransformers.observableTransformer())
                .subscribe(object : EmptyObserver<Any>() {
                    override fun onNext(result: Any) {
                        handleSaveResult(result as Boolean)
                    }

                    fun handleSaveResult(t: Boolean) {
                        if (t) {
                            loadHistory()
                        }
                    }
                })
    }

    /**
     * 加载热门搜索词
     */
    fun loadHotInfo() {
        // 如果有数据则不重新加载了
        if (hotInfo.value != null) {
            // With data cached, the flags are cleared and hotInfo is set to itself, which makes
            // LiveData send the same value to its observers again.
            hotLoading.value = false
            hotError.value = false
            hotInfo.value = hotInfo.value
            return
        }

        // 如果已经正在加载了，就直接忽略
        if (hotLoading.value == true) {
            // A request is already in flight, and its reply will update these same fields.
            return
        }

        // Set before subscribing, so a second call made while waiting returns at the check above.
        hotLoading.value = true
        api.requestSearchHotInfo()
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(object : ApiObserver<SearchHotInfoResp>() {
                    override fun onSuccess(t: SearchHotInfoResp?) {
                        hotLoading.value = false
                        hotError.value = false
                        // A success with null data leaves hotInfo null, so the next loadHotInfo
                        // call requests again.
                        hotInfo.value = t?.data
                    }

                    override fun onFailure(code: Int, message: String?) {
                        hotLoading.value = false
                        hotError.value = true
                        // Clearing hotInfo on failure keeps the cache empty, so a later call
                        // retries.
                        hotInfo.value = null
                    }
                })
    }

    /**
     * 加载联想词
     *
     * @param keyword 关键字
     */
    fun loadSuggestions(keyword: String) {
        // 记录下本次的关键词
        currentKeyword = keyword

        // Unlike loadHotInfo, there is no in-flight check here: each call starts a new request,
        // and only the reply for the latest keyword is applied.
        suggestLoading.value = true
        api.requestSearchSuggestionInfo(keyword)
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(object : ApiObserver<SearchSuggestionInfoResp>() {
                    override fun onSuccess(t: SearchSuggestionInfoResp?) {
                        // keyword is the value captured for this request. Example: typing "a" and
                        // then "ab" sends two requests; if the reply for "a" arrives last, it is
                        // ignored here.
                        if (keyword != currentKeyword) {
                            return
                        }
                        suggestLoading.value = false
                        suggestError.value = false
                        // isReserved is copied into reverseHelper only when
                        // reserve_status is 1, before the value is published, so observers see the
                        // updated bean.
                        t?.data?.bestMatch?.let { bestMatch ->
                            if (bestMatch.reserve_status == 1) {
                                bestMatch.reverseHelper.setReserved(bestMatch.isReserved)
                            }
                        }
                        suggestionInfo.value = t?.data
                    }

                    override fun onFailure(code: Int, message: String?) {
                        // Stale failures are ignored as well, so an error for an old keyword
                        // cannot clear the current suggestions.
                        if (keyword != currentKeyword) {
                            return
                        }

                        suggestLoading.value = false
                        suggestError.value = true
                        suggestionInfo.value = null
                    }
                })
    }
}
