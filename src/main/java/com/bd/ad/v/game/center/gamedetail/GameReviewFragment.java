/*
 * Fragment that shows one game's reviews in a RecyclerView, above a star bar and a hint that open
 * the review editor. Loading goes through GameReviewViewModel: its LiveData (hasMine, reviews,
 * hasMore, empty) drives button visibility, the adapter, the footer and the empty view. The page
 * field tells showReviews whether an arriving list replaces the rows or is appended. The fragment
 * registers with EventBus in onCreateView and unregisters in onDestroyView, and receives the
 * user's saved review, review deletion and login requests in between. The host supplies the game
 * through setGameInfo and asks for more rows through loadNextPage.
 */
package com.bd.ad.v.game.center.gamedetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.base.ViewPagerFragment;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.FragmentGameReviewBinding;
import com.bd.ad.v.game.center.event.game.DeleteMineReviewEvent;
import com.bd.ad.v.game.center.event.game.ShowLoginDialogEvent;
import com.bd.ad.v.game.center.gamedetail.adpter.GameReviewAdapter;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.viewmodel.GameReviewViewModel;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.login.UserLoginManager;
import com.bd.ad.v.game.center.login.callback.LoginCallback;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.bd.ad.v.game.router.SmartRouter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows one game's reviews page by page. The first page loads in onViewCreated when the id is
 * already known, otherwise when setGameInfo hands it over.
 */
public class GameReviewFragment extends ViewPagerFragment {
    private FragmentGameReviewBinding binding;
    private GameReviewViewModel viewModel;
    private GameReviewAdapter adapter;
    /**
     * Becomes true once the user's own review is deleted. The editor intent then gets edit_type
     * "anew" instead of "first".
     */
    private boolean isNewReview;
    /**
     * Last requested page, counting from 1. showReviews also uses it: page 1 replaces the list,
     * and any higher page appends.
     */
    private int page = 1;
    /**
     * Zero means no game has been set yet, and onViewCreated skips loading in that case.
     */
    private long gameId;
    private String pkgName;

    public static GameReviewFragment newInstance() {
        return new GameReviewFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGameReviewBinding.inflate(inflater, container, false);
        // The ViewModel is scoped to this fragment's own store, so it outlives a recreated view
        // but not the fragment.
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(GameReviewViewModel.class);
        binding.setLifecycleOwner(this);
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The footer starts in the no-more-data state until the hasMore observer reports a value.
        binding.rfFooter.setNoMoreData(true);

        adapter = new GameReviewAdapter(requireActivity());
        binding.rvGameEvaluate.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvGameEvaluate.setAdapter(adapter);

        binding.starSelectView.setOnStarSelectListener(this::handleStarSelect);
        binding.tvHint.setOnClickListener(this::onSubmitClick);
        // A new adapter starts empty, so the list restarts from page 1.
        page = 1;

        // Observers are bound to the view lifecycle, so they detach when the view is destroyed and
        // are attached again on the next onViewCreated.
        viewModel.getHasMine().observe(getViewLifecycleOwner(), this::updateButtonVisibility);
        viewModel.getReviews().observe(getViewLifecycleOwner(), this::showReviews);
        viewModel.getHasMore().observe(getViewLifecycleOwner(), this::setLoadingState);
        viewModel.getEmpty().observe(getViewLifecycleOwner(), this::showEmptyView);
        if (gameId != 0) {
            viewModel.loadReviews(gameId, page);
        }
    }

    /**
     * The star count is not used here. openReviewEditor reads it back from starSelectView when it
     * builds the URL.
     */
    private void handleStarSelect(int halfStarCount, boolean selected) {
        if (selected) {
            openReviewEditor();
        }
    }

    private void onSubmitClick(View view) {
        openReviewEditor();
    }

    /**
     * The star bar and hint are hidden only when the user both has a review and is logged in. In
     * every other case they stay visible.
     */
    private void updateButtonVisibility(Boolean hasMine) {
        boolean isLogin = UserLoginManager.getInstance().isAccountLogin();
        binding.starSelectView.setVisibility(hasMine && isLogin ? View.GONE : View.VISIBLE);
        binding.tvHint.setVisibility(hasMine && isLogin ? View.GONE : View.VISIBLE);
    }

    /**
     * loadNextPage and every reload set page before requesting, so when a list arrives, page
     * already names the page it belongs to.
     */
    private void showReviews(List<GameReviewModel.ReviewBean> reviews) {
        adapter.updateReviews(reviews, page == 1);
    }

