/*
 * Shows a dimmed overlay with a rounded hole cut around a target view, an arrow placed beside the
 * hole, and one of two text layouts chosen by guildType. Callers set guildType before the game
 * name, because setGameName branches on it, and must set a target view, because drawing is skipped
 * without one. show() makes the view visible and starts a one-second countdown from 4. The guide
 * ends either when the button is tapped or when the countdown reaches zero; both paths hide the
 * view, update an AppPreferences flag for the guide type and log one show event.
 */
package com.bd.ad.v.game.center.home.launcherview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.utils.DimenUtils;

public class NewBeeGuildView extends ConstraintLayout {
    private Bitmap overlayBitmap;
    private Paint holePaint, backgroundPaint;
    private PorterDuffXfermode clearXfermode;
    private RectF targetRect;
    private Canvas overlayCanvas;

    /*内容控件*/
    private View guideRootView;
    private ImageView newerButton, arrowImage;
    private TextView countText, gameNameText, tipText, launcherNameText;
    private ConstraintLayout newerItemLayout, launcherTextLayout;

    /*控件位置*/
    private int[] targetLocation = new int[2];
    private int[] launcherItemLocation = new int[2];
    private int[] targetCenter = new int[2];
    private int[] arrowMargins = new int[2];

    /*记录倒计时*/
    private int countdown = 4;

    /**
     * Keeps the show event to a single send, because the button and the countdown both call
     * reportGuideShown and the timer keeps running after a tap.
     */
    private boolean firstShow = true;
    private int guildType = -1;
    private String gameName;

    private View targetView;
    private Context context;

    public NewBeeGuildView(Context context) {
        super(context);
        this.context = context;

        initViews(context);
    }

