/*
 * A tab made of a title and an indicator image, inflated from a layout into this LinearLayout,
 * with the title text and the selected and normal colors taken from XML attributes. select and
 * unselect swap the title color and show or hide the indicator through the overridden setAlpha,
 * which changes only the indicator's alpha.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;

/**
 * 自定义控件，用于承载Tab
 */
public class TabView extends LinearLayout {
    private TextView titleView;
    private ImageView indicatorView;

    private int selectedColor;
    private int normalColor;

    /**
     * Without attrs, selectedColor and normalColor stay 0, a fully transparent color, so select
     * and unselect paint the title transparent.
     */
    public TabView(Context context) {
        super(context);
        initView(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        applyAttributes(context, attrs);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        applyAttributes(context, attrs);
    }

    private void initView(Context context) {
        // With attachToRoot true the layout's views become children of this view, and the returned
        // view is this, so the lookups below search those children.
        View view = LayoutInflater.from(context).inflate(R.layout.v_ranking_tab, this,
                true);
        titleView = view.findViewById(R.id.tab_name);
        indicatorView = view.findViewById(R.id.indicator_iv);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // Values are read by index in the TabView styleable array, and a missing color falls back
        // to black; recycle must come after the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabView);
        String title = typedArray.getString(2);
        selectedColor = typedArray.getColor(1, Color.BLACK);
        normalColor = typedArray.getColor(3, Color.BLACK);
        // Bold styling and the normal color are applied only when a title is given; otherwise the
        // title keeps the layout's color until select or unselect runs.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            ViewBindingAdapters.setFakeBold(titleView, 1.4f);
            titleView.setTextColor(normalColor);
        }
        typedArray.recycle();
    }

    public void setIndicatorVisible(int visible) {
        indicatorView.setVisibility(visible);
    }

    @Override
    public void setAlpha(float alpha) {
        indicatorView.setAlpha(alpha);
    }

    public void select() {
        titleView.setTextColor(selectedColor);
        setAlpha(1.0f);
    }

    public void unselect() {
        titleView.setTextColor(normalColor);
        setAlpha(0.0f);
    }
}
