/*
 * A tab view that inflates an icon and a label into itself and fills them from the HomeTabView
 * styleable attributes. It passes its selected state on to both children, so their state-dependent
 * drawables and color lists switch with the tab. Every constructor ends by running initAttributes
 * exactly once.
 */
package com.bd.ad.v.game.center.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;

public class HomeTabView extends FrameLayout {
    private ImageView iconView;
    private TextView nameView;

    public HomeTabView(Context context) {
        this(context, null);
    }

    public HomeTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public HomeTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet set) {
        // Passing this as the root attaches the layout's children to the tab and returns the tab
        // itself, so the lookups below search it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.v_home_tab_view, this);
        iconView = (ImageView) view.findViewById(R.id.home_tab_view_icon);
        nameView = (TextView) view.findViewById(R.id.home_tab_view_name);

        TypedArray typedArray = context.obtainStyledAttributes(set, R.styleable.HomeTabView);
        // getIndexCount counts only attributes present in the XML, so unset ones leave the
        // layout's defaults untouched.
        int count = typedArray.getIndexCount();

        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);

            // Indices into R.styleable.HomeTabView: 0 icon, 1 name, 2 text color
            switch (attr) {
                case 1:
                    nameView.setText(typedArray.getResourceId(attr, 0));
                    break;
                case 2:
                    nameView.setTextColor(typedArray.getColorStateList(attr));
                    break;
                case 0:
                    iconView.setImageResource(typedArray.getResourceId(attr, 0));
                    break;
            }
        }
        // The TypedArray must be recycled after reading so it returns to the shared pool.
        typedArray.recycle();
    }

    public void setIcon(int iconRes) {
        if (iconView != null) {
            iconView.setImageResource(iconRes);
        }
    }

    public void setTextColor(int color) {
        if (nameView != null) {
            nameView.setTextColor(color);
        }
    }

    public void setName(String name) {
        if (nameView != null) {
            nameView.setText(name);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // The children are updated too, so a color state list given for the text, or a selector
        // icon, follows the tab's selected state.
        super.setSelected(selected);
        if (iconView != null) {
            iconView.setSelected(selected);
        }
        if (nameView != null) {
            nameView.setSelected(selected);
        }
    }

    @Override
    public void setAlpha(float alpha) {
        // The null check matters because the View constructor can call setAlpha for the alpha
        // attribute before initAttributes has assigned iconView.
        super.setAlpha(alpha);
        if (iconView != null) {
            iconView.setAlpha(alpha);
        }
    }
}
