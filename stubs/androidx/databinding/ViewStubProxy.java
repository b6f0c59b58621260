// Stand-in for androidx.databinding.ViewStubProxy (databinding runtime, not served): holds a
// ViewStub of a binding and, once the stub is inflated, the binding of the inflated layout.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {

    private ViewStub mViewStub;
    private ViewDataBinding mViewDataBinding;
    private View mRoot;
    private ViewDataBinding mContainingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        mViewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                mRoot = inflated;
                // A layout the mapper doesn't know gives no binding.
                mViewDataBinding = DataBindingUtil.bind(
                        mContainingBinding == null ? null : mContainingBinding.mBindingComponent,
                        inflated, stub.getLayoutResource());
                mViewStub = null;
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /** The binding of the inflated layout; null before inflation. */
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }

    /** The inflated layout's root; null before inflation. */
    public View getRoot() {
        return mRoot;
    }

    /** The stub, or null once it was inflated. */
    public ViewStub getViewStub() {
        return mViewStub;
    }
}
