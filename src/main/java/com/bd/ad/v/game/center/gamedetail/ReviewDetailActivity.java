/*
 * Shows one game review with its paged replies, a reply input bar and a card for the reviewed
 * game, and lets the user reply, like and delete. onCreate picks a load path from the intent
 * extras, then setupViews wires the keyboard listener, the adapter, the scroll listeners and the
 * LiveData observers. Results come back through those observers and through the
 * ReviewDetailCallback methods. Replies are paged with two cursors: nextPage grows as the user
 * scrolls down, and currentPage shrinks as earlier pages are prepended when scrolling up.
 * reviewId, replyId and openId name the target of the next sent reply; a tap on a reply rewrites
 * them and a keyboard hide resets them, while unsent text is kept in shared preferences keyed by
 * reviewId.
 */
package com.bd.ad.v.game.center.gamedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.ActivityReviewDetailBinding;
import com.bd.ad.v.game.center.databinding.ItemGameTagReviewDetailBinding;
import com.bd.ad.v.game.center.download.widget.impl.DownloadManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.game.ReviewBeanModifyEvent;
import com.bd.ad.v.game.center.gamedetail.adpter.ReviewDetailAdapter;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.model.ReviewDetailModel;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.gamedetail.viewmodel.ReviewDetailViewModel;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ReportsBean;
import com.bd.ad.v.game.center.model.TagsBean;
import com.bd.ad.v.game.center.utils.BindingAdapters;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.utils.KeyboardHelper;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.bd.ad.v.game.center.view.ScrollMonitorNestedScrollView;
import com.bd.ad.v.game.center.view.popup.ReviewActionPopup;
import com.ss.android.prefs.SharedPrefHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

/**
 * Implements ReviewDetailCallback so the view model can report a deleted reply by its adapter
 * position, or a deleted review.
 */
public class ReviewDetailActivity extends BaseActivity implements ReviewDetailCallback {

