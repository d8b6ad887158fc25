package com.zl.reik.dilatingdotsprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the dilating-dots progress bar library (not served here): three dots that grow
 * and shrink in turn once showNow() shows it.
 */
public class DilatingDotsProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;

    public DilatingDotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        setVisibility(INVISIBLE);
    }

    /** Shows the bar and starts its animation. */
    public void showNow() {
        running = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / 3f;
        float maxRadius = Math.min(step, getHeight()) / 3f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            double phase = (now % 1200) / 1200.0 * 2 * Math.PI - i * 2 * Math.PI / 3;
            float radius = (float) (maxRadius * (0.6 + 0.4 * Math.sin(phase)));
            canvas.drawCircle(step * (i + 0.5f), getHeight() / 2f, radius, paint);
        }
        if (running) {
            postInvalidateOnAnimation();
        }
    }
}
