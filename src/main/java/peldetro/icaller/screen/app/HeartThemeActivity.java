/*
 * Builds a heart-shaped caller-screen theme from a heart frame, a background picture and a front
 * picture, then saves the composed layout as a PNG. Clicks launch picker or crop activities, and
 * onActivityResult routes each result by request code and by pickMode (1 for front, 2 for
 * background) into the image views; background pictures are cut to the heart through applyMask.
 * The flags hasBackground and imageChosen carry state between clicks: the first gates the gallery
 * and blur controls, and the second decides whether the heart frame and mask must be loaded first.
 * Saving renders imageLayout on the UI thread, writes the file on a background thread, and records
 * the file name and a selection value in the "callerID" preferences.
 */
package peldetro.icaller.screen.app;

import android.app.Dialog;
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

import android.support.v7.app.AppCompatActivity;
import unnamed.BitmapHolder;
import unnamed.BlurUtil;
import unnamed.ViewTransformTouchListener;
import unnamed.ImagePicker;

public class HeartThemeActivity extends AppCompatActivity {
	LinearLayout saveButton,backButton,defaultLayout, galleryLayout,blurLayout,chooseLayout,seekLayout;
	RelativeLayout imageLayout;
	ImageView frontView,backgroundView,frameView;
	BitmapFactory.Options decodeOptions;
	Bitmap currentBitmap = null;
	Bitmap pickedFront,pickedBackground,maskBitmap,shapeBitmap;
	private String savedName = null;
	Dialog progressDialog;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	private File tempFile;
	SeekBar blurSeekBar;
	/**
	 * Set to 1 once a background picture is shown and back to 0 by the default button; while it is
	 * 0 the gallery and blur buttons only show a message.
	 */
	int hasBackground= 0;
	/**
	 * The picker always returns under request code 2, so this value, set just before launching, is
	 * what tells onActivityResult whether the result is the front picture (1) or the background
	 * (2).
	 */
	int pickMode = 1;
	/**
	 * Stays 0 until a file is loaded through the crop path, and is reset by the default button;
	 * while it is 0 a background pick first reloads the heart frame and the shape mask.
	 */
	int imageChosen = 0;
	/**
	 * The unblurred copy and the slider's last output, compared by reference against the view's
	 * current picture to tell whether the slider put it there.
	 */
	Bitmap blurSource, blurred;

