/*
 * Binds each reply of a review into a data-bound list row, routes three click targets in the row
 * to an optional action listener, and highlights one requested reply. For each row,
 * onItemViewHolderCreated attaches the binding and convert reads it back to fill the row. The
 * caller sets the reply id to highlight before rows are bound. When that reply is first bound, its
 * highlight layout is kept so the caller can read it with getHighlightView. Replies aimed at
 * another account get a reply-to prefix with an enlarged nickname.
 */
package com.bd.ad.v.game.center.gamedetail.adpter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.databinding.ItemReviewDetailBinding;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.gamedetail.viewmodel.ReviewDetailViewModel;
import com.bd.ad.v.game.center.utils.BindingAdapters;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * List adapter whose items are reply beans; the layout is chosen by the caller through the
 * constructor.
 */
public class ReviewDetailAdapter extends BaseQuickAdapter<ReviewReplyModel.ReplyBean, BaseViewHolder> {
    private ReviewDetailViewModel viewModel;
    /**
     * Id of the reply still waiting to be highlighted, set to -1 once it has been drawn.
     */
    private long highlightReplyId;
    /**
     * Highlight layout of the row that matched highlightReplyId; null until such a row is bound.
     */
    private View highlightView;
    private ReviewActionListener actionListener;

    /**
     * Callbacks for taps inside a row; each private click handler does nothing while no listener
     * is set.
     */
    public interface ReviewActionListener {
        void onReplyClick(View view, ReviewReplyModel.ReplyBean item);

        void onUserClick(ReviewReplyModel.ReplyBean item, ImageView avatar, TextView text);

        void onItemAction(View view, ReviewReplyModel.ReplyBean item, int position);
    }

    public ReviewDetailAdapter(int layoutResId, ReviewDetailViewModel viewModel) {
        super(layoutResId);
        this.viewModel = viewModel;
    }

    // Attaches the data binding to each newly created item view
    @Override
    protected void onItemViewHolderCreated(BaseViewHolder helper, int position) {
        DataBindingUtil.bind(helper.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewReplyModel.ReplyBean item) {
        ItemReviewDetailBinding binding = DataBindingUtil.getBinding(helper.itemView);
        // A view with no attached binding is left as it is instead of failing.
        if (binding == null) return;
        binding.setReviewReply(item);
        // Listeners are set again on every bind because recycled holders get new items and each
        // lambda holds the current item.
        binding.contentText.setOnClickListener(v -> onReplyClick(helper, item, v));
        binding.authorBadge.setOnClickListener(v -> onItemActionClick(binding, item, helper, v));
        binding.likeIcon.setOnClickListener(v -> onAvatarClick(item, binding, v));
        BindingAdapters.bindTitles(binding.titleTagLayout, item.getTitles());
        // Highlight the requested reply only once
        if (item.getId() == highlightReplyId) {
            highlightReplyId = -1;
            binding.highlightLayout.highlightBackground();
            highlightView = binding.highlightLayout;
        }
        // A missing target account or an empty nickname shows the plain reply text; otherwise the
        // nickname is prefixed.
        if (item.getTo_account() == null || TextUtils.isEmpty(item.getTo_account().getNickname())) {
            String content = item.getContent().getText();
            binding.contentText.setOriginalText(content);
        } else {
            // Example: nickname "Tom" and text "hi" give "回复@Tom:hi"; the span covers indices 3 to
            // 6, which is exactly "Tom".
            String content = "回复@" + item.getTo_account().getNickname() + ":" + item.getContent().getText();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            int length = item.getTo_account().getNickname().length();
            // Scale the nickname that follows the three-character reply prefix
            spannableString.setSpan(new BindingAdapters.ScaleSpan(1.4f), 3, length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.contentText.setReplyText(spannableString, item.getTo_account().getNickname());
        }
    }

    private void onReplyClick(BaseViewHolder helper, ReviewReplyModel.ReplyBean item, View v) {
        if (actionListener != null) {
            actionListener.onReplyClick(helper.itemView, item);
        }
    }

    private void onItemActionClick(ItemReviewDetailBinding binding,
                                           ReviewReplyModel.ReplyBean item, BaseViewHolder helper, View v) {
        if (actionListener != null) {
            // The adapter position is read at tap time, so it follows any insertions or removals
            // made since the row was bound.
            actionListener.onItemAction(binding.authorBadge, item, helper.getAdapterPosition());
        }
    }

    private void onAvatarClick(ReviewReplyModel.ReplyBean item, ItemReviewDetailBinding binding, View v) {
        if (actionListener != null) {
            // The like icon and like count views are passed as the avatar and text arguments of
            // onUserClick.
            actionListener.onUserClick(item, binding.likeIcon, binding.likeCountText);
        }
    }

    public View getHighlightView() {
        return highlightView;
    }

    /**
     * Must be called before the matching row is bound; a later call only affects rows bound
     * afterwards.
     */
    public void setHighlightReplyId(long highlightReplyId) {
        this.highlightReplyId = highlightReplyId;
    }

    public void setActionListener(ReviewActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
