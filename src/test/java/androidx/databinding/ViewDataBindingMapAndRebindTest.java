package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A binding maps a view tree by its "layout/..._N" / "binding_N" tags and ids, and a LiveData change
 * reaches the bound view through requestRebind -> executeBindings on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewDataBindingMapAndRebindTest {

    private static final int ICON_ID = View.generateViewId();

    @Test
    public void mapsTaggedAndIdViewsAndRebindsOnLiveDataChange() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        root.setTag("layout/sample_layout_0");
        FrameLayout frame = new FrameLayout(context);
        TextView title = new TextView(context);
        title.setTag("binding_1");
        frame.addView(title);
        ImageView icon = new ImageView(context);
        icon.setId(ICON_ID);
        root.addView(frame);
        root.addView(icon);

        SampleBinding binding = new SampleBinding(root);
        assertSame(root, binding.rootLayout);
        assertSame(title, binding.titleText);
        assertSame(icon, binding.icon);
        assertSame(binding, DataBindingUtil.getBinding(root));

        MutableLiveData<String> name = new MutableLiveData<>("Game one");
        binding.setLifecycleOwner(new ResumedOwner());
        binding.setName(name);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Game one", title.getText().toString());

        name.setValue("Game two");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Game two", title.getText().toString());
    }

    /** Written the way the app's binding Impls are. */
    static class SampleBinding extends ViewDataBinding {
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(ICON_ID, 2);
        }
        final LinearLayout rootLayout;
        final TextView titleText;
        final ImageView icon;
        private MutableLiveData<String> mName;
        private long mDirtyFlags = -1L;

        SampleBinding(View root) {
            this(root, mapBindings(null, root, 3, null, sViewsWithIds));
        }

        private SampleBinding(View root, Object[] bindings) {
            super(null, root, 1);
            rootLayout = (LinearLayout) bindings[0];
            titleText = (TextView) bindings[1];
            icon = (ImageView) bindings[2];
            setRootTag(root);
            invalidateAll();
        }

        void setName(MutableLiveData<String> name) {
            mName = name;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            requestRebind();
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                mDirtyFlags = 0x4L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                return mDirtyFlags != 0;
            }
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            if (localFieldId == 0 && fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            synchronized (this) {
                mDirtyFlags = 0;
            }
            updateLiveDataRegistration(0, mName);
            TextViewBindingAdapter.setText(titleText, mName == null ? null : mName.getValue());
        }
    }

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
