package unnamed;

/** Stand-in for the swipe button library (not served here): told when a swipe activates it. */
public interface OnSwipeActiveListener {
    void onActive();
}
