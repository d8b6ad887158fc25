package unnamed;

import android.content.Context;

/** Stand-in for an ad SDK's start-up call (the SDK is not available here): it does nothing. */
public class StartupHelper {
    private static StartupHelper instance;

    public static StartupHelper getInstance(Context context) {
        if (instance == null) {
            instance = new StartupHelper();
        }
        return instance;
    }

    public void start() {
    }
}
