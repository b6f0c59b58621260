/*
 * Started once a tested game process opens, it subscribes to CheckBinderHandler process-death
 * events from each start command until destroyed. Each reported death is recorded in
 * AutoTestReporter as a failure with code 400.
 */
package com.bd.ad.v.game.center.autotest;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.virtual.provider.CheckBinderHandler;

/**
 * 自动化测试进程监听服务
 */
public class AutoTestService extends Service implements CheckBinderHandler.ProcessDeathListener {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CheckBinderHandler.getInstance().addListener(this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops deaths after shutdown from reaching this instance.
        CheckBinderHandler.getInstance().removeListener(this);
        AppLogger.logDebug("autoTestService", "AutoTestService onDestroy");
    }

    @Override
    public void onProcessDied(String packageName) {
        AppLogger.logDebug("autoTestService", "binder.linkToDeath 检测到游戏进程死亡: " + packageName);
        AutoTestReporter.getInstance().recordFailure(packageName, 400, "game process over,maybe need check crash!");
    }
}
