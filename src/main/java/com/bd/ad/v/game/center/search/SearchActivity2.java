/*
 * Drives a search screen that switches between a hot panel (history chips, hot words and hot tags)
 * and a suggestion panel, depending on whether the trimmed input is empty. Typed text feeds
 * SearchViewModel, whose LiveData streams for history, clear result, hot info, suggestion loading
 * and suggestions are observed in onCreate, and each stream renders one section. Every chosen
 * keyword goes through submitQuery, which saves it and opens SearchResultActivity with request
 * code 1; onActivityResult then closes the screen, clears the input or restores it. The
 * skipNextTextChange flag links setQueryText to the text watcher, and placeClearButton trims
 * history to two lines after layout. Most interactions pass event bundles to a_2.a.
 */
package com.bd.ad.v.game.center.search;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.databinding.ActivitySearchBinding;
import com.bd.ad.v.game.center.databinding.ItemSearchHistoryBinding;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.search.adapter.SearchHotTagAdapter;
import com.bd.ad.v.game.center.search.adapter.SearchHotWordAdapter;
import com.bd.ad.v.game.center.search.adapter.SearchSuggestAdapter;
import com.bd.ad.v.game.center.search.model.SearchHistory;
import com.bd.ad.v.game.center.search.model.SearchHotInfo;
import com.bd.ad.v.game.center.search.model.SearchHotTag;
import com.bd.ad.v.game.center.search.model.SearchHotWord;
import com.bd.ad.v.game.center.search.model.SearchSuggestWord;
import com.bd.ad.v.game.center.search.model.SearchSuggestionBestMatch;
import com.bd.ad.v.game.center.search.model.SearchSuggestionInfo;
import com.bd.ad.v.game.center.search.viewmodel.SearchViewModel;
import com.bd.ad.v.game.center.simple.SimpleTextWatcher;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ss.android.common.b.a_2;

import java.util.List;
import java.util.Objects;

public class SearchActivity2 extends BaseActivity {

    private ActivitySearchBinding binding;
    private SearchViewModel viewModel;

    /**
     * Position of the history chip whose delete icon is showing, or -1 for none; paired with
     * selectedHistoryKeyword so a re-render restores the icon only when the same keyword is still
     * at that position.
     */
    private int selectedHistoryIndex = -1;
    private String selectedHistoryKeyword = null;
    /**
     * One-shot flag read by the text watcher: when true, the next change still updates the adapter
     * query and clear icon but skips the panel switch and suggestion load, then resets itself.
     */
    private boolean skipNextTextChange = false;

    private SearchHotWordAdapter hotWordAdapter = new SearchHotWordAdapter();
    private SearchHotTagAdapter hotTagAdapter = new SearchHotTagAdapter();
    private SearchSuggestAdapter suggestAdapter = new SearchSuggestAdapter();

    /**
     * Set once the expand icon is tapped and never reset here, so later history renders keep every
     * chip instead of trimming to two lines.
     */
    private boolean historyExpanded = false;
    private PageType fromPage = null;
    /**
     * Taken in onStart; onStop measures the time the screen was visible from it.
     */
    private long startTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        hotWordAdapter.setOnItemClickListener(this::onHotWordClick);
        hotTagAdapter.setOnItemClickListener(this::onHotTagClick);
        // Best-match taps open the game detail page, while ordinary suggestion taps run a search.
        suggestAdapter.setBestMatchClickListener(this::onSuggestImageClick);
        suggestAdapter.setItemClickListener(this::onSuggestWordClick);

        Intent intent = getIntent();
        // Page this screen was entered from; onStop reports it only for HOME_PAGE and
        // CLASSIFY_PAGE.
        fromPage = intent == null ? null : (PageType) intent.getSerializableExtra("extra_from");

        // init viewModel
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(SearchViewModel.class);

