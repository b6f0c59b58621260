/*
 * Shows a launcher card that, on a show event from the EventBus, loads a game's icon and cover,
 * waits for the launcher list to lay out, then animates from the ad item's spot up to a large
 * expanded card and later back down. The expand path runs onShowUeEvent, startExpandAnimation,
 * onExpandAnimationUpdate on each frame, then showAfterAnimation. The collapse path runs
 * startCollapseAnimation and ends in hideCard, which a tap, the parent going GONE, or a newly
 * added download can also reach. The static expanded and collapsed flags are shared by all
 * instances. The container, app bar and RecyclerView setters must run before any animation, since
 * those paths use them without null checks.
 */
package com.bd.ad.v.game.center.home.launcher.ue;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.download.GameDownloadManager;
import com.bd.ad.v.game.center.event.common.AppSourceEvent;
import com.bd.ad.v.game.center.event.game.DownloadActionEvent;
import com.bd.ad.v.game.center.home.launcher.bean.LauncherGameBean;
import com.bd.ad.v.game.center.home.launcher.config.LauncherConfig;
import com.bd.ad.v.game.center.home.launcher.stats.LauncherStats;
import com.bd.ad.v.game.center.home.launcher.ue.event.BigCardShowUeEvent;
import com.bd.ad.v.game.center.home.launcher.view.HomeLauncherContainerView;
import com.bd.ad.v.game.center.ui.GameLoadingActivity;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.view.FlashDownloadButton;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A FrameLayout that holds one inflated card layout. It registers on the EventBus while attached
 * and unregisters on detach or in hideCard, so once hidden it ignores further events until it is
 * attached again.
 */
public class HomeLauncherBigCardView extends FrameLayout implements View.OnClickListener {

    private static final String TAG = "【启动器】";

    /**
     * True while the card is expanding or shown, and read by the scroll, source and download
     * handlers. It starts true when LauncherConfig reports the launcher as not enabled.
     */
    public static boolean expanded = !LauncherConfig.isEnabled();

    public static boolean collapsed;

    static {
        TextUtils.isEmpty(GameDownloadManager.getDownloadPath());
        // Starts true when the class loads and is set true again on every collapse and hide;
        // nothing here sets it false.
        collapsed = true;
    }

    private View backgroundView;

    private ImageView coverView;

    private ImageView iconView;

    private TextView nameView;

    private TextView descriptionView;

    private FlashDownloadButton openButton;

    private HomeLauncherContainerView containerView;

    private AppBarLayout appBarLayout;

    private RecyclerView recyclerView;

    private ValueAnimator expandAnimator;

    private DownloadedGameInfo gameInfo;

    /**
     * Set when an expand is asked for while this view still measures 0×0; the next onMeasure with
     * a real size clears it and posts the expand again.
     */
    private boolean pendingExpand;

    /**
     * Screen x of the ad item plus Layouts.OFFSET, captured in the list's layout pass; the expand
     * moves the mask from here to 16dp. It keeps its earlier value, 0 on first use, when the
     * fallback delay path runs.
     */
    private int backgroundX;

    private int backgroundY;

    public HomeLauncherBigCardView(Context context) {

        this(context, null);
    }

