package com.bd.ad.v.game.center.home.launcher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose text is always 12dp: the system font scale does not enlarge it, so the short
 * labels of the 1.8.4 launcher items keep fitting their narrow space.
 */
public class VTextView12 extends AppCompatTextView {

    public VTextView12(Context context) {
        this(context, null);
    }

    public VTextView12(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public VTextView12(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
    }
}
