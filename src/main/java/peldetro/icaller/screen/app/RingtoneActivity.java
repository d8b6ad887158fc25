/*
 * Lets the user preview six bundled tunes and make one of them the phone's default ringtone. Each
 * tune has a preview button and a set button. The preview listeners share the one player field:
 * starting a tune releases whatever is playing, and finishing a tune releases the player and
 * clears the field. A set tap copies the tune's raw resource to a file on external storage,
 * registers that file with MediaStore as a ringtone and points the system default at the new
 * entry. A second tap on the same set button clears the system default instead. Writing that
 * setting needs the user's grant, which onCreate asks for before any tap.
 */
package peldetro.icaller.screen.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import android.support.v7.app.AppCompatActivity;

/**
 * Activity state: the two rows of six image buttons, the shared preview player, the six set flags
 * and the MediaStore URIs of the latest set.
 */
@SuppressLint("WrongConstant")
public class RingtoneActivity extends AppCompatActivity {

    /**
     * Preview buttons, in the order of the layout ids img_ring1 to img_ring6; a button shows
     * ringtone_icon while its tune plays and btn_play otherwise.
     */
    ImageView bubbleButton;
    ImageView helloButton;
    ImageView loveTuneButton;
    ImageView remixTuneButton;
    ImageView ringRingButton;
    ImageView tablaRingButton;

    /**
     * Set buttons, ids done_ring1 to done_ring6 in the same tune order; after a set, only the
     * tapped one shows btn_set_done, and an unset returns all six to btn_set.
     */
    ImageView bubbleDone;
    ImageView helloDone;
    ImageView loveTuneDone;
    ImageView remixTuneDone;
    ImageView ringRingDone;
    ImageView tablaRingDone;

    /**
     * At most one preview plays at a time; the field is null when nothing has played yet or the
     * last tune ran to its end, and every preview listener tests it to choose its branch.
     */
    MediaPlayer player;

    /**
     * Each flag is true while the next tap on that tune's set button will set it as ringtone, and
     * false while the next tap will unset it. Setting a tune sets every flag back to true first, so
     * only the tune that is the ringtone has false.
     */
    boolean bubbleSelected = true;
    boolean helloSelected = true;
    boolean loveTuneSelected = true;
    boolean remixTuneSelected = true;
    boolean ringRingSelected = true;
    boolean tablaRingSelected = true;

    /**
     * Both are this activity, assigned first in onCreate; context must be set before
     * requestWriteSettingsPermission runs, since that method passes it to canWrite and
     * getPackageName.
     */
    Context context;
    Activity activity;
    /**
     * The MediaStore audio table for the copied file's path, and the row inserted there that
     * becomes the default ringtone; both are overwritten on each set.
     */
    Uri contentUri;
    Uri ringtoneUri;

