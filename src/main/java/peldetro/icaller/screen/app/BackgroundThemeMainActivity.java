/*
 * Lets the user pick one of five call-screen background themes and marks the theme currently in
 * use. onCreate reads the integer "selection" from the "callerID" preferences, which the theme
 * editors write when they save, and shows the done mark for that theme only. Each theme row opens
 * its own editor activity. The options menu handles rating and sharing (both only when a network
 * is up), a privacy screen, a mail chooser, and up-navigation. The mark is worked out only in
 * onCreate, so it changes only when this activity is created again.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import unnamed.PrivacyPolicyActivity;
import android.support.v7.app.AppCompatActivity;

@SuppressLint("WrongConstant")
public class BackgroundThemeMainActivity extends AppCompatActivity {
	
	LinearLayout yellowThemeLayout, pipThemeLayout, neonThemeLayout, heartThemeLayout, blurThemeLayout;
	ImageView yellowDoneImage, pipDoneImage, neonDoneImage, heartDoneImage, blurDoneImage;
	Context context;
	SharedPreferences prefs;
	/**
	 * Theme index from preferences: 0 none, 1 blur, 2 heart, 3 neon, 4 pip, 5 yellow, matching the
	 * blocks below.
	 */
	int selection;
	RelativeLayout adView;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.back_theme_main_activity);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Kept for getPackageName() in the menu handler, which builds the store links from the
		// running package.
		context = this;
		adView=findViewById(R.id.adView);
		
		yellowThemeLayout = findViewById(R.id.yellow_theme);
		pipThemeLayout = findViewById(R.id.pip_theme);
		neonThemeLayout = findViewById(R.id.neon_theme);
		heartThemeLayout = findViewById(R.id.heart_theme);
		blurThemeLayout = findViewById(R.id.blur_theme);
		
		blurDoneImage = findViewById(R.id.blur_done);
		heartDoneImage = findViewById(R.id.heart_done);
		neonDoneImage = findViewById(R.id.neon_done);
		pipDoneImage = findViewById(R.id.pip_done);
		yellowDoneImage = findViewById(R.id.yellow_done);
		
		// Same preference file the editors write to; getInt returns 0 when nothing has been saved
		// yet, so no mark is shown.
		prefs = getSharedPreferences("callerID", Context.MODE_PRIVATE);
		selection = prefs.getInt("selection", 0);
		
		// Each block hides every mark but the one for its index; for example, selection 3 leaves
		// only neonDoneImage visible. A value outside 0 to 5 matches no block, and the marks keep
		// the visibility set in the layout.
		if(selection==0){
			blurDoneImage.setVisibility(View.GONE);
			heartDoneImage.setVisibility(View.GONE);
			neonDoneImage.setVisibility(View.GONE);
			pipDoneImage.setVisibility(View.GONE);
			yellowDoneImage.setVisibility(View.GONE);
		}
		if(selection==1){
			blurDoneImage.setVisibility(View.VISIBLE);
			heartDoneImage.setVisibility(View.GONE);
			neonDoneImage.setVisibility(View.GONE);
			pipDoneImage.setVisibility(View.GONE);
			yellowDoneImage.setVisibility(View.GONE);
		}
		
		if(selection==2){
			blurDoneImage.setVisibility(View.GONE);
			heartDoneImage.setVisibility(View.VISIBLE);
			neonDoneImage.setVisibility(View.GONE);
			pipDoneImage.setVisibility(View.GONE);
			yellowDoneImage.setVisibility(View.GONE);
		}
		
		if(selection==3){
			blurDoneImage.setVisibility(View.GONE);
			heartDoneImage.setVisibility(View.GONE);
			neonDoneImage.setVisibility(View.VISIBLE);
			pipDoneImage.setVisibility(View.GONE);
			yellowDoneImage.setVisibility(View.GONE);
		}
		
		if(selection==4){
			blurDoneImage.setVisibility(View.GONE);
			heartDoneImage.setVisibility(View.GONE);
			neonDoneImage.setVisibility(View.GONE);
			pipDoneImage.setVisibility(View.VISIBLE);
			yellowDoneImage.setVisibility(View.GONE);
		}
		
		if(selection==5){
			blurDoneImage.setVisibility(View.GONE);
			heartDoneImage.setVisibility(View.GONE);
			neonDoneImage.setVisibility(View.GONE);
			pipDoneImage.setVisibility(View.GONE);
			yellowDoneImage.setVisibility(View.VISIBLE);
		}
		
		// Each row opens its matching editor; the blur editor stores selection 1 and then comes
		// back to this screen.
		yellowThemeLayout.setOnClickListener(new YellowThemeListener());
		pipThemeLayout.setOnClickListener(new PipThemeListener());
		neonThemeLayout.setOnClickListener(new NeonThemeListener());
		heartThemeLayout.setOnClickListener(new HeartThemeListener());
		blurThemeLayout.setOnClickListener(new BlurThemeListener());
		
	}

