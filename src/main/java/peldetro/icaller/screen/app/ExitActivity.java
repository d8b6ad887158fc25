/*
 * Shows an exit confirmation screen with a grid of promoted apps loaded from a remote ad service.
 * setupViews reuses entries already held in AppInfo's shared list, or starts AdLoadTask, which
 * posts this package name on a background thread, parses the JSON reply into AppInfo entries and
 * then shows the grid on the UI thread. Tapping an entry opens a confirmation dialog; on Yes it
 * reports the click in the background and opens the app's store page. The Yes button sends an
 * "ACTION_CLOSE" broadcast and finishes, No only finishes, and the back key is ignored.
 */
package peldetro.icaller.screen.app;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import peldetro.icaller.screen.app.ads.Ads_FirstActivity;
import unnamed.AppInfo;
import unnamed.ItemClickSupport2;
import unnamed.PrivacyPolicyActivity;
import android.support.v7.app.AppCompatActivity;

/**
 * The activity handles clicks on both the Yes and No buttons itself, telling them apart by view
 * id.
 */
public class ExitActivity extends AppCompatActivity implements View.OnClickListener{
    Button yesButton, noButton;
    private Context context;
    RecyclerView adRecyclerView;
    /**
     * Reassigned from AppInfo.getItems() in setupViews and showAds; the grid and the item listener
     * both index into it.
     */
    ArrayList<AppInfo> adItems = new ArrayList<>();
    /**
     * Holds the "success" value of the last reply; only 1 leads to reading app entries.
     */
    int serverStatus = 0;
    TextView privacyText;
    Toolbar toolbar;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adview_layout_exit);
        context = this;
        toolbar = findViewById(R.id.anim_toolbar);
        setSupportActionBar(toolbar);
        // No up arrow, so the screen can only be left through its buttons or the menu.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setupViews();
    }

    private void setupViews() {

        privacyText = findViewById(R.id.txt_privacy);
        // The text is shown as a link, but the click listener opens the in-app privacy screen
        // instead.
        privacyText.setText(Html.fromHtml("<a href='http://privacy.example/'>Privacy Policy</a>"));
        privacyText.setOnClickListener(new PrivacyLinkClickListener());

        yesButton = findViewById(R.id.btnyes);
        noButton = findViewById(R.id.btnno);

        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);

        // Entries already held in the shared AppInfo list are reused without a network call.
        // Otherwise they are fetched in the background and shown afterwards.
        adItems = AppInfo.getItems();
        if (adItems.size() > 0) {
            showAds();
        } else{
            new AdLoadTask().execute();
        }
    }


    /**
     * No only closes this screen, while Yes first sends a broadcast with action "ACTION_CLOSE" and
     * then closes it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnno:
                finish();
                break;
            case R.id.btnyes:
                Intent intent = new Intent("ACTION_CLOSE");
                sendBroadcast(intent);
                finish();
        }

    }

    /**
     * Left empty so the back key does nothing and the user must choose Yes or No.
     */
    @Override
    public void onBackPressed() {
    }

    private void onNoAds() {

    }

    /**
     * Called directly from setupViews and from AdLoadTask on the UI thread. It re-reads the shared
     * list and, when that list has entries, inflates a four-column grid into the ad container.
     */
    private void showAds() {
        adItems = AppInfo.getItems();
        boolean adsAvailable = (adItems.size() > 0);
        if (adsAvailable) {
            RelativeLayout adLayout = findViewById(R.id.adView);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View gridView = inflater.inflate(R.layout.adview_listitem_exit, null);
            adLayout.addView(gridView);
            adRecyclerView = gridView.findViewById(R.id.ad_recycle_view);
            adRecyclerView.setHasFixedSize(true);
            // Freezing blocks scrolling and further layout passes, so the grid stays as first laid
            // out.
            adRecyclerView.setLayoutFrozen(true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            adRecyclerView.setLayoutManager(gridLayoutManager);
            adRecyclerView.setAdapter(new Ads_FirstActivity.RecyclerAdapter(this, adItems));

            // Item taps go to AdItemClickListener, which uses the tap position to pick an entry
            // from adItems.
            ItemClickSupport2.attach(adRecyclerView).setOnItemClickListener(new AdItemClickListener());

        } else {
            onNoAds();
        }
    }


    /**
     * Runs on AdClickTask's background thread. It posts this package, the tapped package and ad
     * type "2" to the count service and only logs the reply. Network and protocol errors are
     * swallowed, and the finally block always shuts the client down.
     */
    private void recordAdClick(String appPackageName) {
        final HttpClient client = new DefaultHttpClient();
        HttpPost method = new HttpPost("http://adservice.example/ad_service/updatecount.php");

        HttpResponse response = null;

        try {
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            pairs.add(new BasicNameValuePair("frompackagename", context.getPackageName()));
            pairs.add(new BasicNameValuePair("clickedpackagename", appPackageName));
            pairs.add(new BasicNameValuePair("adtype","2"));

            method.setEntity(new UrlEncodedFormEntity(pairs));
            response = client.execute(method);

            String responseText = EntityUtils.toString(response.getEntity());
            Log.i("Response : ", "" + responseText);

        } catch (ClientProtocolException e) {

        } catch (IOException e) {
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside or by back; only Yes or No closes it.
     */
    private void confirmOpenStore(String appTitle, final String appPackageName) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(appTitle);
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder
                .setMessage("Are you sure you want to open " + appTitle + " in Play Store?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // The click report runs in the background while the store opens, so the
                        // report does not delay the store.
                        new AdClickTask().execute(appPackageName);
                        try {
                            // Tries the store app's scheme first and falls back to the web page
                            // when no app handles it.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

                        } catch (ActivityNotFoundException anfe) {

                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));

                        }

                    }
                })
                .setNegativeButton("No", new CancelDialogClickListener());

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    class CancelDialogClickListener implements android.content.DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }

    /**
     * Fetches the ad list off the UI thread, then builds the grid on the UI thread in
     * onPostExecute.
     */
    class AdLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            fetchAds();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            showAds();
        }
    }

    /**
     * Runs on the background thread and posts this package name to the exit-ad service. When
     * "success" is 1 it appends one AppInfo per entry of "data". A missing field, bad JSON or a
     * network error is caught, so the list keeps what was added up to that point.
     */
    private void fetchAds() {
        final HttpClient client = new DefaultHttpClient();
        HttpPost method = new HttpPost("http://adservice.example/ad_service/getadexit.php");

        HttpResponse response = null;

        try {
            List<NameValuePair> pairs = new ArrayList<NameValuePair>(3);
            pairs.add(new BasicNameValuePair("packagename", context.getPackageName()));

            method.setEntity(new UrlEncodedFormEntity(pairs));
            response = client.execute(method);

            String responseText = EntityUtils.toString(response.getEntity());
            Log.i("Response : ", "" + responseText);

            JSONObject jsonObject = new JSONObject(responseText);
            serverStatus = jsonObject.getInt("success");

            if (serverStatus==1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject appObj = jsonArray.getJSONObject(i);

                    String title = appObj.getString("app_name");
                    String description = appObj.getString("app_desc");
                    String packageName = appObj.getString("package_name");
                    String appIconUrl = appObj.getString("app_icon");

                    AppInfo entry = new AppInfo();
                    entry.setTitle(title);
                    entry.setIconUrl(appIconUrl);
                    // The package name is stored as the description and the description text as
                    // the subtitle; AdItemClickListener reads getDescription() back as the package
                    // to open.
                    entry.setDescription(packageName);
                    entry.setSubtitle(description);

                    adItems.add(entry);
                    // Stored after every entry, so the shared list holds all entries read so far
                    // even if a later entry fails to parse.
                    AppInfo.setItems(adItems);
                }
            }

        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        } catch (JSONException e) {

        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * The position indexes adItems, the same list handed to the adapter in showAds.
     */
    class AdItemClickListener implements ItemClickSupport2.OnItemClickListener {
        @Override
        public void onItemClick(RecyclerView recyclerView, int position, View v) {
          confirmOpenStore(adItems.get(position).getTitle(), adItems.get(position).getDescription());
        }


    }

    /**
     * Sends one click report per run; params[0] is the tapped app's package name.
     */
    class AdClickTask extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {

            recordAdClick(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Opens the in-app privacy screen; CLEAR_TOP reuses an existing instance of it in the task if
     * there is one.
     */
    class PrivacyLinkClickListener implements  View.OnClickListener{

        @Override
        public void onClick(View v) {
            Intent privacy = new Intent(context, PrivacyPolicyActivity.class);
            privacy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(privacy);
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    /**
     * Same menu as the style picker, except there is no up-arrow case because the up arrow is
     * turned off.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;
        switch (item.getItemId())
        {


            case R.id.rate:
                if (isNetworkAvailable()) {
                    Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
                    rate.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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


            default:
                retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }


    /**
     * Returns false when there is no active network and true while a network is still connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
