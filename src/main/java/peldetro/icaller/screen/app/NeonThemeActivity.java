/*
 * Screen for choosing one of six neon theme images and saving the choice as the incoming-call
 * background. Each option's listener puts the selection border on that option, clears it from the
 * other five and sets the matching image on the preview. Saving runs SaveThemeTask. Its
 * onPreExecute draws previewLayout into a bitmap on the UI thread, its doInBackground writes that
 * bitmap as a PNG named from the time into /sdcard/ICallerScreen, and its onPostExecute stores the
 * file name under "bg" in the "callerID" preferences, the file and entry IncomingService reads.
 * The save click also stores "selection" and opens BackgroundThemeMainActivity without waiting for
 * the task.
 */
package peldetro.icaller.screen.app;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import android.support.v7.app.AppCompatActivity;

public class NeonThemeActivity extends AppCompatActivity{

	ImageView neonOption1, neonOption2, neonOption3, neonOption4, neonOption5,neonOption6, previewImage;
	LinearLayout defaultLayout, backgroundLayout,backButton,saveButton,previewLayout;
	RelativeLayout neonLayout;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Set on the background thread in doInBackground and read later in onPostExecute.
	 */
	private String savedName=null;
	Dialog progressDialog;
	private static Bitmap captureBitmap = null;
	private static Canvas captureCanvas = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.neon_theme_activity);
		
		
		saveButton = findViewById(R.id.save);
		backButton = findViewById(R.id.back);
		previewLayout = findViewById(R.id.lin_image);
		previewImage = findViewById(R.id.image);
		defaultLayout = findViewById(R.id.lin_default);
		backgroundLayout = findViewById(R.id.lin_background);
		neonLayout = findViewById(R.id.rel_neon);
		neonOption1 = findViewById(R.id.neon1);
		neonOption2 = findViewById(R.id.neon2);
		neonOption3 = findViewById(R.id.neon3);
		neonOption4 = findViewById(R.id.neon4);
		neonOption5 = findViewById(R.id.neon5);
		neonOption6 = findViewById(R.id.neon6);

		prefs = getSharedPreferences("callerID", MODE_PRIVATE);
		// A single editor is used for both the click handler's "selection" and the task's "bg";
		// each commit writes everything put so far.
		prefsEditor=prefs.edit();
		
		backButton.setOnClickListener(new BackClickListener());	
		previewImage.setImageResource(R.drawable.neontheme1);
		defaultLayout.setOnClickListener(new ResetBackgroundListener());
		backgroundLayout.setOnClickListener(new ToggleBackgroundListener());
		neonOption1.setOnClickListener(new Neon1Listener());
		neonOption2.setOnClickListener(new Neon2Listener());
		neonOption3.setOnClickListener(new Neon3Listener());
		neonOption4.setOnClickListener(new Neon4Listener());
		neonOption5.setOnClickListener(new Neon5Listener());
		// Same pattern as the named option listeners, here for option 6.
		neonOption6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				neonOption6.setBackgroundResource(R.drawable.selection_border);
				neonOption1.setBackground(null);
				neonOption2.setBackground(null);
				neonOption3.setBackground(null);
				neonOption4.setBackground(null);
				neonOption5.setBackground(null);
				previewImage.setImageResource(R.drawable.neontheme6);
			}
		});
		
		saveButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// execute() returns at once, so the lines after it run first.
				// BackgroundThemeMainActivity starts before the PNG is written and before "bg"
				// changes.
				new SaveThemeTask().execute();
				prefsEditor.putInt("selection", 3);
				prefsEditor.commit();
				startActivity(new Intent(NeonThemeActivity.this,BackgroundThemeMainActivity.class));
			}
		});
	}

	/**
	 * Hides the picker and puts theme 1 back on the preview; the borders are left, and the toggle
	 * sets them again the next time the picker opens.
	 */
	class ResetBackgroundListener implements OnClickListener{

		@Override
		public void onClick(View arg0) {
			neonLayout.setVisibility(View.GONE);
			previewImage.setImageResource(R.drawable.neontheme1);
			
		}
		
	}
	
	/**
	 * Opening the picker always marks option 1 and clears the other five; closing it only hides
	 * it.
	 */
	class ToggleBackgroundListener implements OnClickListener{

		@Override
		public void onClick(View view) {
			if(neonLayout.getVisibility() == View.GONE){
				neonLayout.setVisibility(View.VISIBLE);
				neonOption1.setBackgroundResource(R.drawable.selection_border);
				neonOption2.setBackground(null);
				neonOption3.setBackground(null);
				neonOption4.setBackground(null);
				neonOption5.setBackground(null);
				neonOption6.setBackground(null);
			}
			else{
				neonLayout.setVisibility(View.GONE);
			}
			
		}
		
	}
	
	class BackClickListener implements OnClickListener{

		@Override
		public void onClick(View v) {
			finish();
			
		}
		
	}
	
	class Neon1Listener implements OnClickListener{

		@Override
		public void onClick(View arg0) {
			neonOption1.setBackgroundResource(R.drawable.selection_border);
			neonOption2.setBackground(null);
			neonOption3.setBackground(null);
			neonOption4.setBackground(null);
			neonOption5.setBackground(null);
			neonOption6.setBackground(null);
			previewImage.setImageResource(R.drawable.neontheme1);
			
		}
		
	}
	
	class Neon2Listener implements OnClickListener{

		@Override
		public void onClick(View arg0) {
			neonOption2.setBackgroundResource(R.drawable.selection_border);
			neonOption1.setBackground(null);
			neonOption3.setBackground(null);
			neonOption4.setBackground(null);
			neonOption5.setBackground(null);
			neonOption6.setBackground(null);
			previewImage.setImageResource(R.drawable.neontheme2);
			
		}
		
	}
	
	class Neon3Listener implements OnClickListener{

		@Override
		public void onClick(View arg0) {
			neonOption3.setBackgroundResource(R.drawable.selection_border);
			neonOption2.setBackground(null);
			neonOption1.setBackground(null);
			neonOption4.setBackground(null);
			neonOption5.setBackground(null);
			neonOption6.setBackground(null);
			previewImage.setImageResource(R.drawable.neontheme3);
			
		}
		
	}
	
	class Neon4Listener implements OnClickListener{

		@Override
		public void onClick(View arg0) {
			neonOption4.setBackgroundResource(R.drawable.selection_border);
			neonOption2.setBackground(null);
			neonOption3.setBackground(null);
			neonOption1.setBackground(null);
			neonOption5.setBackground(null);
			neonOption6.setBackground(null);
			previewImage.setImageResource(R.drawable.neontheme4);
			
		}
		
	}
	
	class Neon5Listener implements OnClickListener{

		@Override
		public void onClick(View arg0) {
			neonOption5.setBackgroundResource(R.drawable.selection_border);
			neonOption2.setBackground(null);
			neonOption3.setBackground(null);
			neonOption4.setBackground(null);
			neonOption1.setBackground(null);
			neonOption6.setBackground(null);
			previewImage.setImageResource(R.drawable.neontheme5);
			
		}
		
	}	
	




	/**
	 * The three steps run in order on the UI thread, a background thread and the UI thread, so bm
	 * and savedName are set before they are read.
	 */
	public class SaveThemeTask extends AsyncTask<Void, Integer, Void> {
		Bitmap bm;
		boolean saved;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The preview is drawn here, on the UI thread that owns it.
			bm = captureView(previewLayout);
			progressDialog = createProgressDialog(NeonThemeActivity.this);
			progressDialog.show();
		}



		@Override
		protected Void doInBackground(Void... voids) {
			// The pattern gives a 15-character name down to the second. Two saves within the same
			// second get the same name, and the second save overwrites the first file.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
			Date now = new Date();

			savedName = formatter.format(now);
			// saved is false only when saveBitmap caught an IOException.
			saved = saveBitmap(bm,savedName);


			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			try {
				progressDialog.dismiss();
				progressDialog=null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// savedName was set in doInBackground, which finishes before this runs. The ".png"
			// suffix matches the name used by saveBitmap. A file that was not written is not stored.
			if (saved) {
				// The extension is added here because saveBitmap adds ".png" to the name it is
				// given.
				prefsEditor.putString("bg",savedName+".png");
				prefsEditor.commit();
			} else Toast.makeText(NeonThemeActivity.this, "Theme could not be saved", Toast.LENGTH_SHORT).show();

		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Compresses the whole bitmap into memory, then writes it to <fileName>.png. Returns true only
	 * after the stream is written and closed; any IOException returns false. PNG is lossless, so
	 * the quality value of 100 has no effect.
	 */
	public boolean saveBitmap(Bitmap bitmap,String fileName) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);

		// This is the same folder IncomingService builds its background URI from. If the folder
		// cannot be created, the write below throws an IOException and the method returns false.
		File file = new File("/sdcard/ICallerScreen/");
		file.mkdirs();
		File f = new File(file, fileName+".png");

		try {
			f.createNewFile();
			// try-with-resources closes the stream even if write throws.
			try (FileOutputStream fo = new FileOutputStream(f)) {
				fo.write(bytes.toByteArray());
			}
			return true;}
		catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * Draws a view into a new ARGB_8888 bitmap. A view with no measured height yet is first
	 * measured and laid out at 0,0 at its measured size. Otherwise its current width, height and
	 * bounds are used. Bitmap.createBitmap throws if either size is zero.
	 */
	public static Bitmap captureView(View view) {
		Bitmap bitmap = null;

		if ( view.getMeasuredHeight() <= 0 ) {

			view.measure(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);

			bitmap = Bitmap.createBitmap( view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888 );

			Canvas canvas = new Canvas(bitmap);

			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

			view.draw(canvas);

		}
		else
		{
			// The size of the bitmap we want
			int width = view.getWidth(); int height = view.getHeight();

			// Create a bitmap to back a canvas with
			captureBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			captureCanvas = new Canvas(captureBitmap);

			// Make the view think it's being drawn normally
			int l = view.getLeft(), t = view.getTop(), r = view.getRight(), b = view.getBottom();

			// Laying the view out again at its own bounds leaves its position unchanged. draw then
			// paints into the bitmap's canvas instead of the screen.
			view.layout(l, t, r, b);
			view.draw(captureCanvas);

			bitmap = captureBitmap;
		}

		return bitmap;
	}


	//    A function to create the dialog box:

	public ProgressDialog createProgressDialog(Context mContext) {
		ProgressDialog dialog = new ProgressDialog(mContext);
		try {
			dialog.show();
		} catch (WindowManager.BadTokenException e) {

		}
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.save_progressdialog);
		dialog.setMessage("Please wait...");
		return dialog;
	}
}
