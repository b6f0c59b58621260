/*
 * Static view helpers: sizing a view to an aspect ratio, measuring how much of a view is visible
 * on screen, and applying one span over a TextView's whole text. The two visibility helpers share
 * the same early checks and area arithmetic, and the exposure trackers in this package build on
 * them.
 */
package com.bd.ad.v.game.center.home.exposure;

import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;

public class ViewUtils {

    // 设置view的宽度，高度按宽度的 y/x 计算
    public static void setWidthAndAspectHeight(View view, int parentWidth, int x, int y) {
        // Only a null view is guarded; the view must already have layout params.
        if (view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = (int) (parentWidth);
        // Computed in float and then truncated. For example, parentWidth 1080 with x 16 and y 9
        // gives 607.
        lp.height = (int) (lp.width * 1.0F * y / x);
        view.setLayoutParams(lp);
    }

    /**
     * 检测条目可见面积占比是否达到 percentage（百分比），配合 {@link View#getGlobalVisibleRect(Rect)} 使用
     */
    public static boolean isViewVisibleEnough(View view, int percentage) {
        boolean isVisible = false;
        // 轻量级前置检查
        if (view == null || view.getVisibility() != View.VISIBLE || view.getParent() == null ||
                !view.hasWindowFocus()) {
            return false;
        }

        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) return isVisible;
        // 使用快速可见区域估算
        long visible = (long) rect.height() * rect.width();
        long total = (long) view.getHeight() * view.getWidth();
        // total > 0 keeps zero-size views, such as ones not yet laid out, from ever counting as
        // visible.
        if (total > 0 && visible * 100L >= total * percentage) {
            isVisible = true;
        }

        return isVisible;
    }

    /**
     * 返回可见面积占比
     */
    public static float getVisibleRatio(View view) {
        float ratio = 0f;
        // 轻量级前置检查
        if (view == null || view.getVisibility() != View.VISIBLE || view.getParent() == null ||
                !view.hasWindowFocus()) {
            return 0;
        }

        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) return 0;
        long visible = (long) rect.height() * rect.width();
        long total = (long) view.getHeight() * view.getWidth();
        if (total > 0) {
            ratio = 1f * visible / total;
        }

        return ratio;
    }

    public static void setFakeBold(TextView textView, ViewBindingAdapters.FakeBoldSpan fakeBoldSpan) {
        CharSequence text = textView.getText();
        AppLogger.logVerbose("ViewUtils", "setTextFakeBold:" + text);
        if (text == null || text.length() == 0) {
            return;
        }
        // The span covers the whole text. Null or empty text leaves the view unchanged.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        spannableString.setSpan(fakeBoldSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
