/*
 * Shows a full-screen splash while a background task posts the package name to an ad service and
 * copies the returned ad settings into static AdConstants fields. When that task ends,
 * successfully or not, openNextScreen waits two seconds. It then starts Ads_FirstActivity or
 * MainActivity, chosen by AdConstants.isAdScreenActive, and finishes the splash. On the first
 * launch only, a second independent task reports the install to the server, and the splash never
 * waits for it.
 */
package peldetro.icaller.screen.app.ads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import peldetro.icaller.screen.app.MainActivity;
import peldetro.icaller.screen.app.R;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdSdkInitializer;
import unnamed.StartupHelper;
import unnamed.AdConstants;
import android.support.v7.app.AppCompatActivity;

public class Ads_SplashActivity extends AppCompatActivity {
    /**
     * Preference key whose stored true marks that the app has launched before.
     */
    private static String PREF_KEY_FIRST_RUN="install_pref_infius";

    private DilatingDotsProgressBar progressBar;
    private Ads_SplashActivity activity;
    /**
     * Holds the "success" value of the last ad response; only 1 makes the task copy ad IDs.
     */
    private int adSuccess = 0;
    String serverResponse = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_splash);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        StartupHelper.getInstance(Ads_SplashActivity.this).start();

        activity = this;
        progressBar = findViewById(R.id.progress);
        progressBar.showNow();
        StartAppAd.disableSplash();

        new FetchAdsTask().execute();

        // Runs right after the fetch starts, so it reads whatever googleBannerAdId holds now,
        // which can still predate the server reply.
        AdSdkInitializer.initialize(Ads_SplashActivity.this, AdConstants.googleBannerAdId);
        // checkAndMarkFirstRun returns false only on the first launch, so the install report is
        // sent once and later launches skip it.
        if(!checkAndMarkFirstRun())
            new Ads_SplashActivity.DownloadCountTask().execute();
    }


    /**
     * Returns whether the app had launched before and sets the flag if not: the first call returns
     * false and stores true, and each later call returns true.
     */
    private boolean checkAndMarkFirstRun(){
        // Uses a preference file named after the package.
        SharedPreferences pref=getSharedPreferences(getPackageName(), MODE_PRIVATE);
        boolean ranBefore=pref.getBoolean(PREF_KEY_FIRST_RUN, false);
        if(!ranBefore){
            // first time
            pref.edit().putBoolean(PREF_KEY_FIRST_RUN, true).commit();
        }
        return ranBefore;
    }
    /**
     * Waits 2000 ms, then opens exactly one next screen, unless the splash was left, and finishes
     * the splash so Back does not return to it.
     */
    public void openNextScreen() {
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                // Nothing opens once the user has left the splash with Back.
                if (isFinishing()) return;
                if (AdConstants.isAdScreenActive.equals("YES")){
                    Intent go = new Intent(Ads_SplashActivity.this, Ads_FirstActivity.class);
                    startActivity(go);
                    finish();
                }else{
                    Intent go = new Intent(Ads_SplashActivity.this, MainActivity.class);
                    startActivity(go);
                    finish();
                }
            }
        }, 2000);
    }

    /**
     * Fetches ad settings off the main thread; onPostExecute then calls openNextScreen, so the
     * splash leaves even when the request or parsing fails.
     */
    public class FetchAdsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            HttpClient client = new DefaultHttpClient();
            String sURL = "https://adservice.example/prank_adservice/getalladswithadid.php";
            HttpPost request = new HttpPost(sURL);
            try {
                List<NameValuePair> param = new ArrayList<NameValuePair>(3);
                param.add(new BasicNameValuePair("packagename", getPackageName()));

                request.setEntity(new UrlEncodedFormEntity(param));
                // Blocks this background thread until the server replies; a network error jumps to
                // the IOException catch with no AdConstants field changed.
                HttpResponse response = client.execute(request);
                String serverResponse = EntityUtils.toString(response.getEntity());

                Log.i("getAdDataExit:", ""+ activity.getPackageName());
                Log.i("Response AdPopup: ", ""+serverResponse);
                JSONObject jObj = new JSONObject(serverResponse);
                // A reply that is not JSON or lacks "success" throws JSONException here, so no
                // field changes.
                adSuccess = jObj.getInt("success");
                if (adSuccess == 1) {
                    JSONObject adObj = jObj.getJSONObject("ad_data");
                    // openNextScreen reads this flag; it changes only when success is 1, otherwise
                    // its earlier value picks the next screen.
                    AdConstants.isAdScreenActive = jObj.getString("is_ad_screen_active");
                    //All Ad IDs
                    AdConstants.facebookNativeAdId1 = adObj.getString("f_native_ad_id1");
                    AdConstants.facebookNativeAdId2 = adObj.getString("f_native_ad_id2");
                    AdConstants.facebookInterstitialAdId1 = adObj.getString("f_interstial_ad_id1");
                    AdConstants.facebookInterstitialAdId2 = adObj.getString("f_interstial_ad_id2");
                    AdConstants.facebookBannerAdId = adObj.getString("f_banner_ad_id");
                    AdConstants.googleRewardAdId = adObj.getString("g_reward_ad_id");
                    AdConstants.googleNativeAdId1 = adObj.getString("g_native_ad_id1");
                    AdConstants.googleNativeAdId2 = adObj.getString("g_native_ad_id2");
                    AdConstants.googleInterstitialAdId1 = adObj.getString("g_interstial_ad_id1");
                    AdConstants.googleInterstitialAdId2 = adObj.getString("g_interstial_ad_id2");
                    AdConstants.googleBannerAdId = adObj.getString("g_banner_ad_id");
                    AdConstants.startAppId = adObj.getString("start_app_id");
                    // Starts the StartApp SDK with the id just received; if an earlier getString
                    // throws on a missing key, parsing stops there, fields set before it keep
                    // their new values, and this call is skipped.
                    StartAppSDK.init(Ads_SplashActivity.this, AdConstants.startAppId,true);

                }

            } catch (ClientProtocolException e) {
            } catch (IOException | JSONException e) {
            } finally {
                client.getConnectionManager().shutdown();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            openNextScreen();
        }
    }


    /**
     * Posts the package name to updatedownloadcount.php under AdConstants.baseUrl and keeps the
     * reply body in serverResponse; network failures are caught and leave it unchanged. It blocks,
     * so it runs only from DownloadCountTask's background thread.
     */
    private void updateDownloadCount(){
        //Report this install to the server
        String sURL = AdConstants.baseUrl +"updatedownloadcount.php";
        HttpClient client = new DefaultHttpClient();
        HttpPost request = new HttpPost(sURL);
        try {
            List<NameValuePair> param = new ArrayList<NameValuePair>();
            param.add(new BasicNameValuePair("packagename", getPackageName()));

            request.setEntity(new UrlEncodedFormEntity(param));
            HttpResponse response = client.execute(request);
            serverResponse = EntityUtils.toString(response.getEntity());
            Log.i("updateDownloadCounter: ", ""+getPackageName());

        } catch (ClientProtocolException e) {
        } catch (IOException e1) {
        } finally {
            client.getConnectionManager().shutdown();
        }

    }

    /**
     * Runs the install report off the main thread; nothing reads its result.
     */
    class DownloadCountTask extends AsyncTask<Void, Void, Void> {

        private DownloadCountTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            updateDownloadCount();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }

}