    private void setLoadingState(Boolean hasMore) {
        binding.rfFooter.setNoMoreData(!hasMore);
    }

    private void showEmptyView(Boolean empty) {
        // getViewStub() returns null once the stub is inflated, so the empty view inflates at most
        // once. A later false value hides it again and shows the footer.
        if (empty && binding.vsReviewNull.getViewStub() != null) {
            binding.vsReviewNull.getViewStub().inflate();
        }
        if (binding.vsReviewNull.getRoot() != null) {
            binding.vsReviewNull.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        binding.rfFooter.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * A logged-out user is sent to login and no editor opens. A logged-in user gets the editor
     * with the selected half-stars divided by two using integer division, so 7 half-stars gives
     * score 3. The stars are reset in both branches, so no selection is left behind afterwards.
     */
    private void openReviewEditor() {
        if (!UserLoginManager.getInstance().isAccountLogin()) {
            loginThenShowDialog(null);
        } else {
            Intent intent = SmartRouter.buildIntent(requireActivity(), String.format("//game/review?game_id=%s&pkg_name=%s&score=%s",
                    gameId, pkgName, binding.starSelectView.getSelectHalfStarCount() / 2));
            intent.putExtra("edit_type", isNewReview ? "anew" : "first");
            requireActivity().startActivity(intent);
        }
        binding.starSelectView.reset(false);
    }

    /**
     * Receives the user's saved review over EventBus. The adapter puts it at the top of the list,
     * and the entry points are hidden because the user now has a review.
     */
    @Subscribe
    public void refreshReview(GameReviewModel.ReviewBean review) {
        AppLogger.logVerbose("EventBus", "receive RefreshReviewEvent");
        adapter.updateMineReview(review);
        DimenUtils.hide(binding.tvHint);
        DimenUtils.hide(binding.starSelectView);
    }

    /**
     * After the user's review is deleted, the entry points come back with cleared stars, and the
     * next edit is marked as a new review.
     */
    @Subscribe
    public void showReviewEntrance(DeleteMineReviewEvent event) {
        isNewReview = true;
        DimenUtils.show(binding.tvHint);
        DimenUtils.show(binding.starSelectView);
        binding.starSelectView.reset(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Also called directly from openReviewEditor with a null event. A successful login hides the
     * entry points and reloads from page 1, so hasMine is computed again for the logged-in user. A
     * null user is ignored. Any error code other than -301 is shown as a toast.
     */
    @Subscribe
    public void loginThenShowDialog(ShowLoginDialogEvent event) {
        UserLoginManager.getInstance().requireLogin(getAttachedActivity(), new LoginCallback() {
            @Override
            public void onSuccess(User user) {
                if (user == null) {
                    return;
                }
                AppLogger.logVerbose("GameReviewFragment", "登录成功: " + user);
                DimenUtils.hide(binding.starSelectView);
                DimenUtils.hide(binding.tvHint);
                page = 1;
                viewModel.loadReviews(gameId, page);
            }

            @Override
            public void onError(int code, String errorInfo) {
                if (code != -301) {
                    ToastHelper.showText(errorInfo);
                }
            }
        });
    }

    /**
     * The fragment reports a single page to ViewPagerFragment.
     */
    @Override
    protected int getPageCount() {
        return 1;
    }

    /**
     * Does nothing until the view model exists and hasMore holds a value. page is incremented
     * before the request, so showReviews appends the result instead of replacing the list.
     */
    public void loadNextPage() {
        if (viewModel == null) {
            return;
        }
        if (viewModel.getHasMore() == null) {
            return;
        }
        if (viewModel.getHasMore().getValue() == null) {
            return;
        }
        // One request per page: scroll events at the bottom while a page is loading are ignored.
        if (viewModel.getHasMore().getValue() && !Boolean.TRUE.equals(viewModel.getLoading().getValue())) {
            page++;
            viewModel.loadReviews(gameId, page);
        }
    }

    /**
     * When this is called before onCreateView, viewModel and binding are still null, so only the
     * id and package are stored and onViewCreated loads page 1 later. Calling it again with the
     * same id does not reload, though pkgName is still updated.
     */
    public void setGameInfo(long gameId, String pkgName) {
        boolean changed = this.gameId != gameId;
        this.gameId = gameId;
        this.pkgName = pkgName;
        // The detail arrives after the view is created, so the first page is loaded here once the
        // id is known (or changes).
        if (changed && viewModel != null && binding != null) {
            page = 1;
            viewModel.loadReviews(gameId, page);
        }
    }
}
