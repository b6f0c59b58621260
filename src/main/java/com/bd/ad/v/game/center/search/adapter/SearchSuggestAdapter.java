/*
 * Shows search suggestions in a RecyclerView, with an optional best-match game row at position 0
 * followed by one text row per suggested word. setSuggestionInfo replaces the whole data set and
 * refreshes every row. setQuery only rebinds row 0, so that the best match picks up the current
 * query. Item count, view type and word lookup all use the same best-match count (0 or 1), which
 * shifts every word row after the best match by one. Clicks go to whichever listener is set, and a
 * null listener makes clicks do nothing.
 */
package com.bd.ad.v.game.center.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.databinding.ItemSearchRecommendBinding;
import com.bd.ad.v.game.center.databinding.VItemSearchResultBinding;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.search.model.SearchSuggestWord;
import com.bd.ad.v.game.center.search.model.SearchSuggestionBestMatch;
import com.bd.ad.v.game.center.search.model.SearchSuggestionInfo;
import com.bd.ad.v.game.center.simple.SimpleBindingViewHolder;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;

import java.util.List;

public class SearchSuggestAdapter extends RecyclerView.Adapter {
    /**
     * The best match uses the game result layout, and every other row uses the suggestion word
     * layout.
     */
    private static final int TYPE_BEST_MATCH = 1;
    private static final int TYPE_SUGGEST = 2;

    /**
     * Null until setSuggestionInfo is called; every count and lookup treats null as no best match
     * and an empty word list.
     */
    private SearchSuggestionInfo suggestionInfo;
    private OnBestMatchClickListener bestMatchClickListener;
    private OnItemClickListener itemClickListener;
    /**
     * Copied onto the best match during binding; suggestion words never use it.
     */
    private CharSequence query;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds holders through
        // createBindingViewHolder.
        bindViewHolder((SimpleBindingViewHolder<ViewDataBinding>) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }

    public void setSuggestionInfo(SearchSuggestionInfo info) {
        suggestionInfo = info;
        // The whole list refreshes because a change in the best match or the word list can shift
        // every position.
        notifyDataSetChanged();
    }

