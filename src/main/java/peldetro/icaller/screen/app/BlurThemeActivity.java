/*
 * Builds the blur call-screen theme: the user picks a background photo, which is scaled and cut to
 * a shape mask, and can add a front image and blur the background with a slider. On save, the
 * image container is drawn into a bitmap and written as a PNG into a folder on external storage.
 * The file name is stored under "bg" and theme index 1 under "selection" in the "callerID"
 * preferences. Picks use ImagePicker with request code 2, and that handler runs on into the
 * request 3 code. The field pickTarget sends the result to the front or background view. Choosing
 * a background must come first, because imageSelected gates both front-image picking and the blur
 * slider.
 */
package peldetro.icaller.screen.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import peldetro.icaller.screen.app.simplecropimage.CropImage;

import unnamed.BlurUtil;
import unnamed.BitmapHolder;
import unnamed.ImagePicker;
import unnamed.ViewTransformTouchListener;
import android.support.v7.app.AppCompatActivity;

public class BlurThemeActivity extends AppCompatActivity {

	LinearLayout backButton, defaultLayout, galleryLayout, chooseLayout, blurOptionLayout, seekLayout;
	ImageView frontImageView, frameImageView, backgroundImageView;
	RelativeLayout imageContainer;
	SeekBar blurSeekBar;
	LinearLayout saveButton;
	BitmapFactory.Options decodeOptions;
	private File tempFile;
	/**
	 * Static, so it is shared by every instance; each snapshot of an already laid-out view
	 * replaces it.
	 */
	private static Bitmap drawingCache;
	private static Canvas drawingCanvas;
	/**
	 * pendingBitmap holds the mask shape that applyMask uses for the background once
	 * ChooseBackgroundListener has set it.
	 */
	Bitmap unusedBitmap = null,frontBitmap,galleryBitmap,shapeBitmap,pendingBitmap;	
	/**
	 * blurSource is the unblurred copy the slider works from, and blurred is the last slider
	 * output; both let the slider tell its own images from new picks.
	 */
	Bitmap blurSource, blurred;
	/**
	 * imageSelected becomes 1 once a background is set; pickTarget is 1 for the front image and 2
	 * for the background; hasCustomBackground decides whether the next background pick reloads the
	 * frame and mask.
	 */
	int imageSelected = 0, pickTarget = 1, hasCustomBackground = 0;
	SharedPreferences.Editor prefsEditor;
	SharedPreferences prefs;
	private String savedImageName = null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blur_theme_activity);
		
		saveButton = findViewById(R.id.save);
		backButton=findViewById(R.id.back);
		defaultLayout = findViewById(R.id.lin_default);
		galleryLayout = findViewById(R.id.lin_gallery);
		blurOptionLayout = findViewById(R.id.lin_blur);
		chooseLayout = findViewById(R.id.lin_choose);
		imageContainer = findViewById(R.id.rel_image);
		frontImageView = findViewById(R.id.imgView_frontImage);
		backgroundImageView = findViewById(R.id.imgView_backgroundImage);
		frameImageView = findViewById(R.id.imgView_frame);
		seekLayout = findViewById(R.id.lin_seek);
		blurSeekBar = findViewById(R.id.seek_blur);
		
		prefs = getSharedPreferences("callerID", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		frameImageView.setImageResource(R.drawable.blur_default);

		
		backButton.setOnClickListener(new BackListener());
		defaultLayout.setOnClickListener(new DefaultThemeListener());
		galleryLayout.setOnClickListener(new GalleryListener());
		chooseLayout.setOnClickListener(new ChooseBackgroundListener());
		blurOptionLayout.setOnClickListener(new BlurToggleListener());
		// The temporary copy of a picked image goes to external storage when it is mounted,
		// otherwise to the app's private files directory.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) 
		{
			tempFile = new File(Environment.getExternalStorageDirectory(),"temp_photo.jpg");
        	} 
		else tempFile = new File(this.getFilesDir(), "temp_photo.jpg"); 
		saveButton.setOnClickListener(new SaveListener());
	}
	
	//		Blur seek bar setup
	
		private void setupSeekBar()
		{
			blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener());			
		}

	//	Image Save Method
		
		public boolean saveBitmap(Bitmap bitmap,String	filename)
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
			File path = new File("/sdcard/ICallerScreen/");
			path.mkdirs();
			File file = new File(path, filename+".png");
			try 
			{
			    file.createNewFile();
			    try (FileOutputStream fo = new FileOutputStream(file)) {
			        fo.write(bytes.toByteArray());
			    }
			    return true;
			} 
			catch (IOException e) 
			{
			    e.printStackTrace();
			    return false;
			}
		}
		
		// Take Snapshot 
		
		public static Bitmap getViewBitmap(final View view) 
		{
			Bitmap bitmap;
			if (view.getMeasuredHeight() <= 0) 
			{
				int measuredWidth = ViewGroup.LayoutParams.WRAP_CONTENT, measuredHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
				view.measure(measuredWidth, measuredHeight);
				bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				
				view.layout(0, 0, view.getMeasuredWidth(),view.getMeasuredHeight());
				view.draw(canvas);
			}
			else 
			{
				drawingCache = Bitmap.createBitmap(view.getWidth(),view.getHeight(), Bitmap.Config.ARGB_8888);
				drawingCanvas = new Canvas(drawingCache);
				view.layout(view.getLeft(), view.getTop(), view.getRight(),view.getBottom());
				view.draw(drawingCanvas);
				bitmap = drawingCache;
			}
			return bitmap;
		}
		
