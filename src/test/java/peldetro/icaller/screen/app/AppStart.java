package peldetro.icaller.screen.app;

import static org.robolectric.Shadows.shadowOf;

import adservice.AdService;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import peldetro.icaller.screen.app.ads.Ads_SplashActivity;

/**
 * The app's start (not part of the test run): boots the app at its launcher with the ad-service
 * stand-in running, follows the screens the app opens by itself, prints each screen's class and
 * writes a screenshot of each to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        AdService.start();
        File folder = new File("target/start");
        folder.mkdirs();
        Activity screen = Robolectric.buildActivity(Ads_SplashActivity.class).setup().get();
        for (int n = 1; screen != null; n++) {
            System.out.println("Screen " + n + ": " + screen.getClass().getName());
            Intent next = null;
            // lets the screen work until it opens another, for up to 6 s of device time
            for (int step = 0; step < 60 && next == null; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
                next = shadowOf(screen).getNextStartedActivity();
            }
            shot(screen, new File(folder, n + "-" + screen.getClass().getSimpleName() + ".png"));
            screen = next == null ? null
                    : (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        AdService.stop();
    }

    private static void shot(Activity screen, File file) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
    }
}