    /**
     * Opens the screen with a review bean already in hand, so onCreate loads that review's replies
     * from page 1; the reports bean is carried along for the like action.
     */
    public static void start(Context context, GameReviewModel.ReviewBean bean, ReportsBean reports) {
        Intent intent = new Intent(context, ReviewDetailActivity.class);
        intent.putExtra("extra_review_bean", bean);
        intent.putExtra("extra_from_detail", true);
        intent.putExtra("reports", reports);
        // A non-activity context has no task of its own, and Android requires NEW_TASK to start an
        // activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the screen from ids alone. With both ids positive, onCreate fetches the review detail
     * around that reply; a replyId of 0 falls through to loading page 1 by reviewId.
     */
    public static void startByIds(Context context, long reviewId, long replyId) {
        Intent intent = new Intent(context, ReviewDetailActivity.class);
        intent.putExtra("extra_from_detail", true);
        intent.putExtra("review_id", reviewId);
        intent.putExtra("reply_id", replyId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private ActivityReviewDetailBinding binding;
    private ReviewDetailViewModel viewModel;
    private CommentActionHelper commentHelper;
    private ReviewDetailAdapter adapter;
    private KeyboardHelper keyboardObserver;
    private ReviewActionPopup actionPopup;
    private GameDownloadModel downloadModel;

    private GameReviewModel.ReviewBean review;
    private Map<String, String> reports;
    private long reviewId;
    private long replyId;
    private boolean fromDetail;
    private String openId;
    /**
     * nextPage is the last page loaded going down and currentPage the earliest page loaded going
     * up; replyInputOffset is the screen y of the bottom of the reply row last tapped, or 0.
     */
    private int replyInputOffset, nextPage = 1, currentPage;
    /**
     * Scratch buffer shared by the location lookups in reply taps and in scrolling to the
     * highlighted reply.
     */
    private final int[] location = new int[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_detail);
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(ReviewDetailViewModel.class);
        viewModel.setCallback(this);
        viewModel.setLoading(false);
        review = (GameReviewModel.ReviewBean) getIntent().getSerializableExtra("extra_review_bean");
        reviewId = getIntent().getLongExtra("review_id", 0);
        replyId = getIntent().getLongExtra("reply_id", 0);
        fromDetail = getIntent().getBooleanExtra("extra_from_detail", false);
        ReportsBean reportsBean = getIntent().getParcelableExtra("reports");
        if (reportsBean != null) {
            reports = reportsBean.getReports();
        }
        // Load paths in priority order: both ids give a detail fetch centred on one reply;
        // otherwise a passed bean or a bare review id loads page 1, since nextPage is still 1
        // here. reviewId is copied from the bean so the draft key and later reloads can use it.
        if (replyId > 0 && reviewId > 0) {
            AppLogger.logInfo("ReviewDetailActivity", "初始化：reviewId=" + reviewId + ",replyId=" + replyId);
            viewModel.loadReviewDetail(reviewId, replyId);
        } else if (review != null) {
            viewModel.loadReplies(review.getId(), nextPage, false);
            reviewId = review.getId();
            ReviewTracker.trackEvent("comment_click", review, "comment_list");
        } else if (reviewId > 0) {
            viewModel.loadReplies(reviewId, nextPage, false);
        } else {
            AppLogger.logError("ReviewDetailActivity", "初始化信息为空");
        }
        // The observers set up here still receive results posted before they were attached,
        // because LiveData hands its latest value to a newly active observer.
        setupViews();
    }

    private void setupViews() {
        // Keyboard show and hide drive input mode, draft saving and restoring, and the scroll to a
        // tapped reply in onKeyboardChanged.
        keyboardObserver = new KeyboardHelper(this);
        keyboardObserver.addListener(new KeyboardHelper.KeyboardListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                onKeyboardChanged(true, keyboardHeight);
            }

            @Override
            public void onKeyboardHide(int hideHeight) {
                onKeyboardChanged(false, hideHeight);
            }
        });
        keyboardObserver.start();
        adapter = new ReviewDetailAdapter(R.layout.item_review_detail, viewModel);
        adapter.setActionListener(new ReviewDetailAdapter.ReviewActionListener() {

            @Override
            public void onReplyClick(View view, ReviewReplyModel.ReplyBean bean) {
                // Records where the tapped row ends on screen so onKeyboardChanged can scroll it
                // above the keyboard. It then aims the next reply at this reply's author by
                // overwriting reviewId, replyId and openId. Flag 1 is SHOW_IMPLICIT.
                view.getLocationOnScreen(location);
                replyInputOffset = location[1] + view.getHeight();
                binding.replyEditItem.editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) ReviewDetailActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.replyEditItem.editText, 1);
                binding.replyEditItem.editText.setHint("回复" + bean.getAccount().getNickname() + "：");
                reviewId = bean.getReview_id();
                replyId = bean.getId();
                openId = bean.getAccount().getSdk_open_id();
                AppLogger.logInfo("ReviewDetailActivity", "replyId: " + replyId + ", reviewId: " + reviewId + ", openId: " + openId);
            }

            @Override
            public void onItemAction(View view, ReviewReplyModel.ReplyBean bean, int position) {
                showActionPopup(view, new ReviewActionPopup.ActionCallback() {
                    @Override
                    public void onDeleteClick() {
                        // Deletion is keyed by the reply id, and the position is passed along so
                        // the row can be removed by onReplyDeleted(int).
                        viewModel.deleteReply(bean.getId(), position);
                        actionPopup.dismiss();
                    }
                });
            }

            @Override
            public void onUserClick(ReviewReplyModel.ReplyBean bean, ImageView iconView, TextView nameView) {
                // The helper is created lazily and shared with the like button in the input bar.
                if (commentHelper == null) commentHelper = new CommentActionHelper("comment_detail");
                commentHelper.likeReply(review, bean, iconView, nameView);
            }
        });
        binding.setTitle("评价详情");
        binding.titleBar.backIcon.setOnClickListener(this::onBackClicked);
        binding.setReview(review);
        // Nested scrolling is off so the list moves with the outer scroll view, whose scroll
        // events drive paging.
        binding.rvReview.setNestedScrollingEnabled(false);
        binding.rvReview.setAdapter(adapter);
        // Without a bean, review info is bound later, when the detail or review LiveData delivers.
        if (review != null) {
            bindReviewInfo();
        }
        binding.scrollView.setOnScrollChangeListener(this::onScrollChanged);
        binding.scrollView.setScrollStateListener(new ScrollMonitorNestedScrollView.ScrollStateListener() {
            @Override
            public void onScrollToBottom() {
                // A missing LiveData and an unset value both count as no more pages. nextPage is
                // pre-incremented, so from 1 the request is for page 2, and its rows reach
                // appendReplies.
                Boolean hasMore = viewModel.getHasMoreLiveData() == null ? Boolean.FALSE : viewModel.getHasMoreLiveData().getValue();
                if (hasMore != null && hasMore && review != null) {
                    viewModel.loadReplies(review.getId(), ++nextPage, false);
                }
            }

            @Override
            public void onScrollToTop() {
                // The loading header shows only while earlier pages remain. With currentPage 3,
                // page 2 is requested with the last argument true, unlike the false used for
                // paging down.
                binding.rfHeader.setVisibility(currentPage > 1 ? View.VISIBLE : View.GONE);
                if (currentPage > 1) {
                    viewModel.loadReplies(review.getId(), --currentPage, true);
                }
            }
        });
        binding.rfFooter.setMsg(R.string.v_review_load_done);
        binding.rfFooter.setTextSize(12);
        binding.replyEditItem.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Send is enabled only when the text has a non-whitespace character, and its
                // colour follows the enabled state.
                boolean isNotEmpty = !TextUtils.isEmpty(editable.toString().trim());
                binding.replyEditItem.sendButton.setEnabled(isNotEmpty);
                binding.replyEditItem.sendButton.setTextColor(ContextCompat.getColor(ReviewDetailActivity.this, isNotEmpty ? R.color.v_hex_2b2318 : R.color.v_hex_802b2318));
                // Input of more than one line gets the 8-radius background shape; a single line
                // gets the default shape.
                if (binding.replyEditItem.editText.getLineCount() > 1) {
                    binding.replyEditItem.editText.setBackgroundResource(R.drawable.shape_reply_edit_text_8_radius);
                } else {
                    binding.replyEditItem.editText.setBackgroundResource(R.drawable.shape_reply_edit_text);
                }
            }
        });
        binding.replyEditItem.sendButton.setOnClickListener(this::onSendClicked);
        binding.replyEditItem.replyIcon.setOnClickListener(this::onInputIconClicked);
        binding.replyEditItem.likeIcon.setOnClickListener(this::onLikeClicked);
        binding.titleBar.moreIcon.setOnClickListener(this::onMoreClicked);
        // Each LiveData has one handler. getLoadErrorLiveData shows the deleted-review empty page,
        // and getNotFoundLiveData shows a toast and then reloads page 1.
        viewModel.getReplyListLiveData().observe(this, this::appendReplies);
        viewModel.getAppendReplyLiveData().observe(this, this::insertReplies);
        viewModel.getHasMoreLiveData().observe(this, this::updateLoadDone);
        viewModel.getReviewDetailLiveData().observe(this, this::onDetailLoaded);
        viewModel.getReplyItemLiveData().observe(this, this::onReplyAdded);
        viewModel.getLoadErrorLiveData().observe(this, this::onReviewDeleted);
        viewModel.getNotFoundLiveData().observe(this, this::onReplyDeleted);
        viewModel.getLoading().observe(this, this::setProgressVisible);
        viewModel.getReviewLiveData().observe(this, this::onReviewUpdated);
        viewModel.getGameSummaryLiveData().observe(this, this::bindGame);
    }

    private void onKeyboardChanged(boolean shown, int height) {
        AppLogger.logDebug("ReviewDetailActivity", "keyboard show: " + shown);
        binding.viewMantle.setVisibility(shown ? View.VISIBLE : View.GONE);
        // Input mode stays on after the keyboard hides if text remains, so the send button is
        // still reachable.
        setInputMode(shown || !TextUtils.isEmpty(binding.replyEditItem.editText.getText().toString()));
        String content = binding.replyEditItem.editText.getText().toString().trim();
        // On hide, the reply target goes back to the review itself (replyId 0, empty openId) and
        // the trimmed draft is saved under the current reviewId. An empty draft overwrites any
        // older one.
        if (!shown) {
            binding.replyEditItem.container.setBackgroundResource(R.drawable.shape_top_shadow);
            replyId = 0;
            openId = "";
            replyInputOffset = 0;
            // Keep the unsent text so it can be restored when the keyboard opens again
            SharedPrefHelper.getInstance(this).putString("review_input_" + reviewId, content);
        } else {
            binding.replyEditItem.container.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            // The saved draft is restored only into an empty field, with the cursor placed at its
            // end.
            String inputCache = SharedPrefHelper.getInstance(this).getString("review_input_" + reviewId, "");
            if (TextUtils.isEmpty(content)) {
                binding.replyEditItem.editText.setText(inputCache);
                binding.replyEditItem.editText.setSelection(inputCache.length());
            }
            // Scrolls the tapped row so its bottom sits just above the input bar. With an offset
            // of 900, a keyboard height of 600 and a 120 px bar, delta is 900 - 600 - 120 = 180
            // px. Opening from the input icon leaves the offset at 0, so no scroll happens.
            if (replyInputOffset > height) {
                int delta = replyInputOffset - height - binding.replyEditItem.container.getHeight();
                binding.scrollView.smoothScrollBy(0, delta);
            }
            ReviewTracker.trackEvent("reply_edit_window", review, "comment_detail");
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onScrollChanged(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Once the scroll passes the full height of the content layout, the compact top item is
        // shown.
        if (scrollY >= binding.contentLayout.getHeight()) {
            binding.clTopItem.setVisibility(View.VISIBLE);
        } else {
            binding.clTopItem.setVisibility(View.GONE);
        }
    }

    private void onSendClicked(View view) {
        if (!TextUtils.isEmpty(binding.replyEditItem.editText.getText().toString().trim())) {
            // Hides the keyboard, then posts the trimmed text either to the review or, when a
            // reply tap set replyId and openId, to that reply.
            closeSoftInput(null);
            viewModel.postReply(review, replyId, openId, binding.replyEditItem.editText.getText().toString().trim());
        }
    }

    private void onInputIconClicked(View view) {
        binding.replyEditItem.editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.replyEditItem.editText, 1);
        ReviewTracker.trackEvent("reply_icon_click", review, "comment_detail");
    }

    private void onLikeClicked(View view) {
        if (commentHelper == null) commentHelper = new CommentActionHelper("comment_detail");
        // Passes the bottom bar's like views and the reports map from the intent; the map stays
        // null when the screen was started by ids.
        commentHelper.likeReview(review, binding.replyEditItem.likeIcon, binding.replyEditItem.likeCount, true, reports);
    }

    private void onMoreClicked(View view) {
        showActionPopup(binding.titleBar.moreIcon, new ReviewActionPopup.ActionCallback() {
            @Override
            public void onDeleteClick() {
                if (review != null)
                    viewModel.deleteReview(review.getId());
                // The popup is dismissed whether or not a review is loaded.
                actionPopup.dismiss();
            }
        });
    }

    private void appendReplies(List<ReviewReplyModel.ReplyBean> list) {
        adapter.addData(list);
    }

    /**
     * Prepends an earlier page. Once page 1 is reached, the review header is rebound and the
     * compact top item is hidden; after 200 ms the view scrolls up.
     */
    private void insertReplies(List<ReviewReplyModel.ReplyBean> list) {
        adapter.addData(0, list);
        binding.rfHeader.setVisibility(View.GONE);
        if (currentPage == 1) {
            binding.setReview(review);
            binding.clTopItem.setVisibility(View.GONE);
        }
        binding.scrollView.postDelayed(this::scrollToTop, 200);
    }

    private void scrollToTop() {
        // Scrolls to 0 only when page 1 is loaded, and otherwise to 1 px.
        binding.scrollView.smoothScrollTo(0, currentPage == 1 ? 0 : 1);
    }

    private void updateLoadDone(Boolean hasMore) {
        // When hasMore is false, the footer shows its no-more-data state.
        binding.rfFooter.setNoMoreData(!hasMore);
    }

    private void onDetailLoaded(ReviewDetailModel detailModel) {
        // Handles the ids-based detail fetch. The review is taken from the detail and given the
        // detail's name; nothing further happens if the detail carries no review.
        review = detailModel.getReview();
        if (review == null) return;
        review.setName(detailModel.getName());
        bindReviewInfo();
        // Page 1 binds the header and loads the game card; a deeper page leaves the header until
        // page 1 is prepended.
        if (detailModel.getCurrent_page() == 1) {
            binding.setReview(detailModel.getReview());
            viewModel.loadGameInfo(review.getGame_id());
        }
        // The highlight id is set before the rows are added.
        adapter.setHighlightReplyId(replyId);
        adapter.addData(detailModel.getReply());
        // Both cursors start at the returned page. For page 4, scrolling down asks for 5 and
        // scrolling up asks for 3.
        nextPage = detailModel.getCurrent_page();
        currentPage = detailModel.getCurrent_page();
        // With fewer than 5 replies, the previous page is fetched right away instead of waiting
        // for a scroll to the top. For example, 3 replies on page 4 request page 3 and leave
        // currentPage at 3.
        if (detailModel.getReply().size() < 5) {
            binding.rfHeader.setVisibility(currentPage > 1 ? View.VISIBLE : View.GONE);
            if (currentPage > 1) {
                viewModel.loadReplies(review.getId(), --currentPage, true);
            } else {
                binding.setReview(review);
            }
        }
        // Scrolls to the highlighted reply after a 500 ms delay.
        scheduleScrollToReply();
        ReviewTracker.trackEvent("comment_show", review, "comment_detail");
    }

    private void scheduleScrollToReply() {
        binding.scrollView.postDelayed(this::scrollToReply, 500);
    }

    private void scrollToReply() {
        if (adapter.getHighlightView() != null) {
            adapter.getHighlightView().getLocationInWindow(location);
            // Brings the highlighted row to about 300 dp below the window top. A row at y 1500 px,
            // with 300 dp being 900 px, scrolls by 600 px.
            binding.scrollView.smoothScrollBy(0, location[1] - DimenUtils.dp2px(300.0F));
        }
    }

    private void onReplyAdded(ReviewReplyModel.ReplyBean bean) {
        // Clears the field and its saved draft. The new reply is put at the top only while page 1
        // is the earliest page loaded; otherwise only the count changes.
        binding.replyEditItem.editText.setText("");
        binding.replyEditItem.editText.clearFocus();
        SharedPrefHelper.getInstance(this).putString("review_input_" + reviewId, "");
        if (currentPage <= 1) {
            adapter.addData(0, bean);
            binding.scrollView.smoothScrollTo(0, 0);
        }
        setInputMode(false);
        updateReplyCount(true);
    }

    private void onReviewDeleted(Boolean isDeleted) {
        if (isDeleted) {
            // 评论被删除
            binding.emptyPage.iconView.setVisibility(View.VISIBLE);
            binding.emptyPage.messageView.setText("啊哦~评价已被删除");
        }
    }

    private void onReplyDeleted(Boolean isDeleted) {
        // After the toast, reloads page 1 of the current reviewId.
        if (isDeleted) {
            ToastHelper.showText("啊哦~回复已被删除");
            if (review != null) {
                binding.setReview(review);
            }
            viewModel.loadReplies(reviewId, 1, false);
        }
    }

    private void setProgressVisible(Boolean isShow) {
        binding.progressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void onReviewUpdated(GameReviewModel.ReviewBean bean) {
        // A new review bean triggers the game card load, rebinds the header and the bottom bar,
        // and logs a show event.
        viewModel.loadGameInfo(bean.getGame_id());
        review = bean;
        binding.setReview(review);
        bindReviewInfo();
        ReviewTracker.trackEvent("comment_show", review, "comment_detail");
    }

    private void bindGame(GameDetailBean game) {
        binding.clGameItem.setVisibility(View.VISIBLE);
        binding.clGameItem.setOnClickListener(v -> onGameClicked(game, v));
        binding.setGame(game);
        // A game with a package name reuses the download model that DownloadManager already holds
        // for it, if there is one. Otherwise a fresh model is built from the game.
        if (TextUtils.isEmpty(game.getPackageName())) {
            downloadModel = game.toDownloadModel();
        } else {
            downloadModel = DownloadManager.getInstance().findByPackageName(game.getPackageName());
            if (downloadModel == null) {
                downloadModel = game.toDownloadModel();
            }
        }
        binding.dbDownload.bindData(downloadModel);
        // The same log info is attached to the download model as JSON and to the button, and a
        // game-show event is reported each time the card binds.
        GameLogInfo logInfo = GameLogInfo.from(PageType.COMMENT_DETAIL, null, -1, -1, game, null);
        downloadModel.setExtra(logInfo.toJsonObject());
        EventLogger.reportGameShow(logInfo);
        binding.dbDownload.setGameLogInfo(logInfo);
        // Old tags are removed first so rebinding does not duplicate them.
        binding.flTag.removeAllViews();
        if (game.getTags() != null && !game.getTags().isEmpty()) {
            for (TagsBean tag : game.getTags()) {
                ItemGameTagReviewDetailBinding tagBinding = ItemGameTagReviewDetailBinding.inflate(LayoutInflater.from(this), binding.flTag, false);
                tagBinding.setTag(tag);
                binding.flTag.addView(tagBinding.getRoot());
            }
        }
    }

    private void onGameClicked(GameSummaryBean game, View v) {
        // Both start methods set fromDetail, so a tap from those paths goes back to the previous
        // screen; only an intent without the flag opens the game detail page.
        if (fromDetail) {
            AppLogger.logDebug("ReviewDetailActivity", "点击游戏item：onBackPressed");
            onBackPressed();
        } else {
            AppLogger.logDebug("ReviewDetailActivity", "点击游戏item：GameDetailActivity.start");
            GameDetailActivity.start(this, game.getId(), PageType.COMMENT_DETAIL);
        }
    }

    public void closeSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token; if the decor view does not exist yet, nothing is
        // hidden.
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void bindReviewInfo() {
        // Reads review without a null check, so callers set or check review first.
        binding.tvSubtitleTop.setText(review.getReply_count_str());
        binding.tvSubtitle.setText(review.getReply_count_str());
        // Shows the reply count string when the count is positive, and a fixed label otherwise.
        binding.replyEditItem.replyCount.setText(review.getReply_count() > 0 ? review.getReply_count_str() : "回复");
        // A like_status of 1 picks the big like icon; any other value picks the pre variant.
        binding.replyEditItem.likeIcon.setImageResource(review.getLike_status().getLike_status() == 1 ?
                R.drawable.ic_give_a_like_big : R.drawable.ic_give_a_like_pre_big);
        BindingAdapters.setLikeCount(binding.replyEditItem.likeCount,
                review.getLike_status(), review.getLike(),
                review.getLike_count_str());
    }

    /**
     * Input mode hides the count, like and reply icons and shows send. The edit text's right edge
     * is re-linked to whichever of the send button or the reply icon is visible.
     */
    private void setInputMode(boolean isInputMode) {
        binding.replyEditItem.replyCount.setVisibility(isInputMode ? View.GONE : View.VISIBLE);
        binding.replyEditItem.likeIcon.setVisibility(isInputMode ? View.GONE : View.VISIBLE);
        binding.replyEditItem.likeCount.setVisibility(isInputMode ? View.GONE : View.VISIBLE);
        binding.replyEditItem.replyIcon.setVisibility(isInputMode ? View.GONE : View.VISIBLE);
        binding.replyEditItem.sendButton.setVisibility(isInputMode ? View.VISIBLE : View.GONE);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.replyEditItem.container);
        if (isInputMode) {
            constraintSet.connect(binding.replyEditItem.editText.getId(), ConstraintSet.RIGHT,
                    binding.replyEditItem.sendButton.getId(), ConstraintSet.LEFT);
        } else {
            constraintSet.connect(binding.replyEditItem.editText.getId(), ConstraintSet.RIGHT,
                    binding.replyEditItem.replyIcon.getId(), ConstraintSet.LEFT);
        }
        constraintSet.applyTo(binding.replyEditItem.container);
    }

    private void showActionPopup(View target, ReviewActionPopup.ActionCallback callback) {
        // The popup is built once and reused, and each show replaces its callback.
        if (actionPopup == null) {
            actionPopup = new ReviewActionPopup(this);
            actionPopup.init();
        }
        // Anchors the popup's top-right corner just below the target. xOffset is the gap from the
        // target's right edge to the screen edge, for example 1080 - 960 - 80 = 40 px, and yOffset
        // is the target's bottom plus 8 dp.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int[] location = new int[2];
        target.getLocationInWindow(location);
        int xOffset = screenWidth - location[0] - target.getWidth();
        int yOffset = location[1] + target.getHeight() + getResources().getDimensionPixelSize(R.dimen.v_dimen_8_dp);
        actionPopup.showAtLocation(target.getRootView(), Gravity.TOP | Gravity.RIGHT, xOffset, yOffset);
        actionPopup.setActionCallback(callback);
    }

    /**
     * Changes the count in place without a reload and posts a ReviewBeanModifyEvent carrying the
     * updated review.
     */
    private void updateReplyCount(boolean isAdd) {
        if (review == null) return;
        // A decrement floors at 0, so a count of 0 stays 0.
        int count = isAdd ? review.getReply_count() + 1 : Math.max(review.getReply_count() - 1, 0);
        // Counts above 9999 are shown in units of 万
        if (count > 9999) {
            // Above 9999, a string that already holds 万 is kept as it is. A plain string, for
            // example 9999 rising to 10000, is replaced with 1.0万.
            if (review.getReply_count_str().contains("万")) {
                binding.replyEditItem.replyCount.setText(review.getReply_count_str());
                binding.tvSubtitle.setText(review.getReply_count_str());
                binding.tvSubtitleTop.setText(review.getReply_count_str());
            } else {
                binding.replyEditItem.replyCount.setText("1.0万");
                binding.tvSubtitle.setText("1.0万");
                binding.tvSubtitleTop.setText("1.0万");
                review.setReply_count_str("1.0万");
            }
        } else {
            binding.replyEditItem.replyCount.setText(String.valueOf(count));
            binding.tvSubtitle.setText(String.valueOf(count));
            binding.tvSubtitleTop.setText(String.valueOf(count));
            review.setReply_count_str(String.valueOf(count));
        }
        review.setReply_count(count);
        EventBus.getDefault().post(new ReviewBeanModifyEvent(review));
    }

    @Override
    public void onReplyDeleted(int position) {
        // Removes the row at the position given to deleteReply and lowers the count by one.
        adapter.removeAt(position);
        updateReplyCount(false);
    }

    @Override
    public void onReviewDeleted() {
        // Posts a modify event carrying true and the review, then closes the screen.
        EventBus.getDefault().post(new ReviewBeanModifyEvent(true, review));
        finish();
    }

    @Override
    public String getPageName() {
        // Reports the comment-detail page type as this screen's page name.
        return PageType.COMMENT_DETAIL.getValue();
    }
}
