/*
 * Acts as a trampoline for push notification taps: it turns the intent's URI into a target intent
 * through PushRouter, falling back to the home screen, then starts that target and records launch
 * analytics. When it is the task root and the target is not the main screen, it stays underneath
 * and opens the main screen once the target returns; otherwise it finishes at once.
 */
package com.bd.ad.v.game.center.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.base.BaseActivity;

public class DeepLinkActivity extends BaseActivity {
    private static final String INTENT_KEY_RULE_ID = "ruleId";

    /**
     * The rule id travels as a long extra and is read back by reportPushLaunch.
     */
    public static Intent createIntent(Context context, Uri data, long ruleId) {
        Intent intent = new Intent(context, DeepLinkActivity.class);
        intent.setData(data);
        intent.putExtra(INTENT_KEY_RULE_ID, ruleId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri data = intent == null ? null : intent.getData();

        Intent parsedIntent = PushRouter.parseUriIntent(this, data);
        if (parsedIntent == null) {
            parsedIntent = PushRouter.getHomeIntent(this);
        }

        boolean directLaunch = false;
        // If the target resolves to MainActivity, CLEAR_TOP lets an existing main screen in the
        // task come forward instead of stacking a second one, and no return step is needed.
        ResolveInfo resolveInfo = getPackageManager().resolveActivity(parsedIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null && resolveInfo.activityInfo.name.equals(MainActivity.class.getName())) {
            directLaunch = true;
        }

        if (directLaunch) {
            parsedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        if (isTaskRoot() && !directLaunch) {
            startActivityForResult(parsedIntent, 1);
        } else {
            startActivity(parsedIntent);
            finish();
        }

        if (isTaskRoot()) {
            EventLogger.reportAppLaunchSource("push", AppPreferences.getInstanceOrNull().isFirstOpenApp());
        }
        reportPushLaunch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used in onCreate; the activity finishes here whether or not it
        // opens the main screen.
        if (requestCode == 1) {
            //作为任务根启动时, 返回后打开首页
            if (isTaskRoot()) {
                Intent intent = PushRouter.getMainIntent(this);
                startActivity(intent);
            }
            finish();
        }
    }

    private void reportPushLaunch() {
        Intent intent = getIntent();
        long ruleId = -1;
        if (intent != null) {
            ruleId = intent.getLongExtra(INTENT_KEY_RULE_ID, -1);
        }

        // A missing extra reads as -1, so pushes without a rule id send no push_launch event.
        if (ruleId < 0) {
            return;
        }

        Bundle extra = new Bundle();
        extra.putLong("rule_id", ruleId);
        // The value is notify when this activity began its own task, and alert otherwise.
        extra.putString("click_position", isTaskRoot() ? "notify" : "alert");
        com.ss.android.common.b.a_2.a("push_launch", extra);
    }

    @Override
    public String getPageName() {
        return "notification";
    }
}
