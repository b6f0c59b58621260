/*
 * Shows one string at a time from a list held by AutoScrollDataManager, and every five seconds
 * slides it up out of view, swaps in the next string, then slides it back down from below. The
 * starting index is read from the manager, and the new index is written back after every swap.
 * startScroll posts the first cycle, and each finished animation set posts the next one five
 * seconds later. Detaching from the window removes the pending post.
 */
package com.bd.ad.v.game.center.ui.autoScroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;

import java.util.List;

public class AutoScrollTextView extends LinearLayout {
    private Context context;
    private TextView textView;
    private View view;
    private ObjectAnimator slideDownAnimator;
    private ObjectAnimator slideUpAnimator;
    private AnimatorSet animatorSet;
    private Runnable scrollRunnable;
    private List<String> texts;
    /**
     * Index into texts of the string now shown. initData overwrites it with the manager's stored
     * index before the first setText.
     */
    private int currentIndex = 0;

    public AutoScrollTextView(Context context) {
        super(context);
        initView(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // initData has to run before the lines below, because setText reads both texts and
        // currentIndex.
        initData();
        // With attachToRoot true, inflate returns the root, so view is this layout itself and its
        // height is the slide distance.
        view = LayoutInflater.from(this.context).inflate(R.layout.v_auto_scroll_textview, this, true);
        textView = view.findViewById(R.id.tv_auto_scroll);
        textView.setText(texts.get(currentIndex));
        animatorSet = new AnimatorSet();
    }

    private void initData() {
        texts = AutoScrollDataManager.getInstance().getTexts();
        currentIndex = AutoScrollDataManager.getInstance().getCurrentIndex();
        // Animators are built lazily on the first run, because the view's height is only known
        // after layout.
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                initAnimators();
                animatorSet.start();
            }
        };
    }

    private void initAnimators() {
        // Animators are built only once, so later cycles reuse the distances captured on the first
        // run.
        if (slideUpAnimator != null && slideDownAnimator != null && animatorSet != null) {
            return ;
        }
        // For a 40 px tall view, the text goes from 0 to -40 on the way up, then from 40 to 0 on
        // the way down.
        float[] slideUpFloats = {0, -(view.getHeight())};
        float[] slideDownFloats = {view.getHeight(), 0};

        slideUpAnimator = ObjectAnimator.ofFloat(textView, "translationY", slideUpFloats);
        slideUpAnimator.setDuration(500);
        slideDownAnimator = ObjectAnimator.ofFloat(textView, "translationY", slideDownFloats);
        slideDownAnimator.setDuration(500);

        animatorSet.playSequentially(slideUpAnimator, slideDownAnimator);

        // The swap happens while the text is above the visible area. With three texts, the index
        // runs 0, 1, 2 and then wraps to 0.
        slideUpAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (currentIndex < texts.size() - 1) {
                    currentIndex++;
                } else {
                    currentIndex = 0;
                }
                textView.setText(texts.get(currentIndex));
                AutoScrollDataManager.getInstance().setCurrentIndex(currentIndex);
            }
        });

        // Reposting from the end of the set keeps the cycle going, with five seconds of rest
        // between slides.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                postDelayed(scrollRunnable, 5000);
            }
        });
    }

    public void startScroll(){
        // An empty list never starts the cycle.
        if (texts.size() == 0) return;
        postDelayed(scrollRunnable, 5000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }
    }
}
