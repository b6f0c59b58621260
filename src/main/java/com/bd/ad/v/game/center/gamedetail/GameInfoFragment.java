/*
 * Shows the game detail intro page inside a pager: a horizontal screenshot strip, a two-column
 * grid of extra facts, a hot-review preview and a non-scrolling list of related games. All data
 * comes from the activity-scoped GameDetailViewModel. Each section observes gameDetail through the
 * view lifecycle owner and rebinds its adapter on each delivery. Tapping a screenshot opens
 * ImageGalleryActivity with a shared-element transition. onGalleryReturn then stores the gallery
 * result, and the exit callback registered in onCreate maps the return animation onto the
 * screenshot last shown in the gallery. checkRelatedGamesVisible, given the scrolling container,
 * reports related-game impressions once per visit of the section.
 */
package com.bd.ad.v.game.center.gamedetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.ViewPagerFragment;
import com.bd.ad.v.game.center.base.views.overscroll.OverScrollHelper;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.VFragmentGameInfoBinding;
import com.bd.ad.v.game.center.databinding.VLayoutDetailGameInfoBinding;
import com.bd.ad.v.game.center.event.game.SelectTabEvent;
import com.bd.ad.v.game.center.gamedetail.adpter.ExtraInfoAdapter;
import com.bd.ad.v.game.center.gamedetail.adpter.GameReviewAdapter;
import com.bd.ad.v.game.center.gamedetail.adpter.RecommendGamesAdapter;
import com.bd.ad.v.game.center.gamedetail.adpter.ScreenshotAdapter;
import com.bd.ad.v.game.center.gamedetail.model.ExtraGameInfo;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.home.exposure.RenderExposeTracker;
import com.bd.ad.v.game.center.image.ImageGalleryActivity;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 游戏简介
 */
public class GameInfoFragment extends ViewPagerFragment {
    /**
     * Both bindings stay null until onCreateView runs; checkRelatedGamesVisible and showReviews
     * return early while detailBinding is null.
     */
    private VFragmentGameInfoBinding binding;
    private VLayoutDetailGameInfoBinding detailBinding;
    /**
     * Adapter positions of related games already reported as shown during the current visit of the
     * section. Cleared when the section leaves the container, so a later return reports the same
     * games again.
     */
    private SparseBooleanArray exposedPositions = new SparseBooleanArray();

    @Override
    protected int getPageCount() {
        return 0;
    }

    public static GameInfoFragment newInstance() {
        return new GameInfoFragment();
    }

    /**
     * The adapters belong to the fragment rather than its view, so the click listener set in
     * onCreate outlives view recreation, and the exit callback can look images up by index.
     */
    private RecommendGamesAdapter relatedGamesAdapter = new RecommendGamesAdapter();
    private ScreenshotAdapter screenshotAdapter = new ScreenshotAdapter();
    /**
     * Copy of the gallery result, held from onGalleryReturn until the next onMapSharedElements
     * consumes it and sets it back to null.
     */
    private Intent returnIntent;
    private GameDetailViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenshotAdapter.setOnItemClickListener((v, position) -> startScreenshotGallery(v, position));
        // The callback is registered on the activity, so it runs for the activity's exit
        // transitions and does nothing unless a gallery result is pending.
        requireActivity().setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                super.onMapSharedElements(names, sharedElements);

                if (returnIntent == null) {
                    return;
                }

