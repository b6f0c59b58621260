/*
 * Shows a swipeable full-screen gallery of image URLs passed in an Intent and returns the page the
 * user ended on as the activity result. createIntent packs an index and a URL array. loadIntent
 * hands them to ImageGalleryAdapter, positions the ViewPager2, and loads the starting image into a
 * separate fake ImageView, so the postponed shared-element enter transition starts once Glide
 * finishes or fails. During that enter transition the pager stays hidden behind the fake view. On
 * exit, the exiting flag makes the shared-element callback remap the return transition to the page
 * shown now, which it finds by its URL tag.
 */
package com.bd.ad.v.game.center.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.SharedElementCallback;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.bd.ad.v.game.center.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ImageGalleryActivity extends AppCompatActivity {

    /**
     * The URLs are stored as a String[] extra; the List overload converts to an array, so both
     * entry points store the same extra type.
     */
    private static final String EXTRA_URL_LIST = "urlList";
    /**
     * Public so that callers read the returned page with the same key that onBackPressed writes
     * into the result Intent.
     */
    public static final String EXTRA_INDEX = "index";

    private final ImageGalleryAdapter adapter = new ImageGalleryAdapter();

    private ViewPager2 viewPager;
    private ImageView fakeImageView;
    private TextView indexText;
    /**
     * Set only in onBackPressed just before finishAfterTransition, and reset by the first
     * onMapSharedElements call that sees it, so only the return mapping is rewritten.
     */
    private boolean exiting = false;

    public static Intent createIntent(Context context, int index, List<String> urlList) {
        return createIntent(context, index, urlList.toArray(new String[0]));
    }

    public static Intent createIntent(Context context, int index, String... urlList) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_URL_LIST, urlList);
        return intent;
    }

    /**
     * Reads the page index from the result Intent; a null intent or a missing extra yields
     * defaultValue.
     */
    public static int getIndexExtra(Intent intent, int defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        return intent.getIntExtra(EXTRA_INDEX, defaultValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_gallery);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        viewPager = findViewById(R.id.view_pager_2);
        fakeImageView = findViewById(R.id.iv_image_fake);
        indexText = findViewById(R.id.tv_image_index);

        // Keeps the "n / total" label in step with every page selection.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateIndexText();
            }
        });
        viewPager.setAdapter(adapter);
        // A tap on any image closes the gallery the same way the back key does.
        adapter.setOnItemClickListener((view, position) -> onItemClick(view, position));
        loadIntent(getIntent());
        // Refreshed once more after the intent is loaded, so the label also shows the new item
        // count.
        updateIndexText();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The enter transition waits until an image has loaded. The fake view's listener below
            // starts it, and so does the adapter's listener for the page at currentIndex.
            postponeEnterTransition();
            setEnterSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    super.onMapSharedElements(names, sharedElements);
                    // On entry the default mapping is kept. On return the default names are
                    // dropped and replaced by the pager view whose tag is the current URL, so the
                    // previous screen animates back to the image now shown rather than the one
                    // first opened. If that view is not found or has no transition name, nothing
                    // is shared.
                    if (exiting) {
                        exiting = false;
                        names.clear();
                        sharedElements.clear();
                        int index = viewPager.getCurrentItem();
                        String url = adapter.getUrl(index);
                        View view = viewPager.findViewWithTag(url);
                        if (view != null) {
                            String name = ViewCompat.getTransitionName(view);
                            if (name != null) {
                                names.add(name);
                                sharedElements.put(name, view);
                            }
                        }
                    }
                }
            });
            setupSharedElementTransition();
        }
    }

    private void onItemClick(View view, int position) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A back press during a scroll is re-posted until the pager settles, so the result index
        // and the shared element match the page that finally shows.
        if (viewPager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
            viewPager.post(this::onBackPressed);
            return;
        }

        Intent intent = new Intent();
        // Example: opened at index 2 and swiped forward twice gives a result index of 4.
        intent.putExtra(ImageGalleryActivity.EXTRA_INDEX, viewPager.getCurrentItem());
        setResult(RESULT_OK, intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Must be set before finishAfterTransition, because the return mapping in
            // onMapSharedElements reads it.
            exiting = true;
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadIntent(intent);
    }

    private void loadIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String[] urls = intent.getStringArrayExtra(EXTRA_URL_LIST);
        // A missing URL array gives the adapter a null list, so the item count becomes 0.
        adapter.setUrls(urls == null ? null : Arrays.asList(urls));
        // -1 when the extra is absent; the pager is then left where it is, and no adapter page
        // matches currentIndex.
        int index = intent.getIntExtra(EXTRA_INDEX, -1);
        adapter.setCurrentIndex(index);
        if (index >= 0) {
            viewPager.setCurrentItem(index, false);
        }

        String url = null;
        if (urls != null && index >= 0 && index < urls.length) {
            url = urls[index];
        }

        // The transition name is the index as text, for example index 3 gives "3". This matches
        // the name the adapter gives each page, so the calling screen must use the same name for
        // its shared view.
        ViewCompat.setTransitionName(fakeImageView, String.valueOf(index));
        Glide.with(fakeImageView).load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Failure and success both start the postponed transition, so a broken URL
                        // does not hold the screen. The start is posted to the view to run after
                        // this callback. Returning false leaves Glide's normal handling of the
                        // target in place.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            fakeImageView.post(() -> startPostponedAfterFailure());
                        }
                        return false;
                    }

                    private void startPostponedAfterFailure() {
                        startPostponedEnterTransition();
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            fakeImageView.post(() -> startPostponedAfterReady());
                        }
                        return false;
                    }

                    private void startPostponedAfterReady() {
                        startPostponedEnterTransition();
                    }
                })
                .into(fakeImageView);
    }

    /**
     * The position is shown 1-based: current item 0 out of 5 URLs formats number_index with 1 and
     * 5.
     */
    private void updateIndexText() {
        indexText.setText(getString(R.string.number_index, viewPager.getCurrentItem() + 1, adapter.getItemCount()));
    }

    /**
     * Only when a shared-element enter transition exists is the pager hidden and the fake image
     * shown to carry the animation. When the transition ends, the pager is revealed and the fake
     * view is cleared of its image, tag and transition name, so it cannot be picked as a shared
     * element on return.
     */
    private void setupSharedElementTransition() {
        Transition transition = getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            viewPager.setVisibility(View.INVISIBLE);
            fakeImageView.setVisibility(View.VISIBLE);

            transition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {

                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    viewPager.setVisibility(View.VISIBLE);
                    fakeImageView.setVisibility(View.INVISIBLE);
                    fakeImageView.setImageDrawable(null);
                    fakeImageView.setTransitionName(null);
                    fakeImageView.setTag(null);
                }

                @Override
                public void onTransitionCancel(Transition transition) {

                }

                @Override
                public void onTransitionPause(Transition transition) {

                }

                @Override
                public void onTransitionResume(Transition transition) {

                }
            });
        }
    }
}