        // setup search header
        binding.searchHeader.searchInput.setHint(intent == null ? null : intent.getCharSequenceExtra("extra_hint_word"));
        // Caps the input at 30 characters. The starting text from extra_query is set before the
        // watcher below is added, so it neither opens the suggestion panel nor fetches
        // suggestions.
        binding.searchHeader.searchInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        binding.searchHeader.searchInput.setText(intent == null ? null : intent.getCharSequenceExtra("extra_query"));
        binding.searchHeader.searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // The trimmed text decides the mode, so input made only of spaces counts as empty
                // and shows the hot panel.
                String key = s == null ? null : s.toString().trim();
                // The adapter query and the clear icon are updated before the skip check, so they
                // follow the text even when setQueryText asked to skip.
                suggestAdapter.setQuery(key);
                if (isSuggestPanelShown() && (key == null || key.isEmpty())) {
                    // Checked before showHotPanel below runs, so action 1 is sent only when
                    // emptying the input leaves the suggestion panel, not on every empty change.
                    trackSearchAction("1");
                }
                // update clear input button
                binding.searchHeader.closeIcon.setVisibility(key == null || key.isEmpty() ? View.GONE : View.VISIBLE);
                if (skipNextTextChange) {
                    skipNextTextChange = false;
                    return;
                }

