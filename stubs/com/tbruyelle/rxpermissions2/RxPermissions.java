// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions, not served): checks
// runtime permissions and asks the user for missing ones through a headless fragment of the
// caller's activity or fragment, reporting the answer as an RxJava 2 Observable.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentManagerSource fragmentManagerSource;

    private interface FragmentManagerSource {
        FragmentManager get();
    }

    public RxPermissions(final FragmentActivity activity) {
        fragmentManagerSource = new FragmentManagerSource() {
            @Override
            public FragmentManager get() {
                return activity.getSupportFragmentManager();
            }
        };
    }

    public RxPermissions(final Fragment fragment) {
        fragmentManagerSource = new FragmentManagerSource() {
            @Override
            public FragmentManager get() {
                return fragment.getChildFragmentManager();
            }
        };
    }

    /**
     * On subscription, emits true once every permission is granted (asking the user for the
     * missing ones), or false if any is refused.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                RxPermissionsFragment fragment = fragment();
                Context context = fragment.requireContext();
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    return Observable.just(true);
                }
                return fragment.requestPermissions(missing);
            }
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = fragmentManagerSource.get();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
