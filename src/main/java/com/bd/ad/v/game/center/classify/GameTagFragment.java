/*
 * Shows a game list for one category or tag set, split into two pages that are switched by two tab
 * labels, with a title and a game-count header above them. The static factories pack the creation
 * arguments into a Bundle. onCreate unpacks them into fields, and the pager adapter in
 * onViewCreated hands those fields to each GameListFragment it creates, passing 1 for the first
 * page and 2 for the second. The count header follows the value of the view model's getTagId()
 * LiveData. Move requests are relayed to the parent fragment, and visibility changes are relayed
 * down to resumed child fragments.
 */
package com.bd.ad.v.game.center.classify;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.BaseFragment;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.classify.viewmodel.GameTagViewModel;
import com.bd.ad.v.game.center.model.CategoryBean;
import com.bd.ad.v.game.center.utils.BindingAdapters;

public class GameTagFragment extends BaseFragment implements ChildRefreshListener, GameShowSceneProvider {
    /**
     * Null when the arguments lack it; it decides both the page name and the "source" field of
     * tab-click events.
     */
    private PageType pageSource;
    /**
     * This flag and the next are only read in onCreate and passed unchanged to every child list.
     */
    private boolean needGoNextPage;
    private boolean needGoPreviousPage;
    /**
     * Read by refreshTitle together with the title text to decide whether the title view is shown.
     */
    private boolean titleVisible = true;

    private CategoryBean category;

    /**
     * Read when the pager creates a page, so a page created after setGameTags still receives the
     * latest array.
     */
    @Nullable
    private GameTagBean[] gameTags;

    private GameTagViewModel viewModel;
    private CharSequence title;

