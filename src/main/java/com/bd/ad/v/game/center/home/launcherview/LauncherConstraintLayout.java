/*
 * A ConstraintLayout whose touch interception can be forced on from outside: while the flag is set
 * it claims every gesture from its children, otherwise ConstraintLayout decides as usual.
 */
package com.bd.ad.v.game.center.home.launcherview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class LauncherConstraintLayout extends ConstraintLayout {

    private boolean intercept = false;

    public LauncherConstraintLayout(Context context) {
        super(context);
    }

    public LauncherConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LauncherConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true diverts the rest of the gesture to this layout's own onTouchEvent, so no
        // child receives it.
        if (intercept) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }
}
