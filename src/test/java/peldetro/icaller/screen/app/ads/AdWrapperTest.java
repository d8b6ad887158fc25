/*
 * Drives the app's ad screens (splash, promo and exit) under Robolectric against the local
 * AdService stub, which answers from a data file chosen per test and counts the installs and
 * clicks it is sent. The splash's fetch is waited on through AsyncTask's thread pool, and the
 * install and click reports through the stub's counters, since both finish off the test's thread.
 * Only after that wait do the tests step the clock with the Device helpers and check which screen
 * was opened.
 */
package peldetro.icaller.screen.app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static peldetro.icaller.screen.app.Device.follow;
import static peldetro.icaller.screen.app.Device.idleFor;
import static peldetro.icaller.screen.app.Device.opened;
import static peldetro.icaller.screen.app.Device.waitFor;

import adservice.AdService;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import peldetro.icaller.screen.app.ExitActivity;
import peldetro.icaller.screen.app.HomeActivity;
import peldetro.icaller.screen.app.MainActivity;
import peldetro.icaller.screen.app.R;
import unnamed.AdConstants;
import unnamed.AppInfo;
import unnamed.PrivacyPolicyActivity;

@RunWith(RobolectricTestRunner.class)
public class AdWrapperTest {
    /**
     * Package name the app reports itself under. The install count and the rate-us links are keyed
     * by it, so the default data file needs an entry for it.
     */
    private static final String PACKAGE = "epic.icaller.screen";
    private AdService service;

    @Before
    public void setUp() throws Exception {
        // The no-argument start reads the data file named by the adservice.data property. A test
        // that wants another answer starts a second service, which stops this one.
        service = AdService.start();
        // Tests compare against "" to show that the answer did not write a field, so the three
        // fields later asserted to stay "" are blanked here.
        AdConstants.isAdScreenActive = "";
        AdConstants.facebookNativeAdId1 = "";
        AdConstants.googleBannerAdId = "";
        // Empties the promoted-app list that the promo and exit screens share, so no test sees
        // apps that an earlier test loaded.
        AppInfo.setItems(new ArrayList<AppInfo>());
    }

    @After
    public void tearDown() {
        // Frees ports 80 and 443 so the next test's start can bind them. Stop does nothing if the
        // test already stopped the service.
        AdService.stop();
    }

