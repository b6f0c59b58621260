/*
 * Copies the TextView's current text into a SpannableString, sets the span over its full length
 * and shows the result. Null or empty text is left as it is.
 */
package com.bd.ad.v.game.center.home.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

/**
 * Puts one span over the whole text a TextView already shows.
 */
public class TextSpanHelper {

    public static void applySpan(TextView textView, Object span) {
        CharSequence text = textView.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // The range 0 to length covers the whole text, e.g. all 5 chars of "Hello".
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either end outside the span.
        spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