    public void setBestMatchClickListener(OnBestMatchClickListener listener) {
        bestMatchClickListener = listener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setQuery(CharSequence query) {
        this.query = query;
        // Row 0 is the best match only when one exists. Otherwise row 0 is a word row that ignores
        // the query, so it needs no rebind.
        if (suggestionInfo != null && suggestionInfo.getBestMatch() != null) {
            notifyItemChanged(0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A negative position falls to the word type, and getSuggestWord then returns null for it.
        if (position < 0) {
            return TYPE_SUGGEST;
        }
        // With a best match, position 0 gets this type and positions 1 and up are words; without
        // one, every position is a word.
        if (position < getBestMatchCount()) {
            return TYPE_BEST_MATCH;
        }
        return TYPE_SUGGEST;
    }

    public SimpleBindingViewHolder<ViewDataBinding> createBindingViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding;
        // Any type other than the best match, including unknown values, inflates the suggestion
        // word layout.
        if (viewType == TYPE_BEST_MATCH) {
            binding = VItemSearchResultBinding.inflate(inflater, parent, false);
        } else {
            binding = ItemSearchRecommendBinding.inflate(inflater, parent, false);
        }
        return new SimpleBindingViewHolder<ViewDataBinding>(binding);
    }

    public void bindViewHolder(SimpleBindingViewHolder<ViewDataBinding> holder, int position) {
        final ViewDataBinding binding = holder.getBinding();
        final int type = getItemViewType(position);
        switch (type) {
            case TYPE_BEST_MATCH: {
                // If the holder's layout does not match the row type, binding stops and leaves the
                // row as it was instead of failing on the cast.
                if (!(binding instanceof VItemSearchResultBinding)) {
                    return;
                }
                VItemSearchResultBinding resultBinding = (VItemSearchResultBinding) binding;
                SearchSuggestionBestMatch bestMatch = suggestionInfo == null ? null : suggestionInfo.getBestMatch();
                if (bestMatch != null) {
                    // Sets the query and source tag on the best-match object itself, so the log
                    // info built below and the object passed to the click listener both carry
                    // them.
                    bestMatch.setQuery(query == null ? null : query.toString());
                    bestMatch.setFrom("recommend_result");
                }
                resultBinding.setGameListItem(bestMatch);
                // The listener reads the best match again at click time, so it reports the current
                // suggestionInfo rather than the one bound here.
                resultBinding.getRoot().setOnClickListener(v -> dispatchBestMatchClick(v));
                // INVISIBLE hides the divider but keeps its space in the layout.
                resultBinding.divider.setVisibility(View.INVISIBLE);
                if (bestMatch == null) {
                    // Clearing the log info keeps a reused row from carrying the previous game's
                    // logging data.
                    resultBinding.downloadButton.setGameLogInfo(null);
                } else {
                    GameDownloadModel model = bestMatch.toDownloadModel();
                    ViewBindingAdapters.bindDownloadModel(resultBinding.downloadButton, model);
                    // The game position is fixed at 0 because the best match is always row 0; the
                    // query comes from the value just set on bestMatch.
                    GameLogInfo logInfo = GameLogInfo.newInstance()
                            .setGameId(bestMatch.getId())
                            .setGameName(bestMatch.getName())
                            .setPackageName(bestMatch.getPackageName())
                            .setGamePosition(0)
                            .setSource(PageType.SEARCH_IMAGINE)
                            .setQuery(bestMatch.getQuery())
                            .setInstallType(bestMatch.getBootMode())
                            .setQueryAttachedInfo(bestMatch.getSearch_attached_info());
                    resultBinding.downloadButton.setGameLogInfo(logInfo);
                }
                break;
            }
            case TYPE_SUGGEST: {
                if (!(binding instanceof ItemSearchRecommendBinding)) {
                    return;
                }
                ItemSearchRecommendBinding searchRecommendBinding = (ItemSearchRecommendBinding) binding;
                // getSuggestWord subtracts the best-match row. A missing word or highlight clears
                // the text.
                SearchSuggestWord word = getSuggestWord(position);
                String wordHighlight = word == null ? null : word.getWordHighlight();
                if (wordHighlight == null) {
                    searchRecommendBinding.textView.setText(null);
                } else {
                    // The highlight string holds HTML markup, which is rendered in legacy mode
                    // into styled text.
                    searchRecommendBinding.textView.setText(HtmlCompat.fromHtml(wordHighlight, HtmlCompat.FROM_HTML_MODE_LEGACY));
                }
                // The click keeps this bind's word and adapter position. That position still
                // counts the best-match row, so with a best match the first word is reported as
                // position 1.
                holder.itemView.setOnClickListener(v -> dispatchItemClick(word, position, v));
                break;
            }
        }
    }

    private void dispatchBestMatchClick(View v) {
        if (bestMatchClickListener != null) {
            // A missing suggestionInfo passes a null match to the listener.
            bestMatchClickListener.onBestMatchClick(v, suggestionInfo == null ? null : suggestionInfo.getBestMatch());
        }
    }

    private void dispatchItemClick(SearchSuggestWord word, int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, word, position);
        }
    }

    @Override
    public int getItemCount() {
        // For example, a best match plus 3 words gives 4 rows, and a null suggestionInfo gives 0.
        return getBestMatchCount() + getSuggestCount();
    }

    private int getBestMatchCount() {
        if (suggestionInfo == null) {
            return 0;
        }
        if (suggestionInfo.getBestMatch() == null) {
            return 0;
        }
        return 1;
    }

    private int getSuggestCount() {
        if (suggestionInfo == null) {
            return 0;
        }
        List<SearchSuggestWord> words = suggestionInfo.getSuggestList();
        return words == null ? 0 : words.size();
    }

    private SearchSuggestWord getSuggestWord(int position) {
        // Example: with a best match, position 2 maps to word index 1; without one, it maps to
        // index 2. An out-of-range index returns null instead of throwing.
        int newPosition = position - getBestMatchCount();
        List<SearchSuggestWord> words = suggestionInfo == null ? null : suggestionInfo.getSuggestList();
        if (newPosition < 0 || words == null || newPosition >= words.size()) {
            return null;
        }
        return words.get(newPosition);
    }

    /**
     * Receives the clicked row view and the best match current at click time, which may be null.
     */
    public interface OnBestMatchClickListener {
        void onBestMatchClick(View view, SearchSuggestionBestMatch match);
    }

    /**
     * The position is the adapter position and includes the best-match row when there is one.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, SearchSuggestWord word, int position);
    }
}
