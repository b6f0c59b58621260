/*
 * Builds in code, without a layout file, a horizontal bar with an icon, a title over a game name,
 * and open and close buttons, shown at the top of the screen on a transparent window background.
 * Callers fill it through the setters and attach the button actions; the dialog sets no click
 * behaviour itself, so a button does nothing until its listener is set.
 */
package com.bd.ad.v.game.center.resuspension;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bumptech.glide.Glide;

/**
 * 下载完成的悬浮弹窗：图标、标题、游戏名，"打开"和"关闭"两个按钮。
 */
public class PopupDialog extends Dialog {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView nameView;
    private final TextView openButton;
    private final TextView closeButton;

    public PopupDialog(Context context) {
        super(context);
        // This is 16dp converted to pixels, and the inner spacing uses half of it, 8dp. For
        // example, at a density of 2 that gives 32px and 16px.
        int padding = DimenUtils.dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        iconView = new ImageView(context);
        root.addView(iconView, new LinearLayout.LayoutParams(DimenUtils.dp2px(context, 48), DimenUtils.dp2px(context, 48)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding / 2, 0, padding / 2, 0);
        titleView = new TextView(context);
        titleView.setTextColor(0xFF2B2318);
        nameView = new TextView(context);
        // The 0x77 alpha, about 47% opacity, makes the game name and the close label a dimmer
        // shade of the title colour.
        nameView.setTextColor(0x772B2318);
        texts.addView(titleView);
        texts.addView(nameView);
        // Width 0 with weight 1 lets the text column take all the space left after the icon and
        // the buttons, which pushes the buttons to the right end.
        root.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        openButton = new TextView(context);
        openButton.setText("打开");
        openButton.setTextColor(0xFF2B2318);
        openButton.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        closeButton = new TextView(context);
        closeButton.setText("关闭");
        closeButton.setTextColor(0x772B2318);
        closeButton.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        root.addView(openButton);
        root.addView(closeButton);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setGravity(Gravity.TOP);
        }
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setGameName(String gameName) {
        nameView.setText(gameName);
    }

    public void setIconUrl(String iconUrl) {
        if (!TextUtils.isEmpty(iconUrl)) {
            // A null or empty url leaves the previous image in place rather than clearing it.
            Glide.with(getContext()).load(iconUrl).into(iconView);
        }
    }

    /** text null keeps "打开"; the action runs on a tap. */
    public void setOpenListener(String text, Runnable action) {
        if (text != null) {
            openButton.setText(text);
        }
        // Each call replaces the listener set before, so only the latest action runs.
        openButton.setOnClickListener(v -> action.run());
    }

    /** text null keeps "关闭"; the action runs on a tap. */
    public void setCloseListener(String text, Runnable action) {
        if (text != null) {
            closeButton.setText(text);
        }
        closeButton.setOnClickListener(v -> action.run());
    }
}
