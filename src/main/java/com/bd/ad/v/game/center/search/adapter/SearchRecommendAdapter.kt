/*
 * Backs a search-suggestion list in which an optional best-match game row sits at position 0 and
 * is followed by one row per suggested word from the current SearchSuggestionInfo.
 * setSuggestionInfo replaces the data and redraws every row. setQuery only stores the typed text
 * and rebinds row 0, so the best match picks up the new query. Each position is turned into a
 * suggestion index by subtracting the best-match row count, which is 0 or 1. Clicks go to two
 * replaceable callback properties.
 */
package com.bd.ad.v.game.center.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.PageType
import com.bd.ad.v.game.center.databinding.ItemSearchRecommendBinding
import com.bd.ad.v.game.center.databinding.VItemSearchResultBinding
import com.bd.ad.v.game.center.search.model.SearchSuggestWord
import com.bd.ad.v.game.center.search.model.SearchSuggestionBestMatch
import com.bd.ad.v.game.center.search.model.SearchSuggestionInfo
import com.bd.ad.v.game.center.simple.SimpleBindingViewHolder
import com.bd.ad.v.game.center.utils.ViewBindingAdapters

class SearchRecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var suggestionInfo: SearchSuggestionInfo? = null
    private var query: CharSequence? = null

    /**
     * Callers assign these lambdas to handle clicks; the defaults ignore them.
     */
    var bestMatchClickListener: (View, SearchSuggestionBestMatch?) -> Unit = { _, _ -> }
    var suggestClickListener: (View, SearchSuggestWord?, Int) -> Unit = { _, _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createBindingViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createBindingViewHolder returns a SimpleBindingViewHolder for
        // every view type.
        bindViewHolder(holder as SimpleBindingViewHolder<ViewDataBinding>, position)
    }

    fun setSuggestionInfo(info: SearchSuggestionInfo? = null) {
        this.suggestionInfo = info
        notifyDataSetChanged()
    }

    fun setQuery(query: CharSequence?) {
        this.query = query
        // Row 0 is only the best match when one exists; otherwise row 0 is a suggestion word, and
        // its text does not use the query, so nothing is refreshed.
        if (suggestionInfo?.bestMatch != null) {
            notifyItemChanged(0)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with a best match and 3 suggestions, position 0 is TYPE_BEST_MATCH and
        // positions 1–3 are TYPE_SUGGEST; without a best match, every position is TYPE_SUGGEST.
        return if (position in 0 until getBestMatchItemCount()) {
            TYPE_BEST_MATCH
        } else {
            TYPE_SUGGEST
        }
    }

    fun createBindingViewHolder(parent: ViewGroup, viewType: Int): SimpleBindingViewHolder<ViewDataBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = when(viewType) {
            TYPE_BEST_MATCH -> {
                VItemSearchResultBinding.inflate(inflater, parent, false)
            }
            else -> {
                ItemSearchRecommendBinding.inflate(inflater, parent, false)
            }
        }
        return SimpleBindingViewHolder(binding)
    }

    fun bindViewHolder(holder: SimpleBindingViewHolder<ViewDataBinding>, position: Int) {
        when(getItemViewType(position)) {
            TYPE_SUGGEST -> {
                // A binding of the wrong type returns early and leaves the row unbound rather than
                // throwing.
                val binding = holder.binding as? ItemSearchRecommendBinding ?: return
                val searchSuggestWord = getSuggestWord(position)
                // The highlighted word is parsed as HTML so its markup shows as styled text; a
                // null word clears the text.
                binding.textView.text = searchSuggestWord?.wordHighlight?.let {
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                holder.itemView.setOnClickListener {
                    // The position given to the callback is the one captured at bind time.
                    suggestClickListener(it, searchSuggestWord, position)
                }
            }
            TYPE_BEST_MATCH -> {

                val binding = holder.binding as? VItemSearchResultBinding ?: return
                val bestMatch = suggestionInfo?.bestMatch
                // This writes the query and source onto the shared bestMatch object itself, so the
                // click listener, which reads suggestionInfo?.bestMatch again, receives the same
                // updated instance.
                bestMatch?.query = query?.toString()
                bestMatch?.from = "recommend_result"
                binding.setGameListItem(bestMatch)
                binding.root.setOnClickListener {
                    bestMatchClickListener(it, suggestionInfo?.bestMatch)
                }

                val divider = binding.divider
                divider.visibility = View.INVISIBLE

                // With no best match the button's log info is reset to null, so it holds no stale
                // game from an earlier bind.
                if (bestMatch == null) {
                    binding.downloadButton.setGameLogInfo(null)
                } else {
                    val downloadModel = bestMatch.toDownloadModel()
                    ViewBindingAdapters.bindDownloadModel(
                        binding.downloadButton,
                        downloadModel
                    )
                    // The download log records the game as position 0 from SEARCH_IMAGINE, using
                    // the query just set on bestMatch above.
                    val logInfo = GameLogInfo.newInstance()
                    logInfo.setGameId(bestMatch.id)
                    logInfo.setGameName(bestMatch.name)
                    logInfo.setPackageName(bestMatch.packageName)
                    logInfo.setGamePosition(0)
                    logInfo.setSource(PageType.SEARCH_IMAGINE)
                    logInfo.setQuery(bestMatch.query)
                    logInfo.setQueryAttachedInfo(bestMatch.search_attached_info)
                    logInfo.setInstallType(bestMatch.bootMode)
                    binding.downloadButton.setGameLogInfo(logInfo)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return getBestMatchItemCount() + getSuggestItemCount()
    }

    private fun getBestMatchItemCount() : Int {
        return if (suggestionInfo?.bestMatch == null) 0 else 1
    }

    private fun getSuggestItemCount() : Int {
        return suggestionInfo?.suggestList?.size ?: 0
    }

    private fun getSuggestWord(position: Int): SearchSuggestWord? {
        // Example: with a best match, position 3 maps to list index 2.
        val i = position - getBestMatchItemCount()
        val list = suggestionInfo?.suggestList
        // Indexes before the list or past its end, and a missing list, give null instead of
        // throwing.
        return if (i < 0 || list == null || i >= list.size) {
            null
        } else {
            list[i]
        }
    }

    companion object {
        private const val TYPE_BEST_MATCH = 1
        private const val TYPE_SUGGEST = 2
    }
}
