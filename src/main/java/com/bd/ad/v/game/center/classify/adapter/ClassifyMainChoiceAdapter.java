/*
 * Builds a list with at most one tag strip at the top, followed by one row per game group. When
 * the tag list is non-empty it takes position 0, and every game position is shifted by that one
 * slot. Clicks on a tag, on a group's "more" view or on a game open the matching screen and send
 * an analytics event.
 */
package com.bd.ad.v.game.center.classify.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.classify.GameTagDetailActivity;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceGameBean;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceTagBean;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.classify.view.ClassifyChoiceGameView;
import com.bd.ad.v.game.center.classify.view.ClassifyChoiceTagView;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.simple.SimpleViewHolder;
import com.ss.android.common.b.a_2;

import java.util.ArrayList;
import java.util.List;

public class ClassifyMainChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This field and the next may be null; each setter replaces the reference and rebinds the
     * whole list.
     */
    private List<ClassifyChoiceTagBean> tags;
    private List<ClassifyChoiceGameBean> games;

    public void setTags(List<ClassifyChoiceTagBean> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    public void setGames(List<ClassifyChoiceGameBean> games) {
        this.games = games;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a non-empty tag list, position 0 is the tag strip and position 1 is game
        // index 0. With no tags, position 0 is game index 0.
        return position < getTagCount() ? VIEW_TYPE_MULTIPLE_TAG : VIEW_TYPE_ONCE_GAME;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case VIEW_TYPE_MULTIPLE_TAG:
                view = inflater.inflate(R.layout.item_classify_main_choice_tag, parent, false);
                // Forces the tag strip to full width and wrap-content height, whatever the
                // inflated layout declares.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case VIEW_TYPE_ONCE_GAME:
            default:
                view = inflater.inflate(R.layout.item_classify_main_choice_game, parent, false);
                break;
        }
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_MULTIPLE_TAG: {
                // The root views of the two layouts must be ClassifyChoiceTagView and
                // ClassifyChoiceGameView, or these casts throw.
                ClassifyChoiceTagView view = (ClassifyChoiceTagView) holder.itemView;
                // The whole tag list goes into the single strip view.
                view.setData(tags);
                view.setOnItemClickListener((view1, tag, position1) ->
                        onTagItemClicked(view1, tag, position1));
                break;
            }
            case VIEW_TYPE_ONCE_GAME: {
                int gameIndex = toGameIndex(position);
                // An index outside the game list gives null, which is passed to the view as it is.
                ClassifyChoiceGameBean game = getGameAt(gameIndex);
                ClassifyChoiceGameView view = (ClassifyChoiceGameView) holder.itemView;
                view.setData(game);
                // The game index is captured at bind time, and the "more" handler reports it.
                view.setOnMoreViewClickListener((view12, game1) ->
                        onMoreClicked(gameIndex, view12, game1));
                view.setOnItemClickListener((view1, game2, position1) ->
                        onGameItemClicked(view1, game2, position1));
                break;
            }
        }
    }

    private void onTagItemClicked(View view, ClassifyChoiceTagBean tag, int position) {
        trackTagClick(tag, position);
        Context context = view.getContext();
        // Opens the tag detail screen with a one-element array, or with null when the tag or its
        // inner tag is missing.
        GameTagDetailActivity.start(context, tag == null || tag.getTag() == null ? null : new GameTagBean[]{tag.getTag()});
    }

    private void onMoreClicked(int gameIndex, View view, ClassifyChoiceGameBean game) {
        trackMoreClick(game, gameIndex);
        List<GameTagBean> tags = game == null ? null : game.getTags();
        Context context = view.getContext();
        // Passes an empty list, never null, when the group has no tags.
        GameTagDetailActivity.start(context, tags == null ? new ArrayList<>() : tags);
    }

    private static void onGameItemClicked(View view, GameSummaryBean game, int position) {
        // Always reports PageType.CATEGORY, wherever this adapter is shown.
        GameLogContext tracker = new GameLogContext(-1, PageType.CATEGORY, null);
        Context context = view.getContext();
        tracker.openDetail(context, position, game, "", -1L, -1L);
    }

    @Override
    public int getItemCount() {
        return getTagCount() + getGameCount();
    }

    private int getTagCount() {
        // Counts the tag strip as one row, however many tags there are.
        return (tags == null || tags.isEmpty()) ? 0 : 1;
    }

    private int getGameCount() {
        return games == null ? 0 : games.size();
    }

    private int toGameIndex(int position) {
        return position - getTagCount();
    }

    @Nullable
    private ClassifyChoiceGameBean getGameAt(int index) {
        // Returns null for a negative index, a null list or an index past the end.
        return index < 0 || games == null || index >= games.size() ? null : games.get(index);
    }

    private static final int VIEW_TYPE_MULTIPLE_TAG = 1;
    private static final int VIEW_TYPE_ONCE_GAME = 2;

    private void trackTagClick(ClassifyChoiceTagBean tag, int position) {
        // The tag name may be null; "c_position" is the index reported by the strip view, sent as
        // a string.
        Bundle bundle = new Bundle();
        GameTagBean tagBean = tag == null ? null : tag.getTag();
        bundle.putString("tag", tagBean == null ? null : tagBean.getName());
        bundle.putString("c_position", String.valueOf(position));
        a_2.a("category_widget_click", bundle);
    }

    private void trackMoreClick(ClassifyChoiceGameBean game, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("title", game == null ? null : game.getTitle());
        // The position is offset by the full tag count, not by the single strip row. Example: 3
        // tags and game index 2 give "5".
        bundle.putString("c_position", String.valueOf(position + (tags == null ? 0 : tags.size())));
        a_2.a("category_more_game", bundle);
    }
}