                // handle input suggestion
                if (key == null || key.isEmpty()) {
                    showHotPanel();
                    suggestAdapter.setSuggestionInfo(null);
                } else {
                    showSuggestPanel();
                    // Shows the progress view in place of the old list until the loading flag or a
                    // result switches it back.
                    hideSuggestList();
                    viewModel.loadSuggestions(key);
                }
            }
        });
        binding.searchHeader.searchInput.setOnEditorActionListener(this::onEditorAction);
        binding.searchHeader.closeIcon.setOnClickListener(this::onClearInputClick);
        binding.searchHeader.cancelText.setOnClickListener(this::onCloseClick);

        // setup history
        binding.clearHistoryIcon.setOnClickListener(this::onClearHistoryClick);
        binding.expandIcon.setOnClickListener(this::onExpandHistoryClick);

        // setup hot
        binding.todayHotSearchList.setAdapter(hotWordAdapter);
        binding.todayHotLabelList.setLayoutManager(new FlexboxLayoutManager(this));
        binding.todayHotLabelList.setAdapter(hotTagAdapter);

        // setup suggestion
        binding.recommendList.setAdapter(suggestAdapter);
        binding.recommendList.addItemDecoration(new LineItemDecoration(
                ContextCompat.getColor(this, R.color.v_hex_1a2b2318),
                DimenUtils.dp2px(this, 0.5f),
                DimenUtils.dp2px(this, 16.0f)));

        // Observers are registered before loadHistory and loadHotInfo are called so the first
        // results are rendered.
        viewModel.getHistoryList().observe(this, this::onHistoryLoaded);
        viewModel.getClearSuccess().observe(this, this::onClearHistoryResult);
        viewModel.getHotInfo().observe(this, this::onHotInfoLoaded);
        viewModel.getSuggestLoading().observe(this, this::onSearchModeChanged);
        viewModel.getSuggestionInfo().observe(this, this::onSuggestInfoLoaded);

        // init data
        viewModel.loadHistory();
        viewModel.loadHotInfo();

        focusSearchInput();
    }

    /**
     * A hot word tap searches it with source query_hot; a position with no word or a word with
     * null text is ignored.
     */
    private void onHotWordClick(View view, int position) {
        SearchHotWord word = hotWordAdapter.getWord(position);
        if (word == null) return;

        String key = word.getWord();
        if (key == null) return;

        submitQuery(key, "query_hot", false);
        trackHotClick(key);
    }

    private void onHotTagClick(View view, int position) {
        SearchHotTag tag = hotTagAdapter.getTag(position);
        if (tag == null) return;

        String key = tag.getTag();
        if (key == null) return;

        submitQuery(key, "query_tag", false);
        trackHotClick(key);
    }

    /**
     * Opens the best-match game's detail page directly instead of running a search, tagging the
     * log context with the SEARCH_IMAGINE page and the raw current input text.
     */
    private void onSuggestImageClick(View view, SearchSuggestionBestMatch bestMatch) {
        if (bestMatch == null) return;

        trackImagineClick(bestMatch);

        GameLogContext logContext = new GameLogContext(0, PageType.SEARCH_IMAGINE, null);
        Editable text = binding.searchHeader.searchInput.getText();
        logContext.getLogInfo().setQuery(text != null ? text.toString() : null);
        logContext.openDetail(view.getContext(), 0, bestMatch, "", -1L, -1L);
    }

    /**
     * A suggestion tap searches the suggested word with source sug and tracks it with the adapter
     * position.
     */
    private void onSuggestWordClick(View view, SearchSuggestWord suggestWord, int position) {
        if (suggestWord == null) return;

        String key = suggestWord.getWord();
        if (key == null) return;

        submitQuery(key, "sug", false);
        trackSuggestClick(suggestWord, position);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false for other IME actions leaves them to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;

        String key = v == null || v.getText() == null ? null : v.getText().toString().trim();
        // With blank input the hint, taken from extra_hint_word, becomes the query; if that is
        // empty too, nothing is submitted and false is returned.
        if (key == null || key.isEmpty()) {
            CharSequence hint = binding.searchHeader.searchInput.getHint();
            key = hint == null ? null : hint.toString();
        }
        if (key == null || key.isEmpty()) return false;

        submitQuery(key, "query", false);
        return true;
    }

    private void onClearInputClick(View view) {
        binding.searchHeader.searchInput.setText(null);
    }

    private void onCloseClick(View view) {
        exitSearch(true);
    }

    private void onClearHistoryClick(View view) {
        // The success toast waits for getClearSuccess to report true rather than appearing here.
        viewModel.clearHistory();
        trackHistoryClick(null, "3");
    }

    private void onExpandHistoryClick(View view) {
        // A tap while the icon is not visible does nothing; placeClearButton makes it visible only
        // when it has hidden chips.
        if (view.getVisibility() != View.VISIBLE) return;

        historyExpanded = true;

        ViewGroup historyLayout = binding.historySearchLayout;
        int childCout = historyLayout.getChildCount();
        // Reveals the chips hidden by placeClearButton. The icon itself is then hidden, and
        // historyExpanded stops later renders from trimming again.
        for (int i = 0; i < childCout; i++) {
            View child = historyLayout.getChildAt(i);
            if (child == null) continue;

            child.setVisibility(View.VISIBLE);
        }
        view.setVisibility(View.GONE);
    }

    /**
     * A null list hides the whole history section; an empty list gets the same treatment inside
     * renderHistory.
     */
    private void onHistoryLoaded(List<SearchHistory> historyList) {
        if (historyList == null) {
            hideHistory();
        } else {
            renderHistory(historyList);
        }
    }

    private void onClearHistoryResult(Boolean success) {
        if (success) {
            showClearSuccessToast();
        }
    }

    /**
     * Hot words and hot tags are handled separately. A null info or null list hides that section;
     * an empty list hides its label and list but is still handed to the adapter.
     */
    private void onHotInfoLoaded(SearchHotInfo info) {
        List<SearchHotWord> hotWordList = info == null ? null : info.getHotWordList();
        if (hotWordList == null) {
            hideHotWords();
        } else {
            renderHotWords(hotWordList);
        }

        List<SearchHotTag> hotTagList = info == null ? null : info.getHotTagList();
        if (hotTagList == null) {
            hideHotTags();
        } else {
            renderHotTags(hotTagList);
        }
    }

    /**
     * True while suggestions load, which shows the progress view and hides the list; false
     * reverses this.
     */
    private void onSearchModeChanged(Boolean suggestLoading) {
        if (suggestLoading) {
            hideSuggestList();
        } else {
            showSuggestList();
        }
    }

    private void onSuggestInfoLoaded(SearchSuggestionInfo info) {
        if (info == null) {
            onSuggestEmpty();
        } else {
            renderSuggestions(info);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // uptimeMillis does not advance while the device is in deep sleep.
        startTime = SystemClock.uptimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Integer division rounds down to whole seconds, for example 65400 ms becomes 65.
        long duration = (SystemClock.uptimeMillis() - startTime) / 1000L;
        Bundle bundle = new Bundle();
        bundle.putLong("duration", duration);
        // The reported query is the hint passed in extra_hint_word, not the typed text; it is null
        // when the intent or the extra is missing.
        bundle.putString("query", getIntent() == null ? null : getIntent().getCharSequenceExtra("extra_hint_word") == null ? null : getIntent().getCharSequenceExtra("extra_hint_word").toString());
        // report from enter which page
        if (fromPage == PageType.HOME_PAGE) bundle.putString("from", "home");
        else if (fromPage == PageType.CLASSIFY_PAGE) bundle.putString("from", "category");

        a_2.a("search_home_show", bundle);
    }

    @Override
    public void onBackPressed() {
        exitSearch(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // focus to edit keyword when back to this page
        focusSearchInput();

        // Only results from the result page, started with request code 1 in submitQuery, are
        // handled further.
        if (requestCode != 1) return;
        // Any other outcome, including a result other than RESULT_OK, falls through to
        // setQueryText with true. That clears skipNextTextChange, so the watcher runs again for
        // the current text and reloads suggestions when the text is not blank.
        if (resultCode == RESULT_OK) {
            // close immediately
            if (SearchResultActivity.isCloseButtonClicked(data)) {
                // Calling super skips this class's onBackPressed and exitSearch, so no search
                // action is tracked on this path.
                super.onBackPressed();
                return;
            }
            // clear the search input
            if (SearchResultActivity.isClickCloseResult(data)) {
                // Clicking the clear icon empties the input, and the text watcher then switches
                // back to the hot panel and clears the suggestions.
                binding.searchHeader.closeIcon.performClick();
                return;
            }

        }
        // restore query text from search result page
        setQueryText(binding.searchHeader.searchInput.getText(), true);
    }

    /**
     * forceExit comes from the cancel text and always closes the screen with action 2. The back
     * key first returns from the suggestion panel to the hot panel with action 3, and closes the
     * screen only when the hot panel is already shown.
     */
    private void exitSearch(boolean forceExit) {
        if (forceExit) {
            trackSearchAction("2");
            super.onBackPressed();
        } else if (isSuggestPanelShown()) {
            trackSearchAction("3");
            showHotPanel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getPageName() {
        // Uses SEARCH_IMAGINE, the same page type attached to the suggestion logs below.
        return PageType.SEARCH_IMAGINE.getValue();
    }

    @Override
    protected boolean needsStatusBar() {
        return false;
    }

    /**
     * false sets skipNextTextChange, so the watcher skips the panel switch and suggestion load
     * once; true clears the flag and lets the watcher run. submitQuery passes false, so choosing a
     * keyword starts no suggestion fetch behind the result page.
     */
    private void setQueryText(CharSequence text, boolean skipNotification) {
        // skip to notify text change
        skipNextTextChange = !skipNotification;

        binding.searchHeader.searchInput.setText(text);

        // set cursor position to the end
        Editable editable = binding.searchHeader.searchInput.getText();
        // Puts the cursor at the end of the new text, or at 0 when getText returns null.
        binding.searchHeader.searchInput.setSelection(editable == null ? 0 : editable.length());
    }

    /**
     * Sets the input first, then saves the keyword through the view model, then opens the result
     * page with request code 1, which onActivityResult checks; overridePendingTransition(0, 0)
     * removes the transition animation.
     */
    private void submitQuery(String key, String source, boolean skipNotification) {
        setQueryText(key, skipNotification);

        viewModel.saveKeyword(key);

        startActivityForResult(SearchResultActivity.createIntent(this, key, source), 1);
        overridePendingTransition(0, 0);
    }

    private void showHotPanel() {
        binding.historyLayout.setVisibility(View.VISIBLE);
        binding.recommendLayout.setVisibility(View.GONE);
    }

    private void showSuggestPanel() {
        binding.historyLayout.setVisibility(View.GONE);
        binding.recommendLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The suggestion layout's visibility is the only record of the current mode; showHotPanel and
     * showSuggestPanel always set both layouts together.
     */
    private boolean isSuggestPanelShown() {
        return binding.recommendLayout.getVisibility() == View.VISIBLE;
    }

    private void hideSuggestList() {
        binding.recommendProgress.setVisibility(View.VISIBLE);
        binding.recommendList.setVisibility(View.GONE);
    }

    private void showSuggestList() {
        binding.recommendProgress.setVisibility(View.GONE);
        binding.recommendList.setVisibility(View.VISIBLE);
    }

    // region handle history
    private void renderHistory(List<SearchHistory> historyList) {
        // An empty list hides the label, clear icon and chip layout, the same as hideHistory.
        if (historyList.isEmpty()) {
            binding.historySearchLabel.setVisibility(View.GONE);
            binding.clearHistoryIcon.setVisibility(View.GONE);
            binding.historySearchLayout.setVisibility(View.GONE);
        } else {
            binding.historySearchLabel.setVisibility(View.VISIBLE);
            binding.clearHistoryIcon.setVisibility(View.VISIBLE);
            binding.historySearchLayout.setVisibility(View.VISIBLE);

            // removeAllViews also detaches the expand icon, which is re-added after the chips
            // below so it ends up last.
            binding.historySearchLayout.removeAllViews();

            for (int i = 0, n = historyList.size(); i < n; i++) {
                SearchHistory history = historyList.get(i);
                String keyword = history == null ? null : history.getKeyword();

                // Inflated with attachToParent true, so chips are added in list order and child
                // index i equals history index i until placeClearButton inserts the expand icon.
                ItemSearchHistoryBinding itemBinding = ItemSearchHistoryBinding.inflate(getLayoutInflater(), binding.historySearchLayout, true);

                final int index = i;
                itemBinding.keywordView.setText(keyword);
                itemBinding.keywordView.setOnClickListener(v -> onHistoryItemClick(keyword, v));
                itemBinding.keywordView.setOnLongClickListener(v -> onHistoryItemLongClick(itemBinding, index, keyword, v));

                // Both index and keyword must match, so when a deletion shifts the list the icon
                // is not restored on a different keyword.
                if (i == selectedHistoryIndex && Objects.equals(selectedHistoryKeyword, keyword)) {
                    itemBinding.deleteIcon.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.deleteIcon.setVisibility(View.INVISIBLE);
                }
                itemBinding.deleteIcon.setOnClickListener(v -> onHistoryDeleteClick(keyword, v));
            }

            binding.historySearchLayout.addView(binding.expandIcon);

            if (historyExpanded) return;

            // INVISIBLE keeps the chips in layout so their positions can be measured, but hides
            // them until placeClearButton runs after the layout pass queued by post.
            binding.historySearchLayout.setVisibility(View.INVISIBLE);
            binding.historySearchLayout.post(this::placeClearButton);
        }
    }

    private void onHistoryItemClick(String keyword, View view) {
        if (keyword == null) return;

        submitQuery(keyword, "query_his", false);
        trackHistoryClick(keyword, "1");
    }

    private boolean onHistoryItemLongClick(ItemSearchHistoryBinding itemBinding, int index, String keyword, View view) {
        int lastChildIndex = selectedHistoryIndex;
        // Once placeClearButton has inserted the expand icon, chips at or after its index sit one
        // child further on. For example, with the icon at child 5, history index 6 is child 7.
        // With selectedHistoryIndex at -1, getChildAt returns null and nothing is hidden.
        int expandIconIndex = binding.historySearchLayout.indexOfChild(binding.expandIcon);
        if (expandIconIndex >= 0 && lastChildIndex >= expandIconIndex) {
            lastChildIndex++;
        }
        View dismissLastView = binding.historySearchLayout.getChildAt(lastChildIndex);
        View lastDeleteIcon = dismissLastView == null ? null : dismissLastView.findViewById(R.id.iv_delete);
        if (lastDeleteIcon != null) {
            lastDeleteIcon.setVisibility(View.INVISIBLE);
        }
        // Only one delete icon shows at a time: the previous one is hidden before this one is
        // shown and recorded as the selection.
        itemBinding.deleteIcon.setVisibility(View.VISIBLE);
        selectedHistoryIndex = index;
        selectedHistoryKeyword = keyword;
        // Returning true consumes the long press so the click listener does not also fire.
        return true;
    }

    private void onHistoryDeleteClick(String keyword, View view) {
        if (keyword == null) return;

        viewModel.deleteKeyword(keyword);
        trackHistoryClick(keyword, "2");

        // The selection is reset so the next history render shows no delete icon.
        selectedHistoryIndex = -1;
        selectedHistoryKeyword = null;
    }

    /**
     * Runs after layout. It detaches the expand icon, then finds the first chip that starts a
     * third line by comparing getTop values. For example, tops 0,0,0,40,40,80 give line starts at
     * indexes 0 and 3 and set lastItemIndex to 5. If all chips fit in two lines, it returns with
     * every chip visible and the icon detached.
     */
    private void placeClearButton() {
        binding.historySearchLayout.setVisibility(View.VISIBLE);

        if (historyExpanded) return;

        FlexboxLayout layout = binding.historySearchLayout;

        // take the expand icon out before looking at the laid out lines
        layout.removeView(binding.expandIcon);

        // find the first item that starts a line beyond the line limit
        final int LINE_LIMIT = 2;
        final int n = layout.getChildCount();
        int lineCount = 0;
        int lastItemIndex = -1;
        int lineY = -1;
        for (int i = 0; i < n; i++) {
            View childView = layout.getChildAt(i);
            if (childView == null) break;

            int itemY = childView.getTop();
            // A chip whose top is not greater than the last line start belongs to a line already
            // counted.
            if (itemY <= lineY) {
                continue;
            }

            if (lineCount >= LINE_LIMIT) {
                lastItemIndex = i;
                break;
            }

            lineCount++;
            lineY = childView.getTop();
        }
        // A value of -1 means everything fits in two lines, so no chip is hidden and the icon
        // stays out of the layout.
        if (lastItemIndex == -1) {
            return;
        }

        int dividerWidth = 0;
        Drawable dividerDrawableHorizontal = layout.getDividerDrawableHorizontal();
        if (dividerDrawableHorizontal != null) {
            dividerWidth = dividerDrawableHorizontal.getIntrinsicWidth();
        }
        // step back on the last shown line until the expand icon fits behind an item
        int spaceLeft = 0;
        // Walks back from the chip before the third line. Continuing the example with lineY 40: at
        // index 4 the free width is compared with the icon width, and if it fits the loop stops
        // there; otherwise it tries index 3. At index 2 (top 0) it stops because that chip is on
        // the first line, so the icon starts line two on its own.
        while (--lastItemIndex >= 0) {
            View childView = layout.getChildAt(lastItemIndex);
            ViewGroup.LayoutParams lp = childView.getLayoutParams();
            int marginEnd = 0;
            if (lp instanceof FlexboxLayout.LayoutParams) {
                FlexboxLayout.LayoutParams flexboxLp = (FlexboxLayout.LayoutParams) childView.getLayoutParams();
                marginEnd = flexboxLp == null ? 0 : flexboxLp.getMarginRight();
            }

            // Free width to the right of this chip, inside the end padding, after its right margin
            // and one horizontal divider.
            spaceLeft = (layout.getWidth() - layout.getPaddingEnd() - childView.getRight() - marginEnd) - dividerWidth;

            if (childView.getTop() != lineY) {
                break;
            }

            if (spaceLeft >= binding.expandIcon.getWidth()) {
                break;
            }
        }

        // n was counted after the icon was removed, so this hides every chip after lastItemIndex,
        // including those on the third and later lines.
        for (int i = n - 1; i >= lastItemIndex + 1; i--) {
            View childView = layout.getChildAt(i);
            if (childView == null) continue;

            childView.setVisibility(View.GONE);
        }

        // Inserting the icon right after the last kept chip is what shifts the later child indexes
        // by one, which onHistoryItemLongClick corrects for.
        layout.addView(binding.expandIcon, lastItemIndex + 1);
        binding.expandIcon.setVisibility(View.VISIBLE);
    }

    private void hideHistory() {
        binding.historySearchLabel.setVisibility(View.GONE);
        binding.clearHistoryIcon.setVisibility(View.GONE);
        binding.historySearchLayout.setVisibility(View.GONE);
    }
    // endregion

    private void showClearSuccessToast() {
        // Builds the toast with a custom centered TextView instead of Toast.makeText, using the
        // application context.
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView toastView = new TextView(getApplicationContext());
        toastView.setGravity(Gravity.CENTER);
        toastView.setText(R.string.clear_success);
        toastView.setTextColor(ContextCompat.getColor(toastView.getContext(), android.R.color.white));
        toastView.setTextSize(14);
        toastView.setBackgroundResource(R.drawable.bg_search_clear_history_success_toast);
        toast.setView(toastView);
        toast.show();
    }

    // region handle hot
    private void renderHotWords(List<SearchHotWord> wordList) {
        // The list reaches the adapter even when it is empty, so old words are replaced.
        if (wordList.isEmpty()) {
            binding.todayHotSearchLabel.setVisibility(View.GONE);
            binding.todayHotSearchList.setVisibility(View.GONE);
        } else {
            binding.todayHotSearchLabel.setVisibility(View.VISIBLE);
            binding.todayHotSearchList.setVisibility(View.VISIBLE);
        }

        hotWordAdapter.setWords(wordList);
    }

    private void hideHotWords() {
        binding.todayHotSearchLabel.setVisibility(View.GONE);
        binding.todayHotSearchList.setVisibility(View.GONE);
    }

    private void renderHotTags(List<SearchHotTag> tagList) {
        if (tagList.isEmpty()) {
            binding.todayHotLabel.setVisibility(View.GONE);
            binding.todayHotLabelList.setVisibility(View.GONE);
        } else {
            binding.todayHotLabel.setVisibility(View.VISIBLE);
            binding.todayHotLabelList.setVisibility(View.VISIBLE);
        }

        hotTagAdapter.setTags(tagList);
    }

    private void hideHotTags() {
        binding.todayHotLabel.setVisibility(View.GONE);
        binding.todayHotLabelList.setVisibility(View.GONE);
    }
    // endregion

    // region handle suggestion
    private void renderSuggestions(SearchSuggestionInfo info) {
        // The adapter gets the info before the list replaces the progress view.
        suggestAdapter.setSuggestionInfo(info);
        showSuggestList();

        String query = binding.searchHeader.searchInput.getText() == null ? null : binding.searchHeader.searchInput.getText().toString();
        SearchSuggestionBestMatch bestMatch = info == null ? null : info.getBestMatch();
        List<SearchSuggestWord> suggestList = info == null ? null : info.getSuggestList();

        // track empty
        if (bestMatch == null && (suggestList == null || suggestList.isEmpty())) {
            Bundle bundle = new Bundle();
            bundle.putString("query", query == null ? "" : query);
            bundle.putString("other", "1");
            a_2.a("search_image_show", bundle);
            return;
        }

        // track best match
        if (bestMatch != null) {
            Bundle bundle = new Bundle();
            bundle.putString("query", query == null ? "" : query);
            bundle.putString("feature", "1");
            bundle.putString("rank", String.valueOf(0));
            bundle.putString("game_id", String.valueOf(bestMatch.getId()));
            bundle.putString("pkg_name", bestMatch.getPackageName() == null ? "" : bestMatch.getPackageName());
            bundle.putString("game_name", bestMatch.getName() == null ? "" : bestMatch.getName());
            a_2.a("search_image_show", bundle);
            EventLogger.reportGameShow(GameLogInfo.from(PageType.SEARCH_IMAGINE, null, 0, 0, bestMatch, "")
                    .setQuery(query)
                    .setQueryAttachedInfo(bestMatch.getSearch_attached_info() == null ? "" : bestMatch.getSearch_attached_info()));
        }

        // track other suggest list
        if (suggestList != null) {
            // The best match takes rank 0, so suggestion ranks shift by one when it exists: a best
            // match plus three words gives ranks 0, 1, 2, 3; without one, three words give 0, 1,
            // 2.
            final int rankStart = bestMatch == null ? 0 : 1;
            for (int i = 0, n = suggestList.size(); i < n; i++) {
                SearchSuggestWord word = suggestList.get(i);
                Bundle bundle = new Bundle();
                bundle.putString("query", query == null ? "" : query);
                bundle.putString("feature", "2");
                bundle.putString("rank", String.valueOf(i + rankStart));
                bundle.putString("sug_query", word == null ? null : word.getWord());
                bundle.putString("word_highlight", word == null ? null : word.getWordHighlight());
                bundle.putString("search_attach_info", word == null ? null : word.getSearchAttachedInfo());
                a_2.a("search_image_show", bundle);
            }
        }
    }

    /**
     * A null info clears the adapter and still swaps the progress view for the now empty list.
     */
    private void onSuggestEmpty() {
        suggestAdapter.setSuggestionInfo(null);
        showSuggestList();
    }
    // endregion

    private void focusSearchInput() {
        binding.searchHeader.searchInput.requestFocus();
    }

    // region tracker
    private void trackHistoryClick(String keyword, String click) {
        // Click codes as used here: 1 chip tap, 2 delete, 3 clear all; a null keyword is sent as
        // an empty string.
        Bundle bundle = new Bundle();
        bundle.putString("query", keyword == null ? "" : keyword);
        bundle.putString("click", click);
        a_2.a("search_home_his", bundle);
    }

    private void trackHotClick(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("query", keyword);
        a_2.a("search_home_hot", bundle);
    }

    private void trackImagineClick(SearchSuggestionBestMatch bestMatch) {
        Bundle bundle = new Bundle();
        String query = binding.searchHeader.searchInput.getText() == null ? null : binding.searchHeader.searchInput.getText().toString();
        bundle.putString("query", query == null ? "" : query);
        bundle.putString("feature", "1");
        bundle.putString("rank", String.valueOf(0));
        bundle.putString("game_id", String.valueOf(bestMatch == null ? 0L : bestMatch.getId()));
        bundle.putString("pkg_name", bestMatch == null || bestMatch.getPackageName() == null ? "" : bestMatch.getPackageName());
        bundle.putString("game_name", bestMatch == null || bestMatch.getName() == null ? "" : bestMatch.getName());
        a_2.a("search_imagine_click", bundle);
    }

    private void trackSuggestClick(SearchSuggestWord suggestWord, int position) {
        Bundle bundle = new Bundle();
        String query = binding.searchHeader.searchInput.getText() == null ? null : binding.searchHeader.searchInput.getText().toString();
        bundle.putString("query", query == null ? "" : query);
        bundle.putString("feature", "2");
        // Rank is the position the adapter passed along with the click.
        bundle.putString("rank", String.valueOf(position));
        bundle.putString("sug_query", suggestWord == null ? null : suggestWord.getWord());
        bundle.putString("word_highlight", suggestWord == null ? null : suggestWord.getWordHighlight());
        bundle.putString("search_attach_info", suggestWord == null ? null : suggestWord.getSearchAttachedInfo());
        a_2.a("search_imagine_click", bundle);
    }

    /**
     * Action codes as used here: 1 input emptied while suggestions were shown, 2 cancel tapped, 3
     * back key from the suggestion panel to the hot panel.
     */
    private void trackSearchAction(String action) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        a_2.a("search_image_act", bundle);
    }
    // endregion
}
