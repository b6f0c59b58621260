/*
 * Hosts several fragment-based flows in one activity, chosen by the integer flow_type extra.
 * initViews reads the flow type, using 12 with a bind-or-login action when it is missing.
 * dispatchFlow then maps that type to a fragment and passes the current intent's extras as its
 * arguments; an unknown type finishes with RESULT_OK. addFragment swaps the container content with
 * a slide animation and pushes onto the back stack once a fragment is present. A back press goes
 * first to BackPressHelper, then pops fragments, then closes the activity.
 */
package com.bd.ad.v.game.center.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.login.ActivityNavigator;
import com.bd.ad.v.game.center.login.BackPressHelper;
import com.bd.ad.v.game.center.login.FragmentBuilder;
import com.bd.ad.v.game.center.login.fragment.AbsMobileFragment;
import com.bd.ad.v.game.center.login.fragment.BrowserFragment;
import com.bd.ad.v.game.center.login.fragment.LGLoginBySmsCodeFragment;
import com.bd.ad.v.game.center.login.fragment.LoginBindFragment;
import com.bd.ad.v.game.center.login.fragment.LoginSelectFragment;
import com.bd.ad.v.game.center.utils.StatusBarUtils;

public class MobileActivity extends BaseStatusBarActivity {

    public static final String TAG = MobileActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is made transparent before super.onCreate, so it is already set when the
        // base classes inflate the layout and run initViews.
        StatusBarUtils.setStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static Class<? extends AbsMobileFragment> getFragmentClassForFlow(int flowType) {
        // Maps 1, 3 and 10 to fragment classes and any other value to null. This table is separate
        // from dispatchFlow, where 10 opens LoginSelectFragment and 1 and 3 fall to the default
        // case.
        switch (flowType) {
            case 1:
                return LoginSelectFragment.class;
            case 3:
                return LGLoginBySmsCodeFragment.class;
            case 10:
                return LoginBindFragment.class;
            default:
                return null;
        }
    }

    @Deprecated
    public static void launchWebPage(Context context, String url, String title) {
        // Starts this activity with flow type 17 and request code 17, so dispatchFlow opens
        // BrowserFragment with extra_url and extra_title as its arguments. An Activity context
        // uses the Activity starter; any other context uses the plain one.
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", url);
        bundle.putString("extra_title", title);

        (context instanceof Activity
                ? ActivityNavigator.Starter.from((Activity) context)
                : ActivityNavigator.Starter.from(context))
                .putAllExtras(bundle)
                .setTarget(MobileActivity.class)
                .putExtra("flow_type", 17)
                .setRequestCode(17)
                .start();
    }

    public static Intent createWebIntent(Context context, String url, String title) {
        // Builds the same flow-17 extras as launchWebPage but returns the Intent for the caller to
        // start, with no request code.
        Intent intent = new Intent(context, MobileActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("extra_url", url);
        bundle.putString("extra_title", title);

        bundle.putInt("flow_type", 17);

        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void initViews() {
        super.initViews();

        // The window resizes for the soft keyboard, so content is laid out above it instead of
        // being covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // When bg_transparent is true, the window background becomes the transparent color
        // resource.
        if (getIntent().getBooleanExtra("bg_transparent", false)) {
            getWindow().setBackgroundDrawableResource(R.color.transparent);
        }

        int flowType = getIntent().getIntExtra("flow_type", -1);

        if (flowType == -1) {
            // The defaults are written back into the intent because dispatchFlow copies
            // getIntent()'s extras into the fragment, so the fragment also sees flow_type 12 and
            // the action_type.
            getIntent().putExtra("flow_type", 12);
            getIntent().putExtra("action_type", "action_type_bind_or_login");
            flowType = 12;
        }

        dispatchFlow(getIntent(), flowType);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent defaults to 12. It becomes the activity's intent, so its extras are the
        // fragment arguments.
        setIntent(intent);
        dispatchFlow(intent, intent.getIntExtra("flow_type", 12));
        AppLogger.logVerbose(TAG, "inittype:");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void dispatchFlow(Intent intent, int flowType) {
        // Arguments always come from getIntent(), not the intent parameter. A null intent gives
        // null arguments.
        final Bundle sourceBundle = getIntent() != null ? getIntent().getExtras() : null;
        switch (flowType) {
            // Types 10 and 12 both open LoginSelectFragment, 17 opens BrowserFragment, and 16
            // opens LoginBindFragment.
            case 10:
            case 12:
                final Fragment selectPageFragment = FragmentBuilder.newBuilder(LoginSelectFragment.class)
                        .putAllArgs(sourceBundle)
                        .build();

                addFragment(selectPageFragment);
                break;
            case 17:
                final Fragment browser = FragmentBuilder.newBuilder(BrowserFragment.class)
                        .putAllArgs(sourceBundle)
                        .build();

                addFragment(browser);
                break;
            case 16:
                addFragment(FragmentBuilder.newBuilder(LoginBindFragment.class)
                        .putAllArgs(sourceBundle)
                        .build());
                break;
            default:
                // Any other type, for example 3, finishes at once with RESULT_OK and shows no
                // fragment.
                setResult(RESULT_OK);
                finish();
        }
    }

    @Override
    public void onBackPressed() {
        // BackPressHelper is asked first; when it returns true, nothing else happens.
        if (BackPressHelper.handleBackPress(this)) {
            return;
        }

        // With an empty back stack only the first fragment is showing, so back closes the activity
        // through ActivityNavigator with RESULT_OK.
        boolean flag = getSupportFragmentManager().getBackStackEntryCount() == 0;

        if (flag) {
            setResult(RESULT_OK);
            ActivityNavigator.finishActivity(this, true, true);
        } else {
            super.onBackPressed();
        }
    }

    public void addFragment(Fragment fragment) {
        addFragment(fragment, false);
    }

    public void addFragment(Fragment fragment, boolean isBack2Base) {
        // The first fragment replaces the empty container without a back-stack entry, so backing
        // out of it ends the activity; later fragments are added to the back stack. With
        // isBack2Base true and a non-empty back stack, the given fragment is not shown at all, and
        // one entry is popped instead.
        if (getSupportFragmentManager().getFragments() != null && !getSupportFragmentManager().getFragments().isEmpty()) {
            if (isBack2Base && getSupportFragmentManager().getBackStackEntryCount() > 0) {
                popBackStack();
            } else {
                // Each fragment is tagged with its simple class name. commitAllowingStateLoss lets
                // the commit run even after state is saved, but then the change can be lost if the
                // activity is recreated.
                beginSlideTransaction().replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        } else {
            beginSlideTransaction()
                    .replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    private FragmentTransaction beginSlideTransaction() {
        // The four animations are enter, exit, pop-enter and pop-exit, so forward moves slide in
        // from the right and back moves slide in from the left.
        return getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lg_mobile_activity;
    }

    @Override
    protected void onBackClicked() {
        // The title bar back button goes through the same path as the system back key.
        onBackPressed();
    }

}
