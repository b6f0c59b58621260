/*
 * Receives the outcome of a runtime permission request made with request code 1. It splits that
 * outcome into either "all granted" or a list of denied permissions, and passes it to the one
 * registered listener. The fragment is retained across activity recreation, so the listener set on
 * it stays in place, while the activity field follows attach and detach.
 */
package com.bd.ad.v.game.center.permission.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class CheckPermissionFragment extends Fragment {

    private Activity activity;
    private PermissionResultListener listener;

    /**
     * Callback target; exactly one of its two methods is called for each result with request code
     * 1.
     */
    public interface PermissionResultListener {
        void onAllGranted();

        void onPermissionsDenied(List<String> deniedPermissions);
    }

    public void setPermissionResultListener(PermissionResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        activity = getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }


    /**
     * 全部权限被授予回调
     */
    private void notifyAllGranted() {
        if (listener != null) {
            listener.onAllGranted();
        }
    }

    /**
     * 权限被拒绝回调
     */
    private void notifyPermissionsDenied(List<String> deniedPermissions) {
        if (listener != null) {
            listener.onPermissionsDenied(deniedPermissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with other request codes are ignored. Example: permissions [A, B] with results
        // [GRANTED, DENIED] give a denied list of [B]; an empty results array leaves isAllGranted
        // true and reports all granted.
        if (requestCode == 1) {
            boolean isAllGranted = true;
            List<String> deniedPermissions = new ArrayList<>();

            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    // Guards against a results array longer than the permissions array, so the
                    // denial is still counted but no name is read out of range.
                    if (i < permissions.length) {
                        deniedPermissions.add(permissions[i]);
                    }
                }
            }

            if (isAllGranted) {
                notifyAllGranted();
            } else {
                notifyPermissionsDenied(deniedPermissions);
            }
        }
    }
}
