/*
 * Shows a two-pane category screen: a left list of category names and a right list of the games in
 * the selected category, plus a search bar whose hint comes from the view model. onCreateView
 * binds the layout, wires adapters and observers in initViews, and then starts the page and
 * search-word loads. The result from the loading LiveData either fills both lists or shows a retry
 * view. selectedIndex is the shared state: the click, bind, scroll and exposure handlers all index
 * viewModel.pageModel.getData() with it, and log category and game events against that category.
 */
package com.bd.ad.v.game.center.classify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.BaseFragment;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.classify.adapter.ClassifyGameListAdapter;
import com.bd.ad.v.game.center.classify.adapter.ClassifyTypeNameAdapter;
import com.bd.ad.v.game.center.classify.viewmodel.ClassifyViewModel;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.VFragmentClassifyLayoutBinding;
import com.bd.ad.v.game.center.home.adapter.GameLogContext;
import com.bd.ad.v.game.center.home.exposure.HomeEventReporter;
import com.bd.ad.v.game.center.home.exposure.RenderExposeTracker;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.search.SearchActivity;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.utils.VItemDecoration;
import com.bd.ad.v.game.center.view.NetErrorView;

import java.util.ArrayList;
import java.util.Map;

public class ClassifyFragment extends BaseFragment {

    private VFragmentClassifyLayoutBinding binding;
    private ClassifyViewModel viewModel;
    private ClassifyTypeNameAdapter typeAdapter;
    private ClassifyGameListAdapter gameAdapter;
    private LinearLayoutManager typeLayoutManager;
    private LinearLayoutManager gameLayoutManager;
    private NetErrorView errorView;
    /**
     * Reports games as they become visible in the game list. It is attached after each successful
     * load and refreshed on category switches and visibility changes.
     */
    private RenderExposeTracker exposureTracker = new RenderExposeTracker();
    /**
     * Index of the chosen category in pageModel.getData(). It starts at 0 and is not reset when
     * the page reloads.
     */
    private int selectedIndex = 0;

    public static ClassifyFragment newInstance() {
        ClassifyFragment classfiyFragment = new ClassifyFragment();
        return classfiyFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.v_fragment_classify_layout;
    }

