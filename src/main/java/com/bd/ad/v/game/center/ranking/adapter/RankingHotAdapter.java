/*
 * Lays out a hot-game ranking as one header row holding the top three games, followed by one row
 * for each remaining game. Adapter position 0 is the header and binds games 0 to 2; every later
 * position p binds game p + 2, and getItemCount shrinks the count to match. Each shown game gets
 * an icon or a row, a download button that carries log info built from the click context, and a
 * tap target that opens its detail through that same context. Header taps go through onClick by
 * view id, and list-row taps go through listeners set on each row.
 */
package com.bd.ad.v.game.center.ranking.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.databinding.VRankingHeadItemBinding;
import com.bd.ad.v.game.center.databinding.VRankingListItemBinding;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

public class RankingHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Supplies the log source, card and position fields and opens game details; while it is null,
     * taps do nothing and download buttons are left unbound.
     */
    private GameLogContext clickListener;
    /**
     * An ordered ranking in which indices 0 to 2 belong to the header and index 3 onward to the
     * list rows.
     */
    private List<GameSummaryBean> games;

    public RankingHotAdapter(List<GameSummaryBean> games) {
        this.games = games;
    }

    @Override
    public void onClick(View view) {
        if (null == clickListener) {
            return;
        }

        // Each header slot has two tap targets, its background block and its icon, and both open
        // the same game.
        switch (view.getId()) {
            case R.id.v_ranking_bottom_bg_1_rl:
            case R.id.v_ranking_head_item_1_icon_iv:
                // Slot 0 needs no size check, because its listeners are set only after
                // onBindViewHolder has found at least one game.
                clickListener.openDetail(view.getContext(), 0, games.get(0), "",-1,-1);
                break;
            case R.id.v_ranking_bottom_bg_2_rl:
            case R.id.v_ranking_head_item_2_icon_iv:
                // The size guard keeps a tap on the second slot from indexing past a one-game
                // list.
                if (games.size() > 1) {
                    clickListener.openDetail(view.getContext(), 1, games.get(1), "",-1,-1);
                }
                break;
            case R.id.v_ranking_bottom_bg_3_rl:
            case R.id.v_ranking_head_item_3_icon_iv:
                if (games.size() > 2) {
                    clickListener.openDetail(view.getContext(), 2, games.get(2), "",-1,-1);
                }
                break;
        }
    }

    /**
     * Null is ignored and the previous list stays; callers still have to notify the adapter after
     * a change.
     */
    public void setGames(List<GameSummaryBean> games) {
        if (null != games) {
            this.games = games;
        }
    }

    /**
     * Null is ignored, so once a listener is set it can be replaced but not cleared.
     */
    public void setClickListener(GameLogContext clickListener) {
        if (null != clickListener) {
            this.clickListener = clickListener;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Type 1 comes from getItemViewType for position 0 only; every other type gets a list row.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_ranking_head_item, parent, false);
            holder = new HeadItemViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_ranking_list_item, parent, false);
            holder = new ListItemViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With no games nothing is bound, so the single header item that getItemCount still
        // reports stays empty.
        if (null == games || 0 == games.size()) {
            return;
        }
        if (holder instanceof HeadItemViewHolder) {//头部
            final HeadItemViewHolder headHolder = (HeadItemViewHolder) holder;
            // Built once per bind and shared by all three header icons, with corners rounded by
            // 12dp converted to pixels.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dpToPx(12.0F)));

            final GameSummaryBean bean = games.get(0);
            headHolder.binding.setFirstGame(bean);
            String colorString = bean.getIcon() == null ? null : bean.getIcon().getColor();
            int defaultColor = ContextCompat.getColor(holder.itemView.getContext(),R.color.v_bg_card_default_color);
            int placeholderColor = defaultColor;
            // The icon's color string becomes the placeholder tint: "#FF8800" parses, while a
            // string that Color.parseColor rejects throws IllegalArgumentException and leaves the
            // default card color.
            if(colorString !=null){
                try {
                    placeholderColor = Color.parseColor(colorString);
                }catch (IllegalArgumentException ignore){
                    //容错异常
                }
            }
            //加载游戏图标
            Glide.with(headHolder.binding.getRoot())
                    .load(bean.getIcon() == null ? null : bean.getIcon().getUrl())
                    .placeholder(new ColorDrawable(placeholderColor))
                    .apply(requestOptions)
                    .into(headHolder.binding.firstIcon);
            headHolder.binding.firstLayout.setOnClickListener(this);
            headHolder.binding.firstIcon.setOnClickListener(this);
            // Without a click context no log info can be built, so the download button is left
            // unbound.
            if (null != clickListener) {
                //下载按钮逻辑
                GameDownloadModel model = bean.toDownloadModel();
                // Item index 0 marks the first header slot; the second and third slots pass 1 and
                // 2, and list rows pass their real list index.
                final GameLogInfo logInfo = GameLogInfo.from(clickListener.getSource(), clickListener.getCard(), clickListener.getPosition(), 0, bean, "");
                model.setExtra(logInfo.toJsonObject());
                ViewBindingAdapters.bindDownloadModel(headHolder.binding.firstDownloadButton,
                        model);
                headHolder.binding.firstDownloadButton.setGameLogInfo(logInfo);
            }

            // With fewer than three games the header shows only the ones there are.
            if (games.size() < 2) {
                return;
            }
            final GameSummaryBean bean2 = games.get(1);
            headHolder.binding.setSecondGame(bean2);

            String colorString2 = bean2.getIcon() == null ? null : bean2.getIcon().getColor();
            int defaultColor2 = ContextCompat.getColor(holder.itemView.getContext(),R.color.v_bg_card_default_color);
            int placeholderColor2 = defaultColor2;
            if(colorString2 !=null){
                try {
                    placeholderColor2 = Color.parseColor(colorString2);
                }catch (IllegalArgumentException ignore){
                    //容错异常
                }
            }
            Glide.with(headHolder.binding.getRoot())
                    .load(bean2.getIcon() == null ? null : bean2.getIcon().getUrl())
                    .placeholder(new ColorDrawable(placeholderColor2))
                    .apply(requestOptions)
                    .into(headHolder.binding.secondIcon);
            // The second slot takes taps on headCard and its icon, and the third slot uses
            // headLayout. The ids these views carry must match the cases in onClick, or their taps
            // open nothing.
            headHolder.binding.headCard.setOnClickListener(this);
            headHolder.binding.secondIcon.setOnClickListener(this);

            if (null != clickListener) {
                //下载按钮逻辑
                GameDownloadModel model = bean2.toDownloadModel();
                final GameLogInfo logInfo = GameLogInfo.from(clickListener.getSource(), clickListener.getCard(), clickListener.getPosition(), 1, bean2, "");
                model.setExtra(logInfo.toJsonObject());
                ViewBindingAdapters.bindDownloadModel(headHolder.binding.secondDownloadButton,
                        model);
                headHolder.binding.secondDownloadButton.setGameLogInfo(logInfo);
            }

            if (games.size() < 3) {
                return;
            }
            final GameSummaryBean bean3 = games.get(2);
            headHolder.binding.setThirdGame(bean3);

            String colorString3 = bean3.getIcon() == null ? null : bean3.getIcon().getColor();
            int defaultColor3 = ContextCompat.getColor(holder.itemView.getContext(),R.color.v_bg_card_default_color);
            int placeholderColor3 = defaultColor3;
            if(colorString3 !=null){
                try {
                    placeholderColor3 = Color.parseColor(colorString3);
                }catch (IllegalArgumentException ignore){
                    //容错异常
                }
            }
            Glide.with(headHolder.binding.getRoot())
                    .load(bean3.getIcon() == null ? null : bean3.getIcon().getUrl())
                    .placeholder(new ColorDrawable(placeholderColor3))
                    .apply(requestOptions)
                    .into(headHolder.binding.thirdIcon);
            headHolder.binding.headLayout.setOnClickListener(this);
            headHolder.binding.thirdIcon.setOnClickListener(this);

            if (null != clickListener) {
                //下载按钮逻辑
                GameDownloadModel model = bean3.toDownloadModel();
                final GameLogInfo logInfo = GameLogInfo.from(clickListener.getSource(), clickListener.getCard(), clickListener.getPosition(), 2, bean3, "");
                model.setExtra(logInfo.toJsonObject());
                ViewBindingAdapters.bindDownloadModel(headHolder.binding.thirdDownloadButton,
                        model);
                headHolder.binding.thirdDownloadButton.setGameLogInfo(logInfo);
            }

        } else {//列表
            // Position 0 is the whole header holding games 0 to 2, so position p shows game p + 2:
            // position 1 shows game 3, position 2 shows game 4.
            final int index = position + 2;
            final GameSummaryBean game = games.get(index);
            final ListItemViewHolder listHolder = (ListItemViewHolder) holder;
            // A game without rankings shows no rank text.
            final String seq = game.getRankings() == null || game.getRankings().isEmpty()
                    || game.getRankings().get(0).getSeq() == null ? "" : game.getRankings().get(0).getSeq();
            // Rank text shrinks as it grows longer: "7" at 16, "42" at 14, "105" at 10. An empty
            // or longer seq keeps whatever size the view already had, which may come from a
            // recycled row.
            if (seq.length() == 1) {
                listHolder.binding.rankText.setTextSize(16);
            } else if (seq.length() == 2) {
                listHolder.binding.rankText.setTextSize(14);
            } else if (seq.length() == 3) {
                listHolder.binding.rankText.setTextSize(10);
            }
            listHolder.binding.setGameSummary(game);
            listHolder.binding.rankText.setText(seq);
            if (null != clickListener) {
                //下载按钮逻辑
                GameDownloadModel model = game.toDownloadModel();
                // Logs the game's list index rather than the adapter position, the same index that
                // is used to open the detail.
                final GameLogInfo logInfo =
                        GameLogInfo.from(clickListener.getSource(), clickListener.getCard(), clickListener.getPosition(), index, game, "");
                model.setExtra(logInfo.toJsonObject());
                ViewBindingAdapters.bindDownloadModel(listHolder.binding.downloadButton,
                        model);
                listHolder.binding.downloadButton.setGameLogInfo(logInfo);
            }
            // A new listener on each bind captures this row's index and game; clickListener is
            // read at tap time, so a listener set later still takes effect.
            listHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null == clickListener) {
                        return;
                    }
                    clickListener.openDetail(view.getContext(), index, game, "",-1,-1);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Lists of fewer than four games collapse to the header alone; otherwise there are two
        // fewer items than games, because the header holds three. With 10 games there are 8 items,
        // the header plus rows for games 3 to 9; with 4 games, the header plus one row for game 3.
        return games.size() < 4 ? 1 : games.size() - 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the header type, which matches the check in onCreateViewHolder.
        return position == 0 ? 1 : 2;
    }

    /**
     * The binding is looked up once per holder, so each bind reuses it.
     */
    static class ListItemViewHolder extends RecyclerView.ViewHolder {
        VRankingListItemBinding binding;

        public ListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    static class HeadItemViewHolder extends RecyclerView.ViewHolder {
        VRankingHeadItemBinding binding;

        public HeadItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
