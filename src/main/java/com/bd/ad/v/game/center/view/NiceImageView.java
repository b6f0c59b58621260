package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The ImageView that game icons, covers and avatars are shown in; the bindings load into it with
 * Glide.
 */
public class NiceImageView extends AppCompatImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean shrinkMode;

    /**
     * Marks the icon as shrinking (the loading screen's exit toward the floating ball); it redraws.
     */
    public void setShrinkMode(boolean shrinkMode) {
        this.shrinkMode = shrinkMode;
        invalidate();
    }
}
