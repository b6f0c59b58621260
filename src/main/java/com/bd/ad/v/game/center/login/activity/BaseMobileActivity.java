/*
 * Creates a LoginRequestHelper and a WeakHandler in onCreate, then attaches this activity to
 * FloatingViewManager on each resume and detaches it on each stop.
 */
package com.bd.ad.v.game.center.login.activity;

import android.os.Bundle;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.login.helper.LoginRequestHelper;
import com.bd.ad.v.game.center.view.floatingview.FloatingViewManager;
import com.bytedance.common.utility.collection.WeakHandler;

@Deprecated
public abstract class BaseMobileActivity extends AppCompatActivity implements WeakHandler.IHandler {
    protected LoginRequestHelper presenter;

    protected WeakHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
    }

    /**
     * Runs right after super.onCreate, so subclasses that use presenter or handler after their own
     * super.onCreate call find both already set.
     */
    private void initComponents() {
        this.presenter = new LoginRequestHelper(this);
        handler = new WeakHandler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FloatingViewManager.getInstance().attachToActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FloatingViewManager.getInstance().detachFromActivity(this);
    }

    @Override
    public void handleMsg(Message msg) {

    }
}
