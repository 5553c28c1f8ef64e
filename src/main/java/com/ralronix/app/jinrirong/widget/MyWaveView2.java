/*
 * onDraw draws the same sine outline twice into one reused path, the second shifted by pi, each
 * filled down to the bottom edge with the translucent paint.
 */
package com.ralronix.app.jinrirong.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two white translucent waves along the bottom of the header, the second half a wave behind the
 * first.
 */
public class MyWaveView2 extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public MyWaveView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 0x66 is 102 of 255, about 40 percent, so where the waves overlap the white builds
        // up.
        mPaint.setColor(0x66FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawWave(canvas, 0);
        drawWave(canvas, (float) Math.PI);
    }

    private void drawWave(Canvas canvas, float phase) {
        int width = getWidth();
        int height = getHeight();
        // The path is shared by both calls, so it must be cleared before each wave.
        mPath.reset();
        mPath.moveTo(0, height);
        // Samples every 4 pixels; the closing lineTo reaches the right edge when the width is not
        // a multiple of 4.
        for (int x = 0; x <= width; x += 4) {
            // Centred at half height with a quarter-height swing, one full period per width. With
            // width 400, x 100 gives sin(pi/2) = 1 and y = 3/4 of the height. max(width, 1) keeps
            // a zero width from dividing by zero.
            mPath.lineTo(x, height / 2f + height / 4f * (float) Math.sin(2 * Math.PI * x / Math.max(width, 1) + phase));
        }
        // Going down to the bottom corners closes a shape that fills everything under the wave.
        mPath.lineTo(width, height);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
