/*
 * Binds game summary rows into a RecyclerView, gives each row's download button a log record and
 * forwards row clicks. The logging mode is chosen at bind time. When a GameLogContext is set, its
 * source, card and position feed the log record, and clicks open the detail page through it.
 * Otherwise, when a page source is set, the record uses that source with no card and position -1.
 * Rows that are ClassifyGameBean instances also go to the typed item click listener, and among the
 * setters only setGameList triggers a redraw.
 */
package com.bd.ad.v.game.center.classify.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyGameBean;
import com.bd.ad.v.game.center.databinding.VClassifyGameListItemBinding;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.model.CategoryBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bd.ad.v.game.center.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ClassifyGameListAdapter extends RecyclerView.Adapter<ClassifyGameListAdapter.GameViewHolder> {

    /**
     * Backing rows may hold plain summaries or ClassifyGameBean entries; getGame and the item
     * click path tell them apart by type.
     */
    private List<GameSummaryBean> games;
    private GameLogContext clickListener;
    private CategoryBean category;
    private PageType pageSource;
    private String categoryName;
    private OnItemClickListener<ClassifyGameBean> itemClickListener;

    public ClassifyGameListAdapter(List<GameSummaryBean> games) {
        this.games = games;
    }

    /**
     * The tag screens' list: rows report to an item click listener and log with a page source.
     */
    public ClassifyGameListAdapter() {
        this(new ArrayList<>());
    }

    public void setPageSource(PageType pageSource) {
        this.pageSource = pageSource;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setOnItemClickListener(OnItemClickListener<ClassifyGameBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the rows; null clears them.
     */
    public void setGameList(List<ClassifyGameBean> gameList) {
        // Copies the caller's list, so later changes to that list don't alter the rows; the copy
        // also widens ClassifyGameBean to the GameSummaryBean element type.
        this.games = gameList == null ? new ArrayList<>() : new ArrayList<>(gameList);
        notifyDataSetChanged();
    }

    /**
     * The tag screens' game at the position, or null.
     */
    public ClassifyGameBean getGame(int position) {
        // Combines a bounds check with a type check: position 3 in a 3-row list, or a row that is
        // a plain GameSummaryBean, both return null instead of throwing.
        if (position < 0 || position >= games.size() || !(games.get(position) instanceof ClassifyGameBean)) {
            return null;
        }
        return (ClassifyGameBean) games.get(position);
    }

    public void setClickListener(GameLogContext listener) {
        // Null is ignored, so this method can never switch the context mode off once it is set.
        if (listener != null){
            this.clickListener = listener;
        }
    }

    public void setGames(List<GameSummaryBean> games) {
        // Keeps the caller's list itself, not a copy, and does not notify, so the caller must
        // refresh the view; null leaves the rows unchanged.
        if (games != null){
            this.games = games;
        }
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_classify_game_list_item, parent, false);
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, final int position) {
        final GameSummaryBean summaryBean = games.get(position);
        holder.binding.setGameSummary(summaryBean);
        // The context mode wins when both a GameLogContext and a page source are set; with
        // neither, the download button gets no model or log info here.
        if (null != clickListener) {
            GameDownloadModel downloadModel = summaryBean.toDownloadModel();
            // Two positions are logged: the context's own position and this row's adapter
            // position.
            GameLogInfo info = GameLogInfo.from(clickListener.getSource(), clickListener.getCard(), clickListener.getPosition(), position, summaryBean, "");
            if (category != null) {
                info.setTag(category.getName());
            }
            holder.binding.downloadButton.setGameLogInfo(info);
            // The same log record is attached to the download model as a JSON extra before the
            // model is bound to the button.
            downloadModel.setExtra(info.toJsonObject());
            ViewBindingAdapters.bindDownloadModel(holder.binding.downloadButton, downloadModel);
        } else if (pageSource != null) {
            GameDownloadModel downloadModel = summaryBean.toDownloadModel();
            // This mode has no GameLogContext, so the card is null and the context position is -1.
            GameLogInfo info = GameLogInfo.from(pageSource, null, -1, position, summaryBean, "");
            if (categoryName != null) {
                info.setTag(categoryName);
            }
            holder.binding.downloadButton.setGameLogInfo(info);
            downloadModel.setExtra(info.toJsonObject());
            ViewBindingAdapters.bindDownloadModel(holder.binding.downloadButton, downloadModel);
        }
        // position and summaryBean are captured at bind time, so a click reports the row as it was
        // when last bound.
        holder.binding.rootLayout.setOnClickListener(v -> onItemClick(position, summaryBean, v));
    }

    private void onItemClick(int position, GameSummaryBean summaryBean, View view) {
        // Rows that aren't ClassifyGameBean skip the typed listener but still reach the context
        // branch below.
        if (itemClickListener != null && summaryBean instanceof ClassifyGameBean) {
            itemClickListener.onItemClick(view, (ClassifyGameBean) summaryBean, position);
        }
        if (null != clickListener) {
            if (category!=null){
                // The category tag is put on the context's log info just before opening the detail
                // page, matching the tag on the row's download log.
                clickListener.getLogInfo().setTag(category.getName());
            }
            clickListener.openDetail(view.getContext(),position, summaryBean, "", -1L, -1L);
        }
    }

    @Override
    public int getItemCount() {
        return games.size();
    }


    static class GameViewHolder extends RecyclerView.ViewHolder {

        VClassifyGameListItemBinding binding;

        public GameViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the inflated row layout to its generated binding once per holder, so
            // onBindViewHolder only has to swap the data.
            binding = DataBindingUtil.bind(itemView);
        }

    }
}