    @Override
    public String getPageName() {
        return "category";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(getLayoutResId(), container, false);

        binding = DataBindingUtil.bind(layout);
        // Scoped to this fragment's own ViewModelStore, so it lives with the fragment rather than
        // with its view.
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(ClassifyViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        initViews();
        // Started after initViews, so the loading observer and both adapters exist when results
        // arrive.
        viewModel.loadClassifyPage();
        viewModel.loadSearchWords();
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires statusTv's parent to be a LinearLayout. The top margin pushes the text
        // below the status bar.
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.statusTv.getLayoutParams();
        lp.topMargin = getStatusBarHeight();
        lp.bottomMargin = DimenUtils.dp2px(requireContext(), 12.0f);
        binding.statusTv.setLayoutParams(lp);
    }

    private void initViews() {

        // Shown until the loading LiveData reports a result.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        errorView = new NetErrorView(getActivity());
        typeAdapter = new ClassifyTypeNameAdapter(new ArrayList<>());
        typeAdapter.setHasStableIds(true);
        // With no item animator, the full rebinds on each selection change restyle the rows
        // without change animations.
        binding.gameTypeRecyclerView.setItemAnimator(null);
        binding.gameTypeRecyclerView.setAdapter(typeAdapter);
        typeLayoutManager = new LinearLayoutManager(getContext());
        binding.gameTypeRecyclerView.setLayoutManager(typeLayoutManager);

        viewModel.searchWord.observe(getViewLifecycleOwner(), this::showTitle);
        // true means the page loaded and false that it failed; the raw Observer casts each value
        // to Boolean.
        viewModel.loading.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                onLoadResult((Boolean) o);
            }

            public void onLoadResult(Boolean r) {
                binding.loadingLayout.setVisibility(View.GONE);
                if (r) {
                    errorView.hide();
                    // Categories are replaced, and the game list shows the category at the kept
                    // selectedIndex, so a retry after a failure returns to the earlier choice.
                    typeAdapter.setCategories(viewModel.pageModel.getData());
                    typeAdapter.notifyDataSetChanged();
                    if (viewModel.pageModel.getData() != null && viewModel.pageModel.getData().size() > 0) {
                        gameAdapter.setGames(viewModel.pageModel.getData().get(selectedIndex).getGames());
                        gameAdapter.setCategory(viewModel.pageModel.getData().get(selectedIndex).getCategory());
                        gameAdapter.notifyDataSetChanged();
                    }
                    reportCategoryShow();
                    // Attached only once data exists, since its callback indexes the selected
                    // category's games.
                    attachExposureTracker();
                } else {
                    errorView.show(binding.contentLayout, new NetErrorView.RefreshListener() {
                        @Override
                        public void onRefreshClick() {
                            binding.loadingLayout.setVisibility(View.VISIBLE);
                            // Only the page is reloaded here; the search word is not fetched
                            // again.
                            viewModel.loadClassifyPage();
                        }
                    });
                }
            }

        });

        typeAdapter.setClickListener(new ClassifyTypeNameAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int index, RecyclerView.ViewHolder holder) {
                // The clicked row is restyled at once. When the index has changed,
                // notifyDataSetChanged schedules a rebind of every row. That rebind runs after
                // selectedIndex is updated below, so it styles the old row and the neighbours of
                // the new one.
                ClassifyTypeNameAdapter.TypeNameHolder viewHolder = (ClassifyTypeNameAdapter.TypeNameHolder) holder;
                viewHolder.binding.rootLayout.setBackgroundResource(R.color.v_classify_bg_white);
                viewHolder.binding.iconView.setVisibility(View.VISIBLE);
                if (selectedIndex != index) {
                    typeAdapter.notifyDataSetChanged();
                    selectedIndex = index;
                    gameAdapter.setGames(viewModel.pageModel.getData().get(selectedIndex).getGames());
                    gameAdapter.setCategory(viewModel.pageModel.getData().get(selectedIndex).getCategory());
                    gameAdapter.notifyDataSetChanged();
                    // The new category's list starts from its top.
                    binding.gameListRecyclerView.scrollToPosition(0);

                    AppLogger.logWarn("Classify", "点击了：" + viewModel.pageModel.getData().get(selectedIndex).getCategory().getName());
                    EventLogger.reportCategoryTagClick(viewModel.pageModel.getData().get(selectedIndex).getCategory().getName());

                    // Lets the tracker report the visible games of the new category.
                    exposureTracker.refresh(true);
                }
            }
        });


        // Styles a category row by its distance from selectedIndex. The checks run in order, and
        // later ones override earlier ones: white with an icon for the selection and gray
        // otherwise, then top_1 for the row below the selection and bottom_1 for the row above it,
        // then special cases for the first and last rows. Example with 5 rows and selectedIndex 1:
        // row 0 first gets bottom_1, then the first-row rule replaces it with right_2; row 2 gets
        // top_1; rows 3 and 4 stay gray.
        typeAdapter.setBindListener(new ClassifyTypeNameAdapter.ItemBindListener() {
            @Override
            public void onItemBind(int index, RecyclerView.ViewHolder holder) {

                ClassifyTypeNameAdapter.TypeNameHolder viewHolder = (ClassifyTypeNameAdapter.TypeNameHolder) holder;
                if (index == selectedIndex) {
                    viewHolder.binding.rootLayout.setBackgroundResource(R.color.v_classify_bg_white);
                    viewHolder.binding.iconView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.binding.rootLayout.setBackgroundResource(R.color.v_classify_bg_gray);
                    viewHolder.binding.iconView.setVisibility(View.INVISIBLE);
                }
                if (index == selectedIndex + 1) {
                    viewHolder.binding.rootLayout.setBackgroundResource(R.drawable.v_classify_type_bg_top_1);
                    viewHolder.binding.iconView.setVisibility(View.INVISIBLE);
                }
                if (index == selectedIndex - 1) {
                    viewHolder.binding.rootLayout.setBackgroundResource(R.drawable.v_classify_type_bg_bottom_1);
                    viewHolder.binding.iconView.setVisibility(View.INVISIBLE);
                }
                // Row 0 has no row above it, so it takes white when it is selected, right_2 when
                // the selection is directly below it, and top_1 in every other case.
                if (index == 0) {
                    if (selectedIndex == 0) {
                        viewHolder.binding.rootLayout.setBackgroundResource(R.color.v_classify_bg_white);
                        viewHolder.binding.iconView.setVisibility(View.VISIBLE);
                    } else if (selectedIndex == 1) {
                        viewHolder.binding.rootLayout.setBackgroundResource(R.drawable.v_classify_type_bg_right_2);
                        viewHolder.binding.iconView.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.binding.rootLayout.setBackgroundResource(R.drawable.v_classify_type_bg_top_1);
                        viewHolder.binding.iconView.setVisibility(View.INVISIBLE);
                    }
                }
                // The last row ends up white when it is selected, top_1 when the selection is just
                // above it, and gray otherwise, which overrides the neighbour rules above.
                int lastPos = viewModel.pageModel.getData().size() - 1;
                if (index == lastPos) {
                    if (selectedIndex == lastPos) {
                        viewHolder.binding.rootLayout.setBackgroundResource(R.color.v_classify_bg_white);
                        viewHolder.binding.iconView.setVisibility(View.VISIBLE);
                    } else if (selectedIndex == lastPos - 1) {
                        viewHolder.binding.rootLayout.setBackgroundResource(R.drawable.v_classify_type_bg_top_1);
                        viewHolder.binding.iconView.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.binding.rootLayout.setBackgroundResource(R.color.v_classify_bg_gray);
                        viewHolder.binding.iconView.setVisibility(View.INVISIBLE);
                    }
                }

            }
        });

        gameAdapter = new ClassifyGameListAdapter(new ArrayList<>());
        binding.gameListRecyclerView.setAdapter(gameAdapter);
        gameLayoutManager = new LinearLayoutManager(getContext());
        binding.gameListRecyclerView.setLayoutManager(gameLayoutManager);
        binding.gameListRecyclerView.setItemAnimator(null);
        binding.gameListRecyclerView.addItemDecoration(new VItemDecoration(getContext(), 16, false));
        gameAdapter.setClickListener(new GameLogContext(-1, PageType.CATEGORY, null));

        binding.gameListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The depth is reported only when scrolling stops and categories exist.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && viewModel.pageModel.getData() != null && viewModel.pageModel.getData().size() != 0) {
                    try {
                        // This is the index of the last fully visible game, or
                        // RecyclerView.NO_POSITION (-1) when no game is fully visible. In that
                        // case the get(-1) in the log call throws, the catch takes the exception,
                        // and nothing is reported.
                        int maxDepth = gameLayoutManager.findLastCompletelyVisibleItemPosition();
                        AppLogger.logWarn("Classify", "最大深度：" + maxDepth + ", 信息：" + viewModel.pageModel.getData().get(selectedIndex).getGames().get(maxDepth).getName());
                        EventLogger.reportCategoryScroll(viewModel.pageModel.getData().get(selectedIndex).getCategory().getName(), String.valueOf(maxDepth));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        binding.statusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDoubleClick();
            }
        });

        binding.searchLayout.setOnClickListener(this::onSearchClick);
    }

    private void showTitle(String title) {
        binding.searchQueryTv.setText(title);
    }

    private void onSearchClick(View view) {
        // Passes the current search hint word; LiveData.getValue returns null if that word has not
        // loaded yet.
        SearchActivity.launch(requireActivity(), PageType.CLASSIFY_PAGE, viewModel.searchWord.getValue());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the shown category on every resume. Before data arrives, the catch in
        // reportCategoryShow swallows the failure, so nothing is sent.
        reportCategoryShow();
        if (!dataLoadable) {
            exposureTracker.refresh(true);
            dataLoadable = false;
        }
    }

    private void reportCategoryShow() {
        // getData() may be null or empty before the first successful load; the exception that
        // follows is caught and printed.
        try {

            AppLogger.logWarn("Classify", "当前展示type：" + viewModel.pageModel.getData().get(selectedIndex).getCategory().getName());
            EventLogFactory.newBuilder().event("category_show").put("tag", viewModel.pageModel.getData().get(selectedIndex).getCategory().getName())
                    .useDefaultChannel().send();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void attachExposureTracker() {
        exposureTracker.attach(binding.gameListRecyclerView, new RenderExposeTracker.ExposureCallback() {
            @Override
            public void onVisibleItemsChanged(Map<Integer, View> visibleItems) {

            }

            @Override
            public void onItemExposed(View itemView, boolean visibleInParent, int position) {
                // position indexes the selected category's games, the same list the game adapter
                // was given, so it must be read with the current selectedIndex.
                GameSummaryBean gameSummaryBean = viewModel.pageModel.getData().get(selectedIndex).getGames().get(position);
                GameLogInfo gameLogInfo = GameLogInfo.newInstance()
                        .setGamePosition(position)
                        .setGameName(gameSummaryBean.getName())
                        .setGameId(gameSummaryBean.getId())
                        .setInstallType(gameSummaryBean.getBootMode())
                        .setPackageName(gameSummaryBean.getPackageName())
                        .setTag(viewModel.pageModel.getData().get(selectedIndex).getCategory().getName())
                        .setSource(PageType.CATEGORY);

                AppLogger.logWarn("Classify", "Classify当前可见位置：" + gameSummaryBean.getName() + ", type：" + viewModel.pageModel.getData().get(selectedIndex).getCategory().getName());
                // Each exposed game is reported with its position, name, id, boot mode and
                // package, with the category name as its tag.
                EventLogger.reportGameShow(gameLogInfo);
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Runs on every visibility change, whether shown or hidden, so the game list always starts
        // from its top when the tab is revisited.
        binding.gameListRecyclerView.scrollToPosition(0);
        HomeEventReporter.reportScrollToTop("category", visible);
        // Posted so the refresh runs later on the main thread, after this callback and the scroll
        // request, rather than inside them.
        binding.gameListRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                exposureTracker.refresh(false);
            }
        });
    }
}
