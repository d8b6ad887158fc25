/*
 * Robolectric tests of the screens around the home page. They cover the MainActivity permission
 * gate, HomeActivity's overlay request and tiles, how the call receiver sees SettingsActivity's
 * switches, and the privacy page's WebView. Permission results are injected by answering the
 * gate's request intent with arrays of names and results. Dialog buttons are clicked directly, and
 * the main looper is idled afterwards.
 */
package peldetro.icaller.screen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static peldetro.icaller.screen.app.Device.idleFor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.PrivacyPolicyActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * The four permissions the gate requests; the results arrays line up with them by index.
     */
    private static final String[] GATE = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Only WRITE_CONTACTS is refused, which is enough to keep the gate from opening home.
     */
    private static final int[] DENIED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED,
            PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** The system's permission screen answers the gate's request. */
    private static void answer(MainActivity gate, int[] results) {
        // Robolectric records requestPermissions as a started activity with the request action.
        // Taking it off the queue here leaves room for the next request.
        Intent request = shadowOf(gate).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        shadowOf(gate).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, GATE)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    @Test
    public void grantedPermissionsOpenHome() {
        // With all four permissions granted before creation, the gate forwards to HomeActivity and
        // finishes without asking.
        shadowOf(app).grantPermissions(GATE);
        MainActivity gate = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void aDenialShowsTheRationaleWhoseOkAsksAgainAndCancelCloses() {
        MainActivity gate = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One request with code 1 covers all four permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(gate).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(4, request.requestedPermissions.length);
        // The rationale flag chooses between the rationale dialog and the settings toast; the
        // toast test leaves it false.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_CONTACTS, true);

        answer(gate, DENIED);
        android.support.v7.app.AlertDialog rationale = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        // OK asks again instead of closing, so a second request waits for the next answer.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertFalse(gate.isFinishing());

        answer(gate, DENIED);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertTrue(gate.isFinishing());
    }

    @Test
    public void aPermanentDenialShowsTheSettingsToast() {
        MainActivity gate = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no rationale flag set, a denial counts as permanent: the toast shows and the gate
        // stays open.
        answer(gate, DENIED);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertFalse(gate.isFinishing());
    }

    @Test
    public void homeAsksForTheOverlayAndItsTilesOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The overlay settings screen is launched for result with request code 1 and a package
        // URI.
        ShadowActivity.IntentForResult overlay = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals("package:epic.icaller.screen", overlay.intent.getDataString());
        assertEquals(1, overlay.requestCode);
        // Clears the entry this launch left in the started-activity queue, so the loop below reads
        // only each tile's own launch.
        shadowOf(home).getNextStartedActivity();

        // Tiles and screens pair by index.
        int[] tiles = {R.id.lin_theme, R.id.lin_button, R.id.lin_try, R.id.lin_setting, R.id.lin_ringtone};
        Class<?>[] screens = {BackgroundThemeMainActivity.class, ButtonThemeMainActivity.class,
                TryIncomingThemeActivity.class, SettingsActivity.class, RingtoneActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void settingsSwitchTheCallScreensForTheReceiver() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CompoundButton incoming = settings.findViewById(R.id.incoming_switch);
        CompoundButton outgoing = settings.findViewById(R.id.outgoing_switch);
        // An unset preference reads as 2, so a switch starts checked.
        assertTrue(incoming.isChecked());
        // Each click writes 1 to its key at once, through commit in the listener.
        incoming.performClick();
        outgoing.performClick();
        assertEquals(1, app.getSharedPreferences("caller", 0).getInt("in_enable", 0));
        assertEquals(1, app.getSharedPreferences("caller", 0).getInt("out_enable", 0));

        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        // With both switches off, ringing and then off-hook must start neither service.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idleFor(0);
        assertNull(shadowOf(app).getNextStartedService());

        // Switching incoming back on writes 2, and the next ringing broadcast starts
        // IncomingService.
        incoming.performClick();
        assertEquals(2, app.getSharedPreferences("caller", 0).getInt("in_enable", 0));
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idleFor(0);
        assertEquals(IncomingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A fresh settings screen reads the stored 1, so the outgoing switch starts unchecked.
        assertFalse(Robolectric.buildActivity(SettingsActivity.class).setup().get()
                .<CompoundButton>findViewById(R.id.outgoing_switch).isChecked());
    }

    @Test
    public void privacyPageLoadsAndClosesItsProgressDialogOrShowsTheError() {
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView web = privacy.findViewById(R.id.webview);
        // The page loads at once and shows a progress dialog until the WebViewClient reports that
        // the page has finished.
        assertEquals("http://privacy-policy.example/", shadowOf(web).getLastLoadedUrl());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertTrue(progress.isShowing());
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://privacy-policy.example/");
        assertFalse(progress.isShowing());

        // Error code -2 with its description: the page shows the description verbatim in an alert.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", "http://privacy-policy.example/");
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("net::ERR_NAME_NOT_RESOLVED", shadowOf(error).getMessage().toString());
    }
}
