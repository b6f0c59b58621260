/*
 * Shows game summaries as icon tiles with a name and an optional hot or new badge. Taps open the
 * game detail through the optional GameLogContext, with no video and -1 positions. The click is
 * then passed on to the base adapter.
 */
package com.bd.ad.v.game.center.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.SimpleBindingAdapter;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalIconItemLayoutBinding;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.List;

public class HorizontalIconAdapter extends SimpleBindingAdapter<GameSummaryBean, VHomeHorizontalIconItemLayoutBinding> {
    private GameLogContext clickListener;

    public HorizontalIconAdapter() {

    }

    public HorizontalIconAdapter(List<GameSummaryBean> entities) {
        super(entities);
    }

    public List<GameSummaryBean> getGames() {
        return getItems();
    }

    public void setGames(List<GameSummaryBean> games) {
        setItems(games);
    }

    public void setClickListener(GameLogContext clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected VHomeHorizontalIconItemLayoutBinding createBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return VHomeHorizontalIconItemLayoutBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindItem(VHomeHorizontalIconItemLayoutBinding binding, GameSummaryBean entity, int position) {
        // A null entity leaves the binding as it was, so a recycled row keeps its previous
        // content.
        if (entity == null) {
            return;
        }
        binding.setGameSummary(entity);
        binding.nameText.requestLayout();
        binding.nameText.setText(entity.getName());

        // The badge is shown when the game is hot or new. "Hot" wins when both are true, so a hot
        // and new game shows the hot string.
        binding.newHotText.setVisibility(entity.isHot() || entity.isNew() ? View.VISIBLE : View.GONE);
        binding.newHotText.setText(entity.isHot() ? R.string.v_fragment_card_flag_hot : R.string.v_fragment_card_flag_new);
    }

    @Override
    protected void dispatchItemClick(View view, GameSummaryBean entity, int position) {
        if (clickListener != null) {
            // Detail opening passes an empty video id and -1 for both positions, since icon tiles
            // have no video.
            clickListener.openDetail(view.getContext(), position, entity, "", -1, -1);
        }
        super.dispatchItemClick(view, entity, position);
    }
}
