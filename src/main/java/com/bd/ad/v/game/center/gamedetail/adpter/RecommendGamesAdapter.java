/*
 * Adapter for a list of recommended games. setGames replaces the rows, and each row binds its
 * GameSummaryBean. A tap opens the game's detail through the GameLogContext given to
 * setClickListener. While that context is set, each row's download button also gets a download
 * model whose extra holds a GameLogInfo built from the context and the row index. onGameClick uses
 * clickListener without a null check, so setClickListener must be called before any row can be
 * tapped.
 */
package com.bd.ad.v.game.center.gamedetail.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.databinding.VItemGameDetailRecommendGamesBinding;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;

import java.util.ArrayList;
import java.util.List;

public class RecommendGamesAdapter extends RecyclerView.Adapter<RecommendGamesAdapter.RecommendViewHolder> {
    private List<GameSummaryBean> games;
    private GameLogContext clickListener;

    public RecommendGamesAdapter() {
        games = new ArrayList<>();
    }

    /**
     * A null argument keeps the current rows, while an empty list clears them.
     */
    public void setGames(List<GameSummaryBean> recommends) {
        if (recommends == null) {
            return;
        }
        games.clear();
        games.addAll(recommends);
        notifyDataSetChanged();
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendViewHolder(VItemGameDetailRecommendGamesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final RecommendViewHolder holder, final int position) {
        final GameSummaryBean gameSummary = games.get(position);
        holder.binding.setSummary(gameSummary);
        // The click uses the position captured at bind time. The adapter redraws every row on each
        // setGames, so that position stays current.
        holder.binding.getRoot().setOnClickListener(v -> onGameClick(position, gameSummary, v));
        // Without a log context the download button is not bound at all.
        if (clickListener != null) {
            GameDownloadModel downloadModel = gameSummary.toDownloadModel();
            // Source, card and card position come from the context, and the row index is passed in
            // as the game's own position.
            GameLogInfo logInfo = GameLogInfo.from(clickListener.getSource(), clickListener.getCard(), clickListener.getPosition(), position, gameSummary, "");
            downloadModel.setExtra(logInfo.toJsonObject());
            ViewBindingAdapters.bindDownloadModel(holder.binding.btnDownload, downloadModel);
            holder.binding.btnDownload.setGameLogInfo(logInfo);
        }
    }

    private void onGameClick(int position, GameSummaryBean gameSummary, View v) {
        clickListener.openDetail(v.getContext(), position, gameSummary, "", -1L, -1L);
    }

    public void setClickListener(GameLogContext clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Returns the adapter's own list. Changing it directly bypasses notifyDataSetChanged.
     */
    public List<GameSummaryBean> getGames() {
        return games;
    }

    static class RecommendViewHolder extends RecyclerView.ViewHolder {
        VItemGameDetailRecommendGamesBinding binding;

        RecommendViewHolder(@NonNull VItemGameDetailRecommendGamesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
