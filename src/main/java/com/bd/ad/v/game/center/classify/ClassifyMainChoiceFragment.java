/*
 * Shows the tag-and-games tab of the category page, driven entirely by a view model obtained in
 * onCreate. Tags and games flow from LiveData into a single adapter that outlives the view. The
 * page-loading and error values together decide whether the loading, empty or data view is shown.
 * Pulling down asks the view model for more data, and pulling up at the end asks a parent
 * ClassifyMainFragment to move to its next page. Two trackers on the list report the deepest
 * exposed item and card exposures, and tag impressions are reported on every tag update and every
 * resume.
 */
package com.bd.ad.v.game.center.classify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.BaseFragment;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.classify.adapter.ClassifyMainChoiceAdapter;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceTagBean;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.classify.view.RefreshGoNextPageFooter;
import com.bd.ad.v.game.center.classify.viewmodel.ClassifyMainChoiceViewModel;
import com.bd.ad.v.game.center.home.exposure.CardExposureHelper;
import com.bd.ad.v.game.center.home.exposure.ExposureTracker;
import com.bd.ad.v.game.center.analytics.logger.AnalyticsLogger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.Map;

public class ClassifyMainChoiceFragment extends BaseFragment {
    private ClassifyMainChoiceViewModel viewModel;

    /**
     * Created with the fragment, so the view model observers registered in onCreate can feed it
     * before any view exists.
     */
    private final ClassifyMainChoiceAdapter adapter = new ClassifyMainChoiceAdapter();
    private ExposureTracker exposureTracker = new ExposureTracker();
    private CardExposureHelper scrollExposureTracker = new CardExposureHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance())
                .get(ClassifyMainChoiceViewModel.class);
        // The observers use the fragment's lifecycle rather than the view's, so they may fire
        // while there is no view. The handlers that touch views check getView for null.
        viewModel.getTags().observe(this, this::bindTags);
        viewModel.getGames().observe(this, adapter::setGames);
        viewModel.getPageLoading().observe(this, this::onLoadingStateChanged);
        // The error LiveData is passed on as the empty flag of updateViewVisibility.
        viewModel.getError().observe(this, this::onRefreshingChanged);
        viewModel.getLoading().observe(this, this::finishRefresh);
        viewModel.refresh();
    }

    private void bindTags(List<ClassifyChoiceTagBean> tagBeans) {
        reportWidgetShow(tagBeans);
        adapter.setTags(tagBeans);
    }

    private void onLoadingStateChanged(Boolean loading) {
        updateViewVisibility(loading, viewModel.getError().getValue());
    }

    private void onRefreshingChanged(Boolean refreshing) {
        updateViewVisibility(viewModel.getPageLoading().getValue(), refreshing);
    }

    /**
     * Only a false value finishes the refresh animation; true leaves it running and null is
     * ignored.
     */
    private void finishRefresh(Boolean hasMore) {
        if (hasMore == null) return;
        View rootView = getView();
        if (rootView == null) return;
        SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
        if (!hasMore) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_choice, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        // The casts pick the refresh-only and load-more-only listener interfaces for the method
        // references.
        smartRefreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) this::refreshData);
        smartRefreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this::loadMore);
        RefreshGoNextPageFooter refreshFooter = view.findViewById(R.id.refresh_footer);
        refreshFooter.showGoNextPage();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        exposureTracker.attach(recyclerView, new ExposureTracker.ExposureCallback() {
            @Override
            public void onItemShow(View view, int visibleTop) {

            }

            @Override
            public void onExposure(Map<Integer, View> exposureList) {
                reportScrollDepth(exposureList);
            }
        });
        // Applies any state that arrived before the view existed, since the observers above may
        // already have run.
        updateViewVisibility(viewModel.getPageLoading().getValue(), viewModel.getError().getValue());
        view.findViewById(R.id.view_retry).setOnClickListener(this::onRetryClick);

        //曝光打点
        scrollExposureTracker.attach(recyclerView, new CardExposureHelper.CardExposureListener() {
            @Override
            public void onExposure(Map<Integer, View> exposureList) {
            }

            @Override
            public void onCardExposed(View vh, boolean vertical, int itemCount) {

                AnalyticsLogger.reportExposure("category");
            }
        });
    }

    /**
     * A pull-down refresh calls the view model's loadMore, not refresh; refresh runs only on
     * create and on retry.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        viewModel.loadMore();
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // Does nothing when the fragment is not hosted by a ClassifyMainFragment.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ClassifyMainFragment) {
            ((ClassifyMainFragment) parentFragment).moveToNext();
        }
    }

    private void onRetryClick(View ignore) {
        viewModel.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tag impressions are sent again on every resume, on top of those sent whenever the tags
        // change.
        reportWidgetShow(viewModel.getTags().getValue());


        scrollExposureTracker.setVisible(true);
    }

    @Override
    public String getPageName() {
        return PageType.CATEGORY.getValue();
    }

    @Override
    public void onVisibilityChanged(boolean visibleToUser) {
        super.onVisibilityChanged(visibleToUser);
        View rootView = getView();
        if (rootView == null) return;
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        // Any visibility change, whether shown or hidden, resets the list to the top.
        recyclerView.scrollToPosition(0);
    }

    private void updateViewVisibility(Boolean loading, Boolean empty) {
        // Nothing changes until both values are known. For example, loading false with empty true
        // shows only the empty view, while loading true hides the other two views whatever empty
        // is.
        if (loading == null) return;
        if (empty == null) return;

        View rootView = getView();
        if (rootView == null) return;
        View loadingView = rootView.findViewById(R.id.layout_loading);
        View emptyView = rootView.findViewById(R.id.ll_empty);
        View dataView = rootView.findViewById(R.id.smart_refresh_layout);

        if (loading) {
            loadingView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            dataView.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);
            if (empty) {
                emptyView.setVisibility(View.VISIBLE);
                dataView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                dataView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void reportScrollDepth(Map<Integer, View> exposureList) {
        EventLogFactory.LogEventBuilder event = EventLogFactory.newBuilder()
                .event("category_scroll")
                .put("tag", "精选");
        if (exposureList != null && !exposureList.isEmpty()) {
            // Depth is the largest exposed adapter position, so keys 0, 3 and 5 give 5. A null or
            // empty map still sends the event, just without a depth field.
            int maxDepth = -1;
            for (int index : exposureList.keySet()) {
                if (index > maxDepth) {
                    maxDepth = index;
                }
            }
            event.put("depth", maxDepth);
        }
        event.build().send();
    }

    private void reportWidgetShow(List<ClassifyChoiceTagBean> tagBeans) {
        if (tagBeans == null) return;
        for (int i = 0, len = tagBeans.size(); i < len; i++) {
            ClassifyChoiceTagBean tagInfoBean = tagBeans.get(i);
            // A null entry or tag is still reported, with a null tag name. c_position is the list
            // index as a string, so the third tag gives "2".
            GameTagBean tagBean = tagInfoBean == null ? null : tagInfoBean.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("tag", tagBean == null ? null : tagBean.getName());
            bundle.putString("c_position", String.valueOf(i));
            com.ss.android.common.b.a_2.a("category_widget_show", bundle);
        }
    }

}
