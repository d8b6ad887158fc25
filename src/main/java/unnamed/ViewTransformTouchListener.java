/*
 * Lets the user pinch to scale a view and drag it with one finger. Each event goes first to a
 * TransformGestureDetector. Its callbacks in TransformListener build a TransformInfo and apply its
 * pivot and clamped scale. onTouch then follows one active pointer and moves the view by its
 * offset from the down point while no gesture is in progress. The public flags and scale bounds
 * are read on each event, so changes apply from the next touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class ViewTransformTouchListener implements View.OnTouchListener {
    public boolean rotationEnabled = true;
    public boolean scalingEnabled = true;
    public boolean translationEnabled = true;

    public float maxScale = 10f;
    public float minScale = 0.5f;

    /**
     * -1 means no active pointer; findPointerIndex(-1) returns -1, so MOVE events are ignored
     * until a DOWN.
     */
    private int activePointerId = -1;
    /**
     * Not updated on MOVE: each move shifts the view under the finger, so the finger's local
     * position returns toward this point and each MOVE adds only the offset not yet applied.
     */
    private float downX;
    private float downY;

    private TransformGestureDetector gestureDetector = new TransformGestureDetector(new TransformListener());

    class TransformInfo {
        public float scale;
        public float rotation;
        public float translationX;
        public float translationY;
        public float pivotX;
        public float pivotY;
        public float minScale;
        public float maxScale;

        private TransformInfo() {}
    }

    class TransformListener extends TransformGestureDetector.TransformGestureListener {
        private float focusX;
        private float focusY;
        /**
         * Set at gesture start and not updated afterwards, so rotation is measured from the start
         * vector.
         */
        private Vector2 lastVector = new Vector2();

        private TransformListener() {}

        @Override
        public boolean onTransformBegin(View view, TransformGestureDetector detector) {
            focusX = detector.getFocusX();
            focusY = detector.getFocusY();
            lastVector.set(detector.getVector());
            return true;
        }

        @Override
        public boolean onTransform(View view, TransformGestureDetector detector) {
            TransformInfo info = new TransformInfo();
            info.scale = scalingEnabled ? detector.getScaleFactor() : 1.0f;
            info.rotation = rotationEnabled ? Vector2.getAngle(lastVector, detector.getVector()) : 0.0f;
            info.translationX = translationEnabled ? detector.getFocusX() - focusX : 0.0f;
            info.translationY = translationEnabled ? detector.getFocusY() - focusY : 0.0f;
            info.pivotX = focusX;
            info.pivotY = focusY;
            info.minScale = minScale;
            info.maxScale = maxScale;

            applyTransform(view, info);

            return false;
        }
    }

    // Only the pivot and the clamped scale are applied; rotation and translation are computed but unused here
    private static void applyTransform(View view, TransformInfo info) {
        setPivot(view, info.pivotX, info.pivotY);

        // Example: scaleX 4 with factor 3 gives 12, clamped to 10; scaleX 0.4 with factor 1 is
        // raised to 0.5. scaleY is set from the same value.
        float scale = Math.max(info.minScale, Math.min(info.maxScale, view.getScaleX() * info.scale));
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    private static void setPivot(View view, float x, float y) {
        // Managing the origin affects the the translation and if there is a change, the
        // View will be translated to fix the change so we compensate for that.
        if (view.getPivotX() != x || view.getPivotY() != y) {
            // The local origin maps to pivot*(1-scale)+translation. At scale 2, moving the pivot X
            // from 0 to 100 moves the origin from 0 to -100, so tX is -100 and translationX grows
            // by 100.
            float[] mapPoint = {0, 0};
            view.getMatrix().mapPoints(mapPoint);
            float tX = mapPoint[0];
            float tY = mapPoint[1];

            view.setPivotX(x);
            view.setPivotY(y);

            mapPoint[0] = 0;
            mapPoint[1] = 0;
            view.getMatrix().mapPoints(mapPoint);
            tX = mapPoint[0] - tX;
            tY = mapPoint[1] - tY;
            view.setTranslationX(view.getTranslationX() - tX);
            view.setTranslationY(view.getTranslationY() - tY);
        }
    }

    private static void translateView(View v, float x, float y) {
        float[] mapPoint = {x, y};
        // mapVectors applies scale and rotation but not translation, which turns a local offset
        // into a parent offset; at scale 2 a 10 px local drag becomes 20 px.
        v.getMatrix().mapVectors(mapPoint);
        v.setTranslationX(v.getTranslationX() + mapPoint[0]);
        v.setTranslationY(v.getTranslationY() + mapPoint[1]);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(v, event);

        if (translationEnabled) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getX();
                    downY = event.getY();
                    activePointerId = event.getPointerId(0);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    int pointerIndex = event.findPointerIndex(activePointerId);
                    if (pointerIndex != -1) {
                        float x = event.getX(pointerIndex);
                        float y = event.getY(pointerIndex);
                        // Dragging pauses while the detector reports a gesture, so a pinch does
                        // not also move the view.
                        if (!gestureDetector.isInProgress()) {
                            translateView(v, x - downX, y - downY);
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    activePointerId = -1;
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int pointerId = event.getPointerId(pointerIndex);
                    if (pointerId == activePointerId) {
                        // When the tracked finger lifts, tracking moves to whichever of pointers 0
                        // and 1 remains, and the down point resets to it so the view does not
                        // jump.
                        int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        downX = event.getX(newPointerIndex);
                        downY = event.getY(newPointerIndex);
                        activePointerId = event.getPointerId(newPointerIndex);
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    activePointerId = -1;
                    break;
                }
            }
        }

        // Returning true claims the event stream, so MOVE and UP events keep arriving after DOWN.
        return true;
    }
}
