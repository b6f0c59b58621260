/*
 * Builds the full-screen and half-screen toolbars from one inflated layout and sends taps and
 * seeks to the ToolbarContract.PlaybackControl given to setCallback. Both seek bars share one
 * listener. It stores the drag in seekProgress and isSeeking, updates the time labels and seeks on
 * release. setProgress skips position updates during a drag. setFullscreenMode switches which
 * group of child views is shown, and setPlaying fades the whole view in or out and registers a
 * battery receiver. setLocked sets the sound icons and writes the static PlayerDefaults flags
 * autoRotate and cacheEnabled, which other views also read.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.toolbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.view.videoshop.PlayerDefaults;
import com.bd.ad.v.game.center.view.videoshop.layer.SSSeekBar;
import com.bytedance.common.utility.n;
import com.ss.android.videoshop.l.a_2;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The view starts GONE after construction and becomes visible only through showWithAnimation,
 * which setPlaying(true) calls.
 */
public class DefaultToolbarLayout extends RelativeLayout implements View.OnClickListener, ToolbarContract.ToolbarView {
    private BatteryReceiver batteryReceiver;
    private ToolbarContract.PlaybackControl callback;
    private RelativeLayout fullscreenPlayContainer;
    private LinearLayout moreFunLayout;
    private Animator showAnimator;
    private SSSeekBar.SeekBarChangeListener seekBarListener;
    private View halfScreenBottomBar;
    private View fullscreenBottomBar;
    private TextView titleTv;
    private TextView currentTimeTv;
    private TextView durationTv;
    private TextView fullscreenTimeTv;
    private TextView fullscreenDurationTv;
    private boolean moreFunVisible = false;
    private ImageView halfscreenPlayBtn;
    private ImageView fullscreenSoundIv;
    private ImageView halfscreenFullscreenIv;
    private ImageView fullscreenOutIv;
    /**
     * Holds the last ratio accepted from either seek bar. onStopTrackingTouch seeks to this value,
     * so it must hold the final value of the drag.
     */
    private float seekProgress;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, setProgress
     * leaves the bars and position labels alone.
     */
    private boolean isSeeking;
    private ImageView backIv;
    private ImageView fullscreenPlayBtn;
    private SSSeekBar halfSeekBar;
    private SSSeekBar fullscreenSeekBar;
    private ImageView moreIv;
    private LinearLayout batteryTimeLayout;
    private ImageView batteryLevelIv;
    private TextView videoCurrentTimeTv;
    private LinearLayout soundContainer;
    private ImageView halfSoundIv;
    private Animator dismissAnimator;
    /**
     * Computed as level * 100 / scale with integer division, e.g. level 37 on scale 40 gives 3700
     * / 40 = 92. It stays 100 until the first battery intent with a positive scale arrives.
     */
    private int batteryPercent = 100;
    private boolean charging = false;
    /**
     * Read by updateLayoutSizes: true gives the full-screen seek bar a width of 200 dp, false
     * gives it 420 dp.
     */
    private boolean narrowLayout = false;
    /**
     * 1 hides the enter-full-screen icon and its container, and 3 hides the half-screen bottom
     * bar. Any other value, including the default 0, hides neither.
     */
    private int layoutMode = 0;
    private OnToolbarClickListener clickListener;
    /**
     * Shared by the full-screen exit icon and both sound icons. onControlClick decides what to do
     * from the view id.
     */
    private View.OnClickListener controlClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onControlClick(view);
        }
    };
    /**
     * Attached to both the half-screen and full-screen seek bars, so a drag on either one updates
     * the same seekProgress and isSeeking.
     */
    private SSSeekBar.SeekBarChangeListener seekBarChangeListener = new SSSeekBar.SeekBarChangeListener() {
        @Override
        public void onProgressChanged(SSSeekBar seekBar, float progress, boolean fromUser) {
            // While the user drags, only user-driven updates are applied
            if (DefaultToolbarLayout.this.isSeeking && !fromUser) {
                return;
            }
            // The outer listener is notified before the callback check, so it still receives
            // changes when no callback is set.
            if (DefaultToolbarLayout.this.seekBarListener != null) {
                DefaultToolbarLayout.this.seekBarListener.onProgressChanged(seekBar, progress, fromUser);
            }
            DefaultToolbarLayout.this.seekProgress = progress;
            if (DefaultToolbarLayout.this.callback == null) {
                return;
            }
            // Converts the ratio to a position through the callback and writes it to both
            // current-time labels. The duration labels are not changed here.
            long positionForRatio = DefaultToolbarLayout.this.callback.getPositionForRatio(DefaultToolbarLayout.this.seekProgress);
            DefaultToolbarLayout.this.callback.getDuration();
            if (DefaultToolbarLayout.this.currentTimeTv != null) {
                DefaultToolbarLayout.this.currentTimeTv.setText(a_2.a(positionForRatio));
            }
            if (DefaultToolbarLayout.this.fullscreenTimeTv != null) {
                DefaultToolbarLayout.this.fullscreenTimeTv.setText(a_2.a(positionForRatio));
            }
        }

        @Override
        public void onStartTrackingTouch(SSSeekBar seekBar) {
            // isSeeking is set first, so playback ticks through setProgress stop moving the bars
            // during the drag. cancelHide is undone by the scheduleHide call in
            // onStopTrackingTouch.
            DefaultToolbarLayout.this.isSeeking = true;
            if (DefaultToolbarLayout.this.seekBarListener != null) {
                DefaultToolbarLayout.this.seekBarListener.onStartTrackingTouch(seekBar);
            }
            if (DefaultToolbarLayout.this.callback != null) {
                DefaultToolbarLayout.this.callback.cancelHide();
            }
        }

        @Override
        public void onStopTrackingTouch(SSSeekBar seekBar) {
            // isSeeking is cleared before seekTo, so the next setProgress after the seek can
            // refresh the bars and labels again.
            DefaultToolbarLayout.this.isSeeking = false;
            if (DefaultToolbarLayout.this.seekBarListener != null) {
                DefaultToolbarLayout.this.seekBarListener.onStopTrackingTouch(seekBar);
            }
            // The seek uses seekProgress, the value last stored by onProgressChanged, not a value
            // read back from the bar.
            if (seekBar != null && DefaultToolbarLayout.this.callback != null) {
                DefaultToolbarLayout.this.callback.scheduleHide();
                DefaultToolbarLayout.this.callback.seekTo(DefaultToolbarLayout.this.seekProgress);
            }
        }
    };

    /**
     * Called when the one item of the more-options list is tapped. It is registered through
     * setOnClickEvent.
     */
    public interface OnToolbarClickListener {
        void onAction();
    }

    public DefaultToolbarLayout(Context context) {
        super(context);
        initViews();
    }

    /**
     * layoutMode must be assigned before initViews, because initViews reads it while setting up
     * the views.
     */
    public DefaultToolbarLayout(Context context, int layoutMode) {
        super(context);
        this.layoutMode = layoutMode;
        initViews();
    }

    public void setOnClickEvent(OnToolbarClickListener onToolbarClickListener) {
        this.clickListener = onToolbarClickListener;
    }

    /**
     * Inflates the layout into this view, looks up each child and attaches listeners. It then adds
     * one item to the more list, hides the toolbar, and syncs the sound icons and PlayerDefaults
     * from the current cacheEnabled flag.
     */
    private void initViews() {
        inflate(getContext(), R.layout.v_toolbar_layer_layout, this);
        this.titleTv = (TextView) findViewById(R.id.title_tv);
        this.currentTimeTv = (TextView) findViewById(R.id.current_tv);
        this.durationTv = (TextView) findViewById(R.id.duration_tv);
        this.halfscreenPlayBtn = (ImageView) findViewById(R.id.play_btn);
        this.halfscreenFullscreenIv = (ImageView) findViewById(R.id.fullscreen_iv);
        this.fullscreenPlayContainer = (RelativeLayout) findViewById(R.id.rl_fullscreen);
        if (1 == this.layoutMode) {
            this.halfscreenFullscreenIv.setVisibility(View.INVISIBLE);
            this.fullscreenPlayContainer.setVisibility(View.INVISIBLE);
        }
        this.fullscreenOutIv = (ImageView) findViewById(R.id.fullscreen_out_iv);
        this.halfSeekBar = (SSSeekBar) findViewById(R.id.seek_bar);
        this.halfScreenBottomBar = findViewById(R.id.halfscreen_bottom);
        if (3 == this.layoutMode) {
            this.halfScreenBottomBar.setVisibility(View.GONE);
        }
        this.fullscreenSoundIv = (ImageView) findViewById(R.id.fullscreen_sound);
        this.halfSoundIv = (ImageView) findViewById(R.id.iv__sound);
        this.soundContainer = (LinearLayout) findViewById(R.id.ll_sound);
        this.halfscreenPlayBtn.setOnClickListener(this);
        this.halfscreenFullscreenIv.setOnClickListener(this);
        this.fullscreenPlayContainer.setOnClickListener(this);
        this.halfSeekBar.setOnSSSeekBarChangeListener(this.seekBarChangeListener);
        this.fullscreenOutIv.setOnClickListener(this.controlClickListener);
        this.fullscreenBottomBar = findViewById(R.id.fullscreen_bottom);
        this.fullscreenTimeTv = (TextView) findViewById(R.id.fullscreen_time_tv);
        this.fullscreenDurationTv = (TextView) findViewById(R.id.fullscreen_time_tv_end);
        this.moreFunLayout = (LinearLayout) findViewById(R.id.more_fun_list_ll);
        this.backIv = (ImageView) findViewById(R.id.back_iv);
        this.fullscreenPlayBtn = (ImageView) findViewById(R.id.fullscreen_play_btn);
        this.fullscreenSeekBar = (SSSeekBar) findViewById(R.id.fullscreen_seek_bar);
        this.batteryTimeLayout = (LinearLayout) findViewById(R.id.battery_time_layout);
        this.batteryLevelIv = (ImageView) findViewById(R.id.battery_level);
        this.moreIv = (ImageView) findViewById(R.id.iv_more);
        this.videoCurrentTimeTv = (TextView) findViewById(R.id.video_current_time);
        this.fullscreenSoundIv.setOnClickListener(this.controlClickListener);
        this.halfSoundIv.setOnClickListener(this.controlClickListener);
        this.moreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleMoreFun(view);
            }
        });
        this.backIv.setOnClickListener(this);
        // Enlarges the back icon's touch area by 5 dp, converted to pixels for the current display
        // density.
        DimenUtils.expandTouchArea(this.backIv, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics()));
        this.fullscreenPlayBtn.setOnClickListener(this);
        this.fullscreenSeekBar.setOnSSSeekBarChangeListener(this.seekBarChangeListener);
        // The more list gets a single item here. Tapping it notifies clickListener and closes the
        // list through onMoreItemClick.
        TextView createMoreItemView = createMoreItemView(this.moreIv.getContext().getResources().getString(R.string.forum_operate_copy_fin));
        this.moreFunLayout.addView(createMoreItemView, createMoreItemParams());
        createMoreItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMoreItemClick(view);
            }
        });
        setVisibility(View.GONE);
        // Passing the current flag back into setLocked redraws both sound icons and rewrites
        // autoRotate as the opposite of cacheEnabled.
        setLocked(PlayerDefaults.cacheEnabled);
    }

    /**
     * Flips moreFunVisible and shows or hides the list to match. The flag alone decides the next
     * action, so it must stay in step with the list's visibility, as onMoreItemClick keeps it.
     */
    private void toggleMoreFun(View view) {
        if (this.moreFunVisible) {
            this.moreFunVisible = !this.moreFunVisible;
            this.moreFunLayout.setVisibility(View.GONE);
            return;
        }
        this.moreFunVisible = !this.moreFunVisible;
        this.moreFunLayout.setVisibility(View.VISIBLE);
    }

    private void onMoreItemClick(View view) {
        OnToolbarClickListener onToolbarClickListener = this.clickListener;
        if (onToolbarClickListener != null) {
            onToolbarClickListener.onAction();
        }
        this.moreFunVisible = false;
        this.moreFunLayout.setVisibility(View.GONE);
    }

    /**
     * GONE frees the icon's space. setFullscreenMode(true) sets it VISIBLE again, so this must be
     * called after that method to keep it hidden.
     */
    public void setMoreButtonVisible(boolean visible) {
        this.moreIv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void onLayoutRefresh() {
    }

    private void onNotCharging() {
    }

    private void onCharging() {
    }

    /**
     * The full-screen exit icon goes through notifyBackClick. Any sound view calls
     * setPlayerFullscreen with the current PlayerDefaults.autoRotate value. The sound branch uses
     * callback without a null check, so setCallback must run before such a tap.
     */
    private void onControlClick(View view) {
        switch (view.getId()) {
            case R.id.fullscreen_out_iv:
                notifyBackClick();
                return;
            case R.id.fullscreen_sound:
            case R.id.iv__sound:
            case R.id.ll_sound:
                if (PlayerDefaults.autoRotate) {
                    this.callback.setPlayerFullscreen(true);
                    return;
                } else {
                    this.callback.setPlayerFullscreen(false);
                    return;
                }
            default:
                return;
        }
    }

    private TextView createMoreItemView(String text) {
        TextView textView = new TextView(this.moreIv.getContext());
        textView.setText(text);
        textView.setTextColor(-13421773);
        // The size is applied in pixels because getDimensionPixelSize has already converted the sp
        // dimension, so it is not scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.v_dimen_12_sp));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private LinearLayout.LayoutParams createMoreItemParams() {
        // The item fills the list width and wraps its height, with 12 dp above and below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.v_dimen_12_dp);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.v_dimen_12_dp);
        return layoutParams;
    }

    @Override
    public void setCallback(ToolbarContract.PlaybackControl playbackControl) {
        this.callback = playbackControl;
    }

    /**
     * With playing true it refreshes the play icons and the title before the fade-in. With false
     * it only fades out. The battery receiver is registered in both cases, and
     * registerBatteryReceiver ignores repeat calls.
     */
    @Override
    public void setPlaying(boolean playing) {
        if (playing) {
            show();
            updateTitle();
            onLayoutRefresh();
            notifyCallbackUpdate();
        }
        registerBatteryReceiver();
        if (playing) {
            showWithAnimation();
        } else {
            hideWithAnimation();
        }
    }

    private void notifyCallbackUpdate() {
        if (this.callback != null) {
            this.callback.getSpeed();
        }
    }

    /**
     * Empty titles and titles equal to the shown text are skipped, so an empty getTitle result
     * keeps the previous title.
     */
    private void updateTitle() {
        if (this.callback != null) {
            String title = this.callback.getTitle();
            if (TextUtils.isEmpty(title) || title.equals(this.titleTv.getText().toString())) {
                return;
            }
            this.titleTv.setText(title);
        }
    }

    /**
     * Changes no visibility. It shows the pause image on both play buttons when the callback
     * reports playing, and the play image otherwise, including when no callback is set.
     */
    @Override
    public void show() {
        boolean isPlaying = this.callback != null ? this.callback.isPlaying() : false;
        if (this.halfscreenPlayBtn != null) {
            this.halfscreenPlayBtn.setImageResource(isPlaying ? R.drawable.u_forum_video_pause : R.drawable.u_forum_video_play);
        }
        if (this.fullscreenPlayBtn != null) {
            this.fullscreenPlayBtn.setImageResource(isPlaying ? R.drawable.u_forum_video_pause : R.drawable.u_forum_video_play);
        }
    }

    @Override
    public void setSecondaryProgress(int percent) {
        if (this.halfSeekBar != null) {
            this.halfSeekBar.setSecondaryProgress(percent);
        }
        if (this.fullscreenSeekBar != null) {
            this.fullscreenSeekBar.setSecondaryProgress(percent);
        }
    }

    /**
     * The duration label always updates. The position label, both bars and the full-screen labels
     * update only when no drag is in progress, so a running drag is not pulled back by playback
     * ticks.
     */
    @Override
    public void setProgress(long position, long duration) {
        if (this.durationTv != null) {
            this.durationTv.setText(a_2.a(duration));
        }
        if (this.currentTimeTv != null && !this.isSeeking) {
            this.currentTimeTv.setText(a_2.a(position));
        }
        if (this.halfSeekBar != null && !this.isSeeking) {
            this.halfSeekBar.setProgress(a_2.a(position, duration));
        }
        if (this.fullscreenSeekBar != null && !this.isSeeking) {
            this.fullscreenSeekBar.setProgress(a_2.a(position, duration));
        }
        if (this.fullscreenTimeTv != null && !this.isSeeking) {
            this.fullscreenTimeTv.setText(a_2.a(position));
            // fullscreenDurationTv is written inside the fullscreenTimeTv check, so it relies on
            // both views being found in the layout.
            this.fullscreenDurationTv.setText(a_2.a(duration));
        }
    }

    /**
     * Changes the existing LinearLayout params of the full-screen sound icon and seek bar and
     * applies them again. Both views must sit in a LinearLayout or the casts throw. In full screen
     * the icon is 20 dp with an 18 dp bottom margin, otherwise 16 dp with none.
     */
    private void updateLayoutSizes(boolean fullscreen) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.fullscreenSoundIv.getLayoutParams();
        if (fullscreen) {
            layoutParams.width = DimenUtils.dp2px(this.fullscreenSoundIv.getContext(), 20.0f);
            layoutParams.height = DimenUtils.dp2px(this.fullscreenSoundIv.getContext(), 20.0f);
            layoutParams.bottomMargin = DimenUtils.dp2px(this.fullscreenSoundIv.getContext(), 18.0f);
        } else {
            layoutParams.bottomMargin = DimenUtils.dp2px(this.fullscreenSoundIv.getContext(), 0.0f);
            layoutParams.width = DimenUtils.dp2px(this.fullscreenSoundIv.getContext(), 16.0f);
            layoutParams.height = DimenUtils.dp2px(this.fullscreenSoundIv.getContext(), 16.0f);
        }
        this.fullscreenSoundIv.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams seekBarParams = (LinearLayout.LayoutParams) this.fullscreenSeekBar.getLayoutParams();
        if (this.narrowLayout) {
            seekBarParams.width = DimenUtils.dp2px(this.fullscreenSeekBar.getContext(), 200.0f);
        } else {
            seekBarParams.width = DimenUtils.dp2px(this.fullscreenSeekBar.getContext(), 420.0f);
        }
        this.fullscreenSeekBar.setLayoutParams(seekBarParams);
    }

    /**
     * Only stops battery updates. No error UI is changed here.
     */
    @Override
    public void showError() {
        unregisterBatteryReceiver();
    }

    @Override
    public void setFullscreenMode(boolean fullscreen) {
        if (fullscreen) {
            updateLayoutSizes(true);
            n.a(this.fullscreenPlayBtn, View.VISIBLE);
            n.a(this.fullscreenTimeTv, View.VISIBLE);
            n.a(this.fullscreenDurationTv, View.VISIBLE);
            n.a(this.fullscreenOutIv, View.VISIBLE);
            n.a(this.fullscreenSoundIv, View.VISIBLE);
            n.a(this.halfSoundIv, View.GONE);
            n.a(this.moreIv, View.VISIBLE);
            n.a(this.fullscreenSeekBar, View.VISIBLE);
            n.a(this.backIv, View.VISIBLE);
            n.a(this.halfscreenPlayBtn, View.GONE);
            n.a(this.halfScreenBottomBar, View.GONE);
            n.a(this.batteryTimeLayout, View.VISIBLE);
            updateBatteryLevel();
            // The clock is set once per call and does not tick, so it shows the time when full
            // screen was entered.
            updateClock();
            if (this.titleTv != null) {
                // The title gets one line in full screen and two lines outside it.
                this.titleTv.setMaxLines(1);
            }
            n.a(this.titleTv, -3, (int) n.a(getContext(), 20.0f), (int) n.a(getContext(), 60.0f), -3);
            onLayoutRefresh();
            notifyCallbackUpdate();
        } else {
            updateLayoutSizes(false);
            n.a(this.fullscreenPlayBtn, View.GONE);
            n.a(this.fullscreenTimeTv, View.GONE);
            n.a(this.fullscreenDurationTv, View.GONE);
            n.a(this.fullscreenOutIv, View.GONE);
            n.a(this.moreIv, View.GONE);
            n.a(this.fullscreenSoundIv, View.GONE);
            n.a(this.halfSoundIv, View.VISIBLE);
            n.a(this.fullscreenSeekBar, View.GONE);
            n.a(this.backIv, View.GONE);
            n.a(this.halfscreenPlayBtn, View.VISIBLE);
            n.a(this.batteryTimeLayout, View.GONE);
            n.a(this.halfScreenBottomBar, View.VISIBLE);
            if (this.titleTv != null) {
                this.titleTv.setMaxLines(2);
            }
            n.a(this.titleTv, -3, (int) n.a(getContext(), 6.0f), (int) n.a(getContext(), 12.0f), -3);
        }
    }

    /**
     * Writes static flags shared with other views such as HalfScreenControlLayout. locked gives
     * voice-off icons, autoRotate false and cacheEnabled true, and unlocked gives the reverse.
     */
    @Override
    public void setLocked(boolean locked) {
        if (locked) {
            this.halfSoundIv.setImageResource(R.drawable.u_forum_video_voice_off);
            this.fullscreenSoundIv.setImageResource(R.drawable.u_forum_video_voice_off);
            PlayerDefaults.autoRotate = false;
            PlayerDefaults.cacheEnabled = true;
            return;
        }
        this.halfSoundIv.setImageResource(R.drawable.u_forum_video_voice_on);
        this.fullscreenSoundIv.setImageResource(R.drawable.u_forum_video_voice_on);
        PlayerDefaults.autoRotate = true;
        PlayerDefaults.cacheEnabled = false;
    }

    /**
     * Both play buttons call toggleMute, and the enter-full-screen icon and its container call
     * startPlay. The back icon calls pausePlay through notifyBackClick. Other ids do nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.play_btn || view.getId() == R.id.fullscreen_play_btn) {
            if (this.callback != null) {
                this.callback.toggleMute();
            }
        } else if (view.getId() != R.id.fullscreen_iv && view.getId() != R.id.rl_fullscreen) {
            if (view.getId() == R.id.back_iv) {
                notifyBackClick();
            }
        } else if (this.callback != null) {
            this.callback.startPlay();
        }
    }

    private void notifyBackClick() {
        if (this.callback != null) {
            this.callback.pausePlay();
        }
    }

    /**
     * cancel() on an ObjectAnimator also fires onAnimationEnd, whose listener sets GONE. So
     * VISIBLE has to be set after the cancel, as done here.
     */
    private void showWithAnimation() {
        if (this.dismissAnimator != null) {
            this.dismissAnimator.cancel();
        }
        n.a(this, View.VISIBLE);
        getShowAnimator().start();
    }

    /**
     * Only a visible toolbar fades out. The end listener then sets it GONE, and alpha stays 0
     * until the next fade-in resets it.
     */
    private void hideWithAnimation() {
        if (getVisibility() == View.VISIBLE) {
            getDismissAnimator().start();
        }
    }

    /**
     * Registers at most one receiver at a time. The receiver reaches the layout only through a
     * WeakReference, so registration alone does not keep this view reachable.
     */
    private void registerBatteryReceiver() {
        if (this.batteryReceiver != null) {
            return;
        }
        this.batteryReceiver = new BatteryReceiver();
        this.batteryReceiver.layoutRef = new WeakReference<>(this);
        // The sticky battery broadcast is returned immediately on registration
        Intent batteryStatus = getContext().registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus == null || batteryStatus.getExtras() == null) {
            return;
        }
        int level = batteryStatus.getExtras().getInt(BatteryManager.EXTRA_LEVEL);
        int scale = batteryStatus.getExtras().getInt(BatteryManager.EXTRA_SCALE);
        int status = batteryStatus.getExtras().getInt(BatteryManager.EXTRA_STATUS, 1);
        // A scale of zero or less would divide by zero, so the stored percent and charging state
        // stay unchanged.
        if (scale <= 0) {
            return;
        }
        this.batteryPercent = (level * 100) / scale;
        // A missing status defaults to 1 and counts as not charging.
        this.charging = status == BatteryManager.BATTERY_STATUS_CHARGING;
        updateBatteryLevel();
    }

    /**
     * Errors from unregistering, such as a receiver that is no longer registered, are swallowed.
     * The field is cleared either way, so the next registerBatteryReceiver registers again.
     */
    private void unregisterBatteryReceiver() {
        if (this.batteryReceiver != null) {
            try {
                getContext().unregisterReceiver(this.batteryReceiver);
            } catch (Throwable unused) {
            }
            this.batteryReceiver = null;
        }
    }

    /**
     * Formats the current time as 24-hour hours:minutes in the default locale, e.g. 09:05.
     */
    private void updateClock() {
        String format = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        if (this.videoCurrentTimeTv != null) {
            this.videoCurrentTimeTv.setText(format);
        }
    }

    private void updateBatteryLevel() {
        if (this.charging) {
            onCharging();
        } else {
            onNotCharging();
        }
    }

    /**
     * Created once and reused, so each start replays the same 160 ms fade of alpha from 0 to 1.
     */
    private Animator getShowAnimator() {
        if (this.showAnimator == null) {
            this.showAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f).setDuration(160L);
        }
        return this.showAnimator;
    }

    /**
     * The end listener is added only when the animator is created, so reusing it does not stack
     * listeners.
     */
    private Animator getDismissAnimator() {
        if (this.dismissAnimator == null) {
            this.dismissAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f).setDuration(160L);
            this.dismissAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    n.a(DefaultToolbarLayout.this, View.GONE);
                }
            });
        }
        return this.dismissAnimator;
    }

    /**
     * This listener gets every change accepted from either seek bar, plus the start and stop of
     * tracking. ToolbarContainerLayout uses it to mirror the drag.
     */
    public void setOnSSSeekBarChangeListener(SSSeekBar.SeekBarChangeListener seekBarChangeListener) {
        this.seekBarListener = seekBarChangeListener;
    }

    /**
     * Static, so it holds no implicit reference to the layout. layoutRef is its only link, and
     * updates are dropped once the layout has been collected.
     */
    private static class BatteryReceiver extends BroadcastReceiver {
        WeakReference<DefaultToolbarLayout> layoutRef;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() == null) {
                return;
            }
            int level = intent.getExtras().getInt(BatteryManager.EXTRA_LEVEL);
            int scale = intent.getExtras().getInt(BatteryManager.EXTRA_SCALE);
            int status = intent.getExtras().getInt(BatteryManager.EXTRA_STATUS, 1);
            if (scale <= 0) {
                return;
            }
            // Same integer formula as at registration, e.g. level 45 on scale 50 gives 90.
            int percent = (level * 100) / scale;
            if (this.layoutRef != null) {
                DefaultToolbarLayout defaultToolbarLayout = this.layoutRef.get();
                if (defaultToolbarLayout != null) {
                    defaultToolbarLayout.batteryPercent = percent;
                    defaultToolbarLayout.charging = status == BatteryManager.BATTERY_STATUS_CHARGING;
                    defaultToolbarLayout.updateBatteryLevel();
                }
            }
        }
    }
}
