/*
 * Shows a full-screen overlay during an outgoing call, with a background image, the caller's name,
 * a timer text and five themed buttons. onCreate builds the window parameters, inflates the layout
 * and adds the overlay once. onStart runs for each start command. It loads the background from
 * preferences, sets the name from the intent, restarts the one-second tick and applies the button
 * theme. It also attaches the click listeners. Speaker and mute clicks change device audio through
 * AudioManager, and onDestroy stops the tick, resets that audio state and removes the overlay.
 */
package peldetro.icaller.screen.app;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import com.squareup.picasso.Picasso;

import unnamed.CallEntry;
import unnamed.CallTimerTask;

/**
 * One instance owns one overlay view. The muted and speakerOn flags last as long as the service
 * and are not reset by a later start command.
 */
public class OutgoingService extends Service {
    Context serviceContext;
    /**
     * handler, timerTask, elapsedMillis and callTimerView are public, so code holding this service
     * can reach them; the task built in onCreate receives this service.
     */
    public Handler handler;
    public Runnable timerTask;
    /**
     * Starts at 0, and nothing in this class assigns it.
     */
    public int elapsedMillis;

    ArrayList<CallEntry> callItems = new ArrayList<CallEntry>();

    WindowManager windowManager;
    WindowManager.LayoutParams overlayParams;
    View overlayView;
    ImageView backgroundView;
    ImageView speakerButton;
    ImageView muteButton;
    ImageView keypadButton;
    ImageView rejectButton;
    ImageView contactButton;
    TextView callerNameView;
    public TextView callTimerView;
    SharedPreferences callerPrefs;
    /**
     * Themes 1 to 5 each map to one family of drawables in onStart and in the speaker and mute
     * listeners.
     */
    SharedPreferences buttonPrefs;
    AudioManager audioManager;
    /**
     * Holds a file name under /sdcard/ICallerScreen/; null selects the bundled blurred background.
     */
    String backgroundPath;
    /**
     * Re-read from preferences on each speaker and mute click, so a theme saved while the overlay
     * is up shows on the next icon swap.
     */
    int buttonStyle;

    /**
     * These flags record what the last click set, not what the device reports. Both start false,
     * so the first speaker click always takes the turn-on branch.
     */
    boolean muted = false;
    boolean speakerOn = false;

    @Override
    public void onCreate() {
        // "bg" and "btn" are read from these two files in onStart.
        callerPrefs = getSharedPreferences("callerID", MODE_PRIVATE);
        buttonPrefs = getSharedPreferences("Buttons", MODE_PRIVATE);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        overlayParams = new WindowManager.LayoutParams();
        overlayParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        overlayParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Only FLAG_LAYOUT_IN_SCREEN is set, so the window can take focus and touches, which the
        // buttons need.
        overlayParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        overlayParams.format = PixelFormat.TRANSLUCENT;
        // From Android O, overlays must use TYPE_APPLICATION_OVERLAY instead of TYPE_PHONE. Either
        // type needs the draw-over-other-apps permission, or addView throws.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            overlayParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            overlayParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // No parent is given because the window manager supplies the root once the view is added.
        overlayView = inflater.inflate(R.layout.outgoing_service, null);

        backgroundView = overlayView.findViewById(R.id.bgs);
        keypadButton = overlayView.findViewById(R.id.dailpad);
        rejectButton = overlayView.findViewById(R.id.callReject);
        muteButton = overlayView.findViewById(R.id.mute);
        contactButton =overlayView.findViewById(R.id.contact);
        callerNameView = overlayView.findViewById(R.id.number);
        callTimerView = overlayView.findViewById(R.id.call);
        speakerButton = overlayView.findViewById(R.id.loudspeaker);
        // The text stays at 00:00 until the first tick, one second after onStart.
        callTimerView.setText("00:00");

        callItems = new ArrayList<CallEntry>();

        // The view is added only here, so repeated start commands update this overlay instead of
        // stacking new ones.
        windowManager.addView(overlayView, overlayParams);

        serviceContext = this;

        // Handler() binds to the looper of the thread running onCreate, the main thread, so posted
        // ticks run where views may be touched.
        handler = new Handler();
        timerTask = new CallTimerTask(this);

        super.onCreate();
    }

