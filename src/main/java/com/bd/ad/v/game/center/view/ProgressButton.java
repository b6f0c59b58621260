/*
 * Draws a rounded download-state button with a background, an optional progress fill and inner
 * border, and centred text. All of it is painted in onDraw from fields rather than through
 * TextView's own text. State lives in progress (kept within 0 to 100), inProgress and pause. The
 * setters for progress, inProgress and pause call refreshStyle, which picks the idle, in-progress
 * or completed style; each style sets textColor and the text. Subclasses can hook
 * onProgressUpdated and the style and colour methods.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;

/**
 * 进度按钮：圆角背景、按进度填充、内描边和居中的文字。
 * Styleable indices: 0 text size, 1 text color, 2 background color, 3 corner radius.
 */
public class ProgressButton extends TextView {
    protected int textColor = 0xFF2B2318;
    protected int backgroundColor = 0xFFFFD300;
    protected int innerBorderWidth = 0;
    protected int innerBorderColor = 0xFFFFD300;
    protected boolean fillProgressColor = true;
    protected boolean pluginMode = false;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float cornerRadius;
    private float progress = 0f;
    private boolean inProgress = false;
    private boolean pause = false;
    private String text = "";
    private String inProgressText = "";
    private String defaultApkText = "下载";
    private String defaultPluginText = "开始";

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        // Unset attributes fall back to 14sp text and a 16dp corner radius, converted with the
        // display metrics.
        textPaint.setTextSize(array.getDimension(0, 14 * getResources().getDisplayMetrics().scaledDensity));
        textColor = array.getColor(1, textColor);
        backgroundColor = array.getColor(2, backgroundColor);
        // The inner border takes the background colour unless it is set later.
        innerBorderColor = backgroundColor;
        cornerRadius = array.getDimension(3, 16 * getResources().getDisplayMetrics().density);
        array.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
        applyIdleStyle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rect is inset by half the border width so a stroke drawn on it stays inside the
        // view.
        float half = innerBorderWidth / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        paint.setStyle(Paint.Style.FILL);
        if (fillProgressColor && shouldShowProgress()) {
            // The whole shape is first painted in the background colour at alpha 0x66. The same
            // shape is then drawn opaque under a clip ending at progress percent of the width: at
            // 200px wide and progress 25, the solid part covers the left 50px.
            paint.setColor((backgroundColor & 0x00FFFFFF) | 0x66000000);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            canvas.save();
            canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            canvas.restore();
        } else {
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
        if (innerBorderWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(innerBorderWidth);
            paint.setColor(innerBorderColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
        if (!TextUtils.isEmpty(text)) {
            textPaint.setColor(textColor);
            // ascent is negative, so subtracting the mean of descent and ascent moves the baseline
            // down and centres the glyphs vertically.
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is the text plus padding plus 32dp across, and the font spacing plus
        // padding plus 16dp down; resolveSize then applies the specs.
        int width = (int) (textPaint.measureText(text == null ? "" : text) + getPaddingLeft() + getPaddingRight()
                + 32 * getResources().getDisplayMetrics().density);
        int height = (int) (textPaint.getFontSpacing() + getPaddingTop() + getPaddingBottom()
                + 16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public void setText(String text) {
        // Null becomes empty, so getText never returns null; the text also serves as the content
        // description.
        this.text = text == null ? "" : text;
        setContentDescription(this.text);
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setInProgressText(String inProgressText) {
        this.inProgressText = inProgressText;
    }

    public String getInProgressText() {
        return inProgressText == null ? "" : inProgressText;
    }

    /**
     * Both colour getters return textColor, so every state draws in one colour unless a subclass
     * overrides them.
     */
    public int getInProgressTextColor() {
        return textColor;
    }

    public int getCompletedTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public void setInnerBorderWidth(int innerBorderWidth) {
        this.innerBorderWidth = innerBorderWidth;
        invalidate();
    }

    public void setInnerBorderColor(int innerBorderColor) {
        this.innerBorderColor = innerBorderColor;
        invalidate();
    }

    public void setFillProgressColor(boolean fillProgressColor) {
        this.fillProgressColor = fillProgressColor;
        invalidate();
    }

    /**
     * 设置未开始下载时的文字；refreshNow 为 true 时立即刷新。
     */
    public void setDefaultApkText(String defaultApkText, boolean refreshNow) {
        this.defaultApkText = defaultApkText;
        // Without refreshNow, the new text appears at the next refreshStyle call.
        if (refreshNow) {
            refreshStyle();
        }
    }

    public void setDefaultPluginText(String defaultPluginText) {
        this.defaultPluginText = defaultPluginText;
        refreshStyle();
    }

    public boolean isPluginGame() {
        return pluginMode;
    }

    public boolean shouldShowProgress() {
        // Reads as (0 < progress < 100) or inProgress, so the flag alone turns the fill on even at
        // 0.
        return Float.compare(progress, 0) > 0 && Float.compare(progress, 100) < 0 || inProgress;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamped: 120 becomes 100 and counts as completed, and -5 becomes 0. The hook runs before
        // the style refresh.
        this.progress = Math.max(0f, Math.min(100f, progress));
        onProgressUpdated(this.progress);
        refreshStyle();
        invalidate();
    }

    public void setPause(boolean pause) {
        this.pause = pause;
        refreshStyle();
    }

    public boolean isPause() {
        return pause;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
        refreshStyle();
    }

    public void setProgressAndDownloading(float progress, boolean downloading) {
        // This can only turn inProgress on; only setInProgress(false) clears it.
        this.inProgress = downloading || inProgress;
        setProgress(progress);
    }

    public boolean isCompleted() {
        return Float.compare(progress, 100) >= 0;
    }

    public void updateText() {
        refreshStyle();
    }

    protected void refreshStyle() {
        // Not-started is tested first, then completed. So progress 100 with inProgress set gives
        // the completed style, and progress 0 with inProgress set gives the in-progress style.
        if (isNotStarted()) {
            applyIdleStyle();
        } else if (isCompleted()) {
            applyCompletedStyle();
        } else {
            applyInProgressStyle();
        }
    }

    protected boolean isNotStarted() {
        return Float.compare(progress, 0) <= 0 && !inProgress;
    }

    protected void applyIdleStyle() {
        setTextColor(textColor);
        setText(pluginMode ? defaultPluginText : defaultApkText);
    }

    protected void applyInProgressStyle() {
        setTextColor(getInProgressTextColor());
        setText(getInProgressText());
    }

    protected void applyCompletedStyle() {
        setTextColor(getCompletedTextColor());
        // The completed text depends only on pluginMode.
        setText(pluginMode ? "打开" : "安装");
    }

    protected void onProgressUpdated(float progress) {
    }
}
