/*
 * Renders search results in which an item's type field is also its view type. Type 3 is a no-game
 * row, 2 a text-only row, 4 a feedback footer, and any other value a game card. addGames appends
 * items and builds a matching download model for each, at the same index. Binding a game card
 * works out its rank without the header rows, writes query, source and rank into the item,
 * attaches log info to the download model and button, and logs a show event. Clicks and
 * download-button actions log search events, and a card click opens the detail page through
 * GameLogContext. setSearchInfo supplies the query and clickType that these events carry.
 */
package com.bd.ad.v.game.center.search.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.ItemSearchResultFooterBinding;
import com.bd.ad.v.game.center.databinding.ItemSearchResultTypeLowBinding;
import com.bd.ad.v.game.center.databinding.VItemSearchNoGameBinding;
import com.bd.ad.v.game.center.databinding.VItemSearchResultBinding;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.login.activity.MobileActivity;
import com.bd.ad.v.game.center.search.SearchEventLogger;
import com.bd.ad.v.game.center.search.model.SearchResultModel;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bd.ad.v.game.center.view.DownloadButton;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * games and downloadModels grow together in addGames, so the same index refers to the same
     * result in both.
     */
    private List<SearchResultModel.GameListItemBean> games;
    private List<GameDownloadModel> downloadModels;

    private String query;
    private String clickType;
    private String feedbackUrl;

    /**
     * When null, game cards get no download-button binding or show report, and tapping a card
     * opens nothing.
     */
    private GameLogContext gameListener;


    public SearchResultAdapter(Context context) {
        this.context = context;
        this.downloadModels = new ArrayList<>();
        this.games = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the item's type from getItemViewType. Any value other than 2, 3 or 4, such
        // as type 1, falls through to the game card.
        if (viewType == 3) {
            VItemSearchNoGameBinding itemSearchNoGameBinding = VItemSearchNoGameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new NoGameViewHolder(itemSearchNoGameBinding);
        } else if (viewType == 2) {
            ItemSearchResultTypeLowBinding itemSearchResultTypeLowBinding = ItemSearchResultTypeLowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new LowTypeViewHolder(itemSearchResultTypeLowBinding);
        } else if (viewType == 4) {
            // Logged when a footer holder is created, not on each bind, so a recycled footer does
            // not log again.
            Bundle bundle = new Bundle();
            bundle.putString("query", query);
            EventLogger.dispatchEvent("search_all_show", bundle);
            return new FooterViewHolder(ItemSearchResultFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        VItemSearchResultBinding itemSearchResultBinding = VItemSearchResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GameViewHolder(itemSearchResultBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameViewHolder) {
            bindGameViewHolder((GameViewHolder) holder, position);
        } else if (holder instanceof LowTypeViewHolder) {
            LowTypeViewHolder lowTypeViewHolder = (LowTypeViewHolder) holder;
            // A text-only row shows just the item's name.
            lowTypeViewHolder.binding.setText(games.get(position).getName());
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.binding.feedbackView.setOnClickListener(v -> onFeedbackClick(v));
        }
    }

    private void onFeedbackClick(View v) {
        // With no feedback URL, tapping does nothing and sends no event.
        if (!TextUtils.isEmpty(feedbackUrl)) {
            MobileActivity.launchWebPage(context, feedbackUrl, "搜索反馈");
            Bundle bundle = new Bundle();
            bundle.putString("query", query);
            EventLogger.dispatchEvent("search_feedback_click", bundle);
        }
    }

    private void bindGameViewHolder(GameViewHolder holder, int position) {
        // Only the last row hides its divider. addGames refreshes the old last row so its divider
        // comes back once more rows follow it.
        if (position == (games.size() - 1)) {
            holder.binding.divider.setVisibility(View.GONE);
        } else {
            holder.binding.divider.setVisibility(View.VISIBLE);
        }

        // Each header row above a game lowers its rank by one.
        int new_position = position - headerCountBefore(position);
        holder.binding.setGameListItem(games.get(position));

        SearchResultModel.GameListItemBean gameListItemBean = games.get(position);
        if (gameListItemBean != null) {
            gameListItemBean.setQuery(query);
            gameListItemBean.setFrom(PageType.SEARCH_RESULT.getValue());
            // This rank is what SearchEventLogger.logGameAction later sends as "rank".
            gameListItemBean.setPosition(new_position);
        }
        holder.binding.rootLayout.setOnClickListener(v -> onGameClick(gameListItemBean, new_position, v));

        if (gameListener != null) {
            // The size check guards the parallel list. addGames adds one model per game, so an
            // index that is valid for games is normally valid here too.
            if (position < downloadModels.size() && gameListItemBean != null) {
                GameLogInfo gameLogInfo = GameLogInfo.from(
                        gameListener.getSource(), gameListener.getCard(), -1,
                        new_position,
                        downloadModels.get(position).getGameInfo().toGameSummaryBean(),
                        ""
                );
                gameLogInfo.setQuery(query).setQueryAttachedInfo(gameListItemBean.getSearch_attached_info());

                // The same log info is stored on the download model as JSON and given to the
                // button, so download events carry the query and attached info.
                downloadModels.get(position).setExtra(gameLogInfo.toJsonObject());
                holder.binding.downloadButton.setGameLogInfo(gameLogInfo);
                ViewBindingAdapters.bindDownloadModel(holder.binding.downloadButton, downloadModels.get(position));
                AppLogger.logVerbose("HYIM", "SearchResultAdapter.bindGameViewHolder: " + downloadModels.get(position));
                // Runs on every bind, so a card scrolled back into view is reported again, and so
                // is the search_results_show event below.
                EventLogger.reportGameShow(gameLogInfo);
            }
        }

        if (gameListItemBean != null) {
            SearchEventLogger.logGameEvent(
                    "search_results_show", query, new_position + "", clickType,
                    gameListItemBean, gameListItemBean.getSearch_attached_info()
            );

            // A new listener is created on each bind, holding the clickType that is current at
            // that moment.
            holder.binding.downloadButton.setOnClickEventListener(
                    new SearchResultDownloadListener(gameListItemBean, clickType)
            );
        }
    }

    /**
     * Counts rows of type 2 or 3 above the position. The footer, type 4, is not counted. For
     * example, with types [2,0,3,0], position 3 has two header rows above it, so its rank is 1.
     */
    private int headerCountBefore(int position) {
        int count = 0;
        for (int i = 0; i < position; i++) {
            int type = games.get(i).getType();
            if (type == 2 || type == 3) {
                count++;
            }
        }
        return count;
    }

    /**
     * Logs the click first, then a "details" action, and then opens the detail page if a
     * GameLogContext is set.
     */
    private void onGameClick(SearchResultModel.GameListItemBean gameListItemBean, int new_position, View v) {
        if (gameListItemBean != null) {
            SearchEventLogger.logGameEvent(
                    "search_results_click", query, new_position + "", clickType,
                    gameListItemBean, gameListItemBean.getSearch_attached_info()
            );
            SearchEventLogger.logGameAction("search_result_action", "details", clickType, gameListItemBean);
            if (gameListener != null) {
                gameListener.openDetail(context, new_position, gameListItemBean, "", -1L, -1L);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return games.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return games != null ? games.size() : 0;
    }

    /**
     * The list passed in must not be null, since its size is read first. The first batch triggers
     * a full refresh. A later batch inserts its range and also refreshes the old last row. For
     * example, with 10 rows and 10 new ones, rows 10 to 19 are inserted and row 9 is changed.
     */
    public void addGames(List<SearchResultModel.GameListItemBean> gameListBeans) {
        AppLogger.logVerbose("HYIM", "SearchResultAdapter.addGameList: " + gameListBeans.size());

        int insertPoi = this.games.size();
        this.games.addAll(gameListBeans);

        for (SearchResultModel.GameListItemBean bean : gameListBeans) {
            GameDownloadModel model = bean.toDownloadModel();
            downloadModels.add(model);
            AppLogger.logVerbose("HYIM", "SearchResultAdapter.addGame: " + model + ", PN: " + model.getGamePackageName() + ", isPlugin: " + model.isPluginMode());
        }

        if (insertPoi == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(insertPoi, gameListBeans.size());
            notifyItemChanged(insertPoi - 1);
        }
    }

    /**
     * Does not trigger a redraw. Rows bound before this call keep the values they were bound with
     * until they are bound again.
     */
    public void setSearchInfo(String query, String clickType, String feedbackUrl) {
        this.query = query;
        this.clickType = clickType;
        this.feedbackUrl = feedbackUrl;
    }

    public void setGameListener(GameLogContext gameListener) {
        this.gameListener = gameListener;
    }

    static class GameViewHolder extends RecyclerView.ViewHolder {
        VItemSearchResultBinding binding;

        public GameViewHolder(VItemSearchResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class NoGameViewHolder extends RecyclerView.ViewHolder {
        VItemSearchNoGameBinding binding;

        public NoGameViewHolder(VItemSearchNoGameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class LowTypeViewHolder extends RecyclerView.ViewHolder {
        ItemSearchResultTypeLowBinding binding;

        public LowTypeViewHolder(ItemSearchResultTypeLowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 搜索结果反馈区域
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        ItemSearchResultFooterBinding binding;

        public FooterViewHolder(ItemSearchResultFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Turns download-button callbacks into search_result_action events, each with its own
     * action_type string, for the bean it was bound with.
     */
    public static class SearchResultDownloadListener extends DownloadButton.ClickEventListener {

        private SearchResultModel.GameListItemBean gameBean;
        private String clickType;

        public SearchResultDownloadListener(SearchResultModel.GameListItemBean gameBean, String clickType) {
            this.gameBean = gameBean;
            this.clickType = clickType;
        }

        @Override
        protected void onOpenApp(GameDownloadModel model) {
            SearchEventLogger.logGameAction("search_result_action", "launch", clickType, gameBean);
        }

        @Override
        protected void onStartDownload(GameDownloadModel model) {
            SearchEventLogger.logGameAction("search_result_action", "download", clickType, gameBean);
        }

        @Override
        protected void onUpdateRequired(GameDownloadModel model) {
            SearchEventLogger.logGameAction("search_result_action", "update", clickType, gameBean);
        }

        @Override
        protected void onReserveChanged(DownloadButton.ReserveAction action, GameDownloadModel model) {
            // Only reserve and cancel-reserve are logged. Any other reserve action sends nothing.
            switch (action) {
                case GAME_RESERVE:
                    SearchEventLogger.logGameAction("search_result_action", "reserve", clickType, gameBean);
                    break;
                case GAME_RESERVE_CANCEL:
                    SearchEventLogger.logGameAction("search_result_action", "un-reserve", clickType, gameBean);
                    break;
            }
        }
    }
}
