/*
 * Unlike the library's draggable thumb, it ignores moves: a release at least 80% of the width
 * right of the press, while activated, fires both listeners.
 */
package com.ebanx.swipebtn;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;
import unnamed.OnSwipeActiveListener;
import unnamed.OnSwipeStateChangeListener;

/**
 * Stand-in for the swipe button library (not served here). A finger drawn across most of its
 * width activates it, while it is activated (setActivated).
 */
public class SwipeButton extends TextView {
    private OnSwipeActiveListener activeListener;
    private OnSwipeStateChangeListener stateListener;
    private float downX;

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnActiveListener(OnSwipeActiveListener listener) {
        activeListener = listener;
    }

    public void setOnStateChangeListener(OnSwipeStateChangeListener listener) {
        stateListener = listener;
    }

    public void setButtonBackground(Drawable drawable) {
        setBackground(drawable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && event.getX() - downX >= getWidth() * 0.8f && isActivated()) {
            if (stateListener != null) stateListener.onStateChange(true);
            if (activeListener != null) activeListener.onActive();
        }
        return true;
    }
}