//		Save Task to save image
		
		 public class SaveTask extends AsyncTask<Void, Void, Void>
		 {
			  Dialog progressDialog=null;
			  Bitmap bitmap;
			  boolean saved;
			  
			  @Override
		      protected Void doInBackground(Void... params) {
		         // Runs off the main thread. The file write happens here; the view snapshot is
		         // taken before, on the UI thread.
		         return saveImageInBackground(params);
		      }

		    @Override
		      protected void onPostExecute(Void result) {
		         onSaveComplete(result);
		      }
					
					@Override
		      protected void onPreExecute() {
		         super.onPreExecute();
		         bitmap = getViewBitmap(imageContainer);
		         
		      }

		    protected Void saveImageInBackground(Void... p) 
		    {
		        // The timestamp down to the second is the file name, so two saves in the same
		        // second write to the same file.
		        savedImageName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		        saved = saveBitmap(bitmap,savedImageName);
		        
		       
		        return null;
		      }

		    protected void onSaveComplete(Void result) 
		    {
		        super.onPostExecute(result);
		    
			    // Stores the saved file name under "bg" only after the background save has
			    // finished, and only when the file has been written.
			    if (saved) {
			        prefsEditor.putString("bg", savedImageName+".png");
			        prefsEditor.commit();
			    } else Toast.makeText(BlurThemeActivity.this, "Theme could not be saved", Toast.LENGTH_SHORT).show();
			   
		        try 
		        { 
		          progressDialog.dismiss();
		          progressDialog = null;
		        } catch (Exception e) {
		           e.printStackTrace();
		        }
		      }
		  }
		