                // The gallery reports the image it ended on. Example: opened at screenshot 0 and
                // swiped to 3 gives index 3, and the shared element is renamed "3" and pointed at
                // the view for image 3.
                int index = ImageGalleryActivity.getIndexExtra(returnIntent, -1);
                if (index >= 0) {
                    ImageBean image = screenshotAdapter.getImage(index);
                    String url = image == null ? null : (image.getUrl());

                    // The lookup finds the view whose tag equals the image URL; when none is
                    // found, the default name mapping is kept unchanged.
                    View sharedView = detailBinding.screenshotsList.findViewWithTag(url);
                    if (sharedView != null) {
                        names.clear();
                        sharedElements.clear();

                        names.add(String.valueOf(index));
                        sharedElements.put(String.valueOf(index), sharedView);
                    }
                }
                // Cleared here so a later, unrelated exit transition does not reuse an old index.
                returnIntent = null;
            }
        });
    }

    /**
     * Opens the gallery at the tapped position with every screenshot URL in adapter order,
     * animating the tapped view as the shared element.
     */
    private void startScreenshotGallery(View view, int position) {
        GameDetailBean gameDetail = viewModel.gameDetail.getValue();
        if (gameDetail != null) {
            Bundle params = new Bundle();
            params.putString("game_id", String.valueOf(gameDetail.getId()));
            params.putString("game_name", gameDetail.getName());
            params.putString("pkg_name", gameDetail.getPackageName());
            com.ss.android.common.b.a_2.a("detailpage_screenshot_click", params);
        }

        // A null image list gives the gallery an empty list rather than null.
        List<ImageBean> images = screenshotAdapter.getImages();
        List<String> list;
        if (images == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(images.size());
            for (ImageBean bean : images) {
                list.add(bean.getUrl());
            }
        }

        Intent intent = ImageGalleryActivity.createIntent(view.getContext(), position, list);
        // A view with no transition name is passed as "", because the shared-element call needs a
        // non-null name. The view's context is cast to Activity, so the list must sit in an
        // activity context.
        String transitionName = ViewCompat.getTransitionName(view);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                (Activity) view.getContext(), view, transitionName == null ? "" : transitionName);
        startActivity(intent, options.toBundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VFragmentGameInfoBinding.inflate(inflater, container, false);
        // Scoped to the activity, so this page shares one view model, and its LiveData, with the
        // host and the other pages.
        viewModel = new ViewModelProvider(requireActivity()).get(GameDetailViewModel.class);
        detailBinding = binding.detailGameInfoLayout;
        binding.setViewModel(viewModel);
        // Needed so LiveData bound in the layout updates with this fragment's view lifecycle.
        detailBinding.setLifecycleOwner(getViewLifecycleOwner());
        detailBinding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both init methods read the view model back from detailBinding, so they must run after
        // onCreateView has set it.
        initScreenshots();
        initRelatedGames();

        // reviewLoading and gameDetail fire again when the view is recreated, because they are
        // observed with the view lifecycle owner.
        viewModel.reviewLoading.observe(getViewLifecycleOwner(), this::scrollToGamesIfRequested);
        viewModel.gameDetail.observe(getViewLifecycleOwner(), this::onGameDetailLoaded);

        // Tapping the review area selects tab 1 and logs the tab switch. The hot-review list would
        // take a tap on a row for itself, so it hands the tap to the area.
        detailBinding.container.setOnClickListener(GameInfoFragment::showCommentTab);
        // Any action other than ACTION_UP returns false, so the list still receives presses and
        // scrolls normally.
        detailBinding.recommendList.setOnTouchListener((list, event) ->
                event.getActionMasked() == MotionEvent.ACTION_UP && detailBinding.container.performClick());

        // Hot reviews that arrived before this page had its view are shown now.
        GameReviewModel review = viewModel.review.getValue();
        if (review != null && review.getHot() != null && !review.getHot().isEmpty()) {
            showReviews(review.getHot());
        }
    }

    /**
     * reviewLoading acts as a one-shot request. true scrolls once and is reset to false, so a
     * redelivery after view recreation does not scroll again. The false that follows reaches this
     * observer and is ignored.
     */
    private void scrollToGamesIfRequested(Boolean loading) {
        if (loading) {
            scrollToGames();
            viewModel.reviewLoading.setValue(false);
        }
    }

    private void onGameDetailLoaded(GameDetailBean bean) {
        // The view model turns the detail into the label/value items for the two-column grid.
        List<ExtraGameInfo> extraInfo = viewModel.buildExtraInfo(bean);
        bindExtraInfo(extraInfo);
    }

    /**
     * Posts the tab index on the default EventBus; the page that switches tabs is whichever
     * subscriber receives SelectTabEvent.
     */
    private static void showCommentTab(View view) {
        EventBus.getDefault().post(new SelectTabEvent(1));
        GameDetailEventLogger.reportEventWithMode("detailpage_comment_tab", "hot_comment");
    }

    void onGalleryReturn(Intent data) {
        // Copied so the stored intent cannot change with the caller's instance. A null result
        // becomes an empty intent, for which getIndexExtra returns the default -1.
        returnIntent = data == null ? new Intent() : new Intent(data);
        int index = ImageGalleryActivity.getIndexExtra(returnIntent, -1);

        LinearLayoutManager layoutManager = (LinearLayoutManager) detailBinding.screenshotsList.getLayoutManager();
        assert layoutManager != null;
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        // Scrolls only when the returned image is off screen. Example: items 0 to 2 visible and
        // index 5 returned scrolls to 5; index 1 returned needs no scroll.
        if (index < firstVisible || index > lastVisible) {
            detailBinding.screenshotsList.scrollToPosition(index);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Holds the activity's enter transition until the strip has laid out at its new
                // position, so the exit callback can find the target view by tag.
                // postponeEnterTransition exists only from API 21, hence the version check.
                requireActivity().postponeEnterTransition();
                detailBinding.screenshotsList.getViewTreeObserver()
                        .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // The listener removes itself, so it runs on one frame only, then
                                // releases the postponed transition.
                                detailBinding.screenshotsList.getViewTreeObserver().removeOnPreDrawListener(this);
                                detailBinding.screenshotsList.requestLayout();
                                requireActivity().startPostponedEnterTransition();
                                return true;
                            }
                        });
            }
        }
    }

    private void bindExtraInfo(List<ExtraGameInfo> extraInfo) {
        // 没有信息则不显示
        if (extraInfo.isEmpty()) {
            DimenUtils.hide(new View[]{detailBinding.titleText, detailBinding.gameTagsList});
            return;
        }

        DimenUtils.show(detailBinding.titleText, detailBinding.gameTagsList);

        // Two columns, with both scroll directions disabled, so the grid lays out all of its rows
        // inside the page's outer scroll.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2) {
            //设置RecyclerView属性禁止滚动

            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        detailBinding.gameTagsList.setLayoutManager(layoutManager);
        detailBinding.gameTagsList.setHasFixedSize(true);
        // A new adapter replaces the old one on every gameDetail delivery.
        detailBinding.gameTagsList.setAdapter(new ExtraInfoAdapter(extraInfo));
        // One decoration only, however often the detail is delivered.
        if (detailBinding.gameTagsList.getItemDecorationCount() == 0) {
            detailBinding.gameTagsList.addItemDecoration(new ExtraInfoItemDecoration());
        }
    }

    public void scrollToGames() {
        // Does nothing while the related list is hidden, for example when there are no related
        // games to show.
        if (!detailBinding.relatesList.isShown()) {
            return;
        }

        int[] location = new int[2];
        detailBinding.relatesTitle.getLocationOnScreen(location);
        // The title's y position on screen is used as the scroll distance. Example: a title at y =
        // 1400 px scrolls the page down 1400 px, which brings the title near the top of the
        // screen.
        int distance = location[1];

        AppLogger.logVerbose("GameInfoFragment", "scrollToGames: distance:" + distance);

        // Only a GameDetailActivity host exposes the scroll view; other hosts skip the scroll but
        // still reach the logging below.
        if (getAttachedActivity() instanceof GameDetailActivity) {
            AppLogger.logVerbose("GameInfoFragment", "scrollToGames: GameDetailActivity");
            ((GameDetailActivity) getAttachedActivity()).getScrollView().smoothScrollBy(0, distance);
        }

        GameLogInfo logInfo = viewModel.getLogInfo();
        if (logInfo == null) {
            return;
        }
        GameDetailEventLogger.reportDetailPageScroll(logInfo, false);
    }

    public boolean checkRelatedGamesVisible(View container) {
        if (detailBinding == null) {
            return false;
        }

        // Returns true when DimenUtils places the related-games title inside the given container.
        // Each true call reports newly visible items, and a false call resets the record of what
        // was already reported.
        boolean inContainer = DimenUtils.isTouchInView(container, detailBinding.relatesTitle);
        if (inContainer) {
            reportRelatedGamesExposure();
        } else {
            exposedPositions.clear();
        }

        return inContainer;
    }

    private void reportRelatedGamesExposure() {
        // A new tracker each call walks the items currently visible in the related list.
        RenderExposeTracker tracker = new RenderExposeTracker();
        tracker.handleCurrentVisibleItems(detailBinding.relatesList, new RenderExposeTracker.ExposureCallback() {
            @Override
            public void onItemExposed(View view, boolean isNew, int position) {
                // Each position is reported once until exposedPositions is cleared. The adapter's
                // item at that position is cast to GameSummaryBean to fill the log.
                if (!exposedPositions.get(position)) {
                    GameSummaryBean game = (GameSummaryBean) relatedGamesAdapter.getGames().get(position);

                    GameLogInfo logInfo = GameLogInfo
                            .newInstance()
                            .setGamePosition(position)
                            .fillBasicInfo(game)
                            .setCardTitle(detailBinding.relatesTitle.getText().toString())
                            .setSource(PageType.DETAIL_PAGE_RELEVANT);
                    // Copies the card and game position this detail page was opened from, when the
                    // page has log info.
                    if (viewModel != null && viewModel.getLogInfo() != null) {
                        logInfo.setFromCardPosition(viewModel.getLogInfo().fromCPosition)
                                .setFromGamePosition(viewModel.getLogInfo().fromGPosition);
                    }
                    EventLogger.reportGameShow(logInfo);

                    exposedPositions.append(position, true);

                    AppLogger.logVerbose("GameInfoFragment", "onItemViewVisible: visible:" + isNew + ",position=" + position);
                }
            }

            @Override
            public void onVisibleItemsChanged(Map<Integer, View> visibleItems) {
            }
        });
    }

    private void initRelatedGames() {
        detailBinding.relatesList.setAdapter(relatedGamesAdapter);
        relatedGamesAdapter.setClickListener(new GameLogContext(-1, PageType.DETAIL_PAGE_RELEVANT, null));
        // Vertical scrolling is off, and nested scrolling is disabled below, so the outer page
        // scroll alone moves the related list.
        detailBinding.relatesList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        detailBinding.relatesList.addItemDecoration(new SpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.v_dimen_16_dp)));
        detailBinding.relatesList.setNestedScrollingEnabled(false);

        // Reads the view model set on detailBinding in onCreateView, the same instance as the
        // field.
        GameDetailViewModel viewModel = detailBinding.getViewModel();
        viewModel.gameDetail.observe(getViewLifecycleOwner(), this::bindRelatedGames);
    }

    private void bindRelatedGames(GameDetailBean bean) {
        relatedGamesAdapter.setGames(bean.getRelates());
    }

    private void initScreenshots() {
        detailBinding.screenshotsList.setNestedScrollingEnabled(false);
        detailBinding.screenshotsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        detailBinding.screenshotsList.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.v_dimen_16_dp)));
        detailBinding.screenshotsList.setAdapter(screenshotAdapter);
        OverScrollHelper.setUpOverScroll(detailBinding.screenshotsList, 1);
        GameDetailViewModel viewModel = detailBinding.getViewModel();
        viewModel.gameDetail.observe(getViewLifecycleOwner(), this::bindScreenshots);
    }

    private void bindScreenshots(GameDetailBean bean) {
        // A detail without screenshots leaves the strip's current images in place.
        if (bean.getScreenShots() == null) {
            return;
        }
        screenshotAdapter.setImages(bean.getScreenShots());
    }

    public void showReviews(List<GameReviewModel.ReviewBean> dataBean) {
        // Returns early before the view exists. onViewCreated later replays reviews already held
        // by the view model, so those reviews are not lost.
        if (detailBinding == null) {
            return;
        }
        DimenUtils.show(detailBinding.recommendList);
        DimenUtils.show(detailBinding.container);

        // A new layout manager and adapter are set on every call, replacing any earlier review
        // list.
        detailBinding.recommendList.setLayoutManager(new LinearLayoutManager(requireContext()));
        detailBinding.recommendList.setAdapter(new GameReviewAdapter(dataBean,
                requireActivity()));
    }

    /**
     * Adds spacing to the left of every item and to the right of the last item only, so the gaps
     * are equal. With three items and 16 px spacing the strip reads 16 A 16 B 16 C 16.
     */
    private static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left += spacing;
            if (parent.getAdapter() != null && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.right += spacing;
            }
        }
    }

    private static class ExtraInfoItemDecoration extends RecyclerView.ItemDecoration {


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                int childCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                AppLogger.logVerbose("ExtraInfoItemDecoration", "getItemOffsets: childCount=" + childCount);
                // Row count rounds up. Example: 5 items with span 2 give 5/2 + 1 = 3 rows.
                // Positions 0 to 3 sit in rows 0 and 1 and get a bottom gap; position 4 is in the
                // last row and gets none.
                int rows = (childCount / spanCount) + (childCount % spanCount == 0 ? 0 : 1);
                AppLogger.logVerbose("ExtraInfoItemDecoration", "getItemOffsets: 总行数=" + rows);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                AppLogger.logVerbose("ExtraInfoItemDecoration", "getItemOffsets: childAdapterPosition=" + childAdapterPosition);
                if (childAdapterPosition / spanCount < rows - 1) {
                    AppLogger.logVerbose("ExtraInfoItemDecoration", "getItemOffsets: 为第" + (childAdapterPosition + 1) + "个item添加间距");
                    outRect.bottom += view.getResources().getDimensionPixelSize(R.dimen.v_dimen_16_dp);
                }
            }
        }
    }
}
