/*
 * The floating widget body. It inflates its layout and wires the finish and feedback buttons to
 * the manager's listener. Tapping the container moves an animator forward or back. The animator
 * gets its views in a post, so it runs after the views have been laid out.
 */
package com.bd.ad.mira.virtual.floating;

import android.content.Context;
import android.view.View;

import com.bd.ad.mira.virtual.floating.anim.FloatingAnimator;
import com.bd.ad.v.game.center.R;

public class VirtualFloatingView extends VirtualFloatingContainer {
    private FloatingAnimator animator;

    public VirtualFloatingView(Context context) {
        super(context, null);

        // Inflates into this view, so the children found below are its descendants.
        inflate(context, R.layout.virtual_layout_floating_view, this);

        View container = findViewById(R.id.float_container);
        View bg = findViewById(R.id.float_bg);
        View icon = findViewById(R.id.float_icon);
        View feedback = findViewById(R.id.float_feedback);
        View finish = findViewById(R.id.float_finish);
        View back = findViewById(R.id.float_back);

        feedback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FloatingWindowManager.getInstance().getFloatingListener() != null) {
                    FloatingWindowManager.getInstance().getFloatingListener().onFeedbackClicked();
                }
            }
        });
        finish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FloatingWindowManager.getInstance().getFloatingListener() != null) {
                    FloatingWindowManager.getInstance().getFloatingListener().onFinishClicked();
                }
            }
        });

        animator = new FloatingAnimator();
        // Posted so the animator gets the views only after the first layout pass has given them
        // sizes.
        icon.post(new Runnable() {
            @Override
            public void run() {
                animator.attachViews(icon, bg, container, feedback, finish, back);
            }
        });

        setOnContainerListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = animator.getState();
                // A tap retreats the animator only in state 2 and advances it in every other
                // state.
                if (state == 2) {
                    animator.retreat();
                } else {
                    animator.advance();
                }
            }
        });
    }

    @Override
    public void stopAnimation() {
        super.stopAnimation();
        if (animator != null) {
            animator.retreat();
        }
    }

}
