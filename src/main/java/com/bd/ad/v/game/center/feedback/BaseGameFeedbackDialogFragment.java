/*
 * Shows one game's feedback form as a dialog. It binds a FeedbackViewModel and the game model into
 * the inflated layout, and moves the content's bottom padding as the soft keyboard shows and
 * hides. onCreate registers a KeyboardHelper on the host activity. onCreateView inflates the
 * layout, builds the view model, then runs initView and the onInitData hook in that order.
 * onDestroy clears the FeedbackManager showing flag, stops the helper and asks the host to hide
 * its download popup. Subclasses use showTip and the two log methods to fill the question text and
 * report events.
 */
package com.bd.ad.v.game.center.feedback;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.DialogGameReturnFeedbakBinding;
import com.bd.ad.v.game.center.dialog.DialogHelper;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.feedback.model.FeedbackViewModel;
import com.bd.ad.v.game.center.feedback.view.GameFeedbackDialogFragment;
import com.bd.ad.v.game.center.utils.BindingAdapters;
import com.bd.ad.v.game.center.utils.KeyboardHelper;

/**
 * Bottom-anchored, full-width feedback dialog for one game. setGameModel must be called before the
 * view is created, otherwise the dialog dismisses itself in initView.
 */
public class BaseGameFeedbackDialogFragment extends DialogFragment {

    /**
     * Inflated in onCreateView; the keyboard listener reads contentLayout from it.
     */
    protected DialogGameReturnFeedbakBinding binding;
    /**
     * Set through setGameModel; initView needs it and its game info to be non-null.
     */
    protected GameDownloadModel downloadModel;
    protected DialogHelper dialogHelper;

    /**
     * Taken from this fragment's own ViewModelStore, so subclasses calling it again get the same
     * instance.
     */
    protected FeedbackViewModel feedbackViewModel;
    /**
     * Created and started only when an activity is attached in onCreate.
     */
    private KeyboardHelper keyboardHelper;