//	Listener of Yellow Theme Layout
	
	class YellowThemeListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// CLEAR_TOP brings an editor that is already in the task to the front and closes the
			// activities above it, so repeated taps do not pile up copies.
			Intent intent = new Intent(BackgroundThemeMainActivity.this,YellowThemeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		
	}
	
//	Listener of Pip Theme Layout
	
	class PipThemeListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(BackgroundThemeMainActivity.this,PipThemeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		
	}
	
//	Listener of Neon Theme Layout
	
	class NeonThemeListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(BackgroundThemeMainActivity.this,NeonThemeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		
	}
	
//	Listener of Heart Theme Layout
	
	class HeartThemeListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(BackgroundThemeMainActivity.this,HeartThemeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		
	}
	
//	Listener of Blur Theme Layout
	
	class BlurThemeListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(BackgroundThemeMainActivity.this,BlurThemeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		
	}
	
	// Option Menu
	@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu_main, menu);
			return true;
		}
	
		/**
		 * Items this method handles return true; unknown ids go to the superclass so the framework
		 * can handle them.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			boolean result=false;
			// Handle item selection
			switch (item.getItemId()) {
			case R.id.rate:
				// Rating opens the store page only when a network is active or connecting;
				// otherwise it shows a toast. The item counts as handled either way.
				if(isNetworkAvailable()){
					Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+context.getPackageName()));
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// NEW_TASK lets the store or browser open in its own task instead of on top of
					// this activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					}
					else Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
					result=true;
				break;
			case R.id.share:
				// Sharing is gated on the network check in the same way and sends a plain-text
				// message carrying the store link.
				if(isNetworkAvailable())
				{		
				Intent	Shareintent = new Intent(android.content.Intent.ACTION_SEND);
				Shareintent.setType("text/plain");
				String shareBody="Hi! I'm using a great I caller Screen OS10 Style application. Check it out:"+"http://play.google.com/store/apps/details?id="+context.getPackageName();
				Shareintent.putExtra(Intent.EXTRA_TEXT, shareBody);
				Shareintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				
				// The chooser asks the user for a target app on every share instead of using a
				// saved default.
				Intent	shareChooser = Intent.createChooser(Shareintent, "Share with Friends");
				startActivity(shareChooser);
				result=true;
				}
				else 
				{
					Toast.makeText(getApplicationContext(), "No Internet Connection..",Toast.LENGTH_SHORT).show();
					result=true;
				}
				 break;	
			case R.id.privacy:
				Intent banner = new Intent(BackgroundThemeMainActivity.this,PrivacyPolicyActivity.class);
				banner.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(banner);
				result=true;
				 break;		
			case R.id.contact:
				// The message/rfc822 type limits the chooser to mail-capable apps; the recipient
				// is fixed and the subject and body start empty.
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"contact@mail.example"});
				i.putExtra(Intent.EXTRA_SUBJECT, "");
				i.putExtra(Intent.EXTRA_TEXT   , "");
				// If no app can take the intent, the exception is caught and nothing happens, and
				// the item still counts as handled.
				try {
				    startActivity(Intent.createChooser(i, "Send mail..."));
				} catch (ActivityNotFoundException ex) {
				}
				result=true;
				 break;	
			// The toolbar's up arrow closes this screen.
			case android.R.id.home:
				finish();
				result=true;
				break;
				
			default:
				result = super.onOptionsItemSelected(item);
			}
			return result;
		}
		
		/**
		 * Returns false when there is no active network (getActiveNetworkInfo returns null) and
		 * true while that network is connected or still connecting.
		 */
		public boolean isNetworkAvailable() 
		{
		    ConnectivityManager connectivityManager 
		          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
		}
	
	
		@Override
		public void onBackPressed() {
			super.onBackPressed();
			finish();
		}
	
}
