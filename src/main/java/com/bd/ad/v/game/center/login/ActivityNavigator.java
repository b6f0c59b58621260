/*
 * Finishes activities and launches them through a fluent builder. finishActivity finishes a live
 * activity. When that activity is the task root and going home was asked for, it then starts the
 * intent returned by a helper; otherwise it can play a slide-out transition. Starter is created by
 * a static from factory and collects a target class, extras and a request code. Its start method
 * resolves a Context from weak references, builds an explicit Intent and launches through the
 * first holder still reachable. Starter holds only weak references, so the host must stay alive
 * until start runs.
 */
package com.bd.ad.v.game.center.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.log.AppLogger;

import java.lang.ref.WeakReference;

public final class ActivityNavigator {

    /**
     * 结束Activity,且不论该Activity是否为Task的Root Activity。
     *
     * @param activity     finishActivity的参照Activity
     * @param withAnim     finish时是否播放结束动画
     * @param finishToHome finish时若是Task的Root Activity,是否返回到Home(Launcher)界面
     */
    public static void finishActivity(Activity activity, boolean withAnim, boolean finishToHome) {
        // Null or already-finishing activities are ignored, so a repeated call neither finishes
        // twice nor starts a second intent.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Intent intent = null;
        // The intent is prepared before finish() while isTaskRoot is read on the still-live
        // activity; a non-root activity simply finishes.
        if (finishToHome && activity.isTaskRoot()) {
            intent = com.ss.android.common.util.i.a(activity, activity.getPackageName());
        }
        activity.finish();
        // The exit animation runs only when no intent is started, so the started intent and the
        // slide never both run.
        if (intent != null) {
            activity.startActivity(intent);
        } else if (withAnim) {
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * 定义一个Activity的启动器，可以统一标准化启动Activity的过程。
     */
    public static final class Starter {

        /**
         * Only one of these references is set, by the constructor that the chosen from factory
         * calls; the others stay null, and start tests each one for null before using it.
         */
        private WeakReference<Activity> activityRef;
        private WeakReference<Fragment> fragmentRef;
        private WeakReference<Context> contextRef;

        private Class<? extends Activity> targetClass;
        private Bundle extras;
        /**
         * Zero means no result is requested; setRequestCode refuses zero so that it stays reserved
         * for this meaning.
         */
        private int requestCode;

        /**
         * A value of 1 makes start apply the slide-in-right transition after launching; any other
         * value, including the default zero, applies none.
         */
        private int transitionType;

        public static Starter from(Activity activity) {
            return new Starter(activity);
        }

        public static Starter from(Context context) {
            return new Starter(context);
        }

        private Starter(Activity activity) {
            // Extras start as an empty Bundle, so putExtra and putAllExtras never write into null.
            this.extras = new Bundle();
            this.activityRef = new WeakReference<>(activity);
        }

        private Starter(Context context) {
            this.extras = new Bundle();
            this.contextRef = new WeakReference<>(context);
        }

        public Starter setTarget(Class<? extends Activity> targetActivity) {
            this.targetClass = targetActivity;
            return this;
        }

        public Starter setRequestCode(int requestCode) {
            // Zero is refused because start sends a zero request code down the plain startActivity
            // path.
            if (requestCode == 0) {
                throw new IllegalArgumentException("not support 0 as requestCode");
            }
            this.requestCode = requestCode;
            return this;
        }

        public Starter putExtra(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        public Starter putAllExtras(Bundle bundle) {
            if (bundle != null) {
                // putAll overwrites keys that already exist, so a later bundle wins over an
                // earlier putExtra that used the same key.
                this.extras.putAll(bundle);
            }
            return this;
        }

        public void start() {
            // Without a live Context no explicit Intent can be built, so start only logs a warning
            // and returns.
            Context context = resolveContext();
            if (context == null) {
                AppLogger.logWarn("Starter", "Context is null, could not start");
                return;
            }

            boolean canSupportStarting = false;

            Intent intent = new Intent();
            // A target class is the only way this builder forms an intent; when none is set, start
            // logs a warning and launches nothing.
            if (targetClass != null) {
                intent.setClass(context, targetClass);
                canSupportStarting = true;
            }
            if (!canSupportStarting) {
                AppLogger.logWarn("Starter", "lack parameter, could not construct intent");
                return;
            }

            if (!extras.isEmpty()) {
                intent.putExtras(extras);
            }

            // Holders are tried in the order activity, fragment, then plain context. A plain
            // Context needs FLAG_ACTIVITY_NEW_TASK because it has no task of its own to start
            // into.
            if (requestCode == 0) {
                if (activityRef != null && activityRef.get() != null) {
                    activityRef.get().startActivity(intent);
                } else if (fragmentRef != null && fragmentRef.get() != null) {
                    fragmentRef.get().startActivity(intent);
                } else if (contextRef != null && contextRef.get() != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    contextRef.get().startActivity(intent);
                }
            } else {
                if (activityRef != null && activityRef.get() != null) {
                    Activity activity = activityRef.get();
                    ActivityResultHelper helper = new ActivityResultHelper(activity);
                    ActivityResultHelper.ResultCallback callback = new ActivityResultHelper.ResultCallback() {
                        // 暂不处理返回结果
                        @Override
                        public void onResult(int resultCode, Intent data) {

                        }
                    };
                    // The request code is copied into the intent as an extra, because
                    // startForResult takes only the intent and the callback.
                    intent.putExtra("requestCode", requestCode);
                    helper.startForResult(intent, callback);
                } else if (fragmentRef != null && fragmentRef.get() != null) {
                    fragmentRef.get().startActivityForResult(intent, requestCode);
                } else if (contextRef != null && contextRef.get() != null) {
                    // A plain Context cannot receive results, so the request code is dropped and
                    // the activity is started in a new task instead.
                    AppLogger.logWarn("Starter", "Context does not support startActivityForResult");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    contextRef.get().startActivity(intent);
                }
            }

            // overridePendingTransition only affects a launch when it is called after
            // startActivity, so the animation is set here on the hosting activity.
            if (transitionType == 1) {
                if (activityRef != null && activityRef.get() != null) {
                    activityRef.get().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().getActivity() != null) {
                    fragmentRef.get().getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    AppLogger.logWarn("Starter", "Do not support transition animation.");
                }
            }
        }

        private Context resolveContext() {
            // Once an activity reference is set, it alone decides the result even after it has
            // been cleared; a collected activity therefore yields null rather than falling through
            // to the other references.
            if (activityRef != null) {
                return activityRef.get();
            }
            if (fragmentRef != null && fragmentRef.get() != null) {
                return fragmentRef.get().getActivity();
            }
            if (contextRef != null) {
                return contextRef.get();
            }
            return null;
        }
    }
}
