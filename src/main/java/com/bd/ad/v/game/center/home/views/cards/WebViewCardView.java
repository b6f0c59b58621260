/*
 * Renders a home card as a cover picture that is sized to the image's aspect ratio and loaded by
 * Glide over a solid-colour placeholder, with the title drawn through setFakeBold. Tapping it
 * opens the card's URL and title through the "//base/web" route when a URL is present, and every
 * tap is logged as a web-view card click.
 */
package com.bd.ad.v.game.center.home.views.cards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalWebViewLayoutBinding;
import com.bd.ad.v.game.center.home.model.bean.WebViewCardBean;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bd.ad.v.game.router.SmartRouter;
import com.bumptech.glide.Glide;
import com.bytedance.common.utility.n;

public class WebViewCardView extends RelativeLayout {

    public VHomeHorizontalWebViewLayoutBinding binding;
    private int position;

    public WebViewCardView(Context context) {
        this(context, null);
    }

    public WebViewCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent and then added as a child that fills this layout.
        binding = VHomeHorizontalWebViewLayoutBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A null item returns early and leaves the previous content shown.
     */
    public void bind(WebViewCardBean item, int position) {
        if(item == null) return;
        this.position = position;
        setTag(item);

        binding.setWebViewCard(item);
        ViewBindingAdapters.setFakeBold(binding.headerTitle, 1.4f);
        binding.getRoot().setOnClickListener(view -> onCardClick(item, position, view));

        String url = "";
        // The fallback colour is kept when there is no image or its colour string cannot be
        // parsed.
        int defaultColor = getResources().getColor(R.color.v_bg_card_default_color);
        if(item.getImage() != null){
            binding.coverImage.setTag(item.getImage().getUrl());
            ViewGroup.LayoutParams layoutParams = binding.coverImage.getLayoutParams();
            // The width is the result of n.a minus twice the 16 dp dimension.
            layoutParams.width = n.a(this.getContext()) - (getResources().getDimensionPixelSize(R.dimen.v_dimen_16_dp) * 2);
            // The height keeps the image's aspect ratio and is truncated; for example, a width of
            // 1000 px with a 400x300 image gives 750.
            layoutParams.height = (int) ((layoutParams.width * 1f * item.getImage().getHeight()) / (item.getImage().getWidth()));
            binding.coverImage.setLayoutParams(layoutParams);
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
        // With no image, the url is empty; placeholder and error share one colour drawable, so an
        // empty or failed load shows the colour.
        Glide.with(getContext()).asBitmap()
                .load(url)
                .error(colorDrawable)
                .placeholder(colorDrawable)
                .into(binding.coverImage);
    }

    private void onCardClick(WebViewCardBean item, int position, View v) {
        // An empty or null URL opens nothing, but the click is still logged below.
        if (!TextUtils.isEmpty(item.getUrl())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", item.getUrl());
            bundle.putString("title", item.getHeader_title());
            SmartRouter.open(getContext(), "//base/web", bundle);
        }
        // Logged on every tap, including taps with no URL, together with the URL that was (or was
        // not) opened.
        EventLogger.reportWebviewCardClick(item.id, position, item.getHeader_title(), item.getUrl());
    }
}
