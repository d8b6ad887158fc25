/*
 * Reacts to phone broadcasts by starting and stopping the app's incoming and outgoing call
 * services and raising music volume during a call. A new-outgoing-call broadcast only stores the
 * dialled number. Any other broadcast checks the ringer mode, raises music volume when it is not
 * silent, reloads a status list from the default preferences and reads the two modes from the
 * "caller" preferences. It then branches on the call state reported by the telephony service:
 * RINGING starts the incoming service, OFFHOOK starts the outgoing service, and IDLE stops them
 * and restores the saved volume.
 */
package peldetro.icaller.screen.app;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import java.util.ArrayList;

import com.google.gson.Gson;

import unnamed.CallEntry;

public class CallReceiver extends BroadcastReceiver {
    /**
     * Number, call state and savedVolume are static so they carry from one broadcast to the next.
     * Instance fields only live for a single onReceive call.
     */
    private static String incomingNumber = null;
    /**
     * Set only by the new-outgoing-call branch and never cleared, so OFFHOOK uses the last number
     * dialled.
     */
    static String outgoingNumber;
    /**
     * Cleared on IDLE; in RINGING it is one of the conditions for starting the incoming service.
     */
    static boolean callInProgress = false;
    SharedPreferences prefs;
    int incomingMode, outgoingMode;
    static String  callType;
    AudioManager audioManager;
    /**
     * -1 means no volume is saved; a value of 0 or more is the music volume from before the call.
     */
    static int savedVolume = -1;
    /**
     * Recomputed on each broadcast; an unexpected ringer mode leaves it false, which counts as not
     * silent.
     */
    boolean silentMode = false;
    Context context;
    TelephonyManager telephonyManager;
    /**
     * Rebuilt from preferences by loadStatusList on each non-dialling broadcast.
     */
    ArrayList<String> statusList = new ArrayList<String>();

    @Override
    public void onReceive(Context cont, Intent intent) {
        context = cont;
        // The dialled number comes before the call goes off-hook; it is kept for OFFHOOK below.
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            outgoingNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            return;
        }

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Vibrate counts as silent, so the volume is neither raised nor restored in that mode.
        switch (audioManager.getRingerMode()) {

            case AudioManager.RINGER_MODE_NORMAL:
                silentMode = false;
                break;
            case AudioManager.RINGER_MODE_SILENT:
                silentMode = true;
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                silentMode = true;
                break;
        }

		/* not in silent mode: remember the music volume and raise it to the maximum */
        if(!silentMode) {
            // The first non-silent broadcast of a call saves the music volume; each one raises it to
            // the maximum. IDLE sets the saved level back: 5 out of 15 is raised to 15, then 5.
            if (savedVolume < 0) savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC ,maxVolume , AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
        }


        // Loaded before the state switch because IDLE tests the looked-up names against this list.
        loadStatusList(context);


        // Both modes default to 2 when never set.
        prefs = context.getSharedPreferences("caller", Context.MODE_PRIVATE);
        //get the incoming call mode
        incomingMode = prefs.getInt("in_enable", 2);

        Bundle incomingExtras = null;
        Intent incomingIntent = null;
        // Modes 0 and 2 both build the service intent and extras; any other value leaves them
        // null. For example, a stored 1 keeps incomingIntent null.
        if (incomingMode == 0) {
            incomingIntent = new Intent(context,
                    IncomingService.class);
            incomingExtras = new Bundle();
        } else	if (incomingMode == 2) {
            incomingIntent = new Intent(context,
                    IncomingService.class);
            incomingExtras = new Bundle();
        }

