/*
 * Drives the ringtone screen under Robolectric, with every tune lasting one second and the stub
 * media store standing in for the system one. The tests check that tapping a tune plays it alone
 * and swaps play and playing icons. They check that a set button copies the tune to external
 * storage, inserts a ringtone row and makes it the default, and that a second tap clears it.
 * Further tests show that a tune set before another can be set again and that a blocked copy sets
 * nothing. The last test checks the write-settings request the screen starts on creation.
 */
package peldetro.icaller.screen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static peldetro.icaller.screen.app.Device.idleFor;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ImageView;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {
    private Application app;
    private MediaStoreStub media;
    private RingtoneActivity screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the device plays each tune for one second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Registers a fresh stub under the media authority for each test, so inserts the screen
        // makes land in media.rows.
        media = Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
        // With the write-settings app op in errored mode, the screen starts the write-settings
        // request that the last test reads back.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // setup() takes the activity through create, start and resume, so its views exist before
        // any click.
        screen = Robolectric.buildActivity(RingtoneActivity.class).setup().get();
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, so icons can be compared
     * with R.drawable constants.
     */
    private int icon(int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsOneTuneAtATime() {
        screen.findViewById(R.id.img_ring1).performClick();
        assertEquals(R.drawable.ringtone_icon, icon(R.id.img_ring1));
        // Holds the first player so the test can check it was released once the screen replaces
        // screen.player with a new one.
        MediaPlayer first = screen.player;
        assertTrue(first.isPlaying());
        screen.findViewById(R.id.img_ring3).performClick();
        assertEquals(R.drawable.ringtone_icon, icon(R.id.img_ring3));
        assertEquals(R.drawable.btn_play, icon(R.id.img_ring2));
        // END is the shadow player's state after release(), so the first tune was stopped and
        // freed rather than left playing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(screen.player.isPlaying());
        // 1100 ms passes the 1000 ms duration from the media info provider, so playback completes
        // and ring3 gets its play icon back.
        idleFor(1100);
        assertEquals(R.drawable.btn_play, icon(R.id.img_ring3));
    }

    @Test
    public void setsTheTuneAsDefaultRingtoneAndUnsetsItOnTheNextTap() {
        screen.findViewById(R.id.done_ring4).performClick();
        // The copy is expected under an IcallerTune folder on external storage; a non-empty file
        // shows the bytes were written.
        File copy = new File(Environment.getExternalStorageDirectory(), "IcallerTune/remix_tune.mp3");
        assertTrue(copy.length() > 0);
        assertEquals(R.drawable.btn_set_done, icon(R.id.done_ring4));
        assertEquals(R.drawable.btn_set, icon(R.id.done_ring1));
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        assertEquals(screen.ringtoneUri, ringtone);
        // Index 0 is the row with id 1, the only insert made in this test so far.
        ContentValues entry = media.rows.get(0);
        assertEquals(copy.getAbsolutePath(), entry.getAsString(MediaStore.MediaColumns.DATA));
        assertTrue(entry.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));

        // A second tap on the button that is already set clears the default ringtone instead of
        // setting it again.
        screen.findViewById(R.id.done_ring4).performClick();
        assertEquals(R.drawable.btn_set, icon(R.id.done_ring4));
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void aTuneSetBeforeAnotherCanBeSetAgain() {
        screen.findViewById(R.id.done_ring1).performClick();
        screen.findViewById(R.id.done_ring2).performClick();
        // Ring2 was set in between, so ring1 no longer counts as set and this tap sets it again;
        // its row is the third insert, index 2.
        screen.findViewById(R.id.done_ring1).performClick();
        assertEquals(R.drawable.btn_set_done, icon(R.id.done_ring1));
        assertEquals(screen.ringtoneUri, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertTrue(media.rows.get(2).getAsString(MediaStore.MediaColumns.DATA).endsWith("bubble.mp3"));
    }

    @Test
    public void aCopyThatCannotBeWrittenSetsNothing() throws Exception {
        // A plain file named IcallerTune takes the folder's place, so the copy cannot be written.
        new File(Environment.getExternalStorageDirectory(), "IcallerTune").createNewFile();
        screen.findViewById(R.id.done_ring1).performClick();
        assertEquals("Ringtone could not be set", ShadowToast.getTextOfLatestToast());
        assertTrue(media.rows.isEmpty());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void asksForTheWriteSettingsPermission() {
        // Reads the request started during setUp when the activity was created; no click is
        // needed.
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.getAction());
        assertEquals("package:epic.icaller.screen", request.getDataString());
    }
}