    /**
     * Stores the array and pushes it into every GameListFragment that already exists among the
     * child fragments; later pages pick it up in createFragment.
     */
    public void setGameTags(@Nullable GameTagBean[] gameTags) {
        this.gameTags = gameTags;
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof GameListFragment) {
                ((GameListFragment) child).setGameTags(gameTags);
            }
        }
    }

    /**
     * Category form: the title and the tags are stored as null.
     */
    public static GameTagFragment newInstance(
            PageType pageSource, boolean needGoNextPage, boolean needGoPreviousPage, CategoryBean category) {
        return createInstance(pageSource, needGoNextPage, needGoPreviousPage, null, category, null);
    }

    /**
     * Tag form: the category is stored as null.
     */
    public static GameTagFragment newInstance(
            PageType pageSource, boolean needGoNextPage, boolean needGoPreviousPage, CharSequence title, @Nullable GameTagBean[] gameTags) {
        return createInstance(pageSource, needGoNextPage, needGoPreviousPage, title, null, gameTags);
    }

    /**
     * The Bundle keys must match the ones read in onCreate; null values are stored as they are.
     */
    private static GameTagFragment createInstance(
            PageType pageSource, boolean needGoNextPage, boolean needGoPreviousPage, CharSequence title,
            @Nullable CategoryBean category,
            @Nullable GameTagBean[] gameTags) {
        GameTagFragment fragment = new GameTagFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_source", pageSource);
        bundle.putBoolean("need_go_next_page", needGoNextPage);
        bundle.putBoolean("need_go_previous_page", needGoPreviousPage);
        bundle.putCharSequence("title", title);
        bundle.putParcelable("category", category);
        bundle.putParcelableArray("game_tag", gameTags);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Each read copes with missing arguments: objects become null and the two flags become
        // false.
        pageSource = args == null ? null : (PageType) args.getSerializable("page_source");
        needGoNextPage = args != null && args.getBoolean("need_go_next_page");
        needGoPreviousPage = args != null && args.getBoolean("need_go_previous_page");
        category = args == null ? null : (CategoryBean) args.getParcelable("category");

        // The array may come back typed as Parcelable[], so each element is cast into a new
        // GameTagBean[]; casting the whole array would throw ClassCastException.
        Parcelable[] tags = args == null ? null : args.getParcelableArray("game_tag");
        if (tags == null) {
            gameTags = null;
        } else {
            int length = tags.length;
            gameTags = new GameTagBean[length];
            for (int i = 0; i < length; i++) {
                gameTags[i] = (GameTagBean) tags[i];
            }
        }

        title = args == null ? null : args.getCharSequence("title");
        // The view model is scoped to this fragment's own ViewModelStore, so the parent does not
        // share it. The observer is bound to the fragment lifecycle, not the view lifecycle, so
        // updates can arrive while no view exists.
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(GameTagViewModel.class);
        viewModel.getTagId().observe(this, this::updateGameCount);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_tag, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshTitle();

        ViewPager2 viewPager = view.findViewById(R.id.view_pager);
        // Swiping is off, so pages change only through the two tab labels. The offscreen limit
        // keeps the other page alive beside the current one.
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(1);

        TextView hotView = view.findViewById(R.id.tv_game_type_hot);
        hotView.setOnClickListener(view1 -> {
            selectHotTab(viewPager, view1);
        });
        TextView newView = view.findViewById(R.id.tv_game_type_new);
        newView.setOnClickListener(view12 -> {
            selectNewTab(viewPager, view12);
        });
        // Sets the selected state of both tabs for the new page; a position other than 0 or 1
        // clears both.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        hotView.setSelected(true);
                        newView.setSelected(false);
                        break;
                    case 1:
                        hotView.setSelected(false);
                        newView.setSelected(true);
                        break;
                    default:
                        hotView.setSelected(false);
                        newView.setSelected(false);
                        break;
                }

                // A selected tab is made bold at scale 1.2. An unselected tab has its text set
                // again from the string resource and loses the bold.
                if (hotView.isSelected()) {
                    BindingAdapters.applyTextBold(hotView, 1.2f);
                } else {
                    hotView.setText(R.string.sort_type_hot);
                    BindingAdapters.applyTextBold(hotView, 0f);
                }

                if (newView.isSelected()) {
                    BindingAdapters.applyTextBold(newView, 1.2f);
                } else {
                    newView.setText(R.string.sort_type_new);
                    BindingAdapters.applyTextBold(newView, 0f);
                }
            }
        });
        // Fields are read when each page is created, not when the adapter is built. Position 0
        // gets list type 1 and position 1 gets list type 2. The plain Fragment fallback is
        // unreachable while getItemCount returns 2.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return GameListFragment.newInstance(
                                pageSource, needGoNextPage, needGoPreviousPage, 1, category, gameTags);
                    case 1:
                        return GameListFragment.newInstance(
                                pageSource, needGoNextPage, needGoPreviousPage, 2, category, gameTags);
                }
                return new Fragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });

        // Needed because the observer skipped every value that arrived before the view existed.
        updateGameCount(viewModel.getTagId().getValue());
    }

    /**
     * The click is logged before the switch, and the page jumps without animation.
     */
    private void selectHotTab(ViewPager2 viewPager, View view) {
        trackTabClick(true);
        viewPager.setCurrentItem(0, false);
    }

    private void selectNewTab(ViewPager2 viewPager, View view) {
        trackTabClick(false);
        viewPager.setCurrentItem(1, false);
    }

    @Override
    @NonNull
    public String getPageName() {
        // Falls back to the base class name when no page source was given.
        return pageSource == null ? super.getPageName() : pageSource.getValue();
    }

    @Override
    public void moveToPrevious() {
        // The request is forwarded only when the parent implements ChildRefreshListener;
        // otherwise it is dropped.
        Fragment parent = getParentFragment();
        if (parent instanceof ChildRefreshListener) {
            ((ChildRefreshListener) parent).moveToPrevious();
        }
    }

    /**
     * Forwarded only when the parent implements ChildRefreshListener; otherwise the request is
     * dropped.
     */
    @Override
    public void moveToNext() {
        Fragment parent = getParentFragment();
        if (parent instanceof ChildRefreshListener) {
            ((ChildRefreshListener) parent).moveToNext();
        }
    }

    /**
     * This method and goNextPage are plain aliases for moveToPrevious and moveToNext.
     */
    public void goPreviousPage() {
        moveToPrevious();
    }

    public void goNextPage() {
        moveToNext();
    }

    @Override
    public String getShowScene() {
        // The show scene is always the same string as the page name.
        return getPageName();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Only resumed BaseFragment children are told, so a page that exists but is not resumed
        // gets no call.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFragment && child.isResumed()) {
                ((BaseFragment) child).onVisibilityChanged(visible);
            }
        }
    }

    /**
     * Sets the tag id on the view model, which fires the observer and updates the count header.
     * viewModel is null until onCreate has run.
     */
    public void setCategoryId(Integer categoryId) {
        viewModel.setTagId(categoryId);
    }

    public void setTitleVisible(boolean visible) {
        titleVisible = visible;
        refreshTitle();
    }

    /**
     * Does nothing before the view exists; onViewCreated calls it again once the view is ready.
     */
    private void refreshTitle() {
        View view = getView();
        if (view == null) {
            return;
        }
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(title);
        BindingAdapters.applyTextBold(textView, 1.4f);
        // The title is GONE when titleVisible is true or the title is null or empty. Example:
        // titleVisible false with title "RPG" gives VISIBLE.
        textView.setVisibility(titleVisible || title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * A null count shows the placeholder text and keeps the header. A count of 0 hides the whole
     * header. A count of 5 shows the formatted string with 5.
     */
    private void updateGameCount(Integer count) {
        View view = getView();
        if (view == null) {
            return;
        }
        TextView textView = view.findViewById(R.id.tv_game_count);
        if (count == null) {
            textView.setText(R.string.game_count_title_placeholder);
        } else {
            textView.setText(view.getContext().getString(R.string.game_count_title, count));
        }
        view.findViewById(R.id.layout_header).setVisibility(count != null && count == 0 ? View.GONE : View.VISIBLE);
    }

    private void trackTabClick(boolean hot) {
        EventLogFactory.LogEventBuilder event = EventLogFactory.newBuilder().event("game_tab_click");
        // "source" is left out when pageSource is null or is any value other than the three cases
        // below.
        if (pageSource != null) {
            switch (pageSource) {
                case CATEGORY:
                    event.put("source", "category");
                    break;
                case CATEGORY_TAG:
                    event.put("source", "labelpage");
                    break;
                case TAG_DETAIL:
                    event.put("source", "labeldetail");
                    break;
            }
        }
        // The "tab" field carries one of two fixed label strings, chosen by whether the hot tab
        // was clicked.
        event.put("tab", hot ? "热门" : "最新").withCommonParams().send();
    }
}
