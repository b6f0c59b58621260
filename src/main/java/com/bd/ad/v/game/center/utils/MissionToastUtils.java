/*
 * Shows a centered custom toast for a mission reward, built from the dialog_mission layout. The
 * layout has a fake-bold title and a coin line formatted from a string resource, with only the
 * coin amount made bold. Overloads that take no context use the application instance and
 * Toast.LENGTH_SHORT. Each one builds the view first and then hands it to showToast.
 */
package com.bd.ad.v.game.center.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.home.exposure.ViewUtils;

public class MissionToastUtils {
    /**
     * Uses the application instance as context and a short duration.
     */
    public static void showMissionToast(String title, String content, String missionCoin) {
        Context context = VApplication.getInstance();
        showToast(VApplication.getInstance(), Toast.LENGTH_SHORT, createMissionView(context, title, content, missionCoin));
    }

    /**
     * Same as the four-argument overload, using the application context and Toast.LENGTH_SHORT.
     */
    public static void showMissionToast(String content, String nums) {
        Context context = VApplication.getInstance();
        showMissionToast(context, Toast.LENGTH_SHORT, content, nums);
    }

    /**
     * type is passed straight to Toast.setDuration, so it is expected to be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void showMissionToast(Context context, int type, String content, String missionCoin) {
        showToast(context, type, createMissionView(context, content, missionCoin));
    }

    private static View createMissionView(Context context, String content, String description, String missionCoin) {
        View view = View.inflate(context, R.layout.dialog_mission, null);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText(content);
        //加粗
        ViewUtils.setFakeBold(title, new ViewBindingAdapters.FakeBoldSpan(1.4f));
        TextView coinText = (TextView) view.findViewById(R.id.tv_coin_num);
        // The resource is formatted with missionCoin as its argument. The code then searches the
        // result for missionCoin so that only the amount is bolded.
        String text = context.getString(R.string.earn_coin_with_num_str, missionCoin);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // indexOf finds the first occurrence. If missionCoin does not appear verbatim it returns
        // -1 and the line is shown without bold. For a formatted text "+50" with missionCoin "50",
        // startIndex is 1 and the span covers 1 to 3.
        int startIndex = text.indexOf(missionCoin);
        if (startIndex >= 0) {
            // SPAN_INCLUSIVE_EXCLUSIVE grows the span when text is inserted at its start but not
            // at its end.
            style.setSpan(new ViewBindingAdapters.FakeBoldSpan(1.4f),
                    startIndex, startIndex + missionCoin.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        coinText.setText(style);
        return view;
    }

    private static View createMissionView(Context context, String content, String missionCoin) {
        View view = View.inflate(context, R.layout.dialog_mission, null);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(content);
        ViewUtils.setFakeBold(title, new ViewBindingAdapters.FakeBoldSpan(1.4f));
        TextView coinText = (TextView) view.findViewById(R.id.tv_coin_num);
        String text = context.getString(R.string.earn_coin_with_num_str, missionCoin);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        int startIndex = text.indexOf(missionCoin);
        if (startIndex >= 0) {
            style.setSpan(new ViewBindingAdapters.FakeBoldSpan(1.4f),
                    startIndex, startIndex + missionCoin.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        coinText.setText(style);
        return view;
    }

    private static void showToast(Context context, int length, View view) {
        // The toast is built with the constructor and setView, so the inflated layout replaces the
        // default toast text.
        Toast toast = new Toast(context);
        toast.setDuration(length);
        toast.setGravity(Gravity.CENTER, 0, 0); //Toast中心位置显示自定义信息
        toast.setView(view);
        toast.show();
    }


}