    @Override
    @Deprecated
    public void onStart(Intent intent, int startId) {

        backgroundPath = callerPrefs.getString("bg", null);

        if (backgroundPath == null){backgroundView.setImageResource(R.drawable.blur_background);}
        else {
            // Picasso loads the local file asynchronously and scales it to 1480 by 1920. Before
            // that, downloadBitmap reads the same file on this thread through a file URL
            // connection.
            Uri photoUri =  Uri.parse("file:///sdcard/ICallerScreen/" + backgroundPath);
            downloadBitmap(photoUri.toString());
            Picasso.with(getBaseContext()).load(photoUri).resize(1480, 1920).into(backgroundView);
        }

        // onStart runs for every start command. A restart of the sticky service brings no intent,
        // and then the name stays as it was.
        if (intent != null) callerNameView.setText(intent.getExtras().getString("callerName"));
        // The first timer tick fires one second after start. A later start command keeps the one
        // tick chain; the listeners below are attached again.
        handler.removeCallbacks(timerTask);
        handler.postDelayed(timerTask, 1000);

        // The default is 1 when "btn" is unset. A value outside 1 to 5 matches no branch, so the
        // icons keep whatever the layout or an earlier start set.
        buttonStyle = buttonPrefs.getInt("btn", 1);
        if(buttonStyle== 1){
            muteButton.setImageResource(R.drawable.default_mute);
            speakerButton.setImageResource(R.drawable.default_unspeaker);
            contactButton.setImageResource(R.drawable.default_contact);
            keypadButton.setImageResource(R.drawable.default_keypad);
            rejectButton.setImageResource(R.drawable.default_reject);
        }

        if(buttonStyle == 2){
            muteButton.setImageResource(R.drawable.heart_mute);
            speakerButton.setImageResource(R.drawable.heart_unspeaker);
            contactButton.setImageResource(R.drawable.heart_contact);
            keypadButton.setImageResource(R.drawable.heart_keypad);
            rejectButton.setImageResource(R.drawable.heart_reject);
        }
        if (buttonStyle == 3){
            muteButton.setImageResource(R.drawable.light_mute);
            speakerButton.setImageResource(R.drawable.light_unspeaker);
            contactButton.setImageResource(R.drawable.light_contact);
            keypadButton.setImageResource(R.drawable.light_keypad);
            rejectButton.setImageResource(R.drawable.light_reject);
        }
        if (buttonStyle==4){
            muteButton.setImageResource(R.drawable.neon_mute);
            speakerButton.setImageResource(R.drawable.neon_unspeaker);
            contactButton.setImageResource(R.drawable.neon_contacts);
            keypadButton.setImageResource(R.drawable.neon_keypad);
            rejectButton.setImageResource(R.drawable.neon_reject);
        }
        if (buttonStyle ==5){
            muteButton.setImageResource(R.drawable.smiley_mute);
            speakerButton.setImageResource(R.drawable.smiley_unspeaker);
            contactButton.setImageResource(R.drawable.smiley_contact);
            keypadButton.setImageResource(R.drawable.smiley_keypad);
            rejectButton.setImageResource(R.drawable.smiley_reject);
        }

        // Order matters here: the tick is removed first, then the call is ended, and stopSelf
        // leads to onDestroy, which resets audio and removes the overlay.
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeCallbacks(timerTask);
                endCall();
                stopSelf();
            }
        });

        speakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonStyle = buttonPrefs.getInt("btn", 1);
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                // The mode is read before any change. Turning off writes back the mode just read,
                // so after an on-click that set MODE_IN_CALL, an off-click sets MODE_IN_CALL again
                // and only the speaker changes.
                int currentMode = audioManager.getMode();
                if (speakerOn) {
                    if(buttonStyle == 1) {
                        speakerButton.setImageResource(R.drawable.default_unspeaker);
                    }
                    if(buttonStyle == 2){
                        speakerButton.setImageResource(R.drawable.heart_unspeaker);
                    }
                    if (buttonStyle == 3){
                        speakerButton.setImageResource(R.drawable.light_unspeaker);
                    }
                    if (buttonStyle == 4){
                        speakerButton.setImageResource(R.drawable.neon_unspeaker);
                    }
                    if (buttonStyle ==5){
                        speakerButton.setImageResource(R.drawable.smiley_unspeaker);
                    }
                    speakerOn = false;
                    audioManager.setMode(currentMode);
                    audioManager.setSpeakerphoneOn(false);
                    Toast.makeText(OutgoingService.this ,"Speaker is off.", Toast.LENGTH_LONG).show();

                } else if(!speakerOn){
                    if(buttonStyle == 1) {
                        speakerButton.setImageResource(R.drawable.default_speaker);
                    }
                    if(buttonStyle == 2){
                        speakerButton.setImageResource(R.drawable.heart_speaker);
                    }
                    if (buttonStyle == 3){
                        speakerButton.setImageResource(R.drawable.light_speaker);
                    }
                    if (buttonStyle == 4){
                        speakerButton.setImageResource(R.drawable.neon_speaker);
                    }
                    if (buttonStyle ==5){
                        speakerButton.setImageResource(R.drawable.smiley_speaker);
                    }
                    speakerOn = true;
                    // The speakerphone is switched on while in call mode.
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                    audioManager.setSpeakerphoneOn(true);
                    Toast.makeText(OutgoingService.this ,"Speaker is on.", Toast.LENGTH_LONG).show();
                }
            }
        });

        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonStyle = buttonPrefs.getInt("btn", 1);
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                // Both branches leave the mode at MODE_IN_CALL; only the microphone mute and the
                // icon differ.
                if (muted) {
                    if(buttonStyle == 1){
                        muteButton.setImageResource(R.drawable.default_mute);
                    }
                    if(buttonStyle == 2){
                        muteButton.setImageResource(R.drawable.heart_mute);
                    }
                    if(buttonStyle == 3){
                        muteButton.setImageResource(R.drawable.light_mute);
                    }
                    if(buttonStyle == 4){
                        muteButton.setImageResource(R.drawable.neon_mute);
                    }
                    if(buttonStyle ==5){
                        muteButton.setImageResource(R.drawable.smiley_mute);
                    }
                    audioManager.setMicrophoneMute(false);
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                    muted = false;
                } else if (!muted) {
                    // The flag is set before the icon swap here and after it in the other branch;
                    // both run on the main thread, so nothing sees the order.
                    muted = true;
                    if(buttonStyle == 1){
                        muteButton.setImageResource(R.drawable.default_unmute);
                    }
                    if(buttonStyle == 2){
                        muteButton.setImageResource(R.drawable.heart_unmute);
                    }
                    if (buttonStyle==3){
                        muteButton.setImageResource(R.drawable.light_unmute);
                    }
                    if (buttonStyle==4){
                        muteButton.setImageResource(R.drawable.neon_unmute);
                    }
                    if (buttonStyle == 5){
                        muteButton.setImageResource(R.drawable.smiley_unmute);
                    }
                    audioManager.setMicrophoneMute(true);
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                }
            }
        });

        // The overlay is removed, but endCall is not called, so the call keeps going while the
        // user switches to contacts.
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopSelf();
                Toast.makeText(OutgoingService.this ,"Now use Contacts.", Toast.LENGTH_SHORT).show();
            }
        });

        super.onStart(intent, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {

        try {
            // Teardown begins one second after onDestroy is called, on the thread that calls it.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // No tick touches the removed overlay, and what the speaker and mute buttons changed for
        // the whole device is set back.
        handler.removeCallbacks(timerTask);
        // audioManager stays null until a speaker or mute click. With no click, this service
        // changed no audio state, so there is nothing to reset.
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        // Pairs with the single addView in onCreate.
        windowManager.removeView(overlayView);

        super.onDestroy();
    }

    /**
     * Opens the URL through URLConnection, which for a file URL reads the local file, and decodes
     * it with BitmapFactory through an 8 KB buffer. Any exception is printed and yields null. Both
     * streams are closed in finally, the buffered one first.
     */
    public Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        InputStream stream = null;
        BufferedInputStream bufferedStream = null;

        try {
            URLConnection connection = new URL(url).openConnection();
            connection.connect();
            stream = connection.getInputStream();
            bufferedStream = new BufferedInputStream(stream, 8192);
            // decodeStream returns null when the bytes are not a decodable image, so null can come
            // back without any exception.
            bitmap = BitmapFactory.decodeStream(bufferedStream);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Closing the buffered stream also closes the one it wraps, so the second close has
            // nothing left to release.
            if (bufferedStream != null) {
                try {
                    bufferedStream.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Ends the active call by reflection. It fetches the hidden ITelephony object from
     * TelephonyManager and calls its endCall. The method is not public API, so any failure is
     * caught, logged and told to the user, who then ends the call on the phone's own screen.
     */
    public void endCall() {

        try {
            // The rest of this block has no fallback: any exception on the way goes to the catch
            // block.
            TelephonyManager tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);

            // The lookup uses the runtime class of the TelephonyManager, so the hidden method must
            // be declared on that exact class.
            Method m = tm.getClass().getDeclaredMethod("getITelephony");

            m.setAccessible(true);
            Object telephonyService = m.invoke(tm);

            // getDeclaredMethod looks only at the runtime class of the returned object. If
            // getITelephony returned null, this line throws a NullPointerException, which the
            // catch block handles.
            m = telephonyService.getClass().getDeclaredMethod("endCall");

            m.invoke(telephonyService);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error", "FATAL ERROR: could not connect to telephony subsystem");
            Log.e("Error", "Exception object: " + e);
            // The toast uses the service as its context, so it shows even though the overlay has
            // no activity.
            Toast.makeText(this, "Could not end the call.", Toast.LENGTH_LONG).show();
        }
    }
}
