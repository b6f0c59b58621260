/*
 * Builds a debug settings screen. onCreate binds the layout and view model, fills the item and
 * factory lists, then wires a RecyclerView adapter and a keyword filter box. Each edit to the box
 * becomes the adapter's filter. The adapter asks this activity for a factory per item type, and
 * that type is used as an index into itemFactories.
 */
package com.bd.ad.v.game.center.debug.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.databinding.VActivityDebugSettingBinding;
import com.bd.ad.v.game.center.debug.setting.item.ApplogItem;
import com.bd.ad.v.game.center.debug.setting.item.ApplogItemFactory;

import java.util.ArrayList;
import java.util.List;

public class DebugSettingActivity extends BaseActivity implements TextWatcher, DebugSettingAdapter.ItemFactoryProvider {

    private VActivityDebugSettingBinding binding;
    private DebugSettingViewModel viewModel;
    private DebugSettingAdapter adapter;
    /**
     * An item's type is its factory's index in itemFactories, so the two lists must be filled in
     * step.
     */
    private List<DebugSettingAdapter.Item> items = new ArrayList<>();
    private List<DebugSettingAdapter.ItemFactory> itemFactories = new ArrayList<>();

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DebugSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.v_activity_debug_setting);
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(DebugSettingViewModel.class);
        binding.setViewModel(viewModel);
        // loadData must run before setupViews because adapter.setItems copies the list at that
        // moment, and items added afterwards would not appear without another setItems call.
        loadData();
        setupViews();
    }

    private void setupViews() {
        binding.settingList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DebugSettingAdapter(this, this);
        adapter.setItems(items);
        binding.settingList.setAdapter(adapter);
        binding.titleBar.ivBack.setOnClickListener(v -> onBackClick(v));
        binding.keywordFilterInput.addTextChangedListener(this);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public DebugSettingAdapter.ItemFactory getItemFactory(int type) {
        // The type is used directly as a list index, so type 0 gets the first factory, and a type
        // with no factory at that index throws IndexOutOfBoundsException.
        return itemFactories.get(type);
    }

    private void loadData() {
        // Type 0 here pairs this item with the factory added next at index 0.
        items.add(new ApplogItem(0));
        itemFactories.add(new ApplogItemFactory(this));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit re-filters the whole list. Clearing the box gives "", which every item
        // matches because contains("") is true.
        adapter.setFilter(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