//		Pick Image to crop
		
		private void launchCrop() 
		{
	        Intent intent = new Intent(this, CropImage.class);
	        intent.putExtra("image-path",tempFile.getPath());	        
	        intent.putExtra("scale", true);
	        intent.putExtra("aspectX", 3);
	        intent.putExtra("aspectY", 5);   
	        startActivityForResult(intent, 3);
	    }
		
		/**
		 * Copies in 1 KB chunks until read returns -1. It does not close either stream; the
		 * caller's try-with-resources does that.
		 */
		public static void copyStream(InputStream input, OutputStream output)throws IOException 
		{
			byte[] buffer = new byte[1024];
			int bytesRead;
			while ((bytesRead = input.read(buffer)) != -1) 
			{
			     output.write(buffer, 0, bytesRead);
			}
		}
		
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) 
		{
	        // Cancelled or failed results are ignored entirely.
	        if(resultCode== RESULT_OK)
	        {
		        switch (requestCode) 
		        {
		            case 1:
		            	// Copies the picked content URI into tempFile so the crop screen can read
		            	// it from a file path.
		            	try (InputStream stream = getContentResolver().openInputStream(data.getData());
		            	     FileOutputStream out = new FileOutputStream(tempFile))
		            	{
		                    copyStream(stream, out);
		                    launchCrop();
		                    
		                }
		            	catch (Exception e) 
		            	{			                    
		                    Log.e("Blur Theme Activity", "Error while creating temp file", e);
		                }
		                
		                break;
		            case 2:
		            	// A front pick (pickTarget 1) goes to the front view with a touch listener
		            	// for moving it; a background pick goes straight to the background view
		            	// and enables the blur and front options.
		            	if(pickTarget==1)
		            	{
		            		Bitmap frontBitmap=null;
		            		frontBitmap=ImagePicker.decodeResult(this, resultCode, data);
		            		frontImageView.setImageBitmap(frontBitmap);
		            		frontImageView.setOnTouchListener(new ViewTransformTouchListener());
		            	}
		            	else if(pickTarget==2)
		            	{
		            		Bitmap backgroundBitmap=null;
		            		backgroundBitmap=ImagePicker.decodeResult(this, resultCode, data);
		            		backgroundImageView.setImageBitmap(backgroundBitmap);
		            		imageSelected=1;
		            	}
		            	
		            	// falls through to the cropped image handling
		            case 3:
		                // The rest of this handler needs an "image-path" extra; a result without
		                // one, including one arriving from case 2, stops here.
		                if (data.getStringExtra("image-path") == null) 
		                {
		                    return;  
		                }
		                
		                // A bounds-only decode reads the image size. The loop then doubles scale
		                // while both sides would still be at least 200 after another halving. For
		                // example, 1200x2000 gives scale 4 and a decode of about 300x500.
		                decodeOptions = new BitmapFactory.Options();
		                decodeOptions.inSampleSize = 8;
		                decodeOptions.inJustDecodeBounds = true;
		                BitmapFactory.decodeFile(tempFile.getPath(), decodeOptions);
		                int scale = 1;
		                while ((decodeOptions.outWidth / scale / 2 >= 200)&& (decodeOptions.outHeight / scale / 2 >= 200)) 
		                {
		                   scale *= 2;
		                }
		                decodeOptions.inSampleSize = scale;
		                decodeOptions.inJustDecodeBounds = false;
		                if(pickTarget==1)	                
			                {
			                	frontBitmap=BitmapFactory.decodeFile(tempFile.getPath(), decodeOptions);
			                	BitmapHolder.frontBitmap=frontBitmap;
			                	frontImageView.setImageBitmap(frontBitmap);
			                	frontImageView.setOnTouchListener(new ViewTransformTouchListener());	                	
		    				
			                }
		                else if(pickTarget==2)
		            	{
		                	galleryBitmap=BitmapFactory.decodeFile(tempFile.getPath(), decodeOptions);
		                	BitmapHolder.backgroundBitmap=galleryBitmap;
		            		// Landscape images (width at least height) have their width halved
		            		// before masking, for example 400x300 becomes 200x300. Either way,
		            		// applyMask then stretches the result to the mask's size.
		            		if(galleryBitmap.getWidth()>=galleryBitmap.getHeight())
		            		{
		            			Bitmap scaled=Bitmap.createScaledBitmap(galleryBitmap, galleryBitmap.getWidth()/2, galleryBitmap.getHeight(), true);
		            			// pendingBitmap is the shape that ChooseBackgroundListener loaded
		            			// before starting this pick.
		            			backgroundImageView.setImageBitmap(applyMask(scaled,pendingBitmap));
		            		}
		            		else
		            		{
		            			Bitmap scaled=Bitmap.createScaledBitmap(galleryBitmap, galleryBitmap.getWidth(), galleryBitmap.getHeight(), true);
		            			backgroundImageView.setImageBitmap(applyMask(scaled,pendingBitmap));	
		            		}
		            	 
		            		imageSelected=1;		            		
		            		
		            			            		
		            	}
		                hasCustomBackground = 1;	
		                break;
		        }
	        
	        super.onActivityResult(requestCode, resultCode, data);
	        }
	    }
		
//	    Crop image into a drawable shape
	    
	    public Bitmap applyMask(Bitmap source, Bitmap mask) 
	    {
	        
	          source=Bitmap.createScaledBitmap(source, mask.getWidth(), mask.getHeight(), true);
	    Log.d("Width",""+source.getWidth());
	    Log.d("Height",""+source.getHeight());
	        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
	        Canvas resultCanvas = new Canvas(result);
	        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
	        resultCanvas.drawBitmap(source, 0, 0, null);
	        resultCanvas.drawBitmap(mask, 0, 0, paint);
	        paint.setXfermode(null);
	        return result;
	    }

	    
//		Class Listeners	
		
//		Back Button Listener
		
		class BackListener implements View.OnClickListener{

			@Override
			public void onClick(View v) {
				finish();				
			}
			
		}
		
//		Default Theme Selection Listener
		
		class DefaultThemeListener implements View.OnClickListener{

			@Override
			public void onClick(View v) {
				// Puts back the default frame and resets both flags, so the next background pick
				// reloads the shape and the blur and front options need a new background first.
				seekLayout.setVisibility(View.GONE);	
				frameImageView.setImageResource(R.drawable.blur_default);
				hasCustomBackground = 0;	
				imageSelected = 0;
			}
			
		}
		
