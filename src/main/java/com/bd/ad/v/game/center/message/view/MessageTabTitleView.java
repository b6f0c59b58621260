/*
 * Pager tab title for the message screen: onEnter and onLeave blend the text color between the
 * normal and selected colors by the scroll fraction, while onSelected wraps the whole current text
 * in a ScaleSpan of 1.4 and onDeselected sets back a plain copy of the same characters.
 */
package com.bd.ad.v.game.center.message.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.bd.ad.v.game.center.utils.BindingAdapters;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 消息页的顶部Tab，选中时变大
 */

public class MessageTabTitleView extends SimplePagerTitleView {

    public MessageTabTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {  // 进入
        // At enterPercent 0 the color is the normal one and at 1 the selected one; onLeave blends
        // the other way.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 离开
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        SpannableStringBuilder spannableStringBuilder1
                = new SpannableStringBuilder(getText());
        spannableStringBuilder1.setSpan(new BindingAdapters.ScaleSpan(1.4f),
                0, spannableStringBuilder1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableStringBuilder1);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Converting to a String drops the scale span, so the title returns to its default size.
        String text = getText().toString();
        setText(text);
    }
}
