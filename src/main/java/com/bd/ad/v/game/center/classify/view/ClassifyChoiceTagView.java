/*
 * Shows a list of ClassifyChoiceTagBean tags in an inner RecyclerView and forwards tag clicks to a
 * host listener. initView runs from every constructor: it inflates the layout, binds the adapter,
 * and routes adapter clicks through onTagItemClicked, which drops them while no listener is set.
 * setData passes the list straight to the adapter, with no copy and no null check here.
 */
package com.bd.ad.v.game.center.classify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.classify.adapter.ClassifyChoiceTagAdapter;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceTagBean;
import com.bd.ad.v.game.center.view.OnItemClickListener;

import java.util.List;

public class ClassifyChoiceTagView extends FrameLayout {
    /**
     * Single adapter instance for the view's lifetime; setData only replaces its items.
     */
    private final ClassifyChoiceTagAdapter adapter = new ClassifyChoiceTagAdapter();

    private OnItemClickListener<ClassifyChoiceTagBean> itemClickListener;

    public ClassifyChoiceTagView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ClassifyChoiceTagView(@NonNull Context context,
                                 @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ClassifyChoiceTagView(@NonNull Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ClassifyChoiceTagView(@NonNull Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_classify_choice_tag_view, this);

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);

        // The cast fixes the listener type that the method reference implements for the adapter's
        // click hook.
        adapter.setOnItemClickListener((OnItemClickListener<ClassifyChoiceTagBean>) this::onTagItemClicked);
    }

    private void onTagItemClicked(View view, ClassifyChoiceTagBean classifyChoiceTagBean, int i) {
        if (itemClickListener != null) {
            // View, tag and position are forwarded exactly as the adapter reported them.
            itemClickListener.onItemClick(view, classifyChoiceTagBean, i);
        }
    }

    public void setData(List<ClassifyChoiceTagBean> list) {
        // The caller's list reference is handed over as is, so how null or later changes are
        // handled depends on the adapter's setItems.
        adapter.setItems(list);
    }

    public void setOnItemClickListener(OnItemClickListener<ClassifyChoiceTagBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
