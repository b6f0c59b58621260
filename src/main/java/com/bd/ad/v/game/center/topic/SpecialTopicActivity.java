/*
 * Runs a topic page that shows a banner and a vertical list of game cards for one topic id.
 * start() packs the card position, topic id, title and card bean into the Intent. onCreate binds
 * the layout and view model, then setupViews builds the list, listeners and visibility trackers,
 * and bindTopicData observes dataLoaded and requests the page. The root view stays hidden behind
 * the loading bar until a non-null page model arrives. Collapsing the app bar fades the title in
 * over the stored background color.
 */
package com.bd.ad.v.game.center.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.VActivitySpecialTopicLayoutBinding;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.home.exposure.HomeEventReporter;
import com.bd.ad.v.game.center.home.exposure.RenderExposeTracker;
import com.bd.ad.v.game.center.home.exposure.ViewVisibleTracker;
import com.bd.ad.v.game.center.home.model.bean.EventCardBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.views.cards.HomeTimeLineItemView;
import com.bd.ad.v.game.center.topic.adapter.TopicCardAdapter;
import com.bd.ad.v.game.center.topic.model.TopicPageModel;
import com.bd.ad.v.game.center.topic.viewmodel.SpecialTopicViewModel;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.utils.StatusBarUtils;
import com.bytedance.common.utility.n;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Map;

public class SpecialTopicActivity extends BaseActivity {
    private VActivitySpecialTopicLayoutBinding binding;
    private SpecialTopicViewModel viewModel;
    private TopicCardAdapter adapter;
    /**
     * Read from the Intent in bindTopicData and reused by the retry button, so a reload asks for
     * the same topic.
     */
    private long topicId;
    /**
     * Stays 0 until page data arrives; applyBackgroundColor ignores 0, so app bar scrolling before
     * then leaves the title bar colors alone.
     */
    private int bgColor;
    /**
     * Reports which list cards are fully visible to onVisibleItemsChanged, which forwards them to
     * the adapter's checkVisibleCard.
     */
    private ViewVisibleTracker exposureTracker = new ViewVisibleTracker();

