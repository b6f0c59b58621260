/*
 * Builds a single-line barrage pill with an optional leading icon. setImage switches the whole
 * style between a plain look and an icon look: it sets the icon's visibility, the text colour, the
 * background and the padding. The plain look is the default, and it can be restored later so the
 * view can be reused.
 */
package com.bd.ad.v.game.center.ui.barrage;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.utils.DimenUtils;

public class BarrageTextView extends LinearLayout {

    private TextView textView;
    private ImageView icon;
    private Context context;
    private View view;
    /**
     * Holds 8 dp converted to pixels; the horizontal insets are multiples of it.
     */
    private int padding;

    public BarrageTextView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        this.setOrientation(HORIZONTAL);
        this.setBackgroundResource(R.drawable.bg_barrageview);
        this.setMinimumHeight(DimenUtils.dp2px(context, 32.0F));
        padding = DimenUtils.dp2px(context, 8.0F);
        this.setPadding(2 * padding, 0, 2 * padding, 0);

        // Passing a root attaches the inflated children to this layout.
        view = LayoutInflater.from(context).inflate(R.layout.layout_barrageview, this);
        icon = view.findViewById(R.id.iv_barrage);
        textView = view.findViewById(R.id.tv_barrage);
        // A single line keeps every pill at the same height.
        textView.setLines(1);
    }

    public void setText(String str){
        this.textView.setText(str);
    }

    public String getText() {
        return this.textView.getText().toString();
    }

    public void setImage(int picId){
        // A picId of 0 means no icon and resets every style change the icon look made. For
        // example, an 8 dp base gives 16 dp on both sides for the plain look, and 4 dp left with
        // 16 dp right for the icon look.
        if (picId == 0) {
            this.icon.setVisibility(View.GONE);
            this.textView.setTextColor(Color.WHITE);
            this.setBackgroundResource(R.drawable.bg_barrageview);
            this.setPadding(2 * padding, 0, 2 * padding, 0);
        } else {
            this.icon.setImageDrawable(context.getDrawable(picId));
            this.icon.setVisibility(View.VISIBLE);
            this.textView.setTextColor(getResources().getColor(R.color.v_hex_cc2b2318));
            this.setBackgroundResource(R.drawable.bg_barrageview_yellow);
            this.setPadding(padding  / 2, 0, 2 * padding, 0);
        }
    }
}
