/*
 * Robolectric tests that drive CallReceiver with phone-state and outgoing-call broadcasts, then
 * build IncomingService and OutgoingService from the intents it starts. They check the caller name
 * shown, which button drawables the "Buttons" preference selects, the call timers, and the audio
 * state that is changed and then restored. Timers advance by idling the main looper for set
 * durations. The incoming timer's first tick is also awaited by polling with real sleeps. setUp
 * resets CallReceiver.savedVolume so that one test's saved volume can't reach the next.
 */
package peldetro.icaller.screen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {
    private Application app;
    private ShadowApplication shadowApp;
    private AudioManager audio;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Registers ContactsStub under the contacts authority, so number lookups made during the
        // call handling resolve 5550100 to Alice.
        Robolectric.setupContentProvider(ContactsStub.class, "com.android.contacts");
        CallReceiver.savedVolume = -1; // no call is going on // no call is going on
    }

    /**
     * The call state is set on the shadow TelephonyManager, and the broadcast carries only the
     * number. Idling afterwards lets the receiver's work finish before the caller asserts.
     */
    private void phoneState(int state, String number) {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(state);
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The resource id the drawable was loaded from, which tells tests which theme's button is
     * showing.
     */
    static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void ringingShowsTheIncomingScreenWithTheCallerAndItsTimer() throws Exception {
        // btn 3 selects the light button set asserted below.
        app.getSharedPreferences("Buttons", 0).edit().putInt("btn", 3).commit();
        phoneState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        // The started intent carries the resolved contact name, not the number, as callerName.
        Intent started = shadowApp.getNextStartedService();
        assertEquals(IncomingService.class.getName(), started.getComponent().getClassName());
        assertEquals("Alice", started.getStringExtra("callerName"));

        // Built from the captured intent, because Robolectric records startService calls without
        // running the service.
        ServiceController<IncomingService> controller =
                Robolectric.buildService(IncomingService.class, started).create().startCommand(0, 1);
        IncomingService service = controller.get();
        assertEquals("Alice", ((TextView) service.rootView.findViewById(R.id.number)).getText().toString());
        assertEquals(R.drawable.blur_background, resId(service.backgroundView));
        assertEquals(R.drawable.light_receive, resId(service.receiveButton));
        assertEquals(R.drawable.light_reject, resId(service.rejectButton));

        service.receiveButton.performClick();
        // Polls for up to about 2 s of real time (100 × 20 ms) until the first tick shows.
        for (int i = 0; i < 100 && !"00:01".contentEquals(service.callLabel.getText()); i++) Thread.sleep(20);
        assertEquals("00:01", service.callLabel.getText().toString());
        Thread.sleep(200); // the first tick's thread then schedules the next one
        // Each 1000 ms of looper time fires one more tick: first 00:02, then 00:03.
        idle(1000);
        assertEquals("00:02", service.callLabel.getText().toString());
        idle(1000);
        assertEquals("00:03", service.callLabel.getText().toString());

        // After reject and destroy, two more idle seconds leave the label at 00:03, which shows
        // that no tick is still posted.
        service.rejectButton.performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        idle(2000);
        assertEquals("00:03", service.callLabel.getText().toString());
    }

    @Test
    public void callerWithoutContactShowsTheNumberAndDefaultButtons() {
        // 5550199 is unknown to ContactsStub, so callerName falls back to the raw number. With no
        // "Buttons" preference saved, the default drawables appear.
        phoneState(TelephonyManager.CALL_STATE_RINGING, "5550199");
        Intent started = shadowApp.getNextStartedService();
        assertEquals("5550199", started.getStringExtra("callerName"));
        IncomingService service =
                Robolectric.buildService(IncomingService.class, started).create().startCommand(0, 1).get();
        assertEquals(R.drawable.default_receive, resId(service.receiveButton));
    }

    @Test
    public void dialledContactGoesOffHookToTheOutgoingScreenAndIdleStopsBothAndRestoresTheVolume() {
        // 5 is the value expected back once the call ends.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // The outgoing-call broadcast supplies the number. The OFFHOOK state that follows is what
        // starts OutgoingService, and by then music volume is at its maximum.
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5550100"));
        phoneState(TelephonyManager.CALL_STATE_OFFHOOK, null);
        Intent started = shadowApp.getNextStartedService();
        assertEquals(OutgoingService.class.getName(), started.getComponent().getClassName());
        assertEquals("Alice", started.getStringExtra("callerName"));
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // IDLE stops both services, incoming first, and puts the saved volume of 5 back.
        phoneState(TelephonyManager.CALL_STATE_IDLE, null);
        assertEquals(IncomingService.class.getName(),
                shadowApp.getNextStoppedService().getComponent().getClassName());
        assertEquals(OutgoingService.class.getName(),
                shadowApp.getNextStoppedService().getComponent().getClassName());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void aDialledContactOnTheStatusListKeepsTheOutgoingScreenAfterTheCall() {
        // A one-entry status list holding "Alice", stored in the JSON form of CallEntry under the
        // Status_size and Status_N keys.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("Status_size", 1)
                .putString("Status_0", "{\"value\":\"Alice\"}").commit();
        phoneState(TelephonyManager.CALL_STATE_RINGING, "5550199");
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5550100"));
        phoneState(TelephonyManager.CALL_STATE_OFFHOOK, null);
        // Here IDLE stops only IncomingService; OutgoingService stays because the dialled name is
        // on the list.
        phoneState(TelephonyManager.CALL_STATE_IDLE, null);
        assertEquals(IncomingService.class.getName(),
                shadowApp.getNextStoppedService().getComponent().getClassName());
        assertNull(shadowApp.getNextStoppedService());
    }

    @Test
    public void stickyRestartsWithoutAnIntentKeepTheirOverlays() {
        // A null intent with the retry flag mimics a sticky restart. The overlay is still built,
        // with the default drawables.
        IncomingService incoming = Robolectric.buildService(IncomingService.class).create().get();
        incoming.onStartCommand(null, Service.START_FLAG_RETRY, 1);
        assertEquals(R.drawable.default_receive, resId(incoming.receiveButton));
        OutgoingService outgoing = Robolectric.buildService(OutgoingService.class).create().get();
        outgoing.onStartCommand(null, Service.START_FLAG_RETRY, 1);
        assertEquals(R.drawable.default_reject, resId(outgoing.rejectButton));
    }

    @Test
    public void silentRingerLeavesTheVolumeAlone() {
        // Vibrate mode leaves the music volume untouched when a call rings.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        phoneState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void outgoingScreenTicksAndTogglesSpeakerAndMute() {
        Intent intent = new Intent(app, OutgoingService.class).putExtra("callerName", "Bob");
        ServiceController<OutgoingService> controller =
                Robolectric.buildService(OutgoingService.class, intent).create().startCommand(0, 1);
        OutgoingService service = controller.get();
        assertEquals("Bob", service.callerNameView.getText().toString());
        // The outgoing timer starts at 00:00 and moves one second for each second of looper time
        // idled.
        assertEquals("00:00", service.callTimerView.getText().toString());
        idle(1000);
        assertEquals("00:01", service.callTimerView.getText().toString());
        idle(1000);
        assertEquals("00:02", service.callTimerView.getText().toString());

        // The first press turns speakerphone on and switches the audio mode to MODE_IN_CALL. The
        // second press turns it off again.
        service.speakerButton.performClick();
        assertEquals(R.drawable.default_speaker, resId(service.speakerButton));
        assertTrue(audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_IN_CALL, audio.getMode());
        service.speakerButton.performClick();
        assertEquals(R.drawable.default_unspeaker, resId(service.speakerButton));
        assertFalse(audio.isSpeakerphoneOn());

        service.muteButton.performClick();
        assertEquals(R.drawable.default_unmute, resId(service.muteButton));
        assertTrue(audio.isMicrophoneMute());
        service.muteButton.performClick();
        assertEquals(R.drawable.default_mute, resId(service.muteButton));
        assertFalse(audio.isMicrophoneMute());

        // Mute and speaker are both left on before the contact button closes the service. The
        // final asserts show that stopping and destroying turn both off and set MODE_NORMAL.
        service.muteButton.performClick();
        service.speakerButton.performClick();
        service.contactButton.performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        idle(2000);
        assertEquals("00:02", service.callTimerView.getText().toString());
        assertFalse(audio.isMicrophoneMute());
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }

    @Test
    public void outgoingRejectStopsTheTimerAndTheService() {
        // btn 4 selects the neon button set.
        app.getSharedPreferences("Buttons", 0).edit().putInt("btn", 4).commit();
        Intent intent = new Intent(app, OutgoingService.class).putExtra("callerName", "Bob");
        OutgoingService service =
                Robolectric.buildService(OutgoingService.class, intent).create().startCommand(0, 1).get();
        assertEquals(R.drawable.neon_contacts, resId(service.contactButton));
        service.rejectButton.performClick();
        // Even with three seconds idled, the timer stays at 00:00 after reject. The toast shows
        // that the reject path reported it could not end the call.
        idle(3000);
        assertEquals("00:00", service.callTimerView.getText().toString());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals("Could not end the call.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headingCarriesTheFontAsset() {
        // Inflates the incoming layout on its own to check that the heading's typeface came from
        // the font1.ttf asset.
        TextView heading = LayoutInflater.from(app).inflate(R.layout.incoming_service, null)
                .findViewById(R.id.number);
        Typeface typeface = heading.getTypeface();
        assertTrue(shadowOf(typeface).getFontDescription().getFamilyName().contains("font1.ttf"));
    }
}
