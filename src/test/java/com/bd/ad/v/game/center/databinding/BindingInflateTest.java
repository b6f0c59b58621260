/*
 * Checks generated data binding classes under a plain Application. One test inflates the tag item
 * and network error layouts, checking a bound value, the generated fields and the binding
 * registered on the root. The other binds the loading layout to a BaseViewModel under an owner
 * held in RESUMED, and checks that the root's visibility follows the loading flag.
 */
package com.bd.ad.v.game.center.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.mvvm.BaseViewModel;
import com.bd.ad.v.game.center.model.TagsBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's bindings map their inflated layouts (by tag and by id) and bound values reach the
 * views on the next main-looper pass.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void gameTagNameReachesTheTagView() {
        VItemGameTagBinding binding = DataBindingUtil.inflate(inflater, R.layout.v_item_game_tag, null, false);
        View root = binding.getRoot();
        // Built from JSON with Gson so that only id and name are set on the bean.
        binding.setTagData(new Gson().fromJson("{\"id\":3,\"name\":\"角色扮演\"}", TagsBean.class));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("角色扮演", binding.tagView.getText().toString());
        // getBinding on the root returns the same object, so inflate has registered the binding on
        // its root view.
        assertSame(binding, DataBindingUtil.getBinding(root));

        VNetworkErrorLayoutBinding error = DataBindingUtil.inflate(inflater, R.layout.v_network_error_layout, null, false);
        // The generated reloadText field must be the very view found under R.id.reload_tv in the
        // inflated tree.
        assertSame(error.getRoot().findViewById(R.id.reload_tv), error.reloadText);
    }

    @Test
    public void loadingOverlayFollowsTheViewModelsLoadingLiveData() {
        BaseViewModel viewModel = new BaseViewModel();
        // The Impl is built directly over an inflated view, with a null binding component, instead
        // of going through DataBindingUtil.inflate.
        VLoadingLayoutBinding binding = new VLoadingLayoutBindingImpl(null, inflater.inflate(R.layout.v_loading_layout, null, false));
        // LiveData delivers only to observers whose owner is at least STARTED, so without an
        // active owner the loading flag would never reach the view.
        binding.setLifecycleOwner(new ResumedOwner());
        binding.setViewModel(viewModel);
        shadowOf(Looper.getMainLooper()).idle();
        // Before setLoading is called, the bound value leaves the overlay GONE.
        assertEquals(View.GONE, binding.getRoot().getVisibility());

        viewModel.setLoading(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.getRoot().getVisibility());
    }

    /**
     * A minimal owner whose registry is moved to RESUMED in the constructor and left there, so
     * observers stay active for the whole test.
     */
    private static class ResumedOwner implements LifecycleOwner {
        private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        ResumedOwner() {
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }
}
