/*
 * Non-interactive SSSeekBar that displays play and buffer progress. Each constructor marks it not
 * clickable. onLayout stores the laid-out width in the inherited barWidth. The two setters forward
 * to the primary and secondary progress.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.progressbar;

import android.content.Context;
import android.util.AttributeSet;

import com.bd.ad.v.game.center.view.videoshop.layer.SSSeekBar;

public class SSProgressBar extends SSSeekBar {

    public SSProgressBar(Context context) {
        super(context);

        // 不消耗onTouchEvent事件
        setClickable(false);
    }

    public SSProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 不消耗onTouchEvent事件
        setClickable(false);

    }

    public SSProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 不消耗onTouchEvent事件
        setClickable(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // This runs after every layout, so barWidth follows size changes. It is read after super
        // has finished, so it holds the new width.
        barWidth = getWidth();
    }

    /**
     * The value is passed straight through, with no clamping or scaling here.
     */
    public void setPlayProgress(float progress) {
        setProgress(progress);
    }

    /**
     * Secondary progress carries the buffered position, drawn alongside the play progress.
     */
    public void setBufferProgress(float progress) {
        setSecondaryProgress(progress);
    }
}
