/*
 * Toggles the like state of a review or a reply for a signed-in account. Each like method checks
 * for a like bean and a sign-in, flips the status and sends it through the review API on the
 * shared scheduler transform. Only on success does it write the status and count back to the bean,
 * redraw the icon and count with showLike, and log an event. A failure shows the server message
 * and leaves the bean and views as they were, and the source given to the constructor tags every
 * logged event.
 */
package com.bd.ad.v.game.center.gamedetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.login.UserLoginManager;
import com.bd.ad.v.game.center.login.callback.LoginCallback;
import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bd.ad.v.game.center.utils.ToastHelper;

import java.util.Map;

/**
 * Likes and unlikes a review or a reply on the review detail screen (like_status 1 liked, 2 not):
 * sends the new state, then updates the bean, the icon and the count. A logged-out user is sent
 * to sign in first.
 */
public class CommentActionHelper {
    private final String source;

    public CommentActionHelper(String source) {
        this.source = source;
    }

    public void likeReview(GameReviewModel.ReviewBean review, ImageView likeIcon, TextView countText, boolean fromDetail, Map<String, String> reports) {
        // A missing bean or like state returns silently. A logged-out user is sent to sign in and
        // the tap is dropped, so the user has to tap again after signing in.
        if (review == null || review.getLike_status() == null || !requireLogin(likeIcon.getContext())) {
            return;
        }
        GameReviewModel.ReviewBean.LikeBean likeBean = review.getLike_status();
        // Only 1 flips to 2; any other value, including 2 or an unknown one, flips to 1.
        int newStatus = likeBean.getLike_status() == 1 ? 2 : 1;
        ApiProvider.getReviewApi().modifyGameLike(review.getGame_id(), review.getId(), newStatus)
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel data) {
                        likeBean.setLike_status(newStatus);
                        // The count moves by one toward the new state and is held at zero or more,
                        // for example an unlike on a count of 0 stays 0.
                        review.setLike(Math.max(0, review.getLike() + (newStatus == 1 ? 1 : -1)));
                        showLike(likeIcon, countText, newStatus, review.getLike());
                        Bundle bundle = new Bundle();
                        bundle.putString("comment_id", String.valueOf(review.getId()));
                        bundle.putString("action", newStatus == 1 ? "like" : "cancel");
                        bundle.putString("source", source);
                        if (reports != null) {
                            // Caller entries are added after the fixed keys, so an entry named
                            // comment_id, action or source replaces that value.
                            for (Map.Entry<String, String> entry : reports.entrySet()) {
                                bundle.putString(entry.getKey(), entry.getValue());
                            }
                        }
                        EventLogger.dispatchEvent("comment_like", bundle);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastHelper.showText(msg);
                    }
                });
    }

    public void likeReply(GameReviewModel.ReviewBean review, ReviewReplyModel.ReplyBean reply, ImageView likeIcon, TextView countText) {
        // Same guards and flip as likeReview; the review is passed only to tag the tracked event.
        if (reply == null || reply.getLike_status() == null || !requireLogin(likeIcon.getContext())) {
            return;
        }
        GameReviewModel.ReviewBean.LikeBean likeBean = reply.getLike_status();
        int newStatus = likeBean.getLike_status() == 1 ? 2 : 1;
        ApiProvider.getReviewApi().modifyReplyLike(reply.getId(), newStatus)
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel data) {
                        likeBean.setLike_status(newStatus);
                        reply.setLike(Math.max(0, reply.getLike() + (newStatus == 1 ? 1 : -1)));
                        showLike(likeIcon, countText, newStatus, reply.getLike());
                        ReviewTracker.trackEvent(newStatus == 1 ? "reply_like" : "reply_like_cancel", review, source);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastHelper.showText(msg);
                    }
                });
    }

    private static void showLike(ImageView likeIcon, TextView countText, int status, int count) {
        // Status 1 draws the liked icon; any other status draws the other one.
        likeIcon.setImageResource(status == 1 ? R.drawable.ic_give_a_like_big : R.drawable.ic_give_a_like_pre_big);
        // A count of 0 or less leaves the text empty instead of showing 0.
        countText.setText(count > 0 ? String.valueOf(count) : "");
    }

    private static boolean requireLogin(Context context) {
        // Only isAccountLogin passes. Otherwise the sign-in flow is started when an activity can
        // be found, and false is returned either way.
        if (UserLoginManager.getInstance().isAccountLogin()) {
            return true;
        }
        Activity activity = findActivity(context);
        if (activity != null) {
            UserLoginManager.getInstance().requireLogin(activity, new LoginCallback() {
                @Override
                public void onSuccess(User user) {
                }

                @Override
                public void onError(int code, String errorInfo) {
                }
            });
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        // Unwraps base contexts until an Activity is found; a context that is not a ContextWrapper
        // ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