    /**
     * The steps run in order: layout first so findViewById can find the buttons, context before
     * the permission request that reads it, and views before their listeners are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ringtone_activity);

        context = this;
        activity = this;

        // Devices above API 21 make the call; inside it, a second check for API 23 decides whether
        // anything happens, so on API 22 the call returns without acting.
        if (Build.VERSION.SDK_INT > 21) {

            // The settings screen opens on top of this one at each creation while the grant is
            // missing, including when the activity is created again.
            requestWriteSettingsPermission();
        }

        // Hides the status bar while this screen is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        bubbleButton = findViewById(R.id.img_ring1);
        helloButton = findViewById(R.id.img_ring2);
        loveTuneButton = findViewById(R.id.img_ring3);
        remixTuneButton = findViewById(R.id.img_ring4);
        ringRingButton = findViewById(R.id.img_ring5);
        tablaRingButton = findViewById(R.id.img_ring6);

        bubbleDone = findViewById(R.id.done_ring1);
        helloDone = findViewById(R.id.done_ring2);
        loveTuneDone = findViewById(R.id.done_ring3);
        remixTuneDone = findViewById(R.id.done_ring4);
        ringRingDone = findViewById(R.id.done_ring5);
        tablaRingDone = findViewById(R.id.done_ring6);

        // Each preview button gets its own listener class, which plays that tune's raw resource.
        bubbleButton.setOnClickListener(new BubbleClickListener());
        helloButton.setOnClickListener(new HelloClickListener());
        loveTuneButton.setOnClickListener(new LoveTuneClickListener());
        remixTuneButton.setOnClickListener(new RemixTuneClickListener());
        ringRingButton.setOnClickListener(new RingRingClickListener());
        tablaRingButton.setOnClickListener(new TablaRingClickListener());

        // The first three set buttons use named inner classes and the last three anonymous ones;
        // every one of them swaps the pictures, calls saveAndSetRingtone or unsetRingtone, and
        // then flips its own flag.
        bubbleDone.setOnClickListener(new RingtoneActivity.BubbleSetClickListener());
        helloDone.setOnClickListener(new RingtoneActivity.HelloSetClickListener());
        loveTuneDone.setOnClickListener(new LoveTuneSetClickListener());
        remixTuneDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True means the next tap sets this tune. For example, on a fresh screen the first
                // tap takes this branch, and a second tap takes the unset branch below.
                if(remixTuneSelected)
                {
                    bubbleDone.setImageResource(R.drawable.btn_set);
                    helloDone.setImageResource(R.drawable.btn_set);
                    loveTuneDone.setImageResource(R.drawable.btn_set);
                    remixTuneDone.setImageResource(R.drawable.btn_set_done);
                    ringRingDone.setImageResource(R.drawable.btn_set);
                    tablaRingDone.setImageResource(R.drawable.btn_set);
                    saveAndSetRingtone("remix_tune.mp3","android.resource://epic.icaller.screen/raw/remix_tune");
                    // This has to come after the save call, because saveAndSetRingtone sets every
                    // flag to true; if it were cleared first, that reset would undo it.
                    remixTuneSelected = false;
                }
                else
                {
                    bubbleDone.setImageResource(R.drawable.btn_set);
                    helloDone.setImageResource(R.drawable.btn_set);
                    loveTuneDone.setImageResource(R.drawable.btn_set);
                    remixTuneDone.setImageResource(R.drawable.btn_set);
                    ringRingDone.setImageResource(R.drawable.btn_set);
                    tablaRingDone.setImageResource(R.drawable.btn_set);
                    // Only the system setting is cleared; the copied file and its MediaStore row
                    // stay in place.
                    unsetRingtone();
                    remixTuneSelected = true;
                }
            }
        });
        ringRingDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ringRingSelected)
                {
                    bubbleDone.setImageResource(R.drawable.btn_set);
                    helloDone.setImageResource(R.drawable.btn_set);
                    loveTuneDone.setImageResource(R.drawable.btn_set);
                    remixTuneDone.setImageResource(R.drawable.btn_set);
                    ringRingDone.setImageResource(R.drawable.btn_set_done);
                    tablaRingDone.setImageResource(R.drawable.btn_set);
                    saveAndSetRingtone("ring_ring.mp3","android.resource://epic.icaller.screen/raw/ring_ring");
                    ringRingSelected = false;
                }
                else
                {
                    bubbleDone.setImageResource(R.drawable.btn_set);
                    helloDone.setImageResource(R.drawable.btn_set);
                    loveTuneDone.setImageResource(R.drawable.btn_set);
                    remixTuneDone.setImageResource(R.drawable.btn_set);
                    ringRingDone.setImageResource(R.drawable.btn_set);
                    tablaRingDone.setImageResource(R.drawable.btn_set);
                    unsetRingtone();
                    ringRingSelected = true;
                }
            }
        });
        tablaRingDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tablaRingSelected)
                {
                    bubbleDone.setImageResource(R.drawable.btn_set);
                    helloDone.setImageResource(R.drawable.btn_set);
                    loveTuneDone.setImageResource(R.drawable.btn_set);
                    remixTuneDone.setImageResource(R.drawable.btn_set);
                    ringRingDone.setImageResource(R.drawable.btn_set);
                    tablaRingDone.setImageResource(R.drawable.btn_set_done);
                    saveAndSetRingtone("tabla_ring.mp3","android.resource://epic.icaller.screen/raw/tabla_ring");
                    tablaRingSelected = false;
                }
                else
                {
                    bubbleDone.setImageResource(R.drawable.btn_set);
                    helloDone.setImageResource(R.drawable.btn_set);
                    loveTuneDone.setImageResource(R.drawable.btn_set);
                    remixTuneDone.setImageResource(R.drawable.btn_set);
                    ringRingDone.setImageResource(R.drawable.btn_set);
                    tablaRingDone.setImageResource(R.drawable.btn_set);
                    unsetRingtone();
                    tablaRingSelected = true;
                }
            }
        });

    }

    /**
     * Copies a raw tune to a file, registers it and makes it the default ringtone. fileName is the
     * copy's name and its MediaStore title; assetsRawRingtonePath is an android.resource URI read
     * through the ContentResolver. Nothing is returned: failing to open the resource, an
     * IOException while copying, or a SecurityException when writing the setting each shows a
     * toast and ends the method early. Only a run that gets through all three steps shows the
     * success toast.
     */
    public void saveAndSetRingtone(String fileName, String assetsRawRingtonePath) {
        bubbleSelected = helloSelected = loveTuneSelected = remixTuneSelected = ringRingSelected = tablaRingSelected = true;
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Switches the ringer to normal, taking the phone out of silent or vibrate so the new
        // ringtone can be heard.
        am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

        // For example, fileName "bubble.mp3" gives <external storage root>/IcallerTune/bubble.mp3.
        File k = new File(Environment.getExternalStorageDirectory()+"/IcallerTune", fileName);

        // mkdirs also creates any missing parent folders; its boolean result is not checked.
        if (!k.getParentFile().exists())
            k.getParentFile().mkdirs();

        // An existing copy is kept here and truncated when the output stream opens below, so
        // setting the same tune again rewrites the file instead of appending to it.
        if(!k.exists())
        {
            try {
                k.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The catch returns, so fd is non-null by the time the copy block uses it.
        AssetFileDescriptor fd = null;
        try {
            // "r" opens the resource for reading only; the file comes from the app's raw resources
            // rather than from storage.
            fd = getContentResolver().openAssetFileDescriptor(Uri.parse(assetsRawRingtonePath), "r");
        } catch (FileNotFoundException e) {
            Toast.makeText(this, "Ringtone could not be set", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both streams are closed whether the copy ends or fails; closing the input closes fd.
        try (InputStream is = fd.createInputStream(); OutputStream os = new FileOutputStream(k)) {
            // read returns the number of bytes it got, or -1 at the end, and only that count is
            // written. A 2500-byte tune is read as 1024, 1024 and 452 bytes, then -1 ends the
            // loop.
            byte[] buffer = new byte[1024];
            int read = is.read(buffer);
            while (read != -1) {

                os.write(buffer, 0, read);
                read = is.read(buffer);

            }

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Ringtone could not be set", Toast.LENGTH_SHORT).show();
            return;
        }

        // SIZE is taken from k.length() after the copy, so it is the number of bytes written; the
        // DATA path is also the key the delete below matches on.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, fileName);
        values.put(MediaStore.MediaColumns.SIZE, k.length());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        // The app's name string is stored as the artist, and IS_RINGTONE lets ringtone pickers
        // list the entry.
        values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);


        // Picks the MediaStore audio table that matches where the path lies, so the delete and
        // insert below act on the table that holds this file.
        contentUri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());

        // The entry of an earlier copy of this tune goes first, so the path has one entry.
        context.getContentResolver().delete(contentUri, MediaStore.MediaColumns.DATA + "=?", new String[]{k.getAbsolutePath()});
        // The URI returned here names the new row; it is kept in the field and is what the system
        // default is set to.
        ringtoneUri = context.getContentResolver().insert(contentUri, values);

        // Replaces the system default ringtone with the newly inserted entry. This writes system
        // settings, which on Android 6.0 and later needs the grant requested in
        // requestWriteSettingsPermission; without it the user is told so.
        try {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, ringtoneUri);
        } catch (SecurityException e) {
            Toast.makeText(this, "Allow this app to modify system settings first", Toast.LENGTH_LONG).show();
            return;
        }

        // Reached only after the copy, the insert and the settings write have all succeeded.
        Toast.makeText(this, "Ringtone set successfully", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the system default ringtone by setting it to null, with the same handling for a
     * missing grant as saveAndSetRingtone. It changes no flag, picture or file; the callers handle
     * those.
     */
    public void unsetRingtone(){
        try {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, null);
        } catch (SecurityException e) {
            Toast.makeText(this, "Allow this app to modify system settings first", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(this, "Ringtone Unset", Toast.LENGTH_LONG).show();
    }

    /**
     * On Android 6.0 (API 23) and later, changing the default ringtone requires the user to allow
     * this app to modify system settings. When that is not yet allowed, this opens the settings
     * screen for this package. It does not wait for the user's answer, so a set attempted before
     * the grant is given can still fail, and the user is told so.
     */
    private void requestWriteSettingsPermission(){
        // Settings.System.canWrite only exists from API 23, so this check keeps it from running on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!Settings.System.canWrite(context)) {
                // The "package:" URI opens the write-settings screen on this app's own entry
                // instead of a list of all apps.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                startActivity(intent);
            }

        }
    }

    /**
     * Previews the bubble tune. The other five preview listeners repeat this flow, each with its
     * own resource and button.
     */
    class BubbleClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            // A non-null player means a preview is still playing, because the completion listeners
            // clear the field. Once the old player is released its completion listener never
            // fires, so the other five buttons get their play icons back here.
            if(player!=null){
                player.reset();
                player.release();

                helloButton.setImageResource(R.drawable.btn_play);
                loveTuneButton.setImageResource(R.drawable.btn_play);
                remixTuneButton.setImageResource(R.drawable.btn_play);
                ringRingButton.setImageResource(R.drawable.btn_play);
                tablaRingButton.setImageResource(R.drawable.btn_play);

                // MediaPlayer.create returns a player that is already prepared, so start can
                // follow right away; tapping the tune that is already playing restarts it from the
                // beginning.
                player = MediaPlayer.create(getApplicationContext(), R.raw.bubble);
                player.start();
                bubbleButton.setImageResource(R.drawable.ringtone_icon);
                // On completion the listener releases this player, clears the field and puts the
                // play icon back on this button.
                player.setOnCompletionListener(new BubbleCompletionListener());
            }
            else
            {
                // Nothing is playing, so every button already shows its play icon and none need
                // resetting.
                player = MediaPlayer.create(getApplicationContext(), R.raw.bubble);
                player.start();
                bubbleButton.setImageResource(R.drawable.ringtone_icon);
                player.setOnCompletionListener(new BubbleFirstCompletionListener());
            }

        }

        /**
         * Both completion listeners do the same thing: release the finished player, clear the
         * field so the next tap takes the no-player branch, and restore this button's play icon.
         */
        class BubbleFirstCompletionListener implements MediaPlayer.OnCompletionListener {
            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
                player = null;
                bubbleButton.setImageResource(R.drawable.btn_play);
            }
        }