    public HomeLauncherBigCardView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public HomeLauncherBigCardView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        initViews();
        // Hidden until a show event arrives; it becomes INVISIBLE during setup and VISIBLE once
        // the expand starts.
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {

        super.onAttachedToWindow();
        AppLogger.logInfo(TAG, "【启动区大卡】 onAttachedToWindow");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();
        AppLogger.logInfo(TAG, "【启动区大卡】 onDetachedFromWindow");
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {

        // Only a GONE change that comes from the direct parent while expanded forces a hide.
        // hideCard sets this view itself GONE, so that change does not re-enter this branch.
        if (expanded && (changedView == getParent()) && (visibility == GONE)) {
            AppLogger.logWarn(TAG, "【启动区大卡】 父容器 gone , 改为收起状态");
            hideCard();
        }
    }

    private void initViews() {

        // Inflated with no parent, so the layout root's own params are dropped and the fixed card
        // size, centred, is applied in their place.
        View transform = LayoutInflater.from(getContext()).inflate(R.layout.view_home_launcher_big_card, null, false);
        LayoutParams layoutParams = new LayoutParams(Layouts.CARD_WIDTH, Layouts.CARD_HEIGHT);
        layoutParams.gravity = Gravity.CENTER;
        transform.setLayoutParams(layoutParams);
        addView(transform);

        // 遮罩 背景
        backgroundView = transform.findViewById(R.id.background);
        // The mask starts at its collapsed size and y; onShowUeEvent may move it later to line up
        // with the ad item.
        LayoutParams lp = new LayoutParams(Layouts.Card.Background.Collapsed.width, Layouts.Card.Background.Collapsed.height);
        backgroundView.setLayoutParams(lp);
        backgroundView.setY(Layouts.Card.Background.Collapsed.y);

        // cover底
        coverView = transform.findViewById(R.id.iv_cover);

        // icon
        iconView = transform.findViewById(R.id.iv_icon);
        iconView.setY(Layouts.Card.Icon.Collapsed.y);

        // 游戏名称
        nameView = transform.findViewById(R.id.tv_name);
        nameView.setY(Layouts.Card.Name.collapsedY);

        // 游戏描述
        descriptionView = transform.findViewById(R.id.tv_description);
        descriptionView.setY(Layouts.Card.Description.collapsedY);
        descriptionView.setText("正在为你加载");

        // 打开
        openButton = transform.findViewById(R.id.tv_open);
        openButton.setOnClickListener(this);

        // The whole card and the open button both route to onClick, so a tap anywhere opens the
        // game.
        transform.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Before any show event gameInfo is null and taps do nothing. Otherwise the tap opens the
        // loading screen for the package, tracks "open", then hides, and hideCard also tracks
        // "scroll".
        if (gameInfo == null) {
            return;
        }
        GameLoadingActivity.start(getContext(), gameInfo.getPackageName());
        LauncherStats.trackAction(gameInfo, "open");
        hideCard();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When the parent gives no size, the view claims MEASURE_WIDTH by CARD_HEIGHT so it can be
        // laid out. Once a real size arrives, a pending expand is posted rather than run inside
        // the measure pass, because the expand changes layout params.
        if (getMeasuredWidth() == 0 && getMeasuredHeight() == 0) {
            setMeasuredDimension(Layouts.MEASURE_WIDTH, Layouts.CARD_HEIGHT);
        } else if (pendingExpand) {
            pendingExpand = false;
            AppLogger.logInfo(TAG, "【启动区大卡】onMeasure - 重新展示动画");
            post(this::startExpandAnimation);
        }
    }

    public void setContainerView(HomeLauncherContainerView containerView) {
        this.containerView = containerView;
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
        // Each call adds another listener, so setting the app bar twice makes each offset change
        // reach onAppBarOffsetChanged twice.
        appBarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Any move of the app bar away from fully open (offset not 0) while expanded starts the
        // collapse.
        if (expanded && verticalOffset != 0) {
            startCollapseAnimation();
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Subscribe
    public void onShowUeEvent(BigCardShowUeEvent event) {
        // A missing event, model or game info is logged and dropped, which leaves the card's state
        // as it was.
        if (event == null || event.gameDownloadModel == null || event.gameDownloadModel.getGameInfo() == null) {
            AppLogger.logError(TAG, event != null ? event.toString() : "event = null");
            return;
        }
        gameInfo = event.gameDownloadModel.getGameInfo();
        if (backgroundView == null) {
            removeAllViews();
            initViews();
        }
        Glide.with(iconView)
                .load(gameInfo.getIconUrl())
                .into(iconView);
        // The cover loads only when LauncherUtils.adConfig is set. Its colour string feeds the
        // placeholder, so it must be a form Color.parseColor accepts, or that call throws
        // IllegalArgumentException.
        if (LauncherUtils.adConfig != null) {
            Glide.with(coverView)
                    .load(LauncherUtils.adConfig.getUrl())
                    .placeholder(new ColorDrawable(Color.parseColor(LauncherUtils.adConfig.getColor())))
                    .override(Layouts.Card.Cover.width, Layouts.Card.Cover.height)
                    .into(coverView);
        }
        nameView.setText(gameInfo.getName());
        // 先隐藏
        setVisibility(View.INVISIBLE);
        // 由于需要拿像素值需要recyclerView完成布局
        if (containerView == null || containerView.getAdapter() == null) {
            // Without a container or adapter, the expand runs after a fixed 480 ms and the mask is
            // not moved to the ad item.
            postDelayed(this::startExpandAnimation, 1200 - 720);
            AppLogger.logError(TAG, "【启动区大卡】 走兜底逻辑 HomeLauncherContainerView = " + containerView);
        } else {
            // Waits for a list layout with a non-zero size, then places the mask at the ad item's
            // screen x plus OFFSET and at the collapsed y plus OFFSET. For example, with the item
            // at x 200 and an OFFSET of 8, backgroundX is 208. It then removes itself and starts
            // the expand, which runs even when the item is not found.
            containerView.getAdapter().getRecyclerView().addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    AppLogger.logInfo(TAG, "【启动区大卡】 recyclerview onLayoutChange" + " width = " + v.getWidth() + " height = " + v.getHeight());
                    // A zero-sized pass leaves the listener in place, so it waits for the next
                    // layout.
                    if (v.getWidth() == 0 || v.getHeight() == 0) {
                        return;
                    }
                    View adGameItemView = LauncherUtils.findAdItemView(containerView);
                    if (adGameItemView != null && backgroundView != null) {
                        int[] location = new int[2];
                        adGameItemView.getLocationOnScreen(location);
                        backgroundX = location[0] + Layouts.OFFSET;
                        backgroundY = Layouts.Card.Background.Collapsed.y + Layouts.OFFSET;
                        backgroundView.setX(backgroundX);
                        backgroundView.setY(backgroundY);
                    } else {
                        AppLogger.logError(TAG, "【启动区大卡】 view 被回收了 : adGameItemView = " + adGameItemView + " backgroundView = " + backgroundView);
                    }
                    containerView.getAdapter().getRecyclerView().removeOnLayoutChangeListener(this);
                    startExpandAnimation();
                }
            });
        }
        AppLogger.logInfo(TAG, "【启动区大卡】 展示动效");
    }

