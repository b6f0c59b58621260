/*
 * Renders a home card as a single picture whose height follows the image's aspect ratio, loaded by
 * Glide over a solid-colour placeholder. Tapping it opens SpecialTopicActivity for the bound event
 * card and logs a subject card click with the card's event id, card id, position and title.
 */
package com.bd.ad.v.game.center.home.views.cards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalPicTopicViewLayoutBinding;
import com.bd.ad.v.game.center.home.model.bean.EventCardBean;
import com.bd.ad.v.game.center.topic.SpecialTopicActivity;
import com.bumptech.glide.Glide;
import com.bytedance.common.utility.n;

public class SinglePicTopicView extends RelativeLayout {
    public VHomeHorizontalPicTopicViewLayoutBinding binding;
    private int position;

    public SinglePicTopicView(Context context) {
        this(context, null);
    }

    public SinglePicTopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SinglePicTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent and then added as a child that fills this layout.
        binding = VHomeHorizontalPicTopicViewLayoutBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A null item returns early and leaves the previous content shown.
     */
    public void bind(EventCardBean item, int position) {
        if(item == null) return;
        this.position = position;
        setTag(item);

        binding.setEventCard(item);
        binding.getRoot().setOnClickListener(view -> onCardClick(item, position, view));

        String url = "";
        // The fallback colour is kept when there is no image or its colour string cannot be
        // parsed.
        int defaultColor = getResources().getColor(R.color.v_bg_card_default_color);
        if(item.getImage() != null){
            binding.picIv.setTag(item.getImage().getUrl());
            ViewGroup.LayoutParams layoutParams = binding.picIv.getLayoutParams();
            // The width is the result of n.a minus twice the 16 dp dimension.
            layoutParams.width = n.a(this.getContext()) - (getResources().getDimensionPixelSize(R.dimen.v_dimen_16_dp) * 2);
            // The height scales the width by the image's height/width ratio and is truncated; for
            // example, a width of 1000 px with a 750x500 image gives 666.
            layoutParams.height = (int) ((layoutParams.width * 1f * item.getImage().getHeight()) / (item.getImage().getWidth()));
            binding.picIv.setLayoutParams(layoutParams);
            url = item.getImage().getUrl();
            try {
                // Color.parseColor throws on a string it cannot parse; that is caught and logged,
                // and the default colour stays.
                defaultColor = Color.parseColor(item.getImage().getColor());
            } catch (Exception e){
                AppLogger.logVerbose("SinglePicTopicView", "Exception:" + AppLogger.getStackTraceString(e));
            }
        }

        ColorDrawable colorDrawable = new ColorDrawable(defaultColor);
        // With no image, the url stays empty; placeholder and error share one colour drawable, so
        // an empty or failed load leaves the colour visible.
        Glide.with(getContext()).asBitmap()
                .load(url)
                .error(colorDrawable)
                .placeholder(colorDrawable)
                .into(binding.picIv);
    }

    private void onCardClick(EventCardBean item, int position, View v) {
        // The activity is started before the click is logged, with the same item and position.
        SpecialTopicActivity.start(getContext(), item, position);
        AppLogger.logVerbose("SinglePicTopicView", "eventid:" + item.getEvent_id() + ",cardid:" + item.id + ",position:" + position + ",header title:" + item.getHeader_title());
        EventLogger.reportSubjectCardClick(item.getEvent_id(), item.id, position, item.getHeader_title());
    }
}
