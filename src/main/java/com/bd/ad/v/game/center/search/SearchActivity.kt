/*
 * Runs a search entry screen whose input switches between a history and hot-words panel (trimmed
 * text empty) and a suggestion panel (text present), with SearchViewModel's LiveData deciding what
 * each panel shows. Typing asks the view model for suggestions. A history keyword, hot word, hot
 * tag, suggestion or the keyboard search key goes through searchAndNavigate, which saves the
 * keyword and opens SearchResultActivity with request code 1. onActivityResult then closes, clears
 * or restores the query. setQueryText and the text watcher share skipNextSearch, so a text change
 * made by code can skip one suggestion load. Shown and clicked items are described in Bundles
 * handed to a_2.a.
 */
package com.bd.ad.v.game.center.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.EventLogger
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.PageType
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.databinding.ActivitySearchBinding
import com.bd.ad.v.game.center.databinding.ItemSearchHistoryBinding
import com.bd.ad.v.game.center.home.adapter.GameLogContext
import com.bd.ad.v.game.center.search.adapter.SearchHotKeywordAdapter
import com.bd.ad.v.game.center.search.adapter.SearchHotLabelAdapter
import com.bd.ad.v.game.center.search.adapter.SearchRecommendAdapter
import com.bd.ad.v.game.center.search.model.SearchHistory
import com.bd.ad.v.game.center.search.model.SearchHotTag
import com.bd.ad.v.game.center.search.model.SearchHotWord
import com.bd.ad.v.game.center.search.model.SearchSuggestWord
import com.bd.ad.v.game.center.search.model.SearchSuggestionBestMatch
import com.bd.ad.v.game.center.search.model.SearchSuggestionInfo
import com.bd.ad.v.game.center.search.viewmodel.SearchViewModel
import com.bd.ad.v.game.center.simple.SimpleTextWatcher
import com.bd.ad.v.game.center.utils.DimenUtils
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.ss.android.common.b.a_2

class SearchActivity : BaseActivity() {

    /**
     * Both launchers store the scene and hint as extras that onCreate reads back; the scene is
     * read with getSerializableExtra and a failed cast leaves fromScene null.
     */
    companion object SearchLauncher {
        @JvmStatic
        fun launch(context: Context, fromScene: PageType, hintWord: CharSequence?) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("extra_from", fromScene)
            intent.putExtra("extra_hint_word", hintWord)
            context.startActivity(intent)
        }

