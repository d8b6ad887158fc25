/*
 * Previews the outgoing-call screen with the saved background image and button style, and leads
 * back to the incoming-call preview. onCreate sets up two interstitial ads when ads are enabled.
 * It then reads the background file name from "callerID" and the style from "Buttons", and paints
 * the mute, speaker, contact, keypad and reject buttons. Tapping previous shows a loaded
 * interstitial, checking the Facebook ad before adManager, and that ad's close callback opens
 * TryIncomingThemeActivity; with nothing loaded it opens at once. The options menu offers the same
 * home, share, rate, privacy and contact actions as the incoming preview.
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
public class TryOutgoingThemeActivity extends AppCompatActivity {

	ImageView previousButton;
	ImageView dialpadButton;
	ImageView contactButton;
	ImageView rejectButton;
	ImageView muteButton;
	ImageView speakerButton;
	ImageView backgroundImage;
	SharedPreferences callerPrefs;
	SharedPreferences buttonPrefs;
	int buttonStyle;
	String background;
	Context context;

	RelativeLayout adLayout;

	private AdManager adManager;
	private InterstitialAd interstitialAd;

	/**
	 * Builds a new ad request and hands it to adManager. It runs at setup and after every close so
	 * the next tap can show an ad; adManager must be created before the first call.
	 */
	private void requestAdConfig() {
		AdConfiguration adConfig =
				new AdConfiguration.AdConfigBuilder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		adManager.loadAd(adConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.try_outgoing_theme_activity);
		// Hides the status bar so the preview fills the screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The InterstitialAd exists even with ads off, which keeps the null check in the click
		// listener from being the only guard.
		interstitialAd = new InterstitialAd(this,AdConstants.facebookInterstitialAdId1);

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

					// PreviousClickListener does not navigate when it shows this ad, so the
					// incoming preview is opened here on dismissal, and a replacement ad is then
					// requested.
					@Override
					public void onInterstitialDismissed(com.facebook.ads.Ad arg0) {
						startActivity(new Intent(TryOutgoingThemeActivity.this,TryIncomingThemeActivity.class));
						interstitialAd.loadAd();
					}

					@Override
					public void onLoggingImpression(com.facebook.ads.Ad arg0) {
					}
				});
			} catch (Exception e) {}
		}

		// Built unconditionally because PreviousClickListener calls adManager.isLoaded() without a
		// null check whenever the Facebook ad is not loaded.
		adManager = new AdManager(this);

		if (AdConstants.showAds) {
			try {
				// This screen loads googleInterstitialAdId2, a different unit from the one the
				// incoming preview uses.
				adManager.setAdUnitId(AdConstants.googleInterstitialAdId2);
				adManager.setAdListener(new AdEventCallback() {
					@Override
					public void onAdLoaded() {
					}

					// Mirrors the Facebook dismissal: navigate back to the incoming preview, then
					// request the next ad.
					@Override
					public void onAdClosed() {
						startActivity(new Intent(TryOutgoingThemeActivity.this,TryIncomingThemeActivity.class));
						requestAdConfig();
					}
				});
				requestAdConfig();
			} catch (Exception e) {}
		}

		adLayout = findViewById(R.id.adView);

		context =this;
		previousButton = findViewById(R.id.previous);
		dialpadButton =findViewById(R.id.dailpad);
		rejectButton =findViewById(R.id.call_reject);
		muteButton = findViewById(R.id.mute);
		contactButton =findViewById(R.id.contact);
		speakerButton =findViewById(R.id.loudspeaker);
		backgroundImage =findViewById(R.id.bg_img);
		// The blurred drawable is visible until Picasso finishes loading the saved file.
		backgroundImage.setImageResource(R.drawable.blur_background);
		callerPrefs =getSharedPreferences("callerID", Context.MODE_PRIVATE);
		background =callerPrefs.getString("bg",null);

		Uri imageURI;
		// A missing "bg" key leaves background null, and concatenation then yields a path ending
		// in "null". A stored "b.png" gives a URI ending in /ICallerScreen/b.png.
		imageURI =Uri.parse("file:///sdcard/ICallerScreen/" + background);

		loadBitmap(imageURI.toString());
		// Scales the image to 1400×1800 pixels; noPlaceholder keeps the blurred drawable showing
		// instead of clearing the view during the load.
		Picasso.with(context).load(imageURI).resize(1400, 1800).noPlaceholder().into(backgroundImage);
		buttonPrefs =getSharedPreferences("Buttons", Context.MODE_PRIVATE);
		// Falls back to style 1 when no style has been saved.
		buttonStyle =buttonPrefs.getInt("btn", 1);
		// The five default images are set before the style checks, so a stored value such as 0 or
		// 9 that matches no branch still shows the default set.
		muteButton.setImageResource(R.drawable.default_mute);
		speakerButton.setImageResource(R.drawable.default_unspeaker);
		contactButton.setImageResource(R.drawable.default_contact);
		dialpadButton.setImageResource(R.drawable.default_keypad);
		rejectButton.setImageResource(R.drawable.default_reject);
		if(buttonStyle==1)
		{
			muteButton.setImageResource(R.drawable.default_mute);
			speakerButton.setImageResource(R.drawable.default_unspeaker);
			contactButton.setImageResource(R.drawable.default_contact);
			dialpadButton.setImageResource(R.drawable.default_keypad);
			rejectButton.setImageResource(R.drawable.default_reject);

		}
		if(buttonStyle==2)
		{	muteButton.setImageResource(R.drawable.heart_mute);
			speakerButton.setImageResource(R.drawable.heart_unspeaker);
			contactButton.setImageResource(R.drawable.heart_contact);
			dialpadButton.setImageResource(R.drawable.heart_keypad);
			rejectButton.setImageResource(R.drawable.heart_reject);

		}
		if(buttonStyle==3)
		{
			muteButton.setImageResource(R.drawable.light_mute);
			speakerButton.setImageResource(R.drawable.light_unspeaker);
			contactButton.setImageResource(R.drawable.light_contact);
			dialpadButton.setImageResource(R.drawable.light_keypad);
			rejectButton.setImageResource(R.drawable.light_reject);

		}

		if(buttonStyle==4)
		{
			muteButton.setImageResource(R.drawable.neon_mute);
			speakerButton.setImageResource(R.drawable.neon_unspeaker);
			contactButton.setImageResource(R.drawable.neon_contacts);
			dialpadButton.setImageResource(R.drawable.neon_keypad);
			rejectButton.setImageResource(R.drawable.neon_reject);

		}

		if(buttonStyle==5)
		{
			muteButton.setImageResource(R.drawable.smiley_mute);
			speakerButton.setImageResource(R.drawable.smiley_unspeaker);
			contactButton.setImageResource(R.drawable.smiley_contact);
			dialpadButton.setImageResource(R.drawable.smiley_keypad);
			rejectButton.setImageResource(R.drawable.smiley_reject);

		}
		previousButton.setOnClickListener(new PreviousClickListener());

	}

	/**
	 * Connects to the URL string (here a file: URI) and decodes the stream through an 8 KB buffer.
	 * Any exception is printed and the result is null, as it also is when BitmapFactory cannot
	 * decode the data. Both streams are closed in finally, the buffered one first, each guarded
	 * separately so one failed close does not stop the other.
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
		// True for each item handled in this switch; ids not listed defer to the superclass.
		boolean retVal = true;
		switch (item.getItemId())
		{
		case android.R.id.home:
			startActivity(new Intent(this, HomeActivity.class));
			break;
		case R.id.share:
			// Share and rate only proceed with an active or connecting network, and otherwise show
			// a short toast.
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
			// With no activity able to take the chooser, the exception is swallowed and the tap
			// has no effect instead of crashing.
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
	 * A null active network gives false; otherwise the result is whether that network is connected
	 * or connecting.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}
	/**
	 * Checks the Facebook interstitial before adManager, the reverse of the incoming preview. Only
	 * when neither is loaded does it open the incoming preview immediately, possibly followed by a
	 * StartApp ad.
	 */
	class PreviousClickListener implements android.view.View.OnClickListener {	
		@Override
		public void onClick(View view) {
			if (interstitialAd != null && interstitialAd.isAdLoaded()) {
				interstitialAd.show();
			} else {
				if (adManager.isLoaded()) {
					adManager.show();
				} else {

					startActivity(new Intent(TryOutgoingThemeActivity.this,TryIncomingThemeActivity	.class));
					
					if(AdConstants.startAppId!=""){
						StartAppAd.showAd(TryOutgoingThemeActivity.this);
					}
				}
			}
		}	
	}
	/**
	 * Starts HomeActivity, then finishes this activity before the default back handling, so back
	 * from this screen leads to home.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this,HomeActivity.class));
		finish();
		super.onBackPressed();

	} 
}