//		Choose Image Button Listener
		
		class GalleryListener implements View.OnClickListener{

			@Override
			public void onClick(View v) 
			{
				seekLayout.setVisibility(View.GONE);				
				// A front image is only accepted after a background has been chosen.
				if(imageSelected==0)Toast.makeText(BlurThemeActivity.this, "First choose image", Toast.LENGTH_SHORT).show();
				else
				{
	        		pickTarget = 1;
				Intent intent = ImagePicker.createPickIntent(BlurThemeActivity.this);
				startActivityForResult(intent, 2);
				}
			}
			
		}
		
//		Customize Background Listener
		class ChooseBackgroundListener implements View.OnClickListener{

			@Override
			public void onClick(View arg0) 
			{		
				seekLayout.setVisibility(View.GONE);
				// On the first pick, or after Default, the frame shows blur_bg and pendingBitmap
				// becomes blur_shape for masking. Later picks reuse the frame and mask already
				// loaded.
				if(hasCustomBackground==0)
				{
				pendingBitmap = BitmapFactory.decodeResource(BlurThemeActivity.this.getResources(), R.drawable.blur_bg);
				shapeBitmap = BitmapFactory.decodeResource(BlurThemeActivity.this.getResources(), R.drawable.blur_shape);
				frameImageView.setImageBitmap(pendingBitmap);
				pendingBitmap = shapeBitmap;
	        	pickTarget = 2;
        		Intent intent = ImagePicker.createPickIntent(BlurThemeActivity.this);
				startActivityForResult(intent, 2);
				}
				else 
				{
	        		pickTarget = 2;
	        		Intent intent = ImagePicker.createPickIntent(BlurThemeActivity.this);
					startActivityForResult(intent, 2);
				}				
			}
			
		}

//		Listener of Toggle Button of Blur Theme
		
		class BlurToggleListener implements View.OnClickListener{

			@Override
			public void onClick(View v) 
			{	
				// Toggles the slider; it only opens once a background image is shown.
				if(seekLayout.getVisibility()!=View.GONE)
				{
					seekLayout.setVisibility(View.GONE);
				}
				else
				{
					if(imageSelected==1)
					{
						seekLayout.setVisibility(View.VISIBLE);	
						// The drawing cache must be on because BlurSeekListener copies its source
						// from getDrawingCache().
						backgroundImageView.setDrawingCacheEnabled(true);
						setupSeekBar();	       		
					}
					else Toast.makeText(BlurThemeActivity.this, "First Choose image", Toast.LENGTH_SHORT).show();
				}
			}
			
		}
		
//		Save Button Listener
		
		class SaveListener implements View.OnClickListener{

			@Override
			public void onClick(View v) 
			{
				// execute() runs onPreExecute at once on this thread, so the container is drawn
				// into a bitmap before the next activity starts. "selection" is stored right away,
				// while "bg" is stored only after the background write finishes.
				new SaveTask().execute();
				prefsEditor.putInt("selection", 1);
				prefsEditor.commit();
				Intent intent = new Intent(BlurThemeActivity.this,BackgroundThemeMainActivity.class);				
				startActivity(intent);
			} 
		}
		
		class BlurSeekListener implements SeekBar.OnSeekBarChangeListener{

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				
				// The source is a copy of the view's drawing cache, taken again only when the view
				// shows a picture that this slider did not put there, so blur never compounds.
				Bitmap shown = ((BitmapDrawable) backgroundImageView.getDrawable()).getBitmap();
				if (shown != blurSource && shown != blurred)
					blurSource = backgroundImageView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
				// Each change blurs the same unblurred source, so moving the slider to 10 and then
				// to 5 gives a blur of 5, and 0 shows the source again.
				BitmapHolder.backgroundBitmap=blurSource;
				if(progress==0)backgroundImageView.setImageBitmap(BitmapHolder.backgroundBitmap);
	            else 
	            {
	            	Log.e("seek......", ""+progress);
	                // The output is kept in blurred so the next change knows the view shows slider
	                // output and does not take a new source.
	                backgroundImageView.setImageBitmap(blurred = BlurUtil.blur(BlurThemeActivity.this,BitmapHolder.backgroundBitmap,progress));
	                backgroundImageView.invalidate();
	                
	            }
				
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
		}
		
		@Override
		public void onBackPressed() {
			super.onBackPressed();
			finish();
		}
}
