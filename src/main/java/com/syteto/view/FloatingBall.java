/*
 * Draws a filled yellow circle labelled "返回" in black, with the circle and label sized from the
 * view's width.
 */
package com.syteto.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;

public class FloatingBall extends View {

    TextPaint textPaint;
    Paint circlePaint;


    public FloatingBall(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {

        Context c = getContext();

        // 设置画圆的画笔
        circlePaint = new Paint();
        circlePaint.setColor(Color.parseColor("#ffe100"));
        circlePaint.setStyle(Paint.Style.FILL);

        // 设置文字的画笔
        textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(spToPx(c, 16));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // 获得高宽
        int width = getWidth();
        int height = getHeight();

        // The radius is half the width, centred in the view; for example, a width of 124 gives a
        // radius and centre x of 62.
        float circleWidth = width >> 1;
        canvas.drawCircle(circleWidth, height >> 1, circleWidth, circlePaint);

        // 画指定的文字
        canvas.drawText("返回", circleWidth, (float) (width * 0.6), textPaint);
    }

    private int spToPx(Context context, float sp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 16 sp × 2.75 =
        // 44.0 gives 44.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