    /** Runs the splash until it opens its next screen, and checks that takes 2 s after the answer. */
    private String splashUntilNextScreen() throws Exception {
        Activity splash = Robolectric.buildActivity(Ads_SplashActivity.class).setup().get();
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        Thread.sleep(100); // the fetch has started, then it ends
        waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        idleFor(0);
        // Nothing opened at 1.5 s but finishing by 2.1 s brackets the delay: a 2 s delay passes,
        // while one under 1.5 s or over 2.1 s fails.
        idleFor(1500);
        assertNull(opened(splash));
        idleFor(600);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensThePromoScreenWhenTheServiceSaysYesAndReportsTheInstallOnce() throws Exception {
        // The default data file answers with success and an active ad screen for PACKAGE. The
        // splash therefore picks the promo screen and copies the ad ids into AdConstants.
        assertEquals(Ads_FirstActivity.class.getName(), splashUntilNextScreen());
        assertEquals("fb-native-1", AdConstants.facebookNativeAdId1);
        assertEquals("g-interstitial-2", AdConstants.googleInterstitialAdId2);
        assertEquals("start-app", AdConstants.startAppId);
        // The install report completes apart from the screen switch, so its count is polled rather
        // than read at once.
        waitFor(() -> service.downloads(PACKAGE) == 1);

        // A second splash run fetches again but must not report the install again, so the count
        // stays at 1.
        splashUntilNextScreen();
        assertEquals(1, service.downloads(PACKAGE));
    }

    @Test
    public void anAnswerWithoutSuccessOpensMainAndLeavesTheSettings() throws Exception {
        // This data file has no entry for PACKAGE, so the stub answers success 0. The splash then
        // writes no setting and falls back to Main.
        service = AdService.start("src/test/resources/adservice/other-package.json");
        assertEquals(MainActivity.class.getName(), splashUntilNextScreen());
        assertEquals("", AdConstants.isAdScreenActive);
        assertEquals("", AdConstants.facebookNativeAdId1);
    }

    @Test
    public void aMissingKeyStopsTheSettingsThereAndAnotherAnswerOpensMain() throws Exception {
        // Here is_ad_screen_active is NO, so Main opens. Settings are copied up to the missing
        // key: the interstitial id before it is stored, and the banner id after it stays blank.
        service = AdService.start("src/test/resources/adservice/missing-key.json");
        assertEquals(MainActivity.class.getName(), splashUntilNextScreen());
        assertEquals("NO", AdConstants.isAdScreenActive);
        assertEquals("g-interstitial-2", AdConstants.googleInterstitialAdId2);
        assertEquals("", AdConstants.googleBannerAdId);
    }

    @Test
    public void withTheServiceDownTheSplashOpensMain() throws Exception {
        // With nothing listening on the ports, the fetch cannot connect, and a failed fetch also
        // leads to Main.
        AdService.stop();
        assertEquals(MainActivity.class.getName(), splashUntilNextScreen());
    }

    private static RecyclerView grid(Activity activity, int id, int size) throws Exception {
        // Polls until the list exists with exactly size rows and the last row's icon is set, so
        // later checks on rows do not race the loading.
        waitFor(() -> {
            RecyclerView grid = activity.findViewById(id);
            return grid != null && grid.getChildCount() == size
                    && ((ImageView) grid.getChildAt(size - 1).findViewById(R.id.appicon)).getDrawable() != null;
        });
        return activity.findViewById(id);
    }

    private static void swipe(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        // Sends only a down and an up, 100 ms apart at y 10, with no moves. The SwipeButton stub
        // decides from those two x values alone.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void promoScreenShowsTheServicesAppsAndOpensTheirStorePages() throws Exception {
        Ads_FirstActivity promo = Robolectric.buildActivity(Ads_FirstActivity.class).setup().get();
        RecyclerView grid = grid(promo, R.id.fragment_app_inter_recycle_view, 3);
        assertEquals("Sky Weather", ((TextView) grid.getChildAt(0).findViewById(R.id.appname)).getText().toString());
        // the native-ad chain fell through every network to the banner
        assertEquals(View.GONE, promo.findViewById(R.id.ll_native).getVisibility());
        assertEquals(View.VISIBLE, promo.findViewById(R.id.img_banner).getVisibility());

        // Rows keep the service's order, so the third row is the chess app. Clicking it opens its
        // store page and reports the click to the stub.
        grid.getChildAt(2).performClick();
        Intent store = shadowOf(promo).getNextStartedActivity();
        assertEquals("market://details?id=example.pocket.chess", store.getDataString());
        waitFor(() -> service.clicks("example.pocket.chess") == 1);

        promo.findViewById(R.id.llprivacy).performClick();
        assertEquals(AdConstants.privacyPolicyUrl, shadowOf(promo).getNextStartedActivity().getDataString());
        promo.findViewById(R.id.rateus).performClick();
        assertEquals("market://details?id=" + PACKAGE, shadowOf(promo).getNextStartedActivity().getDataString());
    }

    @Test
    public void promoSwipeOpensMainOnceAndBackOpensTheExitScreen() throws Exception {
        Ads_FirstActivity promo = Robolectric.buildActivity(Ads_FirstActivity.class).setup().get();
        idleFor(1600);
        View swipeButton = promo.findViewById(R.id.swipe_start);
        assertEquals(View.VISIBLE, promo.findViewById(R.id.ll_start).getVisibility());
        // A 15 px drag stays under the stub's 80% threshold for any button wider than 18 px, so
        // nothing opens.
        swipe(swipeButton, 5, 20);
        assertNull(opened(promo));
        // Going from 5 to width - 5 covers width - 10 px, which reaches 80% once the button is 50
        // px wide (for 400 px: 390 ≥ 320). The button must also be in its activated state.
        swipe(swipeButton, 5, swipeButton.getWidth() - 5);
        assertEquals(MainActivity.class.getName(), shadowOf(promo).getNextStartedActivity().getComponent().getClassName());
        // A repeat full swipe opens nothing more, so Main is started only once.
        swipe(swipeButton, 5, swipeButton.getWidth() - 5);
        assertNull(opened(promo));

        promo.onBackPressed();
        assertEquals(ExitActivity.class.getName(), opened(promo));
    }

    @Test
    public void exitScreenFetchesTheAppsAsksBeforeTheStoreAndYesClosesTheApp() throws Exception {
        // With the ad screen on, Home's back leads to the promo screen instead of closing.
        AdConstants.isAdScreenActive = "YES";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        Ads_FirstActivity promo = follow(home, Ads_FirstActivity.class);
        promo.onBackPressed();
        // Emptying the shared list here means the exit grid can only come from the exit screen's
        // own request to the stub.
        AppInfo.setItems(new ArrayList<AppInfo>());
        ExitActivity exit = follow(promo, ExitActivity.class);
        RecyclerView grid = grid(exit, R.id.ad_recycle_view, 3);
        assertEquals("Quick Notes", ((TextView) grid.getChildAt(1).findViewById(R.id.appname)).getText().toString());

        // A row click asks first. The negative button leaves the screen as it is, and only the
        // positive one opens the store page and counts the click.
        grid.getChildAt(1).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertNull(opened(exit));
        grid.getChildAt(1).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertEquals("market://details?id=example.quick.notes", shadowOf(exit).getNextStartedActivity().getDataString());
        waitFor(() -> service.clicks("example.quick.notes") == 1);

        exit.findViewById(R.id.txt_privacy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), opened(exit));

        // Yes finishes the whole stack this test built, including Home and the promo screen.
        exit.findViewById(R.id.btnyes).performClick();
        idleFor(0);
        assertTrue(exit.isFinishing());
        assertTrue(promo.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitScreenShowsTheSharedListAndNoOnlyFinishes() throws Exception {
        // The promo screen fills the shared list first. The service is then stopped, so the exit
        // screen can only show what that list already holds.
        Ads_FirstActivity promo = Robolectric.buildActivity(Ads_FirstActivity.class).setup().get();
        grid(promo, R.id.fragment_app_inter_recycle_view, 3);
        AdService.stop();
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        grid(exit, R.id.ad_recycle_view, 3);
        ((Toolbar) exit.findViewById(R.id.anim_toolbar)).getMenu().performIdentifierAction(R.id.rate, 0);
        // The toolbar's rate item links through http to the store site, unlike the promo screen's
        // market: link.
        assertEquals("http://play.google.com/store/apps/details?id=" + PACKAGE, shadowOf(exit).getNextStartedActivity().getDataString());
        // No finishes only the exit screen, and the promo screen under it stays.
        exit.findViewById(R.id.btnno).performClick();
        assertTrue(exit.isFinishing());
        assertTrue(!promo.isFinishing());
    }

    @Test
    public void homeBackClosesHomeWhenThereIsNoPromoScreen() throws Exception {
        // With the ad screen off, back on Home has no promo screen to open, so it closes Home.
        AdConstants.isAdScreenActive = "NO";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        assertNull(opened(home));
        assertTrue(home.isFinishing());
    }
}
