/*
 * Holds the display data of one promoted app (title, subtitle, description, image URI and icon
 * URL) and three static lists of such entries shared by the whole process. trackClick posts the
 * entry's description as a URL-encoded form on a new thread, so the caller does not wait on the
 * network, and it only logs the response body.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AppInfo {
    String title = "";
    String subtitle = "";
    String description = "";
    Uri imageUri;
    String iconUrl;
    /**
     * Static, so every screen sees the same lists; setItems assigns the caller's list itself,
     * which then becomes the shared one.
     */
    public static ArrayList<AppInfo> items = new ArrayList<>();
    public static ArrayList<AppInfo> favorites = new ArrayList<>();
    public static ArrayList<AppInfo> all = new ArrayList<>();

    public Uri getImageUri() {
        return imageUri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public static ArrayList<AppInfo> getItems() {
        return items;
    }

    public static void setItems(ArrayList<AppInfo> items) {
        AppInfo.items = items;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Reports a tap on this promoted app (its package name is the description) to the ad service,
     * on a thread of its own.
     */
    public void trackClick() {
        // Copied into a final local so the anonymous Runnable can capture it; the value sent is
        // the one the field held when trackClick was called.
        final String clickedPackage = description;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A fresh client for each click; the finally block shuts its connection manager
                // down whether execute returned or threw.
                HttpClient client = new DefaultHttpClient();
                HttpPost method = new HttpPost("http://adservice.example/ad_service/updatecount.php");
                try {
                    List<NameValuePair> pairs = new ArrayList<NameValuePair>();
                    pairs.add(new BasicNameValuePair("clickedpackagename", clickedPackage));
                    pairs.add(new BasicNameValuePair("adtype", "1"));
                    // Encodes the body as form fields, e.g.
                    // clickedpackagename=com.example.app&adtype=1.
                    method.setEntity(new UrlEncodedFormEntity(pairs));
                    // An IOException from encoding, the request or reading the body skips the log
                    // line and ends the attempt without a retry.
                    HttpResponse response = client.execute(method);
                    Log.i("Response : ", "" + EntityUtils.toString(response.getEntity()));
                } catch (IOException e) {
                } finally {
                    client.getConnectionManager().shutdown();
                }
            }
        }).start();
    }
}
