/*
 * Collapses long text to collapsedLines lines, ending the last kept line with an ellipsis and a
 * clickable expand label that shows the whole text when tapped. setOriginalText and setReplyText
 * store the text, reset to the collapsed state and, if the view already has a width, run
 * onSizeChanged themselves. onSizeChanged lays fullText out in a StaticLayout and calls
 * ellipsizeContent only when the text needs more than collapsedLines lines. ExpandSpan holds the
 * view through a weak reference and calls showFullText. That method turns ellipsizing off and
 * lifts the line limit, so later onSizeChanged calls return early.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bytedance.common.utility.collection.WeakReferenceWrapper;

import java.lang.ref.WeakReference;

/**
 * Keeps the full text in fullText and, once sized, collapses it to collapsedLines lines ending
 * in "…" plus a clickable expand text; clicking the expand text shows the full text.
 */
public class EllipsizeTextView extends androidx.appcompat.widget.AppCompatTextView {
    private static final String TAG = "EllipsizeTextView";
    /**
     * Plain-string copy of the text, used for the emptiness check and the getter; fullText is what
     * gets laid out and may carry spans.
     */
    private String originalText;
    private CharSequence fullText;
    private String expandText;
    private static final String ELLIPSIS = "…";
    /**
     * Cleared by showFullText so onSizeChanged stops collapsing; every text setter sets it back to
     * true.
     */
    private boolean ellipsizeEnabled = true;
    private int collapsedLines = 3;
    /**
     * One builder reused by every ellipsizeContent call; it is cleared on each trim attempt and
     * finally passed to setText.
     */
    SpannableStringBuilder ellipsizeBuilder = new SpannableStringBuilder();
    private ExpandSpan expandSpan;

    public EllipsizeTextView(Context context) {
        this(context, null);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EllipsizeTextView);
        // Styleable indices: 2 is the link colour (blue by default), 1 the expand label, 0 the
        // initial text.
        int linkColor = a.getColor(2, Color.BLUE);
        expandText = a.getString(1);
        if (TextUtils.isEmpty(expandText)) {
            expandText = "查看全部";
        }
        originalText = a.getString(0);
        a.recycle();
        // The collapse limit comes from the XML maxLines; with no limit this is Integer.MAX_VALUE,
        // and onSizeChanged then never collapses.
        setEllipsizeMaxLines(getMaxLines());
        //超链接的点击事件依赖此方法
        setMovementMethod(new LinkMovementMethod());
        // A single span instance is reused for every collapsed rendering.
        expandSpan = new EllipsizeTextView.ExpandSpan(this, linkColor);

        if (Build.VERSION.SDK_INT >= 23) {
            // Simple line breaking keeps the view's own line breaks in step with the StaticLayouts
            // this class uses to measure lines.
            setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        }

