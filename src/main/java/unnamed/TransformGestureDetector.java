/*
 * Turns raw touch events into a two-finger transform. A second finger going down starts the
 * transform if onTransformBegin agrees, each move with two or more fingers re-measures and asks
 * onTransform, and a lifted finger or a cancel ends it. The listener reads the measurements
 * through the getters during its callbacks.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows a two-finger gesture: its focus (the midpoint of the fingers), the vector from the first
 * finger to the second, and the scale factor (their distance now against the distance the gesture
 * was last accepted at). The listener accepts a step by returning true from onTransform.
 */
public class TransformGestureDetector {

    /**
     * The default listener begins every gesture but accepts no step, so the scale factor stays
     * relative to the span at the start.
     */
    public static class TransformGestureListener {
        public boolean onTransformBegin(View view, TransformGestureDetector detector) {
            return true;
        }

        public boolean onTransform(View view, TransformGestureDetector detector) {
            return false;
        }
    }

    private final TransformGestureListener listener;
    private boolean inProgress;
    private float focusX, focusY;
    /**
     * acceptedSpan advances only when onTransform returns true. A listener that rejects small
     * steps therefore sees the scale keep growing from the last accepted distance.
     */
    private float span, acceptedSpan;
    /**
     * One instance is overwritten by every measure. A caller that holds it from getVector sees it
     * change, and can keep a snapshot with Vector2.set.
     */
    private final Vector2 vector = new Vector2();

    public TransformGestureDetector(TransformGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!inProgress && event.getPointerCount() >= 2) {
                    measure(event);
                    acceptedSpan = span;
                    inProgress = listener.onTransformBegin(view, this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() >= 2) {
                    measure(event);
                    if (listener.onTransform(view, this)) {
                        acceptedSpan = span;
                    }
                }
                break;
            // Any lifted finger ends the gesture, even with three fingers down. A new
            // ACTION_POINTER_DOWN restarts it.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                break;
        }
        return true;
    }

    private void measure(MotionEvent event) {
        // Only pointers 0 and 1 are read; any further fingers are ignored.
        float x0 = event.getX(0), y0 = event.getY(0), x1 = event.getX(1), y1 = event.getY(1);
        focusX = (x0 + x1) / 2;
        focusY = (y0 + y1) / 2;
        vector.x = x1 - x0;
        vector.y = y1 - y0;
        span = (float) Math.hypot(vector.x, vector.y);
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    public Vector2 getVector() {
        return vector;
    }

    public float getScaleFactor() {
        // For example, fingers 100 px apart at the last accepted step and 150 px apart now give
        // 1.5. A zero base, with both fingers on one spot, returns 1 instead of dividing by zero.
        return acceptedSpan > 0 ? span / acceptedSpan : 1;
    }
}
