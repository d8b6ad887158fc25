package unnamed;

/**
 * A 2D vector: the line from the first finger to the second in a transform gesture.
 */
public class Vector2 {
    public float x;
    public float y;

    public void set(Vector2 other) {
        x = other.x;
        y = other.y;
    }

    /** The angle in degrees that turns a onto b, from -180 to 180. */
    public static float getAngle(Vector2 a, Vector2 b) {
        double degrees = Math.toDegrees(Math.atan2(b.y, b.x) - Math.atan2(a.y, a.x));
        if (degrees > 180) degrees -= 360;
        if (degrees < -180) degrees += 360;
        return (float) degrees;
    }
}