        class BubbleCompletionListener implements MediaPlayer.OnCompletionListener{

            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
                player = null;
                bubbleButton.setImageResource(R.drawable.btn_play);
            }
        }
    }

    /**
     * Previews the hello tune; while another preview is playing, it resets the other five buttons,
     * bubble included.
     */
    class HelloClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            if(player!=null){
                player.reset();
                player.release();

                bubbleButton.setImageResource(R.drawable.btn_play);
                loveTuneButton.setImageResource(R.drawable.btn_play);
                remixTuneButton.setImageResource(R.drawable.btn_play);
                ringRingButton.setImageResource(R.drawable.btn_play);
                tablaRingButton.setImageResource(R.drawable.btn_play);

                player = MediaPlayer.create(getApplicationContext(), R.raw.hello);
                player.start();
                helloButton.setImageResource(R.drawable.ringtone_icon);
                player.setOnCompletionListener(new HelloCompletionListener());
            }
            else
            {
                player = MediaPlayer.create(getApplicationContext(), R.raw.hello);
                player.start();
                helloButton.setImageResource(R.drawable.ringtone_icon);
                player.setOnCompletionListener(new HelloFirstCompletionListener());
            }

        }

        class HelloFirstCompletionListener implements MediaPlayer.OnCompletionListener {
            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
                player = null;
                helloButton.setImageResource(R.drawable.btn_play);
            }
        }

        class HelloCompletionListener implements MediaPlayer.OnCompletionListener{

            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
                player = null;
                helloButton.setImageResource(R.drawable.btn_play);
            }
        }
    }

    /**
     * Previews the love tune in the same way, resetting every button except its own when it
     * replaces a running preview.
     */
    class LoveTuneClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            if(player!=null){
                player.reset();
                player.release();

                bubbleButton.setImageResource(R.drawable.btn_play);
                helloButton.setImageResource(R.drawable.btn_play);
                remixTuneButton.setImageResource(R.drawable.btn_play);
                ringRingButton.setImageResource(R.drawable.btn_play);
                tablaRingButton.setImageResource(R.drawable.btn_play);

                player = MediaPlayer.create(getApplicationContext(), R.raw.love_tune);
                player.start();
                loveTuneButton.setImageResource(R.drawable.ringtone_icon);
                player.setOnCompletionListener(new LoveTuneCompletionListener());
            }
            else
            {
                player = MediaPlayer.create(getApplicationContext(), R.raw.love_tune);
                player.start();
                loveTuneButton.setImageResource(R.drawable.ringtone_icon);
                player.setOnCompletionListener(new LoveTuneFirstCompletionListener());
            }

        }

        class LoveTuneFirstCompletionListener implements MediaPlayer.OnCompletionListener {
            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
                player = null;
                loveTuneButton.setImageResource(R.drawable.btn_play);
            }
        }

        class LoveTuneCompletionListener implements MediaPlayer.OnCompletionListener{

            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
                player = null;
                loveTuneButton.setImageResource(R.drawable.btn_play);
            }
        }
    }

    /**
     * Previews the remix tune in the same way as the bubble listener.
     */
    class RemixTuneClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            if(player!=null){
                player.reset();
                player.release();

                bubbleButton.setImageResource(R.drawable.btn_play);
                helloButton.setImageResource(R.drawable.btn_play);
                loveTuneButton.setImageResource(R.drawable.btn_play);
                ringRingButton.setImageResource(R.drawable.btn_play);
                tablaRingButton.setImageResource(R.drawable.btn_play);

                player = MediaPlayer.create(getApplicationContext(), R.raw.remix_tune);
                player.start();
                remixTuneButton.setImageResource(R.drawable.ringtone_icon);
                player.setOnCompletionListener(new RemixTuneCompletionListener());
            }
            else
            {
                player = MediaPlayer.create(getApplicationContext(), R.raw.remix_tune);
                player.start();
                remixTuneButton.setImageResource(R.drawable.ringtone_icon);
                player.setOnCompletionListener(new RemixTuneFirstCompletionListener());
            }

        }

        class RemixTuneFirstCompletionListener implements MediaPlayer.OnCompletionListener {
            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
                player = null;
                remixTuneButton.setImageResource(R.drawable.btn_play);
            }
        }

        class RemixTuneCompletionListener implements MediaPlayer.OnCompletionListener{

            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
                player = null;
                remixTuneButton.setImageResource(R.drawable.btn_play);
            }
        }
    }

    /**
     * Previews the ring ring tune in the same way as the bubble listener.
     */
    class RingRingClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            if(player!=null){
                player.reset();
                player.release();

                bubbleButton.setImageResource(R.drawable.btn_play);
                helloButton.setImageResource(R.drawable.btn_play);
                loveTuneButton.setImageResource(R.drawable.btn_play);
                remixTuneButton.setImageResource(R.drawable.btn_play);
                tablaRingButton.setImageResource(R.drawable.btn_play);

                player = MediaPlayer.create(getApplicationContext(), R.raw.ring_ring);
                player.start();
                ringRingButton.setImageResource(R.drawable.ringtone_icon);
                player.setOnCompletionListener(new RingRingCompletionListener());
            }
            else
            {
                player = MediaPlayer.create(getApplicationContext(), R.raw.ring_ring);
                player.start();
                ringRingButton.setImageResource(R.drawable.ringtone_icon);
                player.setOnCompletionListener(new RingRingFirstCompletionListener());
            }

        }

        class RingRingFirstCompletionListener implements MediaPlayer.OnCompletionListener {
            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
                player = null;
                ringRingButton.setImageResource(R.drawable.btn_play);
            }
        }

        class RingRingCompletionListener implements MediaPlayer.OnCompletionListener{

            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
                player = null;
                ringRingButton.setImageResource(R.drawable.btn_play);
            }
        }
    }

    /**
     * Previews the tabla ring tune in the same way as the bubble listener.
     */
    class TablaRingClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            if(player!=null){
                player.reset();
                player.release();

                bubbleButton.setImageResource(R.drawable.btn_play);
                helloButton.setImageResource(R.drawable.btn_play);
                loveTuneButton.setImageResource(R.drawable.btn_play);
                remixTuneButton.setImageResource(R.drawable.btn_play);
                ringRingButton.setImageResource(R.drawable.btn_play);

                player = MediaPlayer.create(getApplicationContext(), R.raw.tabla_ring);
                player.start();
                tablaRingButton.setImageResource(R.drawable.ringtone_icon);
                player.setOnCompletionListener(new TablaRingCompletionListener());
            }
            else
            {
                player = MediaPlayer.create(getApplicationContext(), R.raw.tabla_ring);
                player.start();
                tablaRingButton.setImageResource(R.drawable.ringtone_icon);
                player.setOnCompletionListener(new TablaRingFirstCompletionListener());
            }

        }

        class TablaRingFirstCompletionListener implements MediaPlayer.OnCompletionListener {
            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
                player = null;
                tablaRingButton.setImageResource(R.drawable.btn_play);
            }
        }

        class TablaRingCompletionListener implements MediaPlayer.OnCompletionListener{

            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
                player = null;
                tablaRingButton.setImageResource(R.drawable.btn_play);
            }
        }
    }

    /**
     * Set button for the bubble tune; it follows the same toggle as the anonymous set listeners in
     * onCreate.
     */
    class BubbleSetClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // For example: tap bubble set, and bubble shows btn_set_done and bubbleSelected
            // becomes false. Then tap hello set: its save call sets bubbleSelected back to true,
            // hello's own flag becomes false, and bubble's picture returns to btn_set.
            if(bubbleSelected)
            {
                bubbleDone.setImageResource(R.drawable.btn_set_done);
                helloDone.setImageResource(R.drawable.btn_set);
                loveTuneDone.setImageResource(R.drawable.btn_set);
                remixTuneDone.setImageResource(R.drawable.btn_set);
                ringRingDone.setImageResource(R.drawable.btn_set);
                tablaRingDone.setImageResource(R.drawable.btn_set);
                saveAndSetRingtone("bubble.mp3","android.resource://epic.icaller.screen/raw/bubble");
                // Cleared after the save call, since the save call sets every flag to true.
                bubbleSelected = false;
            }
            else
            {
                bubbleDone.setImageResource(R.drawable.btn_set);
                helloDone.setImageResource(R.drawable.btn_set);
                loveTuneDone.setImageResource(R.drawable.btn_set);
                remixTuneDone.setImageResource(R.drawable.btn_set);
                ringRingDone.setImageResource(R.drawable.btn_set);
                tablaRingDone.setImageResource(R.drawable.btn_set);
                // Every picture returns to btn_set before the system setting is cleared, so no
                // button shows btn_set_done.
                unsetRingtone();
                bubbleSelected = true;
            }
        }
    }

    /**
     * Set button for the hello tune: the same toggle, marking helloDone and saving the hello
     * resource.
     */
    class HelloSetClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            if(helloSelected)
            {

                bubbleDone.setImageResource(R.drawable.btn_set);
                helloDone.setImageResource(R.drawable.btn_set_done);
                loveTuneDone.setImageResource(R.drawable.btn_set);
                remixTuneDone.setImageResource(R.drawable.btn_set);
                ringRingDone.setImageResource(R.drawable.btn_set);
                tablaRingDone.setImageResource(R.drawable.btn_set);
                saveAndSetRingtone("hello.mp3","android.resource://epic.icaller.screen/raw/hello");
                helloSelected = false;
            }
            else
            {
                bubbleDone.setImageResource(R.drawable.btn_set);
                helloDone.setImageResource(R.drawable.btn_set);
                loveTuneDone.setImageResource(R.drawable.btn_set);
                remixTuneDone.setImageResource(R.drawable.btn_set);
                ringRingDone.setImageResource(R.drawable.btn_set);
                tablaRingDone.setImageResource(R.drawable.btn_set);
                unsetRingtone();
                helloSelected = true;
            }
        }
    }

    /**
     * Set button for the love tune: the same toggle, marking loveTuneDone and saving the love_tune
     * resource.
     */
    class LoveTuneSetClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            if(loveTuneSelected)
            {
                bubbleDone.setImageResource(R.drawable.btn_set);
                helloDone.setImageResource(R.drawable.btn_set);
                loveTuneDone.setImageResource(R.drawable.btn_set_done);
                remixTuneDone.setImageResource(R.drawable.btn_set);
                ringRingDone.setImageResource(R.drawable.btn_set);
                tablaRingDone.setImageResource(R.drawable.btn_set);
                saveAndSetRingtone("love_tune.mp3","android.resource://epic.icaller.screen/raw/love_tune");
                loveTuneSelected = false;
            }
            else
            {
                bubbleDone.setImageResource(R.drawable.btn_set);
                helloDone.setImageResource(R.drawable.btn_set);
                loveTuneDone.setImageResource(R.drawable.btn_set);
                remixTuneDone.setImageResource(R.drawable.btn_set);
                ringRingDone.setImageResource(R.drawable.btn_set);
                tablaRingDone.setImageResource(R.drawable.btn_set);
                unsetRingtone();
                loveTuneSelected = true;
            }
        }
    }

    /**
     * Releasing the preview player before the screen finishes stops any tune that is still playing
     * as the user leaves.
     */
    @Override
    public void onBackPressed() {
        if (player != null)
            player.release();
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // However the screen ends, a preview still playing stops and the native player is freed.
        if (player != null)
            player.release();
        super.onDestroy();
    }
}
