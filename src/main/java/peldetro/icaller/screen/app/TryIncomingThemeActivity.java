/*
 * Previews the incoming-call screen with the user's saved background image and button style, and
 * leads on to the outgoing-call preview. onCreate sets up two interstitial ads when ads are
 * enabled. It then reads the background file name from the "callerID" preferences and the button
 * style from "Buttons", and paints the receive and reject buttons. Tapping next shows whichever
 * interstitial is loaded, and that ad's close callback is what opens TryOutgoingThemeActivity;
 * with no ad loaded it opens at once. The options menu offers home, share, rate, privacy and
 * contact actions, and share and rate need an active network.
 */
package peldetro.icaller.screen.app;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import unnamed.AdConfiguration;
import unnamed.AdEventCallback;
import unnamed.AdConstants;
import unnamed.AdManager;
import android.support.v7.app.AppCompatActivity;
import com.squareup.picasso.Picasso;
import unnamed.PrivacyPolicyActivity;

@SuppressLint("WrongConstant")
public class TryIncomingThemeActivity extends AppCompatActivity {
	ImageView receiveButton;
	ImageView rejectButton;
	ImageView nextButton;
	ImageView backgroundImage;

	int buttonStyle;
	String background;
	Context context;
	SharedPreferences callerPrefs;
	SharedPreferences buttonPrefs;

	RelativeLayout mainLayout;
	RelativeLayout adLayout;
	
	private AdManager adManager;
	private InterstitialAd interstitialAd;
	
