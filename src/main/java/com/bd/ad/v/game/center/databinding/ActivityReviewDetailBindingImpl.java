/*
 * Fills the review-detail screen from three inputs: a game summary, a review and a title. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * takes the accumulated bits and recomputes only the groups whose input changed, deriving
 * visibility, the star count, the play-time text and the time label from the review before writing
 * the views. The three included bindings receive invalidation, the lifecycle owner and each
 * binding pass through this class, and their changes arrive as local fields 0 to 2.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.model.StatBean;
import com.bd.ad.v.game.center.utils.BindingAdapters;
import com.bd.ad.v.game.center.utils.TimeUtils;
import com.bumptech.glide.Priority;

import java.util.List;

public class ActivityReviewDetailBindingImpl extends ActivityReviewDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView7;
    private long mDirtyFlags = -1L;

    static {
        // Array of 33 slots: 0 is the root, 1 to 15 are views tagged for binding in the layout, 16
        // to 18 are the included title bar, reply editor and empty page, and 19 to 32 are the
        // id-registered views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, new String[]{"v_title_bar_layout", "layout_reply_edit_item", "v_layout_empty_page"}, new int[]{16, 17, 18}, new int[]{R.layout.v_title_bar_layout, R.layout.layout_reply_edit_item, R.layout.v_layout_empty_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_top, 19);
        sViewsWithIds.put(R.id.scroll_view, 20);
        sViewsWithIds.put(R.id.cl_game_item, 21);
        sViewsWithIds.put(R.id.fl_tag, 22);
        sViewsWithIds.put(R.id.db_download, 23);
        sViewsWithIds.put(R.id.iv_game_star_icon, 24);
        sViewsWithIds.put(R.id.tv_subtitle, 25);
        sViewsWithIds.put(R.id.rf_header, 26);
        sViewsWithIds.put(R.id.rv_review, 27);
        sViewsWithIds.put(R.id.rf_footer, 28);
        sViewsWithIds.put(R.id.cl_top_item, 29);
        sViewsWithIds.put(R.id.tv_subtitle_top, 30);
        sViewsWithIds.put(R.id.progress_bar, 31);
        sViewsWithIds.put(R.id.view_mantle, 32);
    }

    public ActivityReviewDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private ActivityReviewDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Observed-field count 3 matches the three included bindings, numbered in onFieldChange as
        // 0 title bar, 1 empty page and 2 reply editor.
        super(bindingComponent, root, 3
            , (com.bd.ad.v.game.center.databinding.LayoutReplyEditItemBinding) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[23]
            , (android.view.View) bindings[19]
            , (com.bd.ad.v.game.center.databinding.VLayoutEmptyPageBinding) bindings[18]
            , (com.bd.ad.v.game.center.view.FlowLayout) bindings[22]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[2]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[31]
            , (com.bd.ad.v.game.center.databinding.VTitleBarLayoutBinding) bindings[16]
            , (com.bd.ad.v.game.center.home.views.VRefreshFooter) bindings[28]
            , (com.bd.ad.v.game.center.home.views.VRefreshHeader) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.bd.ad.v.game.center.view.ScrollMonitorNestedScrollView) bindings[20]
            , (com.bd.ad.v.game.center.view.starrating.StarSelectView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[25]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[30]
            , (android.view.View) bindings[32]
            );
        // These are the views executeBindings writes; clearing the tags that mapBindings relied on
        // leaves them untagged.
        this.contentLayout.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivGameIcon.setTag(null);
        this.ivMedal.setTag(null);
        this.llTitles.setTag(null);
        // The root, the intro text (index 12) and the play-time text (index 7) have no public
        // field, so they are kept privately for executeBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.starRating.setTag(null);
        this.tvGameName.setTag(null);
        this.tvGameScore.setTag(null);
        this.tvGameTag.setTag(null);
        this.tvNickname.setTag(null);
        this.tvPlayedTime.setTag(null);
        this.tvReview.setTag(null);
        this.tvReviewCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 title bar, 0x2 empty page, 0x4 reply editor, 0x8 game, 0x10 review,
            // 0x20 title, 0x40 everything. Because 0x40 is part of every group mask (0x48, 0x50,
            // 0x60), it forces all groups to rebind.
            mDirtyFlags = 0x40L;
        }
        // Each child keeps its own flags, so each is invalidated separately.
        titleBar.invalidateAll();
        replyEditItem.invalidateAll();
        emptyPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when this binding or any included one has work queued; this binding's own
        // flags are checked first, under the lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (replyEditItem.hasPendingBindings()) {
            return true;
        }
        if (emptyPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 5, 19 and 9 are the same ids that the setters pass to notifyPropertyChanged.
        if (5 == variableId) {
            setGame((GameSummaryBean) variable);
        }
        else if (19 == variableId) {
            setReview((GameReviewModel.ReviewBean) variable);
        }
        else if (9 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGame(@Nullable GameSummaryBean Game) {
        this.mGame = Game;
        synchronized (this) {
            // Bit 0x8 selects the game group (mask 0x48) on the next pass; the review and title
            // groups are left untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setReview(@Nullable GameReviewModel.ReviewBean Review) {
        this.mReview = Review;
        synchronized (this) {
            // Bit 0x10 selects only the review group (mask 0x50). For example, setReview alone
            // gives 0x10, which fails the 0x48 and 0x60 tests, so the game and title views keep
            // their content.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 0x20 only re-sends the title to the included title bar.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down so the included bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        replyEditItem.setLifecycleOwner(lifecycleOwner);
        emptyPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the observed-field order: 0 title bar, 1 empty page, 2 reply
        // editor. The result says whether the change was recorded.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((com.bd.ad.v.game.center.databinding.VTitleBarLayoutBinding) object, fieldId);
            case 1:
                return onChangeEmptyPage((com.bd.ad.v.game.center.databinding.VLayoutEmptyPageBinding) object, fieldId);
            case 2:
                return onChangeReplyEditItem((com.bd.ad.v.game.center.databinding.LayoutReplyEditItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(com.bd.ad.v.game.center.databinding.VTitleBarLayoutBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets a bit that no group mask contains, so it only makes hasPendingBindings
                // true; the child itself is rebound by executeBindingsOn.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyPage(com.bd.ad.v.game.center.databinding.VLayoutEmptyPageBinding EmptyPage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReplyEditItem(com.bd.ad.v.game.center.databinding.LayoutReplyEditItemBinding ReplyEditItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so setters that run during the pass add
            // bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals, so the whole pass works from one set of values even if
        // a setter replaces a field meanwhile.
        GameSummaryBean game = mGame;
        GameReviewModel.ReviewBean review = mReview;
        String title = mTitle;
        String gameIntro = null;
        String gameName = null;
        String gameScore = null;
        String gameIconUrl = null;

        // Game group: a null game, icon or stat leaves the related strings null before they are
        // written.
        if ((dirtyFlags & 0x48L) != 0) {
            ImageBean gameIcon = null;
            StatBean gameStat = null;
            if (game != null) {
                gameIntro = game.getIntro();
                gameIcon = game.getIcon();
                gameName = game.getName();
                gameStat = game.getStat();
            }
            // Icon and stat are read only when the game has them; a game with no icon leaves the
            // URL null.
            if (gameIcon != null) {
                gameIconUrl = gameIcon.getUrl();
            }
            if (gameStat != null) {
                gameScore = gameStat.getScore();
            }
        }

        long reviewPublishTime = 0;
        long reviewUpdateTime = 0;
        boolean reviewEdited = false;
        int contentVisibility = 0;
        int medalVisibility = 0;
        int playTimeVisibility = 0;
        int starScore = 0;
        String playTimeText = null;
        String timePrefix = null;
        String reviewContentText = null;
        String reviewAccountNickname = null;
        String reviewAccountAvatar = null;
        String reviewReplyCountStr = null;
        List<ReviewReplyModel.ReplyBean.TitlesBean> reviewTitles = null;

        if ((dirtyFlags & 0x50L) != 0) {
            boolean reviewIsAuthor = false;
            int reviewScore = 0;
            String reviewPlayTime = null;
            GameReviewModel.ReviewBean.ContentBean reviewContent = null;
            GameReviewModel.ReviewBean.AccountBean reviewAccount = null;
            // A null review leaves every derived value at its default: score 0, both times 0,
            // author false, and all strings null.
            if (review != null) {
                reviewIsAuthor = review.isIs_author();
                reviewContent = review.getContent();
                reviewReplyCountStr = review.getReply_count_str();
                reviewPlayTime = review.getPlay_time();
                reviewPublishTime = review.getPublish_time();
                reviewScore = review.getScore();
                reviewUpdateTime = review.getUpdate_time();
                reviewAccount = review.getAccount();
                reviewTitles = review.getTitles();
            }
            dirtyFlags |= reviewIsAuthor ? 0x1000L : 0x800L;
            boolean hasReview = review != null;
            dirtyFlags |= hasReview ? 0x400L : 0x200L;
            medalVisibility = reviewIsAuthor ? View.VISIBLE : View.GONE;
            // The concatenation runs even when play time is null, but in that case
            // playTimeVisibility hides the label.
            playTimeText = "已玩" + reviewPlayTime;
            boolean playTimeEmpty = TextUtils.isEmpty(reviewPlayTime);
            // The rating view gets double the review score; for example, a score of 4 becomes 8.
            starScore = reviewScore * 2;
            // A review changed after publishing shows its update time
            reviewEdited = reviewUpdateTime > reviewPublishTime;
            contentVisibility = hasReview ? View.VISIBLE : View.GONE;
            dirtyFlags |= playTimeEmpty ? 0x10000L : 0x8000L;
            if (reviewEdited) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x2000L;
            }
            if (reviewContent != null) {
                reviewContentText = reviewContent.getText();
            }
            // A review without an account leaves the nickname and avatar null, and those nulls
            // reach the nickname text and the avatar loader.
            if (reviewAccount != null) {
                reviewAccountNickname = reviewAccount.getNickname();
                reviewAccountAvatar = reviewAccount.getAvatar();
            }
            // Picks the prefix with the same test that picks the timestamp for the label below, so
            // the prefix and the time always agree.
            timePrefix = reviewEdited ? "修改于" : "发布于";
            // An empty or null play time hides the label; any text shows it.
            playTimeVisibility = playTimeEmpty ? View.GONE : View.VISIBLE;
        }

        // Built only when the review group is dirty. The chosen time is multiplied by 1000 before
        // formatting: a publish time of 1,700,000,000 with no later update becomes
        // 1,700,000,000,000 and gets the second prefix.
        String reviewTimeText = (dirtyFlags & 0x50L) != 0
                ? timePrefix + TimeUtils.formatDate((reviewEdited ? reviewUpdateTime : reviewPublishTime) * 1000L)
                : null;

        // Review views are written only here, so a pass triggered by the game or the title alone
        // leaves them as they were.
        if ((dirtyFlags & 0x50L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
            // Only the avatar URL varies; all four loading options are passed as null.
            BindingAdapters.loadImage(this.ivAvatar, reviewAccountAvatar, (Drawable) null, (Drawable) null, (Priority) null, (com.bumptech.glide.request.RequestOptions) null);
            this.ivMedal.setVisibility(medalVisibility);
            BindingAdapters.bindTitles(this.llTitles, reviewTitles);
            TextViewBindingAdapter.setText(this.mboundView7, playTimeText);
            this.mboundView7.setVisibility(playTimeVisibility);
            BindingAdapters.setStarScore(this.starRating, starScore);
            TextViewBindingAdapter.setText(this.tvGameTag, reviewContentText);
            TextViewBindingAdapter.setText(this.tvNickname, reviewAccountNickname);
            TextViewBindingAdapter.setText(this.tvPlayedTime, reviewTimeText);
            TextViewBindingAdapter.setText(this.tvReview, reviewReplyCountStr);
            TextViewBindingAdapter.setText(this.tvReviewCount, reviewReplyCountStr);
        }
        // Game views are written with the values gathered in the first group, including nulls when
        // the game is absent.
        if ((dirtyFlags & 0x48L) != 0) {
            BindingAdapters.loadImage(this.ivGameIcon, gameIconUrl, (Drawable) null, (Drawable) null, (Priority) null, (com.bumptech.glide.request.RequestOptions) null);
            TextViewBindingAdapter.setText(this.mboundView12, gameIntro);
            TextViewBindingAdapter.setText(this.tvGameName, gameName);
            TextViewBindingAdapter.setText(this.tvGameScore, gameScore);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.titleBar.setTitle(title);
        }
        // Runs each child's pending pass after this one, so the title just set above is applied in
        // this same pass.
        executeBindingsOn(titleBar);
        executeBindingsOn(replyEditItem);
        executeBindingsOn(emptyPage);
    }
}
