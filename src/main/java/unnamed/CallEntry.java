package unnamed;

/**
 * One saved status entry, stored as JSON under "Status_N" in the default preferences.
 */
public class CallEntry {
    public String value;
}