	/**
	 * Builds a new ad request and asks adManager to load it. It runs once during setup and again
	 * after each close, so another interstitial is ready for the next tap; adManager must already
	 * exist when it is called.
	 */
	private void requestAdConfig() {
		AdConfiguration adConfig =
				new AdConfiguration.AdConfigBuilder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		adManager.loadAd(adConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.try_incoming_theme_activity);
		// Hides the status bar so the preview covers the whole screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 
		adLayout = findViewById(R.id.adView);
		
	    interstitialAd = new InterstitialAd(this,AdConstants.facebookInterstitialAdId1);
		
        // Both ad networks are set up only when ads are enabled; the InterstitialAd is created
        // regardless so the click listener can test it without a null check.
        if (AdConstants.showAds) {
            interstitialAd.loadAd();

            try {
                interstitialAd.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(com.facebook.ads.Ad arg0) {
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad arg0) {

                    }

                    @Override
                    public void onError(com.facebook.ads.Ad arg0, AdError arg1) {
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad arg0) {

                    }

                    // The click listener does not navigate when it shows this ad, so dismissal is
                    // where the outgoing preview opens; loadAd then fetches a fresh ad for the
                    // next tap.
                    @Override
                    public void onInterstitialDismissed(com.facebook.ads.Ad arg0) {
                        startActivity(new Intent(TryIncomingThemeActivity.this,TryOutgoingThemeActivity.class));
                        interstitialAd.loadAd();
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad arg0) {
                    }
                });
            } catch (Exception e) {}
        }

        // Created whether or not ads are on, because NextClickListener calls adManager.isLoaded()
        // with no null check.
        adManager = new AdManager(this);

        if (AdConstants.showAds) {
            try {
                adManager.setAdUnitId(AdConstants.googleInterstitialAdId1);
                adManager.setAdListener(new AdEventCallback() {
                    @Override
                    public void onAdLoaded() {
                    }

                    // Same hand-off as the Facebook dismissal: open the outgoing preview, then
                    // request the next ad.
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(TryIncomingThemeActivity.this,TryOutgoingThemeActivity.class));
                        requestAdConfig();
                    }
                });

                requestAdConfig();
            } catch (Exception e) {}
        }
		 
		context =this;
		mainLayout =findViewById(R.id.relmain);
		nextButton =findViewById(R.id.next);
		backgroundImage =findViewById(R.id.bg_img);
		receiveButton =findViewById(R.id.call_receive);
		rejectButton =findViewById(R.id.call_reject);
		// The blurred drawable shows first, and the Picasso load below replaces it once the saved
		// file is decoded.
		backgroundImage.setImageResource(R.drawable.blur_background);
		
		callerPrefs =getSharedPreferences("callerID", Context.MODE_PRIVATE);
		background =callerPrefs.getString("bg",null);
		
		Uri imageURI;
		// With no "bg" key stored, background is null and string concatenation makes the path end
		// in "null". With "a.jpg" stored, the URI ends in /ICallerScreen/a.jpg.
		imageURI =Uri.parse("file:///sdcard/ICallerScreen/" + background);
		
		loadBitmap(imageURI.toString());
		// The file is scaled to 1400×1800 pixels, and noPlaceholder leaves the blurred drawable in
		// the view while loading instead of clearing it.
		Picasso.with(context).load(imageURI).resize(1400, 1800).noPlaceholder().into(backgroundImage);
		buttonPrefs =getSharedPreferences("Buttons", Context.MODE_PRIVATE);
		// Style 1 is used when nothing has been saved yet.
		buttonStyle =buttonPrefs.getInt("btn", 1);
		// Setting the default pair before the checks means a stored value outside 1 to 5, for
		// example 0 or 6, still leaves both buttons with the default images.
		receiveButton.setImageResource(R.drawable.default_receive);
		rejectButton.setImageResource(R.drawable.default_reject);
		if(buttonStyle==1)
		{
			receiveButton.setImageResource(R.drawable.default_receive);
			rejectButton.setImageResource(R.drawable.default_reject);

		}
		if(buttonStyle==2)
		{
			receiveButton.setImageResource(R.drawable.heart_receive);
			rejectButton.setImageResource(R.drawable.heart_reject);

		}
		if(buttonStyle==3)
		{
			receiveButton.setImageResource(R.drawable.light_receive);
			rejectButton.setImageResource(R.drawable.light_reject);

		}
		
		if(buttonStyle==4)
		{
			receiveButton.setImageResource(R.drawable.neon_receive);
			rejectButton.setImageResource(R.drawable.neon_reject);

		}
		
		if(buttonStyle==5)
		{
			receiveButton.setImageResource(R.drawable.smiley_receive);
			rejectButton.setImageResource(R.drawable.smiley_reject);

		}
		
		nextButton.setOnClickListener(new NextClickListener());
		
	}
	/**
	 * Opens the URL string with URLConnection (the caller passes a file: URI), decodes the stream
	 * through an 8 KB buffer and returns the bitmap. Any exception is printed and yields null, and
	 * BitmapFactory also returns null for data it cannot decode. The finally block closes the
	 * buffered stream and then the raw stream, each in its own try, so a failed close does not
	 * skip the other.
	 */
	public Bitmap loadBitmap(String url) {
	    Bitmap bm = null;
	    InputStream is = null;
	    BufferedInputStream bis = null;
	    try
	    {
	      URLConnection conn = new URL(url).openConnection();
	      conn.connect();
	      is = conn.getInputStream();
	      bis = new BufferedInputStream(is, 8192);
	      bm = BitmapFactory.decodeStream(bis);
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	    finally
	    {
	      if (bis != null)
	      {
	        try
	        {
	          bis.close();
	        }
	        catch (IOException e)
	        {
	          e.printStackTrace();
	        }

	      }
	      if (is != null)
	      {
	        try
	        {
	          is.close();
	        }
	        catch (IOException e)
	        {
	          e.printStackTrace();
	        }
	      }
	    }
	    return bm;
	  }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
			getMenuInflater().inflate(R.menu.menu_main, menu);
			return true;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for every item handled here; only unknown ids take the superclass result.
		boolean retVal = true;
		switch (item.getItemId())
		{
		case android.R.id.home:
			startActivity(new Intent(this, HomeActivity.class));
			break;
		case R.id.share:
			// Share and rate both check connectivity first and show a short toast instead when no
			// network is active.
			if(isNetworkAvailable()){
		   Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		   shareIntent.setType("text/plain");
		   shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi! I'm using a great I caller Screen OS10 Style application. Check it out:http://play.google.com/store/apps/details?id="+context.getPackageName());
		   shareIntent.addFlags( 
		    	       Intent.FLAG_ACTIVITY_CLEAR_TOP);
		   startActivity(Intent.createChooser(shareIntent, "Share with Friends"));
				} else{
					Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
				}
		   break;
		case R.id.rate:
			if(isNetworkAvailable()){ 
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+context.getPackageName()));
				browserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// NEW_TASK lets the store page or browser open in its own task.
				browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(browserIntent);
			} else{
				Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.privacy:	
			final Intent privacyPolicyIntent = new Intent(this,PrivacyPolicyActivity.class);
			privacyPolicyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(privacyPolicyIntent);
			break;
		case R.id.contact:
			   Intent Email = new Intent(Intent.ACTION_SEND);
			   Email.setType("message/rfc822");
			   Email.putExtra(Intent.EXTRA_EMAIL, new String[]{ "contact@mail.example"});
			   Email.putExtra(Intent.EXTRA_SUBJECT, "");
			   Email.putExtra(Intent.EXTRA_TEXT, "");
			   // ActivityNotFoundException is swallowed, so if the chooser cannot be started the
			   // tap does nothing instead of crashing.
			   try {
			        startActivity(Intent.createChooser(Email, "Send mail..."));
			    }
			    catch (ActivityNotFoundException ex) {
			  }
			   break;
		default:
			retVal = super.onOptionsItemSelected(item);
		}

		return retVal;
	
		}
	    /**
	     * Returns false when getActiveNetworkInfo gives null, meaning no active network. Otherwise
	     * it returns whether that network is connected or still connecting.
	     */
	    public boolean isNetworkAvailable() {
	        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
	        return networkInfo != null && networkInfo.isConnectedOrConnecting();
	    }
	/**
	 * Tries adManager first and the Facebook interstitial second. Only when neither has an ad
	 * loaded does it open the outgoing preview directly, and on that path it may also show a
	 * StartApp ad.
	 */
	class NextClickListener implements View.OnClickListener{

			@Override
			public void onClick(View v) {
				
				if (adManager.isLoaded()) {
                    adManager.show();
                } else { 
                	if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                		interstitialAd.show();
                    } else {
                    	startActivity(new Intent(TryIncomingThemeActivity.this,TryOutgoingThemeActivity.class));
                          
                        if(AdConstants.startAppId!=""){
                        	StartAppAd.showAd(TryIncomingThemeActivity.this);
                        }
                    }
                }

			}	
		}

	/**
	 * Starts HomeActivity before the default back handling and finish(), so leaving this screen
	 * leads to home.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this,HomeActivity.class));
		super.onBackPressed();
		finish();
	}	
}