    private void initViews(Context context) {
        setWillNotDraw(false);

        // With attachToRoot true, inflate returns the root, so guideRootView is this view itself
        // and hiding it hides the whole guide until show().
        guideRootView = LayoutInflater.from(context).inflate(
                R.layout.v_launcher_newer_layout, this, true);
        guideRootView.setVisibility(GONE);

        newerButton = guideRootView.findViewById(R.id.bt_newer);
        arrowImage = guideRootView.findViewById(R.id.iv_row);
        countText = guideRootView.findViewById(R.id.tv_num);
        gameNameText = guideRootView.findViewById(R.id.tv_tips_name);
        tipText = guideRootView.findViewById(R.id.tv_tips_1);
        newerItemLayout = guideRootView.findViewById(R.id.cl_newer_item_text);

        launcherTextLayout = guideRootView.findViewById(R.id.cl_launcher_text);
        launcherNameText = guideRootView.findViewById(R.id.tv_launcher_name);

        // The hole paint gets its CLEAR mode in onDraw; drawn into the separate overlay bitmap, it
        // erases only the dim layer and leaves the view canvas as it was.
        holePaint = new Paint();
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        targetRect = new RectF();
        backgroundPaint = new Paint();
        backgroundPaint.setColor(getResources().getColor(R.color.v_new_bee_guild_color));

        newerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                if (guildType == 1) {
                    AppPreferences.getInstanceOrNull().markVLauncherNewBeeDone();
                } else {
                    AppPreferences.getInstanceOrNull().setLauncherLight(false);
                }

                reportGuideShown();
            }
        });
        // An empty listener still makes the view clickable, so taps on the overlay are consumed
        // and never reach the views underneath.
        guideRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Type 1 shows the newer-item texts; every other value, including the initial -1, shows the
     * launcher texts.
     */
    public void setGuildType(int type) {
        this.guildType = type;
        if (type == 1) {
            newerItemLayout.setVisibility(View.VISIBLE);
            launcherTextLayout.setVisibility(View.INVISIBLE);
        } else {
            newerItemLayout.setVisibility(View.INVISIBLE);
            launcherTextLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setLauncherItemLocation(int[] location) {
        launcherItemLocation = location;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    /**
     * For type 1 an empty name shows a fixed prompt with no game name; a non-empty name shows a
     * different prompt followed by the name.
     */
    public void setGameName(String name) {
        gameName = name;
        if (guildType == 1) {
            if ("".equals(name)) {
                tipText.setText("最近在玩的游戏");
                gameNameText.setText("");
            } else {
                tipText.setText("你下载的");
                gameNameText.setText(name);
            }
        } else {
            launcherNameText.setText(name);
        }
    }

    /**
     * Reads the target's position in screen coordinates and derives its centre, e.g. location
     * (100, 400) with size 200x100 gives centre (200, 450).
     */
    public void getTargetViewPosition() {
        targetView.getLocationOnScreen(targetLocation);

        targetCenter[0] = targetLocation[0] + targetView.getWidth() / 2;
        targetCenter[1] = targetLocation[1] + targetView.getHeight() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (targetView == null) return;
        // The position is read again on every draw, so the hole follows the target if it has moved
        // since the previous frame.
        getTargetViewPosition();
        overlayBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(),
                Bitmap.Config.ARGB_8888);

        overlayCanvas = new Canvas(overlayBitmap);
        // The whole overlay is first filled with the dim color; the hole is cleared out of it
        // further down.
        overlayCanvas.drawRect(0, 0, overlayCanvas.getWidth(), overlayCanvas.getHeight(), backgroundPaint);//启动器新用户半透层

        holePaint.setXfermode(clearXfermode);
        holePaint.setAntiAlias(true);

        // Example at density 2 with targetRect.right 300 and bottom 500: type 1 puts the arrow at
        // left margin 310 and top margin 480.
        if (guildType == 1) {
            setNewerHighlightRect();
            arrowMargins[0] = (int) targetRect.right + DimenUtils.dpToPx(5f);
            arrowMargins[1] = (int) targetRect.bottom - DimenUtils.dpToPx(10f);
        } else {
            setLauncherHighlightRect();
            // The launcher type takes the horizontal margin from the launcher item location plus
            // 16dp and puts the arrow top at the hole's bottom edge.
            arrowMargins[0] = launcherItemLocation[0] + DimenUtils.dpToPx(16f);
            arrowMargins[1] = (int) targetRect.bottom;
        }
        //调整箭头位置
        LayoutParams layoutParams = (LayoutParams) arrowImage.getLayoutParams();
        layoutParams.leftMargin = arrowMargins[0];
        layoutParams.topMargin = arrowMargins[1];
        arrowImage.setLayoutParams(layoutParams);

        overlayCanvas.drawRoundRect(targetRect, DimenUtils.dpToPx(12f), DimenUtils.dpToPx(12f), holePaint);//中间新手引导区

        canvas.drawBitmap(overlayBitmap, 0, 0, backgroundPaint);

        overlayBitmap.recycle();
    }

    /**
     * Expands the target horizontally by 8dp each side and trims 2dp off the top and 4dp off the
     * bottom, e.g. a target at (100, 400) sized 200x100 gives left 100-8dp, top 400+2dp, right
     * 300+8dp, bottom 500-4dp.
     */
    private void setNewerHighlightRect() {
        targetRect.left = targetLocation[0] - DimenUtils.dpToPx(8f);
        targetRect.top = targetCenter[1] - targetView.getHeight() / 2 + DimenUtils.dpToPx(2f);
        targetRect.right = targetLocation[0] + targetView.getWidth() + DimenUtils.dpToPx(8f);
        targetRect.bottom = targetCenter[1] + targetView.getHeight() / 2 - DimenUtils.dpToPx(4f);
    }

    /**
     * Same as the newer rectangle except that the left edge moves 8dp inward instead of outward.
     */
    private void setLauncherHighlightRect() {
        targetRect.left = targetLocation[0] + DimenUtils.dpToPx(8f);
        targetRect.top = targetCenter[1] - targetView.getHeight() / 2 + DimenUtils.dpToPx(2f);
        targetRect.right = targetLocation[0] + targetView.getWidth() + DimenUtils.dpToPx(8f);
        targetRect.bottom = targetCenter[1] + targetView.getHeight() / 2 - DimenUtils.dpToPx(4f);
    }

    public void show() {
        setVisibility(VISIBLE);
        startCountdown(1000);
    }

    /**
     * Each tick lowers the count and shows it as " (n)", so the text runs (3), (2), (1), (0); at
     * zero the guide closes, otherwise the same delay is posted again.
     */
    private void startCountdown(final int delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {

                countdown--;
                countText.setText(String.format(" (%d)", countdown));

                if (countdown <= 0) {
                    guideRootView.setVisibility(GONE);
                    if (guildType == 1) {
                        AppPreferences.getInstanceOrNull().markVLauncherNewBeeDone();
                    } else {
                        AppPreferences.getInstanceOrNull().setLauncherLight(false);
                    }

                    reportGuideShown();
                } else {
                    startCountdown(delayMillis);
                }
            }
        }, delayMillis);
    }

    /**
     * Duration is 4 minus the remaining count, e.g. a tap while the text shows (2) logs 2 and a
     * timeout logs 4.
     */
    private void reportGuideShown() {
        if (firstShow) {
            EventLogFactory.newBuilder().event("new_guidance_show")
                    .param("first_launch", AppPreferences.getInstanceOrNull().isFirstOpenApp()
                            ? "yes" : "no")
                    .param("duration", 4 - countdown)
                    .build().send();
            firstShow = false;
        }
    }

}
