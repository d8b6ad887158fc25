/*
 * Lets the user tint a preview image with one of four swatch colors, then saves the preview layout
 * as a PNG and records it as the chosen background. onCreate binds the views and attaches one
 * listener per control. The swatch listeners move a selection border and recolor the preview.
 * Saving hides the swatch panel, starts SaveScreenshotTask, stores selection 5 and opens
 * BackgroundThemeMainActivity. The task captures imageLayout on the UI thread, writes the file in
 * the background, and only stores the file name under "bg" if the write succeeded.
 */
package peldetro.icaller.screen.app;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import android.support.v7.app.AppCompatActivity;

/**
 * Yellow theme activity class
 */

public class YellowThemeActivity extends AppCompatActivity {
	
	LinearLayout saveButton, backButton, imageLayout, defaultLayout, backgroundLayout;
	ImageView previewImage, yellow1View, yellow2View, yellow3View, yellow4View;
	RelativeLayout yellowLayout;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	/**
	 * Static, so shared by every instance; each capture of an already laid-out view replaces both
	 * fields, and the returned bitmap is the one the task writes.
	 */
	private static Bitmap cachedBitmap;
	private static Canvas cachedCanvas;
	Dialog progressDialog;
	/**
	 * Null until the first save; written in doInBackground and read back in onPostExecute.
	 */
	private String fileName = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	   setContentView(R.layout.yellow_theme_activity);

	   //Initialize layout views
	   saveButton = findViewById(R.id.save);
	   backButton = findViewById(R.id.back);
	   imageLayout = findViewById(R.id.lin_image);
	   previewImage = findViewById(R.id.image);
	   defaultLayout = findViewById(R.id.lin_default);
	   backgroundLayout = findViewById(R.id.lin_background);
	   yellowLayout = findViewById(R.id.rel_yellow);
	   yellow1View = findViewById(R.id.yellow1);
	   yellow2View = findViewById(R.id.yellow2);
	   yellow3View = findViewById(R.id.yellow3);
	   yellow4View = findViewById(R.id.yellow4);
	   
	   //Get shared preferences
	   prefs = getSharedPreferences("callerID", Context.MODE_PRIVATE);
	   // One editor is kept for the activity's lifetime and reused by both the save listener and
	   // the task.
	   prefsEditor = prefs.edit();
	   
	   //Setting default preview background
	   previewImage.setBackgroundColor(Color.parseColor("#fed231"));
	   
