/*
 * Hosts a ClassifyTagFragment in tag-detail mode for a set of game tags passed in the launching
 * intent. The createIntent and start helpers store the tags under one extra. onCreate reads them
 * back, copies them into a GameTagBean array and installs the fragment into fl_container, and the
 * back button closes the screen.
 */
package com.bd.ad.v.game.center.classify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.PageType;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bd.ad.v.game.center.databinding.ActivityGameTagDetailBinding;
import com.bd.ad.v.game.center.utils.BindingAdapters;

import java.util.List;

public class GameTagDetailActivity extends BaseActivity {
    private ActivityGameTagDetailBinding binding;

    public static Intent createIntent(Context context, GameTagBean[] tags) {
        Intent intent = new Intent(context, GameTagDetailActivity.class);
        intent.putExtra("game_tag_list", tags);
        return intent;
    }

    public static Intent createIntent(Context context, List<GameTagBean> tags) {
        // Converts the list to an array so both overloads write the same extra in the same form.
        return createIntent(context, tags.toArray(new GameTagBean[0]));
    }

    public static void start(Context context, GameTagBean[] tags) {
        context.startActivity(createIntent(context, tags));
    }

    public static void start(Context context, List<GameTagBean> tags) {
        context.startActivity(createIntent(context, tags));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityGameTagDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(this::onBackClick);
        BindingAdapters.setTextStrokeWidth(binding.tvTitle, 1.4f);

        Intent intent = getIntent();
        // Elements are cast one by one, because the array read from the intent has the runtime
        // type Parcelable[]. A missing intent or extra passes null tags to the fragment.
        Parcelable[] parcelables = intent == null ? null : intent.getParcelableArrayExtra("game_tag_list");
        GameTagBean[] tags;
        if (parcelables == null) {
            tags = null;
        } else {
            int length = parcelables.length;
            tags = new GameTagBean[length];
            for (int i = 0; i < length; i++)
                tags[i] = (GameTagBean) parcelables[i];
        }
        // The fragment is installed with replace, so whatever fragment is in fl_container is
        // swapped for this one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, ClassifyTagFragment.newInstance(PageType.TAG_DETAIL, tags))
                .commit();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public String getPageName() {
        return PageType.TAG_DETAIL.getValue();
    }

    @Override
    protected boolean needsStatusBar() {
        return false;
    }
}
