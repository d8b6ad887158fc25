package unnamed;

/** Stand-in for the swipe button library (not served here): told when its state changes. */
public interface OnSwipeStateChangeListener {
    void onStateChange(boolean active);
}