    @Subscribe
    public void onAppSourceEvent(AppSourceEvent event) {
        // Only the source "home" triggers the scroll; event.source must be non-null or equals
        // throws.
        if (expanded && event.source.equals("home")) {
            scrollToGameItem();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVGameDownloadEvent(DownloadActionEvent event) {
        if (event == null || event.action == null || event.model == null) {
            return;
        }
        if (!"action_add".equals(event.action)) {
            return;
        }
        GameDownloadManager downloadManager = GameDownloadManager.getInstance();
        // Only adding a game that GameDownloadManager does not hold yet hides an expanded card.
        if (expanded && !downloadManager.hasGame(event.model.getGameInfo().getPackageName())) {
            AppLogger.logInfo(TAG, "【启动区大卡】 add game , 收起大卡效果");
            // 收起启动器大卡
            hideCard();
        }
    }

    private void startExpandAnimation() {
        // 宽高为 0 时，等下次测量完成后再展示动画
        if (getWidth() == 0 && getHeight() == 0) {
            pendingExpand = true;
            AppLogger.logInfo(TAG, "【启动区大卡】 宽高 = 0 , 显示不了动画");
            return;
        }
        // Two animators run at once: the 500 ms expand that resizes the views, and a 1000 ms one
        // that keeps the list and app bar pinned.
        setVisibility(View.VISIBLE);
        AppLogger.logWarn(TAG, "【启动区大卡】 expand animating");
        expandAnimator = ValueAnimator.ofFloat(0f, 1f);
        expandAnimator.addUpdateListener(this::onExpandAnimationUpdate);
        expandAnimator.setDuration(500);
        expandAnimator.start();
        // Timed to the 500 ms duration, not to an end listener. If a hide runs first, expanded is
        // false and showAfterAnimation returns early.
        postDelayed(this::showAfterAnimation, 500);

        // On each frame for one second it stops scrolling and snaps the app bar open and the list
        // to the top. This keeps the app bar offset at 0, so onAppBarOffsetChanged does not start
        // a collapse mid-expand.
        ValueAnimator resetAnimator = ValueAnimator.ofFloat(0f, 1f);
        resetAnimator.setDuration(1000);
        resetAnimator.addUpdateListener(this::resetScrollOnAnimate);
        resetAnimator.start();
    }

    private void onExpandAnimationUpdate(ValueAnimator animation) {
        // Parent and self heights are interpolated from their current height on each frame, not
        // from the start height, so the growth is not linear. At value 0.5 with a current height
        // of 100 and a target of 300 the height becomes 200, and the next frame starts from 200.
        float animatedValue = (float) animation.getAnimatedValue();
        AppLogger.logInfo(TAG, "【启动区大卡】 animatedValue " + animatedValue);
        ViewGroup latParent = (ViewGroup) getParent();
        ((ViewGroup) getParent()).getLayoutParams().height = (int) interpolate(animatedValue, latParent.getHeight(), Layouts.EXPANDED_HEIGHT);
        latParent.setLayoutParams(((ViewGroup) getParent()).getLayoutParams());
        getLayoutParams().height = (int) interpolate(animatedValue, getHeight(), Layouts.EXPANDED_HEIGHT);
        setLayoutParams(getLayoutParams());
        // 遮罩
        backgroundView.getLayoutParams().width = (int) interpolate(animatedValue, Layouts.Card.Background.Collapsed.width, Layouts.Card.Background.Expanded.width);
        backgroundView.getLayoutParams().height = (int) interpolate(animatedValue, Layouts.Card.Background.Collapsed.height, Layouts.Card.Background.Expanded.height);
        backgroundView.setX((int) interpolate(animatedValue, backgroundX, DimenUtils.dp2px(16)));
        backgroundView.setY((int) interpolate(animatedValue, backgroundY, DimenUtils.dp2px(16)));
        backgroundView.setLayoutParams(backgroundView.getLayoutParams());
        // cover底
        coverView.getLayoutParams().width = (int) interpolate(animatedValue, 1, Layouts.Card.Cover.width);
        coverView.getLayoutParams().height = (int) interpolate(animatedValue, 1, Layouts.Card.Cover.height);
        coverView.setAlpha(animatedValue);
        coverView.setLayoutParams(coverView.getLayoutParams());
        // icon
        iconView.getLayoutParams().width = (int) interpolate(animatedValue, Layouts.Card.Icon.Collapsed.width, Layouts.Card.Icon.Expanded.width);
        iconView.getLayoutParams().height = (int) interpolate(animatedValue, Layouts.Card.Icon.Collapsed.height, Layouts.Card.Icon.Expanded.height);
        iconView.setTranslationY((int) interpolate(animatedValue, Layouts.Card.Icon.Collapsed.y, Layouts.Card.Icon.Expanded.y));
        iconView.setLayoutParams(iconView.getLayoutParams());
        // 打开
        openButton.getLayoutParams().width = (int) interpolate(animatedValue, 1, Layouts.Card.Button.Expanded.width);
        openButton.getLayoutParams().height = (int) interpolate(animatedValue, 1, Layouts.Card.Button.Expanded.height);
        openButton.setTranslationY((int) interpolate(animatedValue, 0, -DimenUtils.dp2px(24)));
        openButton.setLayoutParams(openButton.getLayoutParams());
        // 游戏名称
        nameView.setTranslationY((int) interpolate(animatedValue, Layouts.Card.Name.collapsedY, Layouts.Card.Name.expandedY));
        // Text size goes from 12sp at value 0 to 14sp at value 1; the collapse runs it back down.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 + animatedValue * 2);
        // 游戏描述
        descriptionView.setTranslationY((int) interpolate(animatedValue, Layouts.Card.Description.collapsedY, Layouts.Card.Description.expandedY));
        descriptionView.setAlpha(animatedValue);
        // 收起列表
        containerView.setAlpha(1 - animatedValue);
        // Set on every frame, so the card counts as expanded from the first frame on.
        expanded = true;
    }

    private void resetScrollOnAnimate(ValueAnimator animation) {
        appBarLayout.stopNestedScroll();
        recyclerView.stopScroll();
        appBarLayout.setExpanded(true, false);
        recyclerView.scrollToPosition(0);
    }

    private void startCollapseAnimation() {
        // Cancelling first stops expand frames from resizing the views while the collapse
        // animations run.
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
        AppLogger.logWarn(TAG, "【启动区大卡】 startCollapseAnim");
        FrameLayout parent = (FrameLayout) getParent();
        // Parent and self both shrink back to CARD_HEIGHT through AnimationUtils, and the
        // remaining views animate back to their collapsed values alongside.
        AnimationUtils.heightAnimation(parent, parent.getHeight(), Layouts.CARD_HEIGHT);
        AnimationUtils.heightAnimation(this, getHeight(), Layouts.CARD_HEIGHT);
        // 查找Item所在位置
        View adGameItemView = LauncherUtils.findAdItemView(containerView);
        // The mask heads back to the ad item's current x plus OFFSET, or to x 0 when the item
        // cannot be found.
        if (adGameItemView != null) {
            int[] location = new int[2];
            adGameItemView.getLocationOnScreen(location);
            AnimationUtils.translationXAnimation(backgroundView, (int) backgroundView.getX(), location[0] + Layouts.OFFSET);
        } else {
            AnimationUtils.translationXAnimation(backgroundView, (int) backgroundView.getX(), 0);
        }
        AnimationUtils.scaleAnimation(backgroundView, Layouts.Card.Background.Collapsed.width, Layouts.Card.Background.Collapsed.height);
        AnimationUtils.translationYAnimation(backgroundView, (int) backgroundView.getY(), DimenUtils.dp2px(16));
        AnimationUtils.scaleAnimation(coverView, 0, 0);
        AnimationUtils.alphaAnimation(coverView, 1, 0);
        AnimationUtils.scaleAnimation(iconView, Layouts.Card.Icon.Collapsed.width, Layouts.Card.Icon.Collapsed.height);
        AnimationUtils.translationYAnimation(iconView, Layouts.Card.Icon.Expanded.y, Layouts.Card.Icon.Collapsed.y);
        AnimationUtils.translationYAnimation(nameView, (int) nameView.getY(), Layouts.Card.Name.collapsedY);
        AnimationUtils.translationYAnimation(descriptionView, (int) descriptionView.getY(), Layouts.Card.Description.collapsedY);
        AnimationUtils.alphaAnimation(descriptionView, 1, 0);
        AnimationUtils.scaleAnimation(openButton, 1, 1);
        AnimationUtils.translationYAnimation(openButton, -DimenUtils.dp2px(24), 0);
        AnimationUtils.alphaAnimation(openButton, 1, 0);
        AnimationUtils.alphaAnimation(containerView, 0, 1);
        // The values 0, 1, 1 reach 1 at the halfway point and then hold. Over 1000 ms the name
        // shrinks from 14sp to 12sp in the first 500 ms and then stays at 12. Each frame also
        // re-pins the scroll and marks the card as collapsed.
        ValueAnimator resetAnimator = ValueAnimator.ofFloat(0f, 1f, 1f);
        resetAnimator.setDuration(1000);
        resetAnimator.addUpdateListener(this::onCollapseAnimationUpdate);
        resetAnimator.start();
        // hideCard runs at 500 ms while this reset animator keeps running for the rest of its
        // second.
        postDelayed(this::hideCard, 500);
    }

    private void onCollapseAnimationUpdate(ValueAnimator animation) {
        appBarLayout.stopNestedScroll();
        recyclerView.stopScroll();
        appBarLayout.setExpanded(true, false);
        recyclerView.scrollToPosition(0);
        expanded = false;
        collapsed = true;
        float animatedValue = (float) animation.getAnimatedValue();
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 - animatedValue * 2);
    }

    private void showAfterAnimation() {
        // If a hide or collapse landed during the 500 ms expand, expanded is false and the card
        // does not show, track or mark itself as shown.
        if (!expanded) {
            AppLogger.logDebug(TAG, "【启动区大卡】 动画还没展示完整, 就被关闭了");
            return;
        }
        setVisibility(VISIBLE);
        // The flash is queued on the button rather than started right away.
        openButton.post(this::resetOpenButton);
        // The shown mark and the show tracking happen only on a full expansion, not when the
        // expand starts.
        LauncherConfig.markShown();
        LauncherStats.trackShow(gameInfo);
    }

    private void resetOpenButton() {
        openButton.startFlash();
    }


    /**
     * Hides the card at once and resets the parent to CARD_HEIGHT and the list to full opacity. It
     * clears adConfig, so the next card has no cover unless adConfig is set again. The parent must
     * be a FrameLayout and containerView must be set. Every call tracks "scroll" and unregisters,
     * and the card can reach it more than once: through a tap, a collapse or a download event.
     */
    public void hideCard() {
        AppLogger.logWarn(TAG, "【启动区大卡】 switchGoneState");
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
        setVisibility(View.GONE);
        FrameLayout lastParent = (FrameLayout) getParent();
        ViewGroup.LayoutParams params = lastParent.getLayoutParams();
        params.height = Layouts.CARD_HEIGHT;
        lastParent.setLayoutParams(params);
        containerView.setAlpha(1);
        expanded = false;
        collapsed = true;
        LauncherUtils.adConfig = null;
        LauncherStats.trackAction(gameInfo, "scroll");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void scrollToGameItem() {
        if (containerView == null) {
            return;
        }
        if (containerView.getAdapter() == null) {
            return;
        }
        // Returns quietly when the container, its adapter, its items or the game is missing.
        if (containerView.getAdapter().getItems().isEmpty()) {
            return;
        }
        if (gameInfo == null) {
            return;
        }
        // 从第 4 个位置开始查找
        for (int i = 4; i < containerView.getAdapter().getItems().size(); i++) {
            // Each item from index 4 on is cast to LauncherGameBean, and its package name is
            // compared with the shown game's.
            if (gameInfo.getPackageName().equals(((LauncherGameBean) containerView.getAdapter().getItems().get(i)).packageName)) {
                int item = i;
                containerView.getAdapter().getRecyclerView().scrollToPosition(item);
                return;
            }
        }
    }


    /**
     * Linear blend between from and to: with from 100, to 300 and value 0.25 it gives 100 + 200 ×
     * 0.25 = 150.
     */
    private float interpolate(float animatedValue, int from, int to) {
        return from + (to - from) * animatedValue;
    }

}
