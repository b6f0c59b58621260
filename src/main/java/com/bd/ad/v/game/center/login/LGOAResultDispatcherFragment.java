/*
 * A retained, UI-less fragment that starts an Intent for a result and routes the result to the
 * callback stored under its request code. launchForResult takes the code from the intent's
 * "requestCode" extra (-1 if absent) and keeps the callback in a SparseArray. onActivityResult
 * removes the callback and calls it once. setRetainInstance keeps the pending map across
 * configuration changes.
 */
package com.bd.ad.v.game.center.login;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

public class LGOAResultDispatcherFragment extends Fragment {

    // stores the pending callbacks for each request
    private SparseArray<ActivityResultHelper.ResultCallback> pendingResults = new SparseArray<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public void launchForResult(Intent intent, ActivityResultHelper.ResultCallback callback) {
        // A second launch with the same code replaces the earlier callback, which then never
        // receives a result.
        int requestCode = intent.getIntExtra("requestCode", -1);
        // stores the callback
        pendingResults.put(requestCode, callback);
        // launches the intent
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultHelper.ResultCallback callback = pendingResults.get(requestCode);
        // removes the callback before dispatching the result
        pendingResults.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }
}
