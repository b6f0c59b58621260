/*
 * Inflates a sign-in cell layout through data binding and fills it from a SignInIcon plus two
 * caller-supplied strings. The icon supplies the image, and its isToday result picks one of two
 * styles. Today's cell gets a fixed label, a bordered background and a visible frame, with its
 * bonus text hidden. Other cells show the given count in a fixed text colour and the bonus
 * prefixed with a plus sign.
 */
package com.bd.ad.v.game.center.mission.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.ViewMissionSignInBinding;
import com.bd.ad.v.game.center.mission.view.icon.SignInIcon;

public class CustomMissionSignInView extends FrameLayout {
    private ViewMissionSignInBinding binding;

    public CustomMissionSignInView(Context context) {
        this(context, null);
    }

    public CustomMissionSignInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMissionSignInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with a null parent and without attaching, then added by hand, so the bound root
        // becomes this frame's only child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_mission_sign_in, null, false);
        addView(binding.getRoot());
    }

    public void bindSignIn(SignInIcon signInIcon, String signInCount, String bonusText) {
        binding.signInIcon.setImageResource(signInIcon.getIconRes());
        if (signInIcon.isToday()) {
            binding.signInCountText.setText("今日");
            binding.signInContainer.setBackground(getResources().getDrawable(R.drawable.mission_shape_sign_in_border));
            binding.rootFrame.setVisibility(View.VISIBLE);
            binding.signInText.setVisibility(View.GONE);
        } else {
            binding.signInCountText.setTextColor(0x802B2318);
            binding.signInCountText.setText(signInCount);
            binding.signInText.setText("+" + bonusText);
        }
    }

}
