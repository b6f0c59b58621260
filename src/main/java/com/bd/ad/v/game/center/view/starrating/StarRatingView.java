/*
 * Vertical layout that pairs a StarSelectView with a description text. It listens to the star
 * view's half-star count. At 0 it shows a default prompt in one colour, and above 0 it shows one
 * of five labels in another colour. It forwards every count unchanged to its own listener.
 */
package com.bd.ad.v.game.center.view.starrating;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;

public class StarRatingView extends LinearLayout implements StarSelectView.OnStarSelectListener {
    /**
     * Indexed by toLabelIndex, one label for each whole star.
     */
    private static final String[] STAR_LABELS = new String[]{"讨厌", "不喜欢", "还可以", "很不错", "棒极了"};
    private TextView descView;
    private StarSelectView starSelectView;
    private StarSelectView.OnStarSelectListener selectListener;
    private String defaultDesc;

    public StarRatingView(Context context) {
        this(context, null);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutInflater.from(context).inflate(R.layout.v_view_star_rating, this, true);
        descView = findViewById(R.id.tv_star_desc);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarRatingView);
        defaultDesc = typedArray.getString(0);
        if (TextUtils.isEmpty(defaultDesc)) {
            defaultDesc = "点击星星评分";
        }
        // Sets the initial prompt; selectListener is still null here, so nothing is forwarded.
        onStarSelect(0, false);
        typedArray.recycle();

        starSelectView = findViewById(R.id.star_select_view);
        starSelectView.setOnStarSelectListener(this);
    }

    @Override
    public void onStarSelect(int count, boolean isConfirm) {
        if (count <= 0) {
            descView.setText(defaultDesc);
            descView.setTextColor(getResources().getColor(R.color.v_hex_4d2b2318));
        } else {
            descView.setTextColor(getResources().getColor(R.color.v_hex_fbb400));
            descView.setText(STAR_LABELS[toLabelIndex(count)]);
        }
        if (selectListener != null) {
            selectListener.onStarSelect(count, isConfirm);
        }
    }

    /**
     * Maps a half-star count to the label of the star it reaches, which is ceil(count / 2) - 1. So
     * 1 and 2 give 0, 7 gives 3 and 10 gives 4. Counts from StarSelectView stay within 0 to 10,
     * which keeps the index inside STAR_LABELS.
     */
    public int toLabelIndex(int selectCount) {
        if (selectCount == 0) {
            return 0;
        }
        int index = selectCount / 2;
        // 偶数个
        if (selectCount % 2 == 0) {
            index--;
        }
        return index;
    }


    public void setOnStarSelectListener(StarSelectView.OnStarSelectListener onStarSelectListener) {
        selectListener = onStarSelectListener;
    }

    public void setSelectHalfStarCount(int halfStarCount) {
        starSelectView.setSelectHalfStarCount(halfStarCount);
    }

    public int getSelectHalfStarCount() {
        return starSelectView.getSelectHalfStarCount();
    }

    public void setOnDescClickListener(View.OnClickListener onClickListener) {
        descView.setOnClickListener(onClickListener);
    }
}