        //get the outgoing call mode
        outgoingMode = prefs.getInt("out_enable", 2);
        Bundle outgoingExtras = null;
        Intent outgoingIntent = null;
        // Same rule as the incoming mode: only 0 or 2 builds the outgoing intent and extras.
        if (outgoingMode == 0) {
            outgoingIntent = new Intent(context,
                    OutgoingService.class);
            outgoingExtras = new Bundle();
        } else	if (outgoingMode == 2) {
            outgoingIntent = new Intent(context,
                    OutgoingService.class);
            outgoingExtras = new Bundle();
        }

        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // The state comes from the telephony service, not from the broadcast's own extras.
        switch (telephonyManager.getCallState()) {
            // The number is read from this broadcast's extra and kept in the static field for
            // IDLE.
            case TelephonyManager.CALL_STATE_RINGING:

                //if not idle
                incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

                callType = "incoming";

                //when incoming call detected,start incoming service
                if (incomingMode == 2) {
                    // Passes the contact name, or the raw number when no contact matches, together
                    // with the number.
                    incomingExtras.putString("callerName",
                            lookupContactName(context, incomingNumber));
                    incomingExtras.putString("number", incomingNumber);

                    incomingIntent.putExtras(incomingExtras);
                    context.startService(incomingIntent);

                } else {
                    // Reached when the mode is not 2; it starts the service for mode 0 or while
                    // callInProgress is set.
                    if (incomingMode == 0 || callInProgress) {
                        incomingExtras.putString("callerName",
                                lookupContactName(context, incomingNumber));
                        incomingExtras.putString("number", incomingNumber);

                        incomingIntent.putExtras(incomingExtras);

                        context.startService(incomingIntent);
                    }
                }

                break;

            // OFFHOOK is also reported when an incoming call is answered. outgoingNumber is static
            // and holds the last number dialled, kept from the new-outgoing-call broadcast.
            case TelephonyManager.CALL_STATE_OFFHOOK:

                // Modes 2 and 0 take the same steps here.
                if (outgoingMode == 2) {
                    outgoingExtras.putString("callerName",
                            lookupContactName(context, outgoingNumber));
                    outgoingExtras.putString("number", outgoingNumber);

                    outgoingIntent.putExtras(outgoingExtras);

                    context.startService(outgoingIntent);
                } else {
                    if (outgoingMode == 0) {
                        outgoingExtras.putString("callerName",
                                lookupContactName(context, outgoingNumber));
                        outgoingExtras.putString("number", outgoingNumber);

                        outgoingIntent.putExtras(outgoingExtras);

                        context.startService(outgoingIntent);
                    }
                }
                break;

            case TelephonyManager.CALL_STATE_IDLE:

                // A call has ended, so the flag read in RINGING is reset for the next call.
                callInProgress = false;

                //if conditions are not met,stop service
                if (incomingMode == 0 || (incomingMode == 2  && (!statusList
                        .contains(lookupContactName(
                                context,
                                lookupContactName(context,
                                        incomingNumber)))))) {
                    // Stops the incoming service for mode 0, or for mode 2 when the status list
                    // lacks the value the nested name lookups return.
                    context.stopService(new Intent(context,
                            IncomingService.class));
                }

                //if conditions are not met,stop service
                if (outgoingMode == 0

                        || (outgoingMode == 2  && (!statusList
                        .contains(lookupContactName(
                                context,
                                lookupContactName(context,
                                        outgoingNumber)))))) {
                    // Same test for outgoing calls, using the last dialled number.
                    context.stopService(new Intent(context,
                            OutgoingService.class));
                }

                /* if not in silent mode, restore volume back to previous state */
                if(!silentMode) {
                    // savedVolume is at least 0 here, because the non-silent block above saves it
                    // in this same broadcast when unset.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC ,savedVolume , AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
                    // Cleared so the next call saves the volume that is current then.
                    savedVolume = -1;
                }

                break;
        }

    }

    /**
     * Looks up the number through the contacts phone-lookup filter and returns the display name of
     * the first match. It returns the number itself when nothing matches, and null only when the
     * query gives no cursor.
     */
    public String lookupContactName(Context content, String phonenumber) {
        String contactName = null;

        ContentResolver cr = content.getContentResolver();

        Cursor cursor = cr.query(
                Uri.withAppendedPath(
                        ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                        Uri.encode(phonenumber)), new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME },
                null, null, null);

        if (cursor == null) {
            return null;
        }

        if (cursor.moveToFirst()) {

            contactName = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
        }

        // The cursor is known to be non-null here, so this closes it unless it is already closed.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return contactName != null ? contactName : phonenumber;
    }

    /**
     * Reads the count under "Status_size", then parses "Status_0" up to "Status_" plus count minus
     * one as JSON entries and keeps each value. For example, a size of 2 reads Status_0 and
     * Status_1. Clearing first keeps repeated loads from adding duplicates.
     */
    public void loadStatusList(Context context) {
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        statusList.clear();
        int size = defaultPrefs.getInt("Status_size", 0);
        for (int i = 0; i < size; i++) {
            statusList
                    .add(new Gson()
                            .fromJson(defaultPrefs.getString("Status_" + i, null),
                                    CallEntry.class).value);
        }
    }
}
