/*
 * Draws one square box of a verification-code input: a 56 dp container holding a centered TextView
 * and, to its right, a thin cursor bar that can blink. setStyle builds the child views and must
 * run before activate or showCursor, which read the style without a null check. The public methods
 * move the box between four looks: clear and reset (gray, empty, no cursor), activate (blue,
 * empty, cursor as the style allows), setText (blue with text, no cursor) and showError (error
 * background, no cursor, text kept). One ValueAnimator drives the blinking; it is cancelled
 * whenever the cursor hides or the view leaves the window, and restarted on reattach if the cursor
 * is still showing.
 */
package com.bd.ad.v.game.center.login.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;

public class CodeView extends RelativeLayout {

    private RelativeLayout container;
    private View cursorView;
    private TextView textView;
    private ValueAnimator cursorAnimator;

    private Style style;

    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimator();
    }

    private void initAnimator() {
        // The animated values 1 to 0 are never read, only the fraction: in each 600 ms pass the
        // cursor is transparent while the fraction is below 0.5 and lineColor otherwise. REVERSE
        // with infinite repeats keeps it toggling until cancelled.
        cursorAnimator = ValueAnimator.ofFloat(1, 0);
        cursorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        cursorAnimator.setRepeatMode(ValueAnimator.REVERSE);
        cursorAnimator.setDuration(600);
        cursorAnimator.setInterpolator(new LinearInterpolator());
        cursorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation.getAnimatedFraction() < 0.5) {
                    cursorView.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    cursorView.setBackgroundColor(style.lineColor);
                }
            }
        });
    }

    public void setStyle(Style style) {
        // A null style is ignored and the previous views stay; otherwise all children are removed
        // first, so repeated calls rebuild the box instead of stacking a second one.
        if (style == null) {
            return;
        }

        removeAllViews();

        this.style = style;
        container = new RelativeLayout(getContext());

        LayoutParams params = new LayoutParams(dpToPx(56f), dpToPx(56f));
        container.setLayoutParams(params);
        container.setBackgroundResource(R.drawable.lg_code_view_gray);
        addView(container);


        textView = new TextView(getContext());
        // WRAP_CONTENT width with CENTER_HORIZONTAL keeps the text centered, so the cursor placed
        // to its right moves as the text grows.
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        textParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);

        textView.setTextColor(style.textColor);
        textView.setTextSize(style.textSize);
        textView.setGravity(Gravity.CENTER);
        // 软键盘不全屏显示
        textView.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN);
        // The cursor's RIGHT_OF rule finds the text view by this id inside the same container, so
        // the id and the rule must stay in step.
        textView.setId(R.id.lg_cv_text_id);
        textView.setInputType(style.inputType);


        container.addView(textView, textParams);

        cursorView = new View(getContext());
        LayoutParams cursorParams = new LayoutParams(dpToPx(1.5f), LayoutParams.MATCH_PARENT);

        cursorParams.addRule(RelativeLayout.RIGHT_OF, R.id.lg_cv_text_id);
        cursorParams.bottomMargin = dpToPx(12);
        cursorParams.topMargin = dpToPx(12);

        cursorView.setBackgroundColor(style.lineColor);
        container.addView(cursorView, cursorParams);
        // Ends in the cleared state, so a freshly styled box is gray, empty and without a cursor
        // until activate is called.
        clear();
    }

    public void activate() {
        // The cursor appears only if the style enables it; when flicker is off the animator is
        // cancelled instead of started.
        if (style.cursorEnabled && cursorView != null) {
            cursorView.setVisibility(View.VISIBLE);
            setCursorFlicker(style.flickerEnabled);
        }
        if (textView != null) {
            textView.setText("");
        }
        if (container != null) {
            container.setBackgroundResource(R.drawable.lg_code_view_blue);
        }
    }


    public void showError() {
        if (container != null) {
            container.setBackgroundResource(R.drawable.lg_code_view_error);
        }
        if (cursorView != null) {
            cursorView.setVisibility(View.GONE);
            setCursorFlicker(false);
        }
    }

    public void showCursor() {
        if (style.cursorEnabled && cursorView != null) {
            cursorView.setVisibility(View.VISIBLE);
            setCursorFlicker(style.flickerEnabled);
        }
    }

    public String getText() {
        // Returns an empty string before setStyle has built the text view.
        if (textView != null) {
            return textView.getText().toString();
        }
        return "";
    }

    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
        // A filled box uses the same blue background as an active one, but hides the cursor and
        // stops its animator.
        if (container != null) {
            container.setBackgroundResource(R.drawable.lg_code_view_blue);
        }
        if (cursorView != null) {
            cursorView.setVisibility(View.GONE);
            setCursorFlicker(false);
        }
    }

    public void reset() {
        clear();
    }

    public void clear() {
        if (textView != null) {
            textView.setText("");
        }
        if (container != null) {
            container.setBackgroundResource(R.drawable.lg_code_view_gray);
        }
        if (cursorView != null) {
            cursorView.setVisibility(View.GONE);
            setCursorFlicker(false);
        }
    }


    private int dpToPx(float dpVal) {
        // Adds 0.5 before truncating to round to the nearest pixel: for example, 1.5 dp at density
        // 2.75 gives 4.125 + 0.5 = 4.625, which becomes 4 px.
        return (int) (dpVal * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }


    private void setCursorFlicker(boolean flickerEnabled) {
        if (flickerEnabled) {
            cursorAnimator.start();
        } else {
            cursorAnimator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cancels the animator, so blinking resumes on reattach only for a visible
        // cursor of an enabled style; the style null check covers attachment before setStyle has
        // run.
        if (style != null && style.cursorEnabled && cursorView != null
                && cursorView.getVisibility() == View.VISIBLE) {
            setCursorFlicker(style.flickerEnabled);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cursorAnimator.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Setters return this so they can be chained. setStyle keeps a reference, not a copy, so
     * changing cursorEnabled, flickerEnabled or lineColor afterwards affects later activate,
     * showCursor and blink calls, while text size, text color and input type are applied only
     * once, inside setStyle.
     */
    public static class Style {
        private boolean cursorEnabled;
        private boolean flickerEnabled;
        private int lineColor;
        private int textSize;
        private int textColor;
        private int backgroundColor;
        private int activeColor;
        private int errorColor;
        private int inputType;

        /**
         * flickerEnabled is not set here and so defaults to false: the cursor is enabled but stays
         * solid unless flicker is switched on.
         */
        public Style() {
            this.cursorEnabled = true;
            this.lineColor = Color.rgb(0x33, 0x77, 0xFF);
            // textSize is passed to TextView.setTextSize(float), which treats it as scaled pixels.
            this.textSize = 17;
            this.textColor = Color.argb(255, 0, 0, 0);
            this.backgroundColor = Color.rgb(0xED, 0xED, 0xF0);
            this.activeColor = Color.rgb(0x33, 0x77, 0xFF);
            this.errorColor = Color.rgb(0xFF, 0x5B, 0x4C);
            this.inputType = 18;
        }

        public Style setCursorEnabled(boolean value) {
            this.cursorEnabled = value;
            return this;
        }

        public Style setFlickerEnabled(boolean flickerEnabled) {
            this.flickerEnabled = flickerEnabled;
            return this;
        }

        public Style setLineColor(int value) {
            this.lineColor = value;
            return this;
        }

        public Style setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }


        public Style setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Style setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Style setActiveColor(int activeColor) {
            this.activeColor = activeColor;
            return this;
        }

        public Style setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Style setErrorColor(int errorColor) {
            this.errorColor = errorColor;
            return this;
        }
    }

}