    /**
     * The bean must be non-null: its event id and header title are read here, and setupViews reads
     * it back with getSerializableExtra and calls getEvent_id on it.
     */
    public static void start(Context from, EventCardBean bean, int position) {
        Intent intent = new Intent(from, SpecialTopicActivity.class);
        intent.putExtra("card_position", position);
        intent.putExtra("topic_id", bean.getEvent_id());
        intent.putExtra("topic_name", bean.getHeader_title());
        intent.putExtra("card_bean", bean);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        binding = DataBindingUtil.setContentView(this, R.layout.v_activity_special_topic_layout);
        // The view model comes from this activity's ViewModelStore, so it must exist before
        // setupViews hands its games list to the adapter.
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(SpecialTopicViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // setupViews must run first: it creates the adapter that onTopicDataChanged refreshes once
        // bindTopicData's load reports back.
        setupViews();
        bindTopicData();
    }

    private void setupViews() {
        // -1 is used when the Intent carries no card position.
        int cardPosition = getIntent().getIntExtra("card_position", -1);
        EventCardBean cardBean = (EventCardBean) getIntent().getSerializableExtra("card_bean");
        // The adapter keeps a reference to the view model's games list, so the list shows new
        // games only after notifyDataSetChanged in onTopicDataChanged.
        adapter = new TopicCardAdapter(this, viewModel.games);
        GameLogContext gameLogContext = new GameLogContext(cardPosition, PageType.SUBJECT_PAGE, cardBean);
        // Requires a card_bean extra, as start() supplies; a missing one leaves cardBean null and
        // this call throws.
        gameLogContext.getLogInfo().setSubjectId(cardBean.getEvent_id());
        adapter.setGameClickListener(gameLogContext);
        binding.topicRv.setLayoutManager(new LinearLayoutManager(this));
        binding.topicRv.setAdapter(adapter);
        binding.topicRv.addItemDecoration(new TopicCardAdapter.SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.v_dimen_16_dp)));
        // A card counts as visible to this tracker only when 100 percent of it is on screen.
        exposureTracker.setCardVisiblePercent(100);
        exposureTracker.setCardVisibleListener(binding.topicRv, this::onVisibleItemsChanged);
        // Content stays invisible and the loading bar shows until onTopicDataChanged receives a
        // non-null page model.
        binding.rootView.setVisibility(View.INVISIBLE);
        binding.loadingBar.setVisibility(View.VISIBLE);
        binding.titleBarLayout.backIcon.setImageResource(R.drawable.v_topic_title_bar_back);
        // The title bar's back icon is hidden; the separate backButton is the visible way to close
        // the page.
        binding.titleBarLayout.backIcon.setVisibility(View.GONE);
        binding.backButton.setOnClickListener(this::onCloseClicked);
        binding.titleBarLayout.backIcon.setOnClickListener(this::onBackClicked);
        // The cast picks the OnOffsetChangedListener overload of addOnOffsetChangedListener for
        // the method reference.
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onOffsetChanged);
        binding.titleBarLayout.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDoubleClick();
            }
        });
        // Retry repeats the load for the stored topicId; the result arrives through the dataLoaded
        // observer registered in bindTopicData.
        binding.networkErrorLayout.reloadText.setOnClickListener(this::onRetryClicked);
        setupExposureTracking();
    }

    private void onVisibleItemsChanged(Map map) {
        AppLogger.logVerbose("SpecialTopicActivity", "onItemViewVisible:position:");
        adapter.checkVisibleCard(binding.topicRv, map);
    }

    private void onCloseClicked(View v) {
        finish();
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Offset is 0 when the app bar is fully expanded and grows negative as it collapses; the
        // float cast avoids integer division. With a banner bottom of 600 px, offset -300 gives
        // alpha 0.5 and offset -900 gives 1.5, clamped to 1.
        float alpha = Math.min((float) (-offset) / binding.bannerImage.getBottom(), 1);
        // Reapplies the stored page color; this does nothing while bgColor is still 0.
        applyBackgroundColor(bgColor);
        binding.titleBarLayout.titleText.setAlpha(alpha);
    }

    private void onRetryClicked(View v) {
        viewModel.loadTopicPage(topicId);
    }

    private void bindTopicData() {
        // Defaults to 0 when the Intent has no topic id.
        topicId = getIntent().getLongExtra("topic_id", 0);
        String name = getIntent().getStringExtra("topic_name");
        binding.titleBarLayout.setTitle(name);
        // The title starts fully transparent; onOffsetChanged fades it in as the banner scrolls
        // away.
        binding.titleBarLayout.titleText.setAlpha(0);
        binding.titleBarLayout.titleText.setTextColor(Color.WHITE);
        // The observer is registered before the load starts so the result is delivered; the
        // Boolean it passes is ignored and the page is read from topicPageData instead.
        viewModel.dataLoaded.observe(this, this::onTopicDataChanged);
        viewModel.loadTopicPage(topicId);
    }

    private void onTopicDataChanged(Boolean suc) {
        TopicPageModel pageModel = viewModel.topicPageData.getValue();

        // A null page model keeps the loading state on screen.
        if (pageModel == null) {
            return;
        }
        // The non-zero width check protects the division below.
        if (pageModel.getData() != null && pageModel.getData().getBanner() != null
                && pageModel.getData().getBanner().getWidth() != 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.bannerImage.getLayoutParams();
            // Multiplying before dividing keeps integer precision: for a 750 x 300 banner and
            // n.a(this) returning 1080, height is 300 * 1080 / 750 = 432.
            params.height = pageModel.getData().getBanner().getHeight() * n.a(this) / pageModel.getData().getBanner().getWidth();
            binding.bannerImage.setLayoutParams(params);
        }
        binding.rootView.setVisibility(View.VISIBLE);
        binding.loadingBar.setVisibility(View.GONE);
        // Tells the adapter to re-read the shared games list now that the page has loaded.
        adapter.notifyDataSetChanged();
        // The bottom mask fades from transparent to the page background color.
        GradientDrawable drawable = DimenUtils.createGradient(this, new int[]{getResources().getColor(R.color.transparent), pageModel.getBgColor()});
        binding.bottomMask.setBackground(drawable);
        binding.rootView.setBackgroundColor(pageModel.getBgColor());
        // Stored so that later app bar offset changes repaint the title bar in this color.
        bgColor = pageModel.getBgColor();
        binding.titleBarLayout.titleText.setBackgroundColor(bgColor);
        applyBackgroundColor(pageModel.getBgColor());
    }

    private void applyBackgroundColor(int bgColor) {
        // A color of 0 is treated as unset and leaves the current backgrounds unchanged.
        if (bgColor == 0) {
            return;
        }
        binding.titleBarLayout.statusBarIcon.setBackgroundColor(bgColor);
        binding.titleBarLayout.titleBar.setBackgroundColor(bgColor);
    }

    @Override
    public String getPageName() {
        return PageType.SUBJECT_PAGE.getValue();
    }

    @Override
    public void onDoubleClick() {
        super.onDoubleClick();
        // Scrolls the list to the top, then fully expands the app bar so the banner shows again.
        binding.topicRv.scrollToPosition(0);

        final CoordinatorLayout.LayoutParams clp = (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
        final CoordinatorLayout.Behavior behavior = clp.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            final AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            final int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            // A non-zero offset means the app bar is at least partly collapsed; the offset is
            // reset before the animated expand.
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
                binding.appBar.setExpanded(true, true);
            }
        }

        HomeEventReporter.reportScrollToTop("subject", false);
        // Posted so the visibility check runs after the scroll and expand have been laid out.
        binding.topicRv.post(new Runnable() {
            @Override
            public void run() {
                exposureTracker.checkCardVisible(binding.topicRv);
            }
        });
    }

    private void setupExposureTracking() {
        // This RenderExposeTracker is a local object separate from the exposureTracker field; it
        // only reports exposure changes to timeline card views.
        RenderExposeTracker exposureTracker = new RenderExposeTracker();
        exposureTracker.attach(binding.topicRv, new RenderExposeTracker.ExposureCallback() {
            @Override
            public void onVisibleItemsChanged(Map<Integer, View> map) {
                // do nothing
            }

            @Override
            public void onItemExposed(View itemView, boolean isExposed, int layoutPosition) {
                AppLogger.logVerbose("SpecialTopicActivity", "onItemViewVisible:" + itemView);
                // Only timeline card views react; the footer TextView is ignored.
                if (itemView instanceof HomeTimeLineItemView) {
                    GameCardBean cardBean = (GameCardBean) itemView.getTag();
                    // Cards whose tag holds no GameCardBean are not told about exposure changes.
                    if (cardBean == null) {
                        return;
                    }
                    ((HomeTimeLineItemView) itemView).onVisibilityChanged(isExposed);
                }
            }
        });
    }
}