    /**
     * Keyboard shows are debounced: each show cancels the pending runnable and reposts one 10 ms
     * later, so rapid height reports collapse into the last one.
     */
    private KeyboardHelper.KeyboardListener keyboardListener = new KeyboardHelper.KeyboardListener() {
        @Override
        public void onKeyboardShow(int keyboardHeight) {
            binding.contentLayout.removeCallbacks(pendingShow);
            pendingShow = () -> adjustPadding(keyboardHeight);
            binding.contentLayout.postDelayed(pendingShow, 10);
        }

        // The last posted padding runnable, kept so that both show and hide can cancel it before
        // it runs.
        private Runnable pendingShow;
        // The most recent padding animation; hide cancels it so it cannot overwrite the reset
        // padding.
        private ValueAnimator paddingAnimator;

        // Animates the bottom padding from its current value to the keyboard height plus 14 dp
        // over 100 ms; for example, an 800 px keyboard at density 3 gives 800 + 42 = 842 px.
        private void adjustPadding(int keyboardHeight) {
            int targetPadding = keyboardHeight + DimenUtils.dp2px(14.0F);
            ValueAnimator valueAnimator = ValueAnimator.ofInt(binding.contentLayout.getPaddingBottom(), targetPadding)
                    .setDuration(100);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Only the bottom edge changes; the other sides are re-read so they keep their
                    // values.
                    binding.contentLayout.setPadding(binding.contentLayout.getPaddingLeft(), binding.contentLayout.getPaddingTop(),
                            binding.contentLayout.getPaddingRight(), (int) animation.getAnimatedValue());
                }
            });
            paddingAnimator = valueAnimator;
            valueAnimator.start();
        }

        @Override
        public void onKeyboardHide(int hideHeight) {
            // The pending show and any running animation are stopped first; otherwise a late frame
            // would undo the reset below, which puts the padding back to a fixed 24 dp (72 px at
            // density 3).
            binding.contentLayout.removeCallbacks(pendingShow);
            if (paddingAnimator != null) {
                paddingAnimator.cancel();
            }
            binding.contentLayout.setPadding(binding.contentLayout.getPaddingLeft(), binding.contentLayout.getPaddingTop(),
                    binding.contentLayout.getPaddingRight(), DimenUtils.dp2px(24.0F));
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Makes the host window resize for the soft keyboard while this dialog's fragment
            // exists.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            keyboardHelper = new KeyboardHelper(getActivity());
            keyboardHelper.start();
            keyboardHelper.addListener(keyboardListener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the root is returned from onCreateView and
        // becomes the dialog's content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_game_return_feedbak, null, false);
        feedbackViewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance())
                .get(FeedbackViewModel.class);
        binding.setFeedbackViewModel(feedbackViewModel);
        // Needed so LiveData used in the layout's binding expressions updates the views.
        binding.setLifecycleOwner(this);
        // onInitData still runs after initView even if initView has just dismissed the dialog.
        initView();
        onInitData();
        return binding.getRoot();
    }

    /**
     * Subclass hook, run after initView; empty here.
     */
    protected void onInitData(){

    }

    protected void onPrepare(){

    }

    protected void initView() {
        // Without a model or its game info, the dialog logs, dismisses itself and skips the window
        // setup below.
        if (downloadModel == null || downloadModel.getGameInfo() == null) {
            AppLogger.logError("GameFeedback", "initView() -> mModel == null || mModel.getGameInfo() == null !!!!");
            dismiss();
            return;
        }
        binding.setGameDownloadModel(downloadModel);

        //加载gameicon
        BindingAdapters.loadImage(binding.feedbackIcon, downloadModel.getGameInfo().getIconUrl(), null, null, null, null);

        // The transparent window and decor backgrounds remove the default dialog frame, so only
        // the layout's own shape shows; the attributes then make it full width, content height,
        // anchored to the bottom.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(attributes);
    }

    /**
     * Enlarges the whole tip by 1.4 with one span covering every character; an empty string gets a
     * zero-length span and shows nothing.
     */
    protected void showTip(String tips) {
        SpannableStringBuilder builder = new SpannableStringBuilder(tips);
        builder.setSpan(new BindingAdapters.ScaleSpan(1.4F), 0, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.questionText.setText(builder);
    }

    public void setGameModel(GameDownloadModel downloadModel) {
        this.downloadModel = downloadModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs outside the try, so the showing flag is cleared even if the cleanup below throws.
        FeedbackManager.getInstance().setDialogShowing(false);
        // The cast to BaseActivity and keyboardHelper.stop are both inside the try, so a host of
        // another type, or a helper never created because no activity was attached, is logged
        // rather than thrown.
        try {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            keyboardHelper.stop();
            if (baseActivity != null) {
                baseActivity.hideDownloadPopup();
            } else {
                AppLogger.logError("mmm", "无法展示已经下载好的游戏弹框");
            }
        } catch (Exception e) {
            Log.e(GameFeedbackDialogFragment.class.getSimpleName(), Log.getStackTraceString(e));
        }
    }

    /**
     * Sends feedback_page_show with the game's id, package and name, the caller's show type, and a
     * fixed from value of exit_popup.
     */
    protected void logPageShow(GameDownloadModel model, String showType){
        EventLogFactory.newBuilder().event("feedback_page_show").put("game_id", model.getGameId()).put("pkg_name", model.getGamePackageName())
                .put("game_name", model.getName()).put("show_type", showType).put("from", "exit_popup").build().send();
    }

    /**
     * Same fields as logPageShow plus the action string, sent as feedback_page_action.
     */
    protected void logPageAction(GameDownloadModel model, String showType, String action){
        EventLogFactory.newBuilder().event("feedback_page_action").put("game_id", model.getGameId()).put("pkg_name", model.getGamePackageName())
                .put("game_name", model.getName()).put("show_type", showType).put("action", action).put("from", "exit_popup").build().send();
    }
}