        // Falls back to the text set through the standard text attribute when the custom one is
        // empty.
        setOriginalText(TextUtils.isEmpty(originalText) ? getText().toString() : originalText);
        setGravity(Gravity.TOP | Gravity.LEFT);
        //缩略由本控件自行处理
        setEllipsize(null);
    }

    /**
     * A reply: the text keeps its spans (the scaled nickname); the nickname is already part of it.
     */
    public void setReplyText(CharSequence text, String nickname) {
        originalText = text.toString();
        fullText = text;
        ellipsizeEnabled = true;
        setMaxLines(collapsedLines);
        setText(text);
        // Width 0 means no layout yet, and the framework calls onSizeChanged once it is sized. An
        // already sized view gets no such call for a new text, so collapsing is triggered here
        // with unchanged sizes.
        if (getWidth() > 0) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
    }

    public void setOriginalText(String text) {
        originalText = text;
        fullText = text;
        //重新设置文本后恢复为可缩略状态
        ellipsizeEnabled = true;
        // Restores the line limit that showFullText raised to Integer.MAX_VALUE.
        setMaxLines(collapsedLines);
        setText(originalText);
        if (getWidth() > 0) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (TextUtils.isEmpty(originalText)) return;

        // Skips after the user expanded the text, or when there is no line limit at all.
        if (!ellipsizeEnabled || getMaxLines() == Integer.MAX_VALUE) return;

        //使用原始文本重新构建一个静态的布局
        StaticLayout staticLayout = buildStaticLayout();
        //获取原始文本的行数
        int originalLineCount = staticLayout.getLineCount();
        AppLogger.logVerbose(TAG, "onSizeChanged: total lineCount=" + originalLineCount);
        // With collapsedLines 3, text that lays out in 3 lines or fewer is shown as it is.
        if (originalLineCount <= collapsedLines) {
            AppLogger.logVerbose(TAG, "onSizeChanged: 可以完全显示,不用缩略");
            return;
        }

        ellipsizeContent(staticLayout);
    }

    /**
     * Trims the last kept line one character at a time until "line + … + label" fits on a single
     * line, then prepends the earlier lines. If even the ellipsis and label alone wrap, the loop
     * ends after the zero-character try and that builder content is used.
     */
    private void ellipsizeContent(StaticLayout staticLayout) {
        //要被省略的最后一行的start/end
        int lastLineStart = staticLayout.getLineStart(collapsedLines - 1);
        int lastLineEnd = staticLayout.getLineEnd(collapsedLines - 1);

        AppLogger.logVerbose(TAG, "ellipsizeContentInternal: lastLineStart=" + lastLineStart
                + ",lastLineEnd=" + lastLineEnd);

        // Offsets come from a layout of fullText itself, so they index it directly and keep its
        // spans.
        CharSequence originalLastLine = fullText.subSequence(lastLineStart, lastLineEnd);

        AppLogger.logVerbose(TAG, "ellipsizeContentInternal: originalLastLine=" + originalLastLine);

        boolean findMatchedText = false;
        while (!findMatchedText && lastLineEnd >= lastLineStart) {
            ellipsizeBuilder.clear();
            //准备要被缩略的行文字内容
            ellipsizeBuilder.append(originalLastLine.subSequence(0, lastLineEnd - lastLineStart));
            ellipsizeBuilder.append(ELLIPSIS);
            ellipsizeBuilder.append(expandText);
            // Only the label range is clickable; the ellipsis and kept text are not.
            ellipsizeBuilder.setSpan(expandSpan, ellipsizeBuilder.length() - expandText.length(), ellipsizeBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // Measured with the same paint, content width and line spacing the view uses, so "one
            // line here" means one line on screen.
            StaticLayout st = new StaticLayout(ellipsizeBuilder, getPaint(),
                    (getWidth() - getPaddingLeft() - getPaddingRight()),
                    Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(),
                    getLineSpacingExtra(),
                    false
            );

            // Example: a 20-character last line that wraps with "…" and the label is retried with
            // 19 characters, then 18, until it fits.
            if (st.getLineCount() > 1) {
                lastLineEnd -= 1;
            } else {
                findMatchedText = true;
            }
        }

        ellipsizeBuilder.insert(0, fullText.subSequence(0, lastLineStart));

        setText(ellipsizeBuilder);
    }

    private StaticLayout buildStaticLayout() {
        // Width is the content area (view width minus horizontal padding); includepad is false to
        // match the trial layouts.
        return new StaticLayout(fullText, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(),
                getLineSpacingExtra(),
                false
        );
    }

    /**
     * Changes both the collapse target and the current limit, but does not re-collapse text that
     * is already shown.
     */
    public void setEllipsizeMaxLines(int lines) {
        collapsedLines = lines;
        setMaxLines(lines);
    }

    public void showFullText() {
        // Turning the flag off first means the relayout caused by the new text and limit cannot
        // collapse it again.
        ellipsizeEnabled = false;
        setMaxLines(Integer.MAX_VALUE);
        setText(fullText);
    }

    public String getOriginalText() {
        return originalText;
    }

    static class ExpandSpan extends ClickableSpan {
        private WeakReference<EllipsizeTextView> viewRef;
        private int linkColor;

        ExpandSpan(EllipsizeTextView view, int linkColor) {
            viewRef = new WeakReferenceWrapper<>(view);
            this.linkColor = linkColor;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Overrides the default link colour from the superclass call with the styled colour
            // and removes the underline.
            ds.setColor(linkColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // The view may already have been garbage-collected, in which case the click does
            // nothing.
            if (viewRef.get() == null) return;
            viewRef.get().showFullText();
        }
    }
}
