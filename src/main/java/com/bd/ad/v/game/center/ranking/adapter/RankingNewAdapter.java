/*
 * Shows a ranking as a flat list with one row per game, where position p binds game p. Each row's
 * rank comes from the game's second ranking entry when it has more than one, and otherwise from
 * its first. The top three positions replace the rank text with medal images. Download buttons and
 * row taps use the click context set on the adapter, and the adapter reads whatever list setGames
 * last gave it, which may be null.
 */
package com.bd.ad.v.game.center.ranking.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.databinding.VRankingListItemBinding;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;

import java.util.List;

public class RankingNewAdapter extends RecyclerView.Adapter {
    private GameLogContext clickListener;
    private List<GameSummaryBean> games;

    public RankingNewAdapter(List<GameSummaryBean> games) {
        this.games = games;
    }

    /**
     * Accepts null, which makes getItemCount report zero; the caller notifies the adapter after
     * the swap.
     */
    public void setGames(List<GameSummaryBean> games) {
        this.games = games;
    }

    public void setClickListener(GameLogContext clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ListItemViewHolder) holder, position);
    }

    public ListItemViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType){
        // viewType is not used, so every position gets the same row layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_ranking_list_item, parent, false);
        ListItemViewHolder listHolder = new ListItemViewHolder(view);
        return listHolder;
    }

    public void bindItem(final ListItemViewHolder listHolder, final int position){
        if (null == games || 0 == games.size()) {
            return;
        }
        final GameSummaryBean game = games.get(position);
        GameSummaryBean.RankingsBean ranking;
        // With two or more rankings the second one is used: rankings [A, B, C] give B's seq, while
        // a single ranking [A] gives A's.
        if (game.getRankings() != null && game.getRankings().size() > 1) {
            ranking = game.getRankings().get(1);
        } else if (game.getRankings() != null && game.getRankings().size() == 1) {
            ranking = game.getRankings().get(0);
        } else {
            // A game without rankings shows no rank text.
            ranking = null;
        }
        final String seq = ranking == null || ranking.getSeq() == null ? "" : ranking.getSeq();
        // Text size shrinks with seq length, 16 for one character, 14 for two and 10 for three;
        // any other length leaves the previous size.
        if (seq.length() == 1) {
            listHolder.binding.rankText.setTextSize(16);
        } else if (seq.length() == 2) {
            listHolder.binding.rankText.setTextSize(14);
        } else if (seq.length() == 3) {
            listHolder.binding.rankText.setTextSize(10);
        }
        // Positions 0 to 2 show medal drawables and hide the number while keeping its space
        // (INVISIBLE). Every branch sets both views, so a recycled top-three row does not carry
        // its medal over to a later row.
        if (position == 0) {
            listHolder.binding.rankImage.setVisibility(View.VISIBLE);
            listHolder.binding.rankText.setVisibility(View.INVISIBLE);
            listHolder.binding.rankImage.setImageResource(R.drawable.v_ranking_1);
        }else if (position == 1) {
            listHolder.binding.rankImage.setVisibility(View.VISIBLE);
            listHolder.binding.rankText.setVisibility(View.INVISIBLE);
            listHolder.binding.rankImage.setImageResource(R.drawable.v_ranking_2);
        }else if (position == 2) {
            listHolder.binding.rankImage.setVisibility(View.VISIBLE);
            listHolder.binding.rankText.setVisibility(View.INVISIBLE);
            listHolder.binding.rankImage.setImageResource(R.drawable.v_ranking_3);
        }else {
            listHolder.binding.rankImage.setVisibility(View.INVISIBLE);
            listHolder.binding.rankText.setVisibility(View.VISIBLE);
        }
        listHolder.binding.setGameSummary(game);
        listHolder.binding.rankText.setText(seq);
        if (null != clickListener) {
            //下载按钮逻辑
            GameDownloadModel model = game.toDownloadModel();
            final GameLogInfo logInfo =
                    GameLogInfo.from(clickListener.getSource(), clickListener.getCard(), clickListener.getPosition(), position, game, "");
            model.setExtra(logInfo.toJsonObject());
            ViewBindingAdapters.bindDownloadModel(listHolder.binding.downloadButton,
                    model);
            listHolder.binding.downloadButton.setGameLogInfo(logInfo);
        }
        listHolder.binding.setGameSummary(game);
        // Captures the bind-time position and game for the tap; clickListener is read when the tap
        // happens.
        listHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == clickListener) {
                    return;
                }
                clickListener.openDetail(view.getContext(), position, game, "",-1,-1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == games ? 0 : games.size();
    }

    /**
     * An inner, non-static holder whose binding is resolved once per holder.
     */
    class ListItemViewHolder extends RecyclerView.ViewHolder {
        VRankingListItemBinding binding;

        public ListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