	class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Takes a copy of the view's cached drawing as the blur input, so it needs the drawing
			// cache enabled, which the blur toggle does before it attaches this listener. The copy
			// is taken again only when the view shows a picture that this slider did not put there.
			Bitmap shown = ((BitmapDrawable) backgroundView.getDrawable()).getBitmap();
			if (shown != blurSource && shown != blurred)
				blurSource = backgroundView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
			BitmapHolder.backgroundBitmap = blurSource;
			// Every position blurs the saved unblurred copy, never the previous result, so blur
			// does not build up as the thumb moves; position 0 puts the copy back.
			if (progress == 0) {
				backgroundView
						.setImageBitmap(BitmapHolder.backgroundBitmap);
			} else {
				Log.e("seek......", progress + "");
				backgroundView.setImageBitmap(blurred = BlurUtil.blur(HeartThemeActivity.this,BitmapHolder.backgroundBitmap, progress));
				backgroundView.invalidate();
			}

		}

	}

	/**
	 * Each call attaches a new listener in place of the old one, while blurSource and blurred live
	 * on the activity, so they persist across calls.
	 */
	private void setupBlurSeek() {
		blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.heart_theme_activity);

		saveButton = findViewById(R.id.save);
		backButton= findViewById(R.id.back);
		defaultLayout = findViewById(R.id.lin_default);
		galleryLayout = findViewById(R.id.lin_gallery);
		blurLayout = findViewById(R.id.lin_blur);
		chooseLayout = findViewById(R.id.lin_choose);

		imageLayout = findViewById(R.id.rel_image);
		frontView = findViewById(R.id.imgView_frontImage);
		backgroundView = findViewById(R.id.imgView_backgroundImage);
		frameView = findViewById(R.id.imgView_frame);
		seekLayout = findViewById(R.id.lin_seek);
		blurSeekBar = findViewById(R.id.seek_blur);

		prefs=getSharedPreferences("callerID", MODE_PRIVATE);
		prefsEditor=prefs.edit();
		
		frameView.setImageResource(R.drawable.heart_default);
		
		backButton.setOnClickListener(new BackListener());
		defaultLayout.setOnClickListener(new DefaultBackgroundListener());
		
		galleryLayout.setOnClickListener(new GalleryListener());
		chooseLayout.setOnClickListener(new BackgroundPickListener());
		blurLayout.setOnClickListener(new BlurToggleListener());
		
		// The temp file holds the copied picture for cropping and later decoding: on external
		// storage when it is mounted, otherwise in the app's private files folder.
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			tempFile = new File(Environment.getExternalStorageDirectory(),
					"temp_photo.jpg");
		} else {
			tempFile = new File(getFilesDir(), "temp_photo.jpg");
		}

		saveButton.setOnClickListener(new SaveClickListener());
	}

	class BackListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			finish();
		}

	}

	
	class SaveClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The task draws imageLayout before finish(), and it writes prefsEditor from this
			// activity, so it still needs it once the activity has begun closing.
			new SaveImageTask().execute();
			finish();
			// This commit happens inside the click, while "bg" is committed later in onPostExecute
			// and only when the file was written, so "selection" is stored first.
			prefsEditor.putInt("selection", 2);
			prefsEditor.commit();
			startActivity(new Intent(HeartThemeActivity.this,BackgroundThemeMainActivity.class));
		}

	}
	
	/**
	 * Writes a full-quality PNG to a fixed folder, creating the folder if needed, and tells
	 * whether it was written.
	 */
	public boolean saveBitmap(Bitmap bitmap, String name) {
		// The whole PNG is encoded in memory before any file is touched.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		File f = new File("/sdcard/ICallerScreen/");
		// The mkdirs result is not checked; if the folder cannot be made, opening the stream
		// throws and the method returns false.
		f.mkdirs();
		f = new File(f, name + ".png");
		try {
			// If the file already exists this does nothing, and the stream below then overwrites
			// it.
			f.createNewFile();
			try (FileOutputStream fo = new FileOutputStream(f)) {
				fo.write(bytes.toByteArray());
			}
			return true;
		} catch (IOException e) {

			e.printStackTrace();
			return false;
		}
	}

	class BlurToggleListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// Hiding the slider leaves any blur on the picture as it is; it is shown only once a
			// background is set.
			if (seekLayout.getVisibility() != View.GONE) {
				seekLayout.setVisibility(View.GONE);
			} else {
				if (hasBackground == 1) {
					seekLayout.setVisibility(View.VISIBLE);
					backgroundView.setDrawingCacheEnabled(true);
					setupBlurSeek();
				} else {
					Toast.makeText(HeartThemeActivity.this, "First select background image", Toast.LENGTH_SHORT).show();
				}
			
			}

		}

	}
	
	public class SaveImageTask extends AsyncTask<Void, Void, Void> {
		Bitmap bitmap;
		boolean saved;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The picture is drawn here, on the UI thread, before the screen closes.
			bitmap = captureView(imageLayout);
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The name is the time to the second, so two saves within the same second get the same
			// name and the later file replaces the earlier one.
			SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HHmmss");
			savedName = s.format(new Date());
			saved = saveBitmap(bitmap, savedName);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			try {
				progressDialog.dismiss();
				progressDialog = null;
			} catch (Exception e) {
				e.printStackTrace();
			}

			// A file that was not written is not stored.
			if (saved) {
				prefsEditor.putString("bg", savedName+".png");
				prefsEditor.commit();
			} else Toast.makeText(HeartThemeActivity.this, "Theme could not be saved", Toast.LENGTH_SHORT).show();
		}

	}
	
	private static Bitmap viewBitmap;
	private static Canvas viewCanvas;
	
	/**
	 * An unmeasured view (height 0 or less) is measured, laid out at the origin and drawn at its
	 * own size; a laid-out view is drawn at its current size, and that bitmap is also kept in the
	 * static viewBitmap, replaced on each call.
	 */
	public static Bitmap captureView(View view) {
		Bitmap rBitmap;
		if (view.getMeasuredHeight() <= 0) {
			view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(c);
			rBitmap = b;
		} else {
			viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			viewCanvas = new Canvas(viewBitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			view.draw(viewCanvas);
			rBitmap = viewBitmap;
		}
		return rBitmap;
	}
	
	class BackgroundPickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			seekLayout.setVisibility(View.GONE);
			// On the first pick, frameView shows the heart background while maskBitmap ends up
			// pointing at the heart shape, which applyMask later uses to cut the picture; later
			// picks reuse both.
			if(imageChosen == 0){

				maskBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.heart_back);
				shapeBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.heart_shape);
				frameView.setImageBitmap(maskBitmap);
				maskBitmap = shapeBitmap;
				pickMode = 2;
				Intent intent=ImagePicker.createPickIntent(HeartThemeActivity.this);
				startActivityForResult(intent,2);
			}else{

				pickMode= 2;
				Intent intent=ImagePicker.createPickIntent(HeartThemeActivity.this);
				startActivityForResult(intent,2);
			}
		}
	
	}
	
	private void startCrop() {

		Intent intent_crop = new Intent(this, CropImage.class);
		intent_crop.putExtra("image-path", tempFile.getPath());
		intent_crop.putExtra("scale", true);

		// Asks the crop screen for a 3:5 area; request code 3 brings its result to case 3 below.
		intent_crop.putExtra("aspectX", 3);
		intent_crop.putExtra("aspectY", 5);
		startActivityForResult(intent_crop, 3);
	}
	
	class DefaultBackgroundListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			seekLayout.setVisibility(View.GONE);
			// The background picture itself stays in its view; only the frame and the two flags
			// are reset, so gallery and blur refuse until a new background is picked.
			frameView.setImageResource(R.drawable.heart_default);
			imageChosen = 0;
			hasBackground = 0;
		}
		
		
	
	}
	
	/**
	 * Copies in 1024-byte chunks until read returns -1; neither stream is closed here, so the
	 * caller closes them.
	 */
	public static void copyStream(InputStream attachInputStream, OutputStream fileOutputStream) throws IOException {
		byte[] buffer = new byte[1024];
		int len;
		while ((len = attachInputStream.read(buffer)) != -1) {
			fileOutputStream.write(buffer, 0, len);
		}
	}
	
	
	
	class GalleryListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			seekLayout.setVisibility(View.GONE);
			// A front picture can be picked only after a background.
			if(hasBackground == 0){
				Toast.makeText(HeartThemeActivity.this, "First choose image",Toast.LENGTH_SHORT).show();
			}else{
				pickMode = 1;
				Intent intent=ImagePicker.createPickIntent(HeartThemeActivity.this);
				startActivityForResult(intent,2);
			}
			
		}
	
	}
	
	
	
	
	 @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         // Only successful results are handled; any other result is dropped and not passed to
         // super.
         if (resultCode == RESULT_OK) {
             switch (requestCode) {
                 case 1:
                     // Content from the returned URI is copied into the temp file, which the crop
                     // screen then opens by path.
                     try (InputStream attachInputStream = getContentResolver().openInputStream(data.getData());
                          FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                         copyStream(attachInputStream, fileOutputStream);
                         startCrop();
                     } catch (Exception e) {
                         Log.e("Heart Theme Activity", "Error while creating temp file", e);
                     }

                     break;
                 case 2:
                     if (pickMode == 1) {
                         Bitmap bitmap = ImagePicker.decodeResult(HeartThemeActivity.this, resultCode, data);
                         frontView.setImageBitmap(bitmap);
                         frontView.setOnTouchListener(new ViewTransformTouchListener());

                     } else if (pickMode == 2) {
                         // After showing the picked background this case falls into case 3, which
                         // returns at once when the result carries no "image-path".
                         Bitmap bitmap = ImagePicker.decodeResult(HeartThemeActivity.this, resultCode, data);
                         backgroundView.setImageBitmap(bitmap);
                         hasBackground = 1;
                     }
                     // falls through to load the cropped file, if any
                 case 3:
                     if (data.getStringExtra("image-path") == null) {
                         return;
                     }

                     decodeOptions = new BitmapFactory.Options();
                     decodeOptions.inSampleSize = 8;
                     decodeOptions.inJustDecodeBounds = true;
                     // With inJustDecodeBounds set, this call only fills outWidth and outHeight;
                     // the inSampleSize of 8 set above is replaced below before any pixels are
                     // decoded.
                     BitmapFactory.decodeFile(tempFile.getPath(), decodeOptions);

                     int sampleSize = 1;
                     // Doubles the sample size while both halved sizes stay at least 200; for
                     // 1600x1200: 800 and 600 pass giving 2, 400 and 300 pass giving 4, 200 and
                     // 150 stop, so it decodes at about 400x300.
                     while (decodeOptions.outWidth / sampleSize / 2 >= 200
                             && decodeOptions.outHeight / sampleSize / 2 >= 200) {
                         sampleSize *= 2;

                     }
                     decodeOptions.inSampleSize = sampleSize;

                     decodeOptions.inJustDecodeBounds = false;

                     if (pickMode == 1) {

                         pickedFront = BitmapFactory.decodeFile(tempFile.getPath(), decodeOptions);
                         BitmapHolder.frontBitmap = pickedFront;
                         frontView.setImageBitmap(pickedFront);
                         frontView.setOnTouchListener(new ViewTransformTouchListener());

                     } else if (pickMode == 2) {
                         pickedBackground = BitmapFactory.decodeFile(tempFile.getPath(), decodeOptions);
                         BitmapHolder.backgroundBitmap = pickedBackground;
                         // A wide or square picture is first squeezed to half its width, e.g.
                         // 400x300 to 200x300, before applyMask scales it again to the mask's
                         // size.
                         if (pickedBackground.getWidth() >= pickedBackground.getHeight()) {
                             backgroundView.setImageBitmap(applyMask(Bitmap.createScaledBitmap(pickedBackground, pickedBackground.getWidth() / 2, pickedBackground.getHeight(), true), maskBitmap));
                         } else {
                             backgroundView.setImageBitmap(applyMask(Bitmap.createScaledBitmap(pickedBackground, pickedBackground.getWidth(), pickedBackground.getHeight(), true), maskBitmap));
                         }
                         hasBackground = 1;
                     }
                     // Marks that a file was loaded, so the next background pick skips reloading
                     // the frame and mask.
                     imageChosen = 1;
                     break;


             }

             super.onActivityResult(requestCode, resultCode, data);
         }
     }
	
	public Bitmap applyMask(Bitmap source, Bitmap mask)
	{
	    // Original to be scaled to view size
		source = Bitmap.createScaledBitmap(source, mask.getWidth(), mask.getHeight(), true);
	    Log.d("Width", source.getWidth()+"");
	    Log.d("Height", source.getHeight()+"");
	    // The result always has the mask's size, whatever the size of the source.
	    Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
	    Canvas mCanvas = new Canvas(result);
	    
	    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	    // DST_IN keeps the source pixels only where the mask has alpha, weighted by that alpha, so
	    // the picture shows only inside the heart shape and is transparent outside it.
	    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
	    
	    mCanvas.drawBitmap(source, 0, 0, null);
	    mCanvas.drawBitmap(mask, 0, 0, paint);
	    paint.setXfermode(null);  
	    return result;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		
	}
	
	
}
