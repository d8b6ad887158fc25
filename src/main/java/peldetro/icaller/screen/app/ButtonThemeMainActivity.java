/*
 * Shows a full-screen picker of five button styles and saves the one the user taps. onCreate finds
 * each choice's tappable layout and its check-mark image, then attaches one listener per choice.
 * Each listener shows its own mark, hides the other four, and writes its number (1 to 5) under
 * "btn" in the private "Buttons" preferences. The options menu offers rating, a privacy page,
 * sharing and a contact mail, and checks connectivity before rating or sharing.
 */
package peldetro.icaller.screen.app;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import unnamed.PrivacyPolicyActivity;
import android.support.v7.app.AppCompatActivity;

/**
 * Each choice pairs a layout with a check mark, and only the click listeners below change which
 * mark is visible.
 */
@SuppressLint("WrongConstant")
public class ButtonThemeMainActivity extends AppCompatActivity {

    RelativeLayout defaultButton, heartButton, lightButton, neonButton, smileyButton, adView;
    /**
     * onCreate never reads the saved choice, so which mark shows at start depends only on the
     * layout file.
     */
    ImageView defaultDone, heartDone, lightDone, neonDone, smileyDone;
    /**
     * Gates every listener: while true a click selects its style, while false a click only hides
     * that style's own mark.
     */
    boolean enabled = true;
    /**
     * Both are reassigned on each click rather than set up once, so they hold whatever the last
     * click used.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.button_theme_main_activity);

        // Hides the status bar for this screen only; the flags are applied after the content view
        // is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        adView = findViewById(R.id.adView);

        // Kept so the menu handler can build the store links from the package name.
        context = this;
        defaultButton = findViewById(R.id.btn_default);
        defaultDone = findViewById(R.id.default_done);

        heartButton = findViewById(R.id.btn_heart);
        heartDone = findViewById(R.id.heart_done);

        lightButton = findViewById(R.id.btn_light);
        lightDone = findViewById(R.id.light_done);

        neonButton = findViewById(R.id.btn_neon);
        neonDone = findViewById(R.id.neon_done);

        smileyButton = findViewById(R.id.btn_smiley);
        smileyDone = findViewById(R.id.smiley_done);

        // The five listener classes differ only in which mark they show and which number they
        // save.
        defaultButton.setOnClickListener(new DefaultThemeClickListener());
        heartButton.setOnClickListener(new HeartThemeClickListener());
        lightButton.setOnClickListener(new LightThemeClickListener());
        neonButton.setOnClickListener(new NeonThemeClickListener());
        smileyButton.setOnClickListener(new SmileyThemeClickListener());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true, so the share branch, which never assigns it, also reports the item as
        // handled.
        boolean retValue = true;
        switch (item.getItemId())
        {
            // The action bar's up arrow closes this screen rather than going to a parent activity.
            case android.R.id.home:
                finish();
                retValue = true;
                break;


            case R.id.rate:
                // Only checks that a network is active or connecting; the store page is opened by
                // whatever app handles the link.
                if (isNetworkAvailable()) {
                    Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
                    rate.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // NEW_TASK lets the store page open as its own task.
                    rate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(rate);
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                retValue = true;
                break;

            case R.id.privacy:
                Intent privacy = new Intent(this, PrivacyPolicyActivity.class);
                privacy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(privacy);
                retValue = true;
                break;

            case R.id.share:
                if (isNetworkAvailable()) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT,
                            "Hi! I'm using a great I caller Screen OS10 Style application. Check it out:http://play.google.com/store/apps/details?id="
                                    + context.getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(intent, "Share with Friends"));
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                break;
            // With no mail app installed the chooser start throws, and the catch ignores it, so
            // nothing appears.
            case R.id.contact:
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@studio.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "");
                email.putExtra(Intent.EXTRA_TEXT, "");
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
                retValue = true;
                break;

            // Item ids not listed above go to the default handling, which decides the return
            // value.
            default:
                retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }


    /**
     * Returns false when there is no active network, and true while a network is still connecting,
     * so a link can open before data flows.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        // finish() runs before the default back handling, which would also close this screen.
        finish();
        super.onBackPressed();
    }

    /**
     * Selects the smiley style and saves it as 5.
     */
    class SmileyThemeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (enabled) {
                smileyDone.setVisibility(View.VISIBLE);
                defaultDone.setVisibility(View.GONE);
                heartDone.setVisibility(View.GONE);
                lightDone.setVisibility(View.GONE);
                neonDone.setVisibility(View.GONE);

                // commit() writes synchronously on the UI thread, so the choice is on disk before
                // the click returns; its result is not checked.
                prefs = getSharedPreferences("Buttons", Context.MODE_PRIVATE);
                editor = prefs.edit();
                editor.putInt("btn", 5);
                editor.commit();

            } else {
                smileyDone.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Selects the neon style and saves it as 4.
     */
    class NeonThemeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (enabled) {
                neonDone.setVisibility(View.VISIBLE);
                defaultDone.setVisibility(View.GONE);
                heartDone.setVisibility(View.GONE);
                lightDone.setVisibility(View.GONE);
                smileyDone.setVisibility(View.GONE);

                prefs = getSharedPreferences("Buttons", Context.MODE_PRIVATE);
                editor = prefs.edit();
                editor.putInt("btn", 4);
                editor.commit();

            } else {
                neonDone.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Selects the light style and saves it as 3.
     */
    class LightThemeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (enabled) {
                lightDone.setVisibility(View.VISIBLE);
                defaultDone.setVisibility(View.GONE);
                heartDone.setVisibility(View.GONE);
                neonDone.setVisibility(View.GONE);
                smileyDone.setVisibility(View.GONE);

                prefs = getSharedPreferences("Buttons", Context.MODE_PRIVATE);
                editor = prefs.edit();
                editor.putInt("btn", 3);
                editor.commit();

            } else {
                lightDone.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Selects the heart style and saves it as 2.
     */
    class HeartThemeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (enabled) {
                heartDone.setVisibility(View.VISIBLE);
                defaultDone.setVisibility(View.GONE);
                lightDone.setVisibility(View.GONE);
                neonDone.setVisibility(View.GONE);
                smileyDone.setVisibility(View.GONE);

                prefs = getSharedPreferences("Buttons", Context.MODE_PRIVATE);
                editor = prefs.edit();
                editor.putInt("btn", 2);
                editor.commit();

            } else {
                heartDone.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Selects the default style and saves it as 1.
     */
    class DefaultThemeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (enabled) {
                defaultDone.setVisibility(View.VISIBLE);
                heartDone.setVisibility(View.GONE);
                lightDone.setVisibility(View.GONE);
                neonDone.setVisibility(View.GONE);
                smileyDone.setVisibility(View.GONE);

                prefs = getSharedPreferences("Buttons", Context.MODE_PRIVATE);
                editor = prefs.edit();
                editor.putInt("btn", 1);
                editor.commit();

            } else {
                defaultDone.setVisibility(View.GONE);
            }
        }
    }
}
