/*
 * Shows a full-screen overlay window over other apps for an incoming call, with an accept and a
 * reject button and the caller's name. onCreate builds the window parameters, inflates the layout,
 * adds it to the window manager and prepares a handler and timer task. onStart then styles the
 * overlay from two preference files: the "bg" file name in "callerID" and the "btn" style number
 * in "Buttons". It also sets the caller name from the starting intent and attaches click listeners
 * that are handed this service. endCall hangs up through reflection, and onDestroy cancels the
 * timer task and removes the overlay that onCreate added.
 */
package peldetro.icaller.screen.app;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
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

import com.squareup.picasso.Picasso;

import unnamed.IncomingTimerTask;
import unnamed.ReceiveClickListener;
import unnamed.RejectClickListener;

public class IncomingService extends Service {

    public int elapsedMillis = 0;

    public Handler handler;
    public Runnable timerTask;

    /**
     * Holds the "bg" entry, a bare PNG file name; NeonThemeActivity writes that entry to the same
     * "callerID" file.
     */
    SharedPreferences callerPrefs;
    /**
     * Holds the "btn" entry, a button style number that onStart maps onto pairs of drawables.
     */
    SharedPreferences buttonPrefs;
    String backgroundName;
    int buttonStyle;
    boolean active = true;
    boolean visible = true;
    View rootView;

    WindowManager windowManager;
    WindowManager.LayoutParams windowParams;

    ImageView backgroundView;
    public ImageView receiveButton;
    ImageView rejectButton;
    TextView numberLabel;
    public TextView callLabel;

    public IncomingService(){

    }

