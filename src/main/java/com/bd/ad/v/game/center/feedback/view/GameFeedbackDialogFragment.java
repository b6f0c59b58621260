/*
 * Shows a non-cancelable dialog where the user picks feedback tags from a two-column grid and can
 * type free text. showFeedbackDialog checks the game and tag data, hands both to a new instance
 * and shows it. initView builds the grid and wires the tags, text, close, never-remind and submit.
 * Chosen tag positions live in selectedTags, which toggleTag updates and onPrepare reads together
 * with the text to decide whether submit is enabled. Submitting builds a PostFeedbackBean and
 * calls submitFeedback. The feedbackSuccess observer from onInitData closes the dialog on success
 * or keeps it open after a failure toast.
 */
package com.bd.ad.v.game.center.feedback.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.dialog.DialogHelper;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.feedback.BaseGameFeedbackDialogFragment;
import com.bd.ad.v.game.center.feedback.FeedBackTextAdapter;
import com.bd.ad.v.game.center.feedback.FeedbackManager;
import com.bd.ad.v.game.center.feedback.bean.PostFeedbackBean;
import com.bd.ad.v.game.center.model.FeedbackResp;
import com.bd.ad.v.game.center.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GameFeedbackDialogFragment extends BaseGameFeedbackDialogFragment {

    /**
     * Positions reported by the adapter's tag callback, kept in the order they were picked. This
     * list is what gets submitted and logged.
     */
    private List<Integer> selectedTags = new ArrayList<>();
    /**
     * Must be set through setFeedbackModel before the view is built, because initView reads its
     * feedback_tags to fill the grid.
     */
    private FeedbackResp.FeedbackModel feedbackModel;
    private GridLayoutManager layoutManager;
    private FeedBackTextAdapter adapter;

    /**
     * Refuses to show, and only logs, when the game model, its game info, the feedback model or
     * its tag list is null. The feedback model is set before show so that initView can find it.
     */
    public static void showFeedbackDialog(FragmentManager fragmentManager, GameDownloadModel model, FeedbackResp.FeedbackModel feedbackModel) {
        if (model == null || model.getGameInfo() == null || feedbackModel == null || feedbackModel.feedback_tags == null) {
            AppLogger.logDefault("model == null || model.getGameInfo() == null "
                    + "|| feedbackModel == null || feedbackModel.feedback_tags == null !!! 不弹出反馈弹窗");
            return;
        }
        GameFeedbackDialogFragment gameFeedbackDialogFragment = new GameFeedbackDialogFragment();
        gameFeedbackDialogFragment.setGameModel(model);
        gameFeedbackDialogFragment.setFeedbackModel(feedbackModel);
        // Non-cancelable, so in this class the dialog closes only through close, never-remind or a
        // successful submit.
        gameFeedbackDialogFragment.setCancelable(false);
        gameFeedbackDialogFragment.show(fragmentManager,  "");
        FeedbackManager.getInstance().setDialogShowing(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // Repeats the entry check for any instance that reaches initView without a usable feedback
        // model. It closes the dialog instead of building an empty grid.
        if (feedbackModel == null || feedbackModel.feedback_tags == null) {
            AppLogger.logError("GameFeedback", "mFeedbackModel == null || mFeedbackModel.feedback_tags == null !!!");
            dismiss();
            return;
        }
        showTip("本次游戏时间较短，是遇到什么问题了吗？");
        binding.postText.setText("提交");
        binding.feedbackList.setVisibility(View.VISIBLE);
        binding.feedbackEdit.setHint("有什么建议可以反馈给我们");
        // Two columns. SpaceItemDecoration relies on this when it treats even positions as the
        // left column and positions 0 and 1 as the first row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        binding.feedbackList.setLayoutManager(layoutManager);
        // A 12dp gap, converted to pixels, used both between columns and between rows.
        binding.feedbackList.addItemDecoration(new SpaceItemDecoration(DimenUtils.dp2px(12.0F)));
        adapter = new FeedBackTextAdapter(feedbackModel.feedback_tags);
        binding.feedbackList.setAdapter(adapter);
        dialogHelper = new DialogHelper(getActivity(), "提交中");
        //标签点击监听
        adapter.setOnTagSelectedListener(new FeedBackTextAdapter.OnTagSelectedListener() {
            @Override
            public void onTagSelected(int position) {
                toggleTag(new Integer(position));
            }
        });
        //提交
        binding.postText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Contact is sent as an empty string. The version code and name come from the game
                // info that showFeedbackDialog checked for null.
                PostFeedbackBean postFeedbackBean = new PostFeedbackBean();
                postFeedbackBean.setContact("");
                postFeedbackBean.setContent(binding.feedbackEdit.getText().toString());
                postFeedbackBean.setGame_id(downloadModel.getGameId());
                postFeedbackBean.setFeedback_tags(selectedTags);
                postFeedbackBean.setGame_version_code(downloadModel.getGameInfo().getVersionCode());
                postFeedbackBean.setGame_version_name(downloadModel.getGameInfo().getVersionName());
                dialogHelper.show();
                // The dialog stays open until feedbackSuccess reports back. The event that follows
                // sends the selected positions as a JSON array, so [0, 3] becomes "[0,3]", or "[]"
                // when none are chosen.
                feedbackViewModel.submitFeedback(postFeedbackBean);

                //App事件上报
                EventLogFactory.newBuilder().event("feedback_page_action").put("game_id", Long.valueOf(downloadModel.getGameId()))
                        .put("pkg_name", downloadModel.getGamePackageName())
                        .put("game_name", downloadModel.getName())
                        .put("feedback_label", selectedTags.size() == 0 ? "[]" : new JSONArray(selectedTags).toString())
                        .put("content", !TextUtils.isEmpty(binding.feedbackEdit.getText().toString()) ? binding.feedbackEdit.getText().toString() : "")
                        .put("action", "submit")
                        .put("from", "exit_popup")
                        .build().send();
            }
        });
        //关闭
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Postpones the feedback prompt for this package with an argument of 1.
                // Never-remind passes 99999 to the same call.
                FeedbackManager.getInstance().postponeFeedback(downloadModel.getGamePackageName(), 1);
                logPageAction(downloadModel, "feedback", "close");
                dismiss();
            }
        });
        //不再提醒
        binding.neverShowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedbackManager.getInstance().postponeFeedback(downloadModel.getGamePackageName(), 99999);
                logPageAction(downloadModel, "feedback", "none");
                dismiss();
            }
        });

        binding.feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit re-checks whether submit should be enabled, since text alone is enough
                // to allow it.
                onPrepare();
            }
        });
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        // Bound to the view lifecycle. The progress dialog is hidden for both outcomes, and on
        // failure the fragment stays open so the user can resubmit.
        feedbackViewModel.feedbackSuccess.observe(getViewLifecycleOwner(), new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean status) {
                dialogHelper.dismiss();
                if (status) {
                    ToastHelper.showText("提交成功");
                    dismiss();
                } else {
                    ToastHelper.showText("提交失败");
                }
            }
        });
    }

    /**
     * Stores the reference as given. It has to be called before the fragment's view is created.
     */
    public void setFeedbackModel(FeedbackResp.FeedbackModel mFeedbackModel) {
        this.feedbackModel = mFeedbackModel;
    }

    /**
     * Takes an Integer so that remove(Object) deletes the matching value; with an int, List.remove
     * would treat it as an index. Picking position 3 on [0, 3] leaves [0], and picking 1 next
     * gives [0, 1]. Every toggle is logged first, and onPrepare then refreshes the button.
     */
    public void toggleTag(Integer id) {
        logPageAction(downloadModel, "feedback", "feedback_label");
        if (selectedTags.contains(id)) {
            selectedTags.remove(id);
            AppLogger.logDebug("GameFeedback", "移除id = " + id);
        } else {
            selectedTags.add(id);
            AppLogger.logDebug("GameFeedback", "新增id = " + id);
        }
        onPrepare();
    }

    /**
     * Submit is enabled when at least one tag is selected or the text box is non-empty. With no
     * tags and the text "a" it is enabled. With no tags and empty text it is disabled.
     */
    @Override
    protected void onPrepare() {
        //是否可以点发布，选了标签||有反馈 可发布
        if (selectedTags.size() == 0 && TextUtils.isEmpty(binding.feedbackEdit.getText().toString())) {
            binding.postText.setEnabled(false);
            binding.postText.setTextColor(getResources().getColor(R.color.v_post_disable_color));
        } else {
            binding.postText.setEnabled(true);
            binding.postText.setTextColor(getResources().getColor(R.color.v_post_enable_color));
        }

    }

    /**
     * Logs the page view after the base show, so every display started through showFeedbackDialog
     * is recorded.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        logPageShow(downloadModel, "feedback");
    }
}