        /**
         * Also stores extra_query, which onCreate puts into the input; for the DETAIL_TAG scene
         * that text is searched at once.
         */
        @JvmStatic
        fun launchWithQuery(
            context: Context,
            fromScene: PageType,
            hintWord: CharSequence?,
            query: CharSequence?
        ) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("extra_from", fromScene)
            intent.putExtra("extra_hint_word", hintWord)
            intent.putExtra("extra_query", query)
            context.startActivity(intent)
        }
    }

    /**
     * Inflated lazily on first use, which is setContentView in onCreate; the adapter click lambdas
     * below touch it only after that.
     */
    private val binding by lazy {
        ActivitySearchBinding.inflate(layoutInflater)
    }
    private lateinit var viewModel: SearchViewModel

    /**
     * allowSearch false makes the text change skip the suggestion load, since the result page is
     * opened instead.
     */
    private val hotKeywordAdapter = SearchHotKeywordAdapter().apply {
        onItemClickListener = { _, pos ->
            getItem(pos)?.word?.let {
                searchAndNavigate(it, "query_hot", false)
                trackHotSearchClick(it)
            }
        }
    }

    private val hotLabelAdapter = SearchHotLabelAdapter().apply {
        onItemClickListener = { _, pos ->
            getItem(pos)?.tag?.let {
                searchAndNavigate(it, "query_tag", false)
                trackHotSearchClick(it)
            }
        }
    }

    /**
     * A best-match click skips searchAndNavigate: the keyword is not saved and the detail page is
     * opened with the current input attached as the query.
     */
    private val recommendAdapter = SearchRecommendAdapter().apply {
        bestMatchClickListener = { view, bestMatch ->
            bestMatch?.let {
                trackImagineClick(it)
                val logContext = GameLogContext(0, PageType.SEARCH_IMAGINE, null)
                logContext.logInfo.setQuery(binding.searchHeader.searchInput.text?.toString())
                logContext.openDetail(view.context, 0, it, "", -1, -1)
            }
        }
        // pos is passed on as the click rank.
        suggestClickListener = { _, suggestWord, pos ->
            suggestWord?.word?.let {
                searchAndNavigate(it, "sug", false)
                trackSuggestClick(suggestWord, pos)
            }
        }
    }
    /**
     * The index and keyword together mark the history chip whose delete icon is shown; -1 and null
     * mean none is selected.
     */
    private var selectedHistoryIndex = -1
    private var selectedKeyword: String? = null
    /**
     * Set by setQueryText when allowSearch is false; the next afterTextChanged clears it and
     * returns before switching panels or loading suggestions.
     */
    private var skipNextSearch = false
    /**
     * Once true it stays true, so later history rebuilds are never collapsed to two lines.
     */
    private var historyExpanded = false
    /**
     * Reset on every onStart, so each onStop measures only the latest visible period.
     */
    private var startUptime = 0L
    private var fromScene: PageType? = null

    override fun getPageName(): String {
        return PageType.SEARCH_IMAGINE.value
    }

    override fun needsStatusBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Read before anything else, because the DETAIL_TAG check below and onStop both depend on
        // it.
        fromScene = intent?.getSerializableExtra("extra_from") as? PageType
        viewModel = ViewModelProvider(
            viewModelStore,
            APIViewModelFactory.getInstance()
        )[SearchViewModel::class.java]

        val hintWord = intent?.getCharSequenceExtra("extra_hint_word")
        binding.searchHeader.searchInput.hint = hintWord
        // Caps the query at 30 characters.
        binding.searchHeader.searchInput.filters = arrayOf(InputFilter.LengthFilter(30))
        // Registered before the launch query is set below, so that setText already loads
        // suggestions and shows the suggestion panel.
        binding.searchHeader.searchInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Trimmed, so input made only of spaces counts as empty and brings back the
                // history panel.
                val query = s?.toString()?.trim()
                recommendAdapter.setQuery(query)
                // Read before the panels switch, so it is the state before this edit: action "1"
                // fires when the text becomes empty while suggestions were showing.
                val isRecommend = isRecommendVisible()

                if (isRecommend && query.isNullOrEmpty()) {
                    trackImageAction("1")
                }

                binding.searchHeader.closeIcon.visibility =
                    if (query.isNullOrEmpty()) View.GONE else View.VISIBLE

                // The adapter query and close icon are updated before this check, so they follow
                // the new text even when the load is skipped.
                if (skipNextSearch) {
                    skipNextSearch = false
                    return
                }

                if (query.isNullOrEmpty()) {
                    showHistoryPanel()
                    recommendAdapter.setSuggestionInfo(null)
                } else {
                    showRecommendPanel()
                    // The loading view appears at once instead of waiting for suggestLoading to
                    // emit.
                    showRecommendLoading()
                    viewModel.loadSuggestions(query)
                }
            }
        })

        // Other IME actions return false and get default handling. Empty input falls back to the
        // hint, so an empty box with hint "abc" searches "abc"; true is returned only when a
        // search starts.
        val onEditorActionListener = TextView.OnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@OnEditorActionListener false

            var query = v?.text?.toString()?.trim()
            if (query.isNullOrEmpty()) {
                query = binding.searchHeader.searchInput.hint?.toString()
            }
            if (!query.isNullOrEmpty()) {
                searchAndNavigate(query, "query", false)
                return@OnEditorActionListener true
            }
            false
        }
        binding.searchHeader.searchInput.setOnEditorActionListener(onEditorActionListener)
        val query = intent?.getCharSequenceExtra("extra_query")
        binding.searchHeader.searchInput.setText(query)
        if (fromScene == PageType.DETAIL_TAG) {
            // Acts as a press of the search key on the input, so a tag scene goes straight to
            // results with the launch query or, if that is empty, the hint.
            onEditorActionListener.onEditorAction(
                binding.searchHeader.searchInput,
                EditorInfo.IME_ACTION_SEARCH,
                null
            )
        }

        binding.searchHeader.closeIcon.setOnClickListener {
            // Clearing the text fires the watcher, which shows the history panel and drops the
            // suggestions.
            binding.searchHeader.searchInput.setText(null as CharSequence?)
        }

        binding.searchHeader.backButton.setOnClickListener {
            handleBack(true)
        }

        binding.clearHistoryIcon.setOnClickListener {
            viewModel.clearHistory()
            // A null query is sent as an empty string with click type "3".
            trackHistoryClick(null, "3")
        }

        binding.expandIcon.setOnClickListener {
            // Guards against clicks while the icon is hidden; expanding reveals every chip
            // collapseHistory set to GONE, and historyExpanded keeps later rebuilds expanded.
            if (it.visibility != View.VISIBLE) return@setOnClickListener
            historyExpanded = true
            val flexboxLayout = binding.historySearchLayout
            for (i in 0 until flexboxLayout.childCount) {
                flexboxLayout.getChildAt(i)?.visibility = View.VISIBLE
            }
            it.visibility = View.GONE
        }

        binding.todayHotSearchList.adapter = hotKeywordAdapter
        binding.todayHotLabelList.layoutManager = FlexboxLayoutManager(this)
        binding.todayHotLabelList.adapter = hotLabelAdapter
        binding.recommendList.adapter = recommendAdapter
        binding.recommendList.addItemDecoration(
            LineItemDecoration(
                ContextCompat.getColor(this, R.color.v_hex_1a2b2318),
                DimenUtils.dp2px(this, 0.5F),
                DimenUtils.dp2px(this, 16F),
            )
        )

        // null hides the whole history section; an empty list is hidden inside showHistory.
        viewModel.historyList.observe(this) { list ->
            if (list == null) {
                hideHistory()
            } else {
                showHistory(list)
            }
        }


        viewModel.clearSuccess.observe(this) { success ->
            if (success) {
                showClearSuccessToast()
            }
        }

        // A null hotInfo hides both the hot words and the hot tags.
        viewModel.hotInfo.observe(this) { it ->
            val hotWordList = it?.hotWordList
            if (hotWordList == null) {
                hideHotWords()
            } else {
                showHotWords(hotWordList)
            }
            val hotTagList = it?.hotTagList
            if (hotTagList == null) {
                hideHotTags()
            } else {
                showHotTags(hotTagList)
            }
        }

        // When loading ends the list is shown, whatever the suggestion result.
        viewModel.suggestLoading.observe(this) { loading ->
            if (loading) {
                showRecommendLoading()
            } else {
                showRecommendList()
            }
        }

        // null resets the adapter to no suggestions rather than hiding the list.
        viewModel.suggestionInfo.observe(this) { suggestInfo ->
            if (suggestInfo == null) {
                refreshRecommend()
            } else {
                showSuggestions(suggestInfo)
            }
        }

        // Loads history and hot info once per creation; later updates come only from view model
        // emissions.
        viewModel.loadHistory()
        viewModel.loadHotInfo()
        focusSearchInput()
    }

    override fun onStart() {
        super.onStart()
        startUptime = SystemClock.uptimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // onStop also runs when the result page covers this one, so one visit can send several
        // reports.
        val uptime = SystemClock.uptimeMillis()
        val params = Bundle().apply {
            // Whole seconds by integer division: 2500 ms on screen gives 1 after 1500, e.g. 2500 /
            // 1000 = 2.
            putLong("duration", (uptime - startUptime) / 1000)
            // The hint word from the intent is sent, not the typed text.
            putString("query", intent?.getCharSequenceExtra("extra_hint_word")?.toString())
            // Only HOME_PAGE and CLASSIFY_PAGE add a "from" value; other scenes leave it out.
            if (fromScene == PageType.HOME_PAGE) {
                putString("from", "home")
            } else if (fromScene == PageType.CLASSIFY_PAGE) {
                putString("from", "category")
            }
        }
        a_2.a("search_home_show", params)
    }

    override fun onBackPressed() {
        // The system back key goes through handleBack(false), so it first leaves the suggestion
        // panel if that is showing.
        handleBack(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        focusSearchInput()
        // Request code 1 is the one searchAndNavigate uses for the result page.
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The superclass back handling closes this page too, skipping handleBack so
                    // the press is not turned into a panel switch.
                    if (SearchResultActivity.isCloseButtonClicked(data)) {
                        super.onBackPressed()
                        return
                    } else if (SearchResultActivity.isClickCloseResult(data)) {
                        // Clicks the close icon, which empties the input and shows history through
                        // the watcher.
                        binding.searchHeader.closeIcon.performClick()
                        return
                    }
                }
                val text = binding.searchHeader.searchInput.text
                // Setting the same text again with allowSearch true clears skipNextSearch, so the
                // watcher reloads suggestions for it and shows the suggestion panel if it is not
                // empty.
                setQueryText(text, allowSearch = true)
            }
        }
    }

    /**
     * closeBtn true is the header back button, which always leaves the page with action "2". false
     * is the system back key, which only swaps the suggestion panel for history, keeping the text,
     * with action "3".
     */
    private fun handleBack(closeBtn: Boolean) {
        if (closeBtn) {
            trackImageAction("2")
            super.onBackPressed()
        } else {
            if (isRecommendVisible()) {
                trackImageAction("3")
                showHistoryPanel()
            } else {
                super.onBackPressed()
            }
        }
    }

    private fun setQueryText(text: CharSequence?, allowSearch: Boolean) {
        // Set before setText so the watcher started by setText sees it; the cursor is then moved
        // to the end of the text.
        skipNextSearch = !allowSearch
        binding.searchHeader.searchInput.apply {
            setText(text)
            setSelection(this.text?.length ?: 0)
        }
    }

    /**
     * All callers pass allowSearch false, so setting the text shows no suggestions before the
     * result page opens with request code 1.
     */
    private fun searchAndNavigate(text: String, source: String, allowSearch: Boolean) {
        setQueryText(text, allowSearch = allowSearch)
        viewModel.saveKeyword(text)
        startActivityForResult(
            SearchResultActivity.createIntent(
                this,
                text,
                source
            ), 1
        )
        // Open the result page without a transition animation
        overridePendingTransition(0, 0)
    }

    /**
     * The two panels are kept mutually exclusive; isRecommendVisible relies on this.
     */
    private fun showHistoryPanel() {
        binding.historyLayout.visibility = View.VISIBLE
        binding.recommendLayout.visibility = View.GONE
    }

    private fun showRecommendPanel() {
        binding.historyLayout.visibility = View.GONE
        binding.recommendLayout.visibility = View.VISIBLE
    }

    private fun isRecommendVisible() = binding.recommendLayout.visibility == View.VISIBLE

    private fun showRecommendLoading() {
        binding.recommendProgress.visibility = View.VISIBLE
        binding.recommendList.visibility = View.GONE
    }

    private fun showRecommendList() {
        binding.recommendProgress.visibility = View.GONE
        binding.recommendList.visibility = View.VISIBLE
    }

    /**
     * Rebuilds every chip on each emission. Inflating with attachToRoot true appends each chip in
     * list order, so child index matches list index until the expand icon is inserted.
     */
    private fun showHistory(history: List<SearchHistory?>) {
        if (history.isEmpty()) {
            binding.historySearchLabel.visibility = View.GONE
            binding.clearHistoryIcon.visibility = View.GONE
            binding.historySearchLayout.visibility = View.GONE
        } else {
            binding.historySearchLabel.visibility = View.VISIBLE
            binding.clearHistoryIcon.visibility = View.VISIBLE
            binding.historySearchLayout.visibility = View.VISIBLE
            // Also detaches expandIcon, which must have no parent before it is added again below.
            binding.historySearchLayout.removeAllViews()
            for ((index, item) in history.withIndex()) {
                val itemBinding = ItemSearchHistoryBinding.inflate(
                    layoutInflater,
                    binding.historySearchLayout,
                    true
                )
                val keyword = item?.keyword
                itemBinding.keywordView.text = keyword
                 itemBinding.keywordView.setOnClickListener {
                     item?.keyword?.let { keyword ->
                         searchAndNavigate(keyword, "query_his", false)
                         trackHistoryClick(keyword, "1")
                     }
                }
                itemBinding.keywordView.setOnLongClickListener { v ->
                    // hide the delete icon of the previously selected item
                    binding.historySearchLayout.getChildAt(selectedHistoryIndex)
                        ?.findViewById<View>(R.id.iv_delete)?.visibility = View.INVISIBLE

                    itemBinding.deleteIcon.visibility = View.VISIBLE
                    // mark selected index
                    selectedHistoryIndex = index
                    selectedKeyword = item?.keyword
                    // Returning true consumes the long press so the chip's click does not also
                    // run.
                    true
                }
                // The selection survives a rebuild only if the same keyword is still at the same
                // index; if an earlier item is deleted and the list shifts, the icon stays hidden.
                itemBinding.deleteIcon.visibility =
                    if (index == selectedHistoryIndex && selectedKeyword == item?.keyword) View.VISIBLE else View.INVISIBLE
                itemBinding.deleteIcon.setOnClickListener {
                    // Deletion goes through the view model; the selection is reset so no chip
                    // appears selected once the list is rebuilt.
                    item?.keyword?.let { keyword ->
                        viewModel.deleteKeyword(keyword)
                        trackHistoryClick(keyword, "2")
                        // clear select state
                        selectedHistoryIndex = -1
                        selectedKeyword = null
                    }
                }
            }
            // The icon is added last so collapseHistory can remove it and measure the keyword
            // chips on their own.
            binding.historySearchLayout.addView(binding.expandIcon)
            if (!historyExpanded) {
                // INVISIBLE still lays out the chips, so the posted collapse can read their tops
                // and rights after the layout pass without the full list flashing on screen.
                binding.historySearchLayout.visibility = View.INVISIBLE
                binding.historySearchLayout.post {
                    collapseHistory()
                }
            }
        }
    }

    // Limits the history to two lines and puts the expand icon at the end of the second line
    private fun collapseHistory() {
        // Made visible first, so the layout reappears even when it was expanded before this posted
        // call ran.
        binding.historySearchLayout.visibility = View.VISIBLE
        if (historyExpanded) {
            return
        }
        val flexboxLayout = binding.historySearchLayout
        // Removed so the count and line scan cover keyword chips only.
        flexboxLayout.removeView(binding.expandIcon)
        val childCount = flexboxLayout.childCount
        // find the first child of the third line
        var cutIndex = 0
        // lineIndex holds the top of the current line and lineNumber counts lines seen so far.
        var lineIndex = -1
        var lineNumber = 0
        // A child whose top is greater than lineIndex starts a new line. With tops 0,0,40,40,80
        // the scan stops at index 4, the first child of line three; if children run out first,
        // cutIndex becomes -1.
        while (true) {
            val childAt = if (cutIndex < childCount) flexboxLayout.getChildAt(cutIndex) else null
            if (childAt == null) {
                cutIndex = -1
                break
            }
            if (childAt.top > lineIndex) {
                if (lineNumber == 2) {
                    break
                }
                lineNumber++
                lineIndex = childAt.top
            }
            cutIndex++
        }
        // Two lines or fewer: nothing is hidden and the expand icon stays out of the layout.
        if (cutIndex == -1) return
        val dividerDrawable = flexboxLayout.dividerDrawableHorizontal
        // The horizontal divider width counts as used space at the line's end.
        val dividerHWidth = dividerDrawable?.intrinsicWidth ?: 0
        // step back over the second line's children that leave no room for the expand icon
        while (--cutIndex >= 0) {
            val childAt = flexboxLayout.getChildAt(cutIndex)
            val marginEnd = (childAt.layoutParams as? FlexboxLayout.LayoutParams)?.marginRight ?: 0
            val endLineMargin =
                flexboxLayout.width - flexboxLayout.paddingEnd - childAt.right - marginEnd - dividerHWidth
            if (endLineMargin >= binding.expandIcon.width || childAt.top != lineIndex) {
                break
            }
        }
        // The icon goes right after the last chip kept; every chip from there on is set to GONE,
        // last first, and stays in the layout so the expand click can show it again.
        val insertIndex = cutIndex + 1
        for (i in childCount - 1 downTo insertIndex) {
            flexboxLayout.getChildAt(i)?.visibility = View.GONE
        }
        flexboxLayout.addView(binding.expandIcon, insertIndex)
        binding.expandIcon.visibility = View.VISIBLE
    }

    private fun hideHistory() {
        binding.historySearchLabel.visibility = View.GONE
        binding.clearHistoryIcon.visibility = View.GONE
        binding.historySearchLayout.visibility = View.GONE
    }

    private fun showClearSuccessToast() {
        // A custom centred view with the clear-success text, white on the toast background.
        val toast = Toast(applicationContext)
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.view = TextView(applicationContext).apply {
            gravity = Gravity.CENTER
            setText(R.string.clear_success)
            setTextColor(ContextCompat.getColor(context, android.R.color.white))
            textSize = 14f
            setBackgroundResource(R.drawable.bg_search_clear_history_success_toast)
        }
        toast.show()
    }

    /**
     * An empty list hides the label and list but still hands the adapter an empty list; null
     * entries are dropped.
     */
    private fun showHotWords(words: List<SearchHotWord?>) {
        if (words.isEmpty()) {
            binding.todayHotSearchLabel.visibility = View.GONE
            binding.todayHotSearchList.visibility = View.GONE
        } else {
            binding.todayHotSearchLabel.visibility = View.VISIBLE
            binding.todayHotSearchList.visibility = View.VISIBLE
        }
        hotKeywordAdapter.setItems(words.filterNotNull())
    }

    private fun hideHotWords() {
        binding.todayHotSearchLabel.visibility = View.GONE
        binding.todayHotSearchList.visibility = View.GONE
    }

    private fun showHotTags(tags: List<SearchHotTag?>) {
        if (tags.isEmpty()) {
            binding.todayHotLabel.visibility = View.GONE
            binding.todayHotLabelList.visibility = View.GONE
        } else {
            binding.todayHotLabel.visibility = View.VISIBLE
            binding.todayHotLabelList.visibility = View.VISIBLE
        }
        hotLabelAdapter.setItems(tags.filterNotNull())
    }

    private fun hideHotTags() {
        binding.todayHotLabel.visibility = View.GONE
        binding.todayHotLabelList.visibility = View.GONE
    }

    /**
     * Updates the list first, then reports what is shown, using the untrimmed input text as the
     * query.
     */
    private fun showSuggestions(suggestInfo: SearchSuggestionInfo?) {
        recommendAdapter.setSuggestionInfo(suggestInfo)
        showRecommendList()
        val query = binding.searchHeader.searchInput.text?.toString() ?: ""
        val bestMatch = suggestInfo?.bestMatch
        val suggestList = suggestInfo?.suggestList
        // With neither a best match nor suggestions, one event with other "1" is sent and nothing
        // else.
        if (bestMatch == null && suggestList.isNullOrEmpty()) {
            val params = Bundle().apply {
                putString("query", query)
                putString("other", "1")
            }
            a_2.a("search_image_show", params)
            return
        }
        // The best match is always rank 0 with feature "1" and is also reported through
        // EventLogger.reportGameShow.
        bestMatch?.let { bestMatch1 ->
            val params = Bundle().apply {
                putString("query", query)
                putString("feature", "1")
                putString("rank", 0.toString())
                putString("game_id", bestMatch1.id.toString())
                putString("pkg_name", bestMatch1.packageName.orEmpty())
                putString("game_name", bestMatch1.name.orEmpty())
            }
            a_2.a("search_image_show", params)
            EventLogger.reportGameShow(
                GameLogInfo.from(
                    PageType.SEARCH_IMAGINE,
                    null,
                    0,
                    0,
                    bestMatch1,
                    ""
                ).setQuery(query).setQueryAttachedInfo(bestMatch1.search_attached_info.orEmpty())
            )
        }
        suggestList?.let { suggestList1 ->
            val startIndex = if (bestMatch != null) 1 else 0
            for ((index, suggestWord) in suggestList1.withIndex()) {
                val params = Bundle().apply {
                    putString("query", query)
                    putString("feature", "2")
                    putString("rank", (startIndex + index).toString())
                    putString("sug_query", suggestWord?.word)
                    putString("word_highlight", suggestWord?.wordHighlight)
                    putString("search_attach_info", suggestWord?.searchAttachedInfo)
                }
                a_2.a("search_image_show", params)
            }
        }
    }

    private fun refreshRecommend() {
        // Clears the adapter's suggestions and shows the now empty list instead of the loading
        // view.
        recommendAdapter.setSuggestionInfo(null)
        showRecommendList()
    }

    private fun focusSearchInput() {
        binding.searchHeader.searchInput.requestFocus()
    }

    /**
     * Click types from the callers: "1" opens a keyword, "2" deletes one, "3" clears all.
     */
    private fun trackHistoryClick(query: String?, type: String?) {
        val params = Bundle().apply {
            putString("query", query ?: "")
            putString("click", type)
        }
        a_2.a("search_home_his", params)
    }

    private fun trackHotSearchClick(query: String) {
        val params = Bundle().apply {
            putString("query", query)
        }
        a_2.a("search_home_hot", params)
    }

    private fun trackImagineClick(bestMatch: SearchSuggestionBestMatch?) {
        val params = Bundle().apply {
            val query = binding.searchHeader.searchInput.text?.toString() ?: ""
            putString("query", query)
            putString("feature", "1")
            putString("rank", 0.toString())
            // A missing best match is sent with game id "0" and empty package and name.
            putString("game_id", (bestMatch?.id ?: 0L).toString())
            putString("pkg_name", bestMatch?.packageName.orEmpty())
            putString("game_name", bestMatch?.name.orEmpty())
        }
        a_2.a("search_imagine_click", params)
    }

    private fun trackSuggestClick(
        suggestWord: SearchSuggestWord?,
        position: Int
    ) {
        val params = Bundle().apply {
            val query = binding.searchHeader.searchInput.text?.toString() ?: ""
            putString("query", query)
            putString("feature", "2")
            // The adapter position is sent as the rank unchanged.
            putString("rank", position.toString())
            putString("sug_query", suggestWord?.word)
            putString("word_highlight", suggestWord?.wordHighlight)
            putString("search_attach_info", suggestWord?.searchAttachedInfo)
        }
        a_2.a("search_imagine_click", params)
    }

    /**
     * Action codes from the callers: "1" text emptied while suggestions showed, "2" header back
     * button, "3" system back leaving the suggestion panel.
     */
    private fun trackImageAction(action: String) {
        val params = Bundle().apply {
            putString("action", action)
        }
        a_2.a("search_image_act", params)
    }
}