    @Override
    public void onCreate() {
        callerPrefs = getSharedPreferences("callerID", MODE_PRIVATE);
        buttonPrefs = getSharedPreferences("Buttons",MODE_PRIVATE);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowParams = new WindowManager.LayoutParams();
        // MATCH_PARENT in both directions makes the overlay cover the whole screen, and
        // TRANSLUCENT lets transparent parts of the layout show what lies beneath.
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.flags= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        windowParams.format = PixelFormat.TRANSLUCENT;

        // From API 26 on, windows drawn over other apps must use TYPE_APPLICATION_OVERLAY, so
        // TYPE_PHONE is kept for older releases only.
        if (Build.VERSION.SDK_INT < 26) {
            windowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The parent is null because the window manager hosts this view, so its size comes from
        // windowParams rather than from a parent layout.
        rootView = inflater.inflate(R.layout.incoming_service,null);

        backgroundView = rootView.findViewById(R.id.bgs);
        receiveButton = rootView.findViewById(R.id.callReceive);
        rejectButton = rootView.findViewById(R.id.callReject);
        numberLabel = rootView.findViewById(R.id.number);
        callLabel = rootView.findViewById(R.id.call);

        callLabel.setText("Calling....");
        // The overlay appears at this point, before onStart has set the background, buttons or
        // name; addView fails if the app is not allowed to draw over other apps.
        windowManager.addView(rootView, windowParams);

        // A Handler created with no looper binds to the current thread's looper, which is the main
        // thread here because onCreate runs there.
        handler = new Handler();
        // IncomingTimerTask is given this service. The handler and timerTask fields are public
        // so that other classes can schedule with them.
        timerTask = new IncomingTimerTask(IncomingService.this);
        super.onCreate();
    }

    @Override
    @Deprecated
    public void onStart(Intent intent, int startId) {
        backgroundName = callerPrefs.getString("bg",null);
        // With no stored name, the bundled blurred drawable is used.
        if(backgroundName==null)
        {backgroundView.setImageResource(R.drawable.blur_background);}
        else {
            Uri uri = Uri.parse("file:///sdcard/ICallerScreen/"+ backgroundName);

            downloadBitmap(uri.toString());

            // Picasso decodes the image at 1480x1920 off the main thread and sets it on
            // backgroundView once it is ready, so the image may appear after the overlay.
            Picasso.with(getBaseContext()).load(uri)
                    .resize(1480, 1920)
                    .into(backgroundView);
        }

        // A missing entry counts as style 1. A value outside 1 to 5, such as 7, matches no branch
        // below, and the buttons keep the images the layout gives them.
        buttonStyle=buttonPrefs.getInt("btn",1);

        if (buttonStyle==1 ) {
            receiveButton.setImageResource(R.drawable.default_receive);
            rejectButton.setImageResource(R.drawable.default_reject);
        }
        if (buttonStyle==2 ) {
            receiveButton.setImageResource(R.drawable.heart_receive);
            rejectButton.setImageResource(R.drawable.heart_reject);
        }
        if (buttonStyle==3 ) {
            receiveButton.setImageResource(R.drawable.light_receive);
            rejectButton.setImageResource(R.drawable.light_reject);
        }
        if (buttonStyle==4 ) {
            receiveButton.setImageResource(R.drawable.neon_receive);
            rejectButton.setImageResource(R.drawable.neon_reject);
        }
        if (buttonStyle==5 ) {
            receiveButton.setImageResource(R.drawable.smiley_receive);
            rejectButton.setImageResource(R.drawable.smiley_reject);
        }

        // The starting intent must carry extras, since getExtras() returns null when there are
        // none. A restart of the sticky service brings no intent, and then the name stays as it was.
        if (intent != null) numberLabel.setText(intent.getExtras().getString("callerName"));

        // New listeners replace the earlier ones on each onStart, and each one receives this
        // service instance.
        receiveButton.setOnClickListener(new ReceiveClickListener(this));

        rejectButton.setOnClickListener(new RejectClickListener(this));

        super.onStart(intent, startId);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means no client can bind, so the service runs only when it is started.
        return null;
    }

    /**
     * Reaches the hidden endCall method through reflection. Any failure, including a missing
     * method, is caught, logged and told to the user, and the call is left as it was.
     */
    public void endCall() {
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            // getDeclaredMethod searches only methods declared on the concrete class itself, and
            // setAccessible lets a non-public method be called.
            Class c = tm.getClass();
            Method m = c.getDeclaredMethod("getITelephony");
            m.setAccessible(true);
            Object telephonyService = m.invoke(tm);

            // If getITelephony returned null, this line throws a NullPointerException, which the
            // catch below handles like any other failure.
            c = telephonyService.getClass();

            m = c.getDeclaredMethod("endCall");
            m.invoke(telephonyService);

        }
        catch (Exception e) {
            e.printStackTrace();
            Log.e("Error", "FATAL ERROR: could not connect to telephony subsystem");
            Log.e("Error", "Exception object: " + e);
            Toast.makeText(this, "Could not end the call.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();    }
        // No tick touches the removed overlay. Matches the addView in onCreate.
        handler.removeCallbacks(timerTask);
        windowManager.removeView(rootView);
        super.onDestroy();
    }
    /**
     * Opens any URL that URLConnection supports; onStart passes a file: URI. The result is null if
     * opening or reading throws, or if decodeStream cannot read the data as an image.
     */
    public Bitmap downloadBitmap(String url) {
        InputStream is = null;
        BufferedInputStream bis = null;
        Bitmap bm = null;


        try {
            // Create an URL object using the URL string passed in...
            URL imageUrl = new URL(url);

            // Open a connection to the resource
            URLConnection ucon = imageUrl.openConnection();
            ucon.connect();


            // Create a new Buffered InputStream for more efficiency
            is = ucon.getInputStream();
            // The buffer size is 8192 bytes.
            bis = new BufferedInputStream(is, 8192);

            // Decode the image from the stream
            bm = BitmapFactory.decodeStream(bis);

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Each stream is checked on its own, because bis is still null when the failure
            // happens before it is created.
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Finally, return the bitmap
        return bm;
    }
}
