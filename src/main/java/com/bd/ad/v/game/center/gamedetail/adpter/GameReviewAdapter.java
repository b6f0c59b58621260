/*
 * RecyclerView adapter for a game's review list, which mixes title rows and review rows according
 * to each bean's getType(): 0 inflates a review row and any other value inflates a title row. The
 * fragment replaces or extends the list through updateReviews and places the user's own review
 * through updateMineReview. Review rows toggle likes through the API, open a delete/edit popup and
 * offer an add label. Results are posted on EventBus as login requests, DeleteMineReviewEvent and
 * OpenGameReviewEvent, and GameReviewFragment handles the first two.
 */
package com.bd.ad.v.game.center.gamedetail.adpter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.base.listener.OnViewClickListener;
import com.bd.ad.v.game.center.databinding.ItemGameReviewBinding;
import com.bd.ad.v.game.center.databinding.ItemReviewTitleBinding;
import com.bd.ad.v.game.center.event.game.DeleteMineReviewEvent;
import com.bd.ad.v.game.center.event.game.OpenGameReviewEvent;
import com.bd.ad.v.game.center.event.game.ShowLoginDialogEvent;
import com.bd.ad.v.game.center.gamedetail.GameDetailEventLogger;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.login.UserLoginManager;
import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.bd.ad.v.game.center.view.popup.ReviewOperationPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mutated in place by every update method. The second constructor stores the caller's list
     * without copying it, so later changes show up in both places.
     */
    private List<GameReviewModel.ReviewBean> reviews;
    private Context context;

    public GameReviewAdapter(Context context) {
        reviews = new ArrayList<>();
        this.context = context;
    }

    public GameReviewAdapter(List<GameReviewModel.ReviewBean> reviews, Context context) {
        this.reviews = reviews;
        this.context = context;
        notifyDataSetChanged();
    }

    /**
     * A refresh clears the list and redraws everything. An append inserts after the old end: with
     * 20 rows and 10 new ones, rows 20 to 29 are reported as inserted. list must be non-null.
     */
    public void updateReviews(List<GameReviewModel.ReviewBean> list, boolean isRefresh) {
        if (isRefresh) {
            reviews.clear();
            reviews.addAll(list);
            notifyDataSetChanged();
        } else {
            final int oldSize = reviews.size();
            reviews.addAll(list);
            notifyItemRangeInserted(oldSize, list.size());
        }
    }

    // The user's own review is kept at the top of the list.
    public void updateMineReview(GameReviewModel.ReviewBean review) {
        if (reviews.size() > 0 && reviews.get(0).isMine()) {
            reviews.remove(0);
            reviews.add(0, review);
            notifyItemChanged(0);
        } else {
            reviews.add(0, review);
            notifyItemInserted(0);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ReviewViewHolder(ItemGameReviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new ReviewTitleViewHolder(ItemReviewTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Title rows bind only their title text.
        if (holder instanceof ReviewTitleViewHolder) {
            ReviewTitleViewHolder viewHolder = (ReviewTitleViewHolder) holder;
            viewHolder.binding.setTitle(reviews.get(position).getTitle());
        } else if (holder instanceof ReviewViewHolder) {
            GameReviewModel.ReviewBean review = reviews.get(position);
            ReviewViewHolder viewHolder = (ReviewViewHolder) holder;
            viewHolder.binding.setReview(reviews.get(position));
            // Bound now, so the edit label's visibility read below belongs to this review.
            viewHolder.binding.executePendingBindings();
            // review is captured for this bind, and the listeners are set again on every bind, so
            // a recycled holder never acts on its previous review.
            viewHolder.binding.deleteIcon.setOnClickListener(view -> showReviewMenu(holder, review, view));
            viewHolder.binding.contentContainer.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // A logged-out tap posts ShowLoginDialogEvent, which GameReviewFragment
                    // handles by starting login. A review without like_status ignores taps.
                    if (UserLoginManager.getInstance().isAccountLogin()) {
                        if (review.getLike_status() == null) {
                            return;
                        }
                        // The new like_status (1 liked, 2 not) is sent to the server. Local state
                        // changes only after success.
                        ApiProvider.getApi().modifyGameLike(review.getLike_status().getGame_id(), review.getLike_status().getReview_id(),
                                        review.getLike_status().getLike_status() == 1 ? 2 : 1)
                                .compose(SchedulerTransformers.observableTransformer()).subscribe(new ApiObserver<BaseResponseModel>() {
                                    @Override
                                    protected void onSuccess(BaseResponseModel baseResponseModel) {
                                        // likeStatus holds the value from before the flip. For
                                        // example, status 1 with 12 likes becomes status 2 with 11
                                        // likes and logs "cancel", and any other status becomes 1
                                        // and adds one like.
                                        int likeStatus = review.getLike_status().getLike_status();
                                        review.getLike_status().setLike_status(likeStatus == 1 ? 2 : 1);
                                        review.setLike(likeStatus == 1 ? review.getLike() - 1 : review.getLike() + 1);
                                        // The holder may have been recycled while the request ran,
                                        // so its views are touched only if it still shows this
                                        // review. The bean itself is updated either way, and the
                                        // next bind shows the change.
                                        int pos = viewHolder.getAdapterPosition();
                                        if (pos != RecyclerView.NO_POSITION && reviews.get(pos) == review) {
                                            viewHolder.binding.likeCountText.setText(String.valueOf(review.getLike()));
                                            if (likeStatus == 1) {
                                                DimenUtils.hide(viewHolder.binding.unlikedIcon);
                                                DimenUtils.show(viewHolder.binding.likedIcon);
                                                // These colors match what onBindViewHolder chooses
                                                // for the new status: v_hex_802b2318 for a status
                                                // other than 1, and v_hex_fa9a00 for status 1.
                                                viewHolder.binding.likeCountText.setTextColor(ContextCompat.getColor(context, R.color.v_hex_802b2318));
                                            } else {
                                                DimenUtils.hide(viewHolder.binding.likedIcon);
                                                DimenUtils.show(viewHolder.binding.unlikedIcon);
                                                viewHolder.binding.likeCountText.setTextColor(ContextCompat.getColor(context, R.color.v_hex_fa9a00));
                                            }
                                        }
                                        Bundle extra = new Bundle();
                                        extra.putString("click", likeStatus == 1 ? "cancel" : "like");
                                        EventLogger.dispatchEvent("comment_like", extra);
                                    }

                                    @Override
                                    protected void onFailure(int code, String error) {
                                        ToastHelper.showText(error);
                                    }
                                });
                    } else {
                        EventBus.getDefault().post(new ShowLoginDialogEvent());
                    }
                }
            });

            // The edit label's visibility comes from the data binding just executed, and the click
            // listener is attached only while the label is visible.
            if (viewHolder.binding.editLabel.getVisibility() == View.VISIBLE) {
                viewHolder.binding.editLabel.setOnClickListener(view -> openAddReview(review, view));
            }

            // A null content or empty text shows the detail_review_empty string. Otherwise the
            // text goes through setOriginalText.
            if (review.getContent() == null || TextUtils.isEmpty(review.getContent().getText())) {
                viewHolder.binding.contentText.setText(R.string.detail_review_empty);
            } else {
                viewHolder.binding.contentText.setOriginalText(review.getContent().getText());
            }
            if (review.getLike_status() != null) {
                viewHolder.binding.likeCountText.setTextColor(ContextCompat.getColor(context,
                        (review.getLike_status().getLike_status() == 1) ? R.color.v_hex_fa9a00 :
                                R.color.v_hex_802b2318));
            }
        }
    }

    /**
     * Positions the popup from the delete icon's place in the window. paddingEnd is the gap
     * between the icon's right edge and the screen's right edge: a 1080-pixel-wide screen with the
     * icon at x 980 and 48 pixels wide gives 52. paddingTop is the icon's bottom edge plus the
     * v_dimen_8_dp size.
     */
    private void showReviewMenu(RecyclerView.ViewHolder holder, GameReviewModel.ReviewBean review, View view) {
        final int screenWidth = view.getContext().getResources().getDisplayMetrics().widthPixels;
        int deleteIconLocation[] = new int[2];
        ReviewViewHolder viewHolder = (ReviewViewHolder) holder;
        viewHolder.binding.deleteIcon.getLocationInWindow(deleteIconLocation);
        final int paddingEnd = screenWidth - deleteIconLocation[0] - viewHolder.binding.deleteIcon.getWidth();
        final int paddingTop = deleteIconLocation[1] + viewHolder.binding.deleteIcon.getHeight() +
                view.getResources().getDimensionPixelSize(R.dimen.v_dimen_8_dp);
        ReviewOperationPopup popup = new ReviewOperationPopup(view.getContext());
        popup.setOperateListener(new ReviewOperationPopup.ReviewOperateListener() {
            @Override
            public void onDelete() {
                ApiProvider.getApi().deleteGameReview(review.getId())
                        .compose(SchedulerTransformers.observableTransformer())
                        .subscribe(new ApiObserver<BaseResponseModel>() {
                            @Override
                            protected void onSuccess(BaseResponseModel baseResponseModel) {
                                ToastHelper.showRes(R.string.v_toast_delete_review_success);
                                // Removes the deleted review's own row.
                                int index = reviews.indexOf(review);
                                if (index >= 0) {
                                    reviews.remove(index);
                                    notifyItemRemoved(index);
                                }
                                popup.dismiss();
                                // GameReviewFragment receives this event and shows the review
                                // entry points again.
                                EventBus.getDefault().post(new DeleteMineReviewEvent());
                                GameDetailEventLogger.reportReviewMenuClick("delete");
                            }

                            @Override
                            protected void onFailure(int code, String error) {
                                ToastHelper.showText(error);
                                popup.dismiss();
                            }
                        });
            }

            @Override
            public void onModify() {
                EventBus.getDefault().post(new OpenGameReviewEvent("edit", review));
                popup.dismiss();
                GameDetailEventLogger.reportReviewMenuClick("edit");
            }
        });
        popup.show(viewHolder.binding.getRoot(), Gravity.TOP | Gravity.RIGHT, paddingEnd, paddingTop);
    }

    /**
     * The view argument is not used. The method posts an "add" OpenGameReviewEvent for the review.
     */
    private static void openAddReview(GameReviewModel.ReviewBean review, View view) {
        EventBus.getDefault().post(new OpenGameReviewEvent("add", review));
    }

    @Override
    public int getItemViewType(int position) {
        return reviews.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    static class ReviewViewHolder extends RecyclerView.ViewHolder {
        ItemGameReviewBinding binding;

        public ReviewViewHolder(@NonNull ItemGameReviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ReviewTitleViewHolder extends RecyclerView.ViewHolder {
        ItemReviewTitleBinding binding;

        public ReviewTitleViewHolder(@NonNull ItemReviewTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
