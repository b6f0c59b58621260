// Stands in for the image SDK's pinch-zoom image view (com.ss.android.common.imagezoom.ImageViewTouch):
// a plain ImageView that shows the image fitted and never zoomed, so it never scrolls its content.
package com.ss.android.common.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouch extends ImageView {
    private OnClickListener myOnClickListener;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** The single-tap listener; taps reach it through the ordinary click listener the caller also sets. */
    public void setMyOnClickListener(OnClickListener listener) {
        this.myOnClickListener = listener;
    }

    /** Whether the zoomed image can scroll further in the direction (-1 left, 1 right); never zoomed here. */
    public boolean a(int direction) {
        return false;
    }
}