	   //Set views click listener
	   defaultLayout.setOnClickListener(new HideLayoutListener());
	   backgroundLayout.setOnClickListener(new ToggleLayoutListener());
	   yellow1View.setOnClickListener(new SelectYellow1Listener());
	   yellow2View.setOnClickListener(new SelectYellow2Listener());
	   yellow3View.setOnClickListener(new SelectYellow3Listener());
	   yellow4View.setOnClickListener(new SelectYellow4Listener());
	   saveButton.setOnClickListener(new SaveClickListener());
	   backButton.setOnClickListener(new FinishClickListener());
	}
	
	class ToggleLayoutListener implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {
			// Showing the panel resets the border to the first swatch but leaves the preview color
			// as it is; hiding it changes nothing else.
			if(yellowLayout.getVisibility() == View.GONE){
				yellowLayout.setVisibility(View.VISIBLE);
				yellow1View.setBackgroundResource(R.drawable.selection_border);
				yellow2View.setBackground(null);
				yellow3View.setBackground(null);
				yellow4View.setBackground(null);
			}else{
				yellowLayout.setVisibility(View.GONE);
			}
		}
	}
	
	class HideLayoutListener implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {
			// Closes the swatch panel and restores the first swatch's color.
			yellowLayout.setVisibility(View.GONE);
			previewImage.setBackgroundColor(Color.parseColor("#fed231"));
		}
	}
	
	class SelectYellow1Listener implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {
			// Each swatch listener clears the other three borders and sets its own, so exactly one
			// swatch carries the border after any click.
			yellow1View.setBackgroundResource(R.drawable.selection_border);
			yellow2View.setBackground(null);
			yellow3View.setBackground(null);
			yellow4View.setBackground(null);
			previewImage.setBackgroundColor(Color.parseColor("#fed231"));
		}
	}

	class SelectYellow2Listener implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {
			yellow1View.setBackground(null);
			yellow2View.setBackgroundResource(R.drawable.selection_border);
			yellow3View.setBackground(null);
			yellow4View.setBackground(null);
			previewImage.setBackgroundColor(Color.parseColor("#0082c8"));
		}
	}
	
	class SelectYellow3Listener implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {
			yellow1View.setBackground(null);
			yellow2View.setBackground(null);
			yellow3View.setBackgroundResource(R.drawable.selection_border);
			yellow4View.setBackground(null);
			previewImage.setBackgroundColor(Color.parseColor("#65c6bb"));
		}
	}
	
	class SelectYellow4Listener implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {
			yellow1View.setBackground(null);
			yellow2View.setBackground(null);
			yellow3View.setBackground(null);
			yellow4View.setBackgroundResource(R.drawable.selection_border);
			previewImage.setBackgroundColor(Color.parseColor("#f19393"));
		}
	}
	
	class SaveClickListener implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {
			// The panel is hidden before the capture, since onPreExecute runs inside execute() on
			// this thread.
			yellowLayout.setVisibility(View.GONE);
			
			// Save the selected background image.
			new SaveScreenshotTask().execute();
			// Committed as soon as execute() returns, before the background write ends, so it is
			// stored even when the file save later fails.
			prefsEditor.putInt("selection", 5);
			prefsEditor.commit();
			
			// This activity is not finished here, so the task's onPostExecute can still use its
			// dialog and preferences.
			startActivity(new Intent(YellowThemeActivity.this, BackgroundThemeMainActivity.class));
		}
	}
	
	class FinishClickListener implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {
			finish();
		}
	}
	
	/*
	 * Save the current screen image of the layout to the SDCard.
	 * Shows the loading dialog.
	 */
    public class SaveScreenshotTask extends AsyncTask<Void, Void, Void> {
    	Bitmap bitmap;
    	boolean saved;

    	@Override
		protected void onPreExecute() {
			super.onPreExecute();
            // Generate bitmap screen shot of current view, on the UI thread that owns it
        	bitmap = captureView(imageLayout);
			progressDialog = createProgressDialog(YellowThemeActivity.this);
			progressDialog.show();
		}

		@Override
        protected Void doInBackground(Void... data) {
            // Generate filename based on current time
    		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            fileName = timeStamp; 
            saved = saveBitmap(bitmap, fileName);
            return null;
        }
        
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            
        	try {
	            // Dismissing can throw if the window is gone; the exception is logged and the name
	            // is still stored below.
	            progressDialog.dismiss();
	            progressDialog = null;
            } catch (Exception e) {
				e.printStackTrace();
			}
            
            // Runs on the UI thread after doInBackground, so fileName holds the timestamp just
            // written there; the stored name carries the same ".png" suffix that saveBitmap
            // appends. A file that was not written is not stored.
            if (saved) {
                prefsEditor.putString("bg", fileName + ".png");
                prefsEditor.commit();
            } else Toast.makeText(YellowThemeActivity.this, "Theme could not be saved", Toast.LENGTH_SHORT).show();
        }
    }
	
    /*
	 * This will save the bitmap to SDCard, and tells whether it was written.
	 */
    public boolean saveBitmap(Bitmap bitmap, String name) 
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The image is compressed fully into memory first; PNG is lossless, so the quality value
        // 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        File f = new File("/sdcard/ICallerScreen/");
        // The result of mkdirs is ignored; if the folder cannot be made, the file creation below
        // throws IOException and the method returns false.
        f.mkdirs();
        f = new File(f, name + ".png");
        try 
        {
            // Returns false without throwing when the file already exists; the stream below then
            // overwrites it.
            f.createNewFile();
            // try-with-resources closes the stream even if write throws, and that IOException
            // reaches the catch below.
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
    
    /*
     * This will capture the current view and convert to bitmap.
     */
	public static Bitmap captureView(View v) {
	    Bitmap b;
	    // A view that has not been measured is measured, laid out at the origin with its measured
	    // size, and drawn into a new bitmap. If the measured width or height is zero,
	    // Bitmap.createBitmap throws IllegalArgumentException.
	    if (v.getMeasuredHeight() <= 0) {
	        v.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
	        Canvas c = new Canvas(b);
	        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
	        v.draw(c);
	        return b;
	    } else {
	        // A view that is already measured is drawn at its current width and height, and layout
	        // is called again with its existing bounds.
	        cachedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
	        cachedCanvas = new Canvas(cachedBitmap);
	        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
	        v.draw(cachedCanvas);
	        return cachedBitmap;
	    }
	}
	
	/*
	 * Shows the progress dialog.
	 */
    public ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            // BadTokenException is ignored, for when the context's window cannot host a dialog;
            // the content view is set after show, so the custom layout replaces the default one.
            dialog.show();
		} catch (WindowManager.BadTokenException e) {
			// Nothing to do.
		}
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.save_progressdialog);
        dialog.setMessage("Please wait...");
        return dialog;
    }
    
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    	// Back ends the activity, just like the back button's listener does.
    	finish();
    }
}
