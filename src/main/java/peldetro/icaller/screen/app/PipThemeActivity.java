/*
 * Builds a picture-in-picture theme image from one photo and saves it as a PNG. A picked photo is
 * copied to a scratch file, cropped to a 3:5 aspect and decoded twice at a reduced size. One copy
 * becomes a movable foreground, and the other becomes a background cut to the selected frame's
 * shape. Frame choices, the blur slider and the crop result share the static PipImageHolder
 * fields, maskBitmap and imageSelected. Request code 1 (pick) must come before 3 (crop), and the
 * blur slider needs a decoded photo. Saving captures the image container, writes a timestamped PNG
 * and stores its name in the "callerID" preferences.
 */
package peldetro.icaller.screen.app;

import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.view.WindowManager;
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
import unnamed.BlurUtil;
import unnamed.ViewTransformTouchListener;
import unnamed.PipImageHolder;

/**
 * The listeners below are inner classes that read and write these fields directly, and
 * PipImageHolder's static foreground and background carry the current photo between them.
 */
public class PipThemeActivity extends AppCompatActivity {
    Dialog saveDialog;
    /**
     * Timestamp name without an extension. The save task's background step sets it, and its
     * post-execute step reads it to build the stored "bg" value.
     */
    private String savedFileName = null;
    /**
     * A single scratch file used by the pick, crop and decode steps of onActivityResult. Each new
     * pick overwrites it.
     */
    private File tempFile;

    BitmapFactory.Options decodeOptions;

    LinearLayout galleryButton;
    LinearLayout blurButton;
    ImageView backgroundImage, frontImage,frameImage;
    /**
     * sourceBitmap and frontBitmap are two separate decodes of the same cropped file. After each
     * frame choice maskBitmap holds the selected shape, and shapeBitmap only stages that value.
     */
    Bitmap sourceBitmap, maskBitmap,frontBitmap,shapeBitmap;
    /**
     * Both image views show this when a frame is chosen before any photo has been cropped.
     */
    Bitmap placeholderBitmap = null;
    /**
     * blurSource is the masked capture that the slider blurs from. blurred is the slider's last
     * output, kept so the slider can recognise its own result in the view.
     */
    Bitmap blurSource, blurred;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    LinearLayout seekLayout;
    RelativeLayout pipLayout;
    SeekBar blurSeekBar;
    /**
     * Set to 1 once a cropped photo has been decoded, and 0 at start and after a reset. Only the
     * blur button reads it.
     */
    int imageSelected = 0;
    LinearLayout defaultButton, shapeLayout;
    LinearLayout saveButton,backButton;
    ImageView frameOption1, frameOption2, frameOption3, frameOption4, frameOption5, frameOption6;
    RelativeLayout imageContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pip_theme_activity);

        saveButton = findViewById(R.id.save);
        backButton = findViewById(R.id.back);
        defaultButton = findViewById(R.id.lin_default);
        shapeLayout = findViewById(R.id.lin_shape);
        galleryButton = findViewById(R.id.lin_gallery);

        blurButton = findViewById(R.id.lin_blur);
        imageContainer = findViewById(R.id.lin_image);
        seekLayout = findViewById(R.id.lin_seek);
        blurSeekBar = findViewById(R.id.seek_blur);
        pipLayout = findViewById(R.id.lin_pip);
        frameOption1 = findViewById(R.id.pip1);
        frameOption2 = findViewById(R.id.pip2);
        frameOption3 = findViewById(R.id.pip3);
        frameOption4 = findViewById(R.id.pip4);
        frameOption5 = findViewById(R.id.pip5);
        frameOption6 = findViewById(R.id.pip6);

        backButton.setOnClickListener(new CloseActivityListener());
        frontImage = findViewById(R.id.imgView_frontImage);
        backgroundImage = findViewById(R.id.imgView_backgroundImage);
        frameImage = findViewById(R.id.imgView_frame);
        // The activity writes "selection" and "bg" into this shared preferences file.
        preferences = getSharedPreferences("callerID", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        frameImage.setImageResource(R.drawable.pip_default);
        // Until a frame is chosen, a photo is cut to frame 1's shape, the circle pip_default shows.
        maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pipshape1);
        defaultButton.setOnClickListener(new ResetThemeListener());
        shapeLayout.setOnClickListener(new TogglePipPanelListener());
        // Frame options 1 to 5 use named listener classes and option 6 an inline one. All six
        // follow the same steps: mark the option, show its frame overlay, keep its shape as
        // maskBitmap, then re-mask the held background.
        frameOption1.setOnClickListener(new SelectFrame1Listener());
        frameOption2.setOnClickListener(new SelectFrame2Listener());
        frameOption3.setOnClickListener(new SelectFrame3Listener());
        frameOption4.setOnClickListener(new SelectFrame4Listener());
        frameOption5.setOnClickListener(new SelectFrame5Listener());
        frameOption6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                frameOption1.setBackground(null);
                frameOption2.setBackground(null);
                frameOption3.setBackground(null);
                frameOption4.setBackground(null);
                frameOption5.setBackground(null);
                frameOption6.setBackgroundResource(R.drawable.selection_border);
                // The frame bitmap sits in maskBitmap only long enough to be handed to frameImage.
                // The next two lines leave the overlay on the frame and the mask on the shape, so
                // their order matters.
                maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pipframe6);
                shapeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pipshape6);
                frameImage.setImageBitmap(maskBitmap);
                maskBitmap = shapeBitmap;
                // Both halves of the holder must be set; a crop sets them and a reset clears them.
                // By now the background may be the blur slider's capture rather than the raw
                // decode.
                if (PipImageHolder.foreground != null && PipImageHolder.background != null) {
                    frontImage.setImageBitmap(PipImageHolder.foreground);
                    frontImage.setOnTouchListener(new ViewTransformTouchListener());
                    // A landscape or square background is first squeezed to half its width, then
                    // applyFrameMask stretches it to the mask size. For example, 800x600 becomes
                    // 400x600 and then the shape's exact size. A portrait background goes in at
                    // full size.
                    if (PipImageHolder.background.getWidth()>=PipImageHolder.background.getHeight()){
                        backgroundImage.setImageBitmap(applyFrameMask(Bitmap.createScaledBitmap(PipImageHolder.background, PipImageHolder.background.getWidth() /2, PipImageHolder.background.getHeight(), true), maskBitmap));
                    }else {
                        backgroundImage.setImageBitmap(applyFrameMask(Bitmap.createScaledBitmap(PipImageHolder.background, PipImageHolder.background.getWidth() , PipImageHolder.background.getHeight(), true), maskBitmap));
                    }
                } else {
                    frontImage.setImageBitmap(placeholderBitmap);
                    backgroundImage.setImageBitmap(placeholderBitmap);
                }

            }
        });
        // Both tool panels are hidden before leaving for the picker, so neither is open when the
        // crop result returns.
        galleryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                seekLayout.setVisibility(View.GONE);
                pipLayout.setVisibility(View.GONE);
                pickImage();
            }
        });

        blurButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A second press closes the slider. Opening it needs a decoded photo, and opening
                // it also closes the frame panel.
                if (seekLayout.getVisibility() != View.GONE) {
                    seekLayout.setVisibility(View.GONE);
                } else if (imageSelected == 1) {
                    seekLayout.setVisibility(View.VISIBLE);
                    pipLayout.setVisibility(View.GONE);
                    // The slider's listener reads backgroundImage's drawing cache, so caching is
                    // switched on before the listener is installed.
                    backgroundImage.setDrawingCacheEnabled(true);
                    setupBlurSeekBar();
                } else {
                    Toast.makeText(PipThemeActivity.this, "First Choose image", Toast.LENGTH_SHORT).show();
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // execute runs onPreExecute on this thread before it returns, so the container is
                // captured before the next activity starts. The file itself is written later, in
                // the background.
                new SaveImageTask().execute();

                // "selection" is stored at once, while "bg" is stored only in onSaveComplete after
                // the PNG has been written.
                preferencesEditor.putInt("selection", 4);
                preferencesEditor.commit();

                startActivity(new Intent(PipThemeActivity.this, BackgroundThemeMainActivity.class));
            }
        });

        // External storage is used when it is mounted, otherwise the app's private files
        // directory. Either way the same file name is reused on every pick.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempFile = new File(getFilesDir(), "temp_photo.jpg");
        }

    }

    /**
     * A new listener is installed each time the slider is opened, replacing the previous one. Only
     * progress changes do any work.
     */
    private void setupBlurSeekBar() {
        blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Copies what backgroundImage currently shows, masked, unless this slider put it
                // there, so blur never compounds, and stores it into the shared holder. Later
                // frame selections mask this capture, not the original photo.
                Bitmap shown = ((BitmapDrawable) backgroundImage.getDrawable()).getBitmap();
                if (shown != blurSource && shown != blurred)
                    blurSource = backgroundImage.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
                PipImageHolder.background = blurSource;

                // Progress 0 shows the unblurred capture. Any other value is passed unchanged to
                // BlurUtil.blur, and the result is shown and remembered in blurred.
                if (progress == 0) {
                    backgroundImage.setImageBitmap(PipImageHolder.background);
                } else {
                    Log.e("seek......", "" + progress);
                    backgroundImage.setImageBitmap(blurred = BlurUtil.blur(PipThemeActivity.this, PipImageHolder.background, progress));
                    backgroundImage.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Request code 1 sends the picked image to the copy step in onActivityResult.
     */
    private void pickImage() {
        final Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Request code 3 sends the result to the decode step. The crop screen receives the scratch
     * file path and a 3:5 aspect.
     */
    private void startCropActivity() {
        Intent cropActivity = new Intent(this, CropImage.class);
        cropActivity.putExtra("image-path", tempFile.getPath());
        cropActivity.putExtra("scale", true);
        cropActivity.putExtra("aspectX", 3);
        cropActivity.putExtra("aspectY", 5);
        startActivityForResult(cropActivity, 3);
    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns -1. Neither stream is closed here,
     * so the caller owns both, and an empty input writes nothing.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so a cancelled pick or crop changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // First of two steps: the picked content is copied into tempFile so that the crop
                // screen works on a plain file path.
                case 1:
                    // Any failure opening or copying the pick is logged, and no crop is started.
                    // Both streams are closed either way.
                    try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                         FileOutputStream outputStream = new FileOutputStream(tempFile)) {
                        copyStream(inputStream, outputStream);
                        startCropActivity();
                    } catch (Exception e) {
                        Log.e("Pip Theme Activity", "Error while creating temp file", e);
                    }
                    break;
                case 3:
                    // The returned path is only checked for presence. The decode below reads
                    // tempFile itself.
                    if (data.getStringExtra("image-path") == null) {
                        return;
                    }

                    // This first decode only reads the bounds, filling outWidth and outHeight
                    // without allocating pixels.
                    decodeOptions = new BitmapFactory.Options();
                    decodeOptions.inSampleSize = 8;
                    decodeOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(tempFile.getPath(), decodeOptions);
                    int IMGR_WIDTH_SIXE = 200;
                    int IMGR_HEIGHT_SIZE = 200;
                    // scale doubles while halving once more would keep both sides at least 200.
                    // For a 1000x800 crop, 500 and 400 pass so scale becomes 2, then 250 and 200
                    // pass so it becomes 4, then 125 fails, leaving about 250x200. A crop under
                    // 400 on either side keeps scale 1.
                    int scale = 1;
                    while (decodeOptions.outWidth / scale / 2 >= IMGR_WIDTH_SIXE && decodeOptions.outHeight / scale / 2 >= IMGR_HEIGHT_SIZE) {
                        scale *= 2;
                    }

                    // decode with the sample size
                    decodeOptions.inSampleSize = scale;
                    decodeOptions.inJustDecodeBounds = false;

                    // The file is decoded twice with the same options, so the foreground and
                    // background views never share one bitmap object.
                    frontBitmap = BitmapFactory.decodeFile(tempFile.getPath(), decodeOptions);
                    PipImageHolder.foreground = frontBitmap;

                    frontImage.setImageBitmap(frontBitmap);
                    frontImage.setOnTouchListener(new ViewTransformTouchListener());

                    sourceBitmap = BitmapFactory.decodeFile(tempFile.getPath(), decodeOptions);
                    PipImageHolder.background = sourceBitmap;
                    // Same orientation rule as the frame listeners: a landscape or square image
                    // has its width halved before masking.
                    if (sourceBitmap.getWidth()>=sourceBitmap.getHeight()){
                        // maskBitmap holds the chosen frame's shape, or frame 1's from onCreate.
                        backgroundImage.setImageBitmap(applyFrameMask(Bitmap.createScaledBitmap(sourceBitmap, sourceBitmap.getWidth() /2, sourceBitmap.getHeight(), true), maskBitmap));
                    }else{
                        backgroundImage.setImageBitmap(applyFrameMask(Bitmap.createScaledBitmap(sourceBitmap, sourceBitmap.getWidth() , sourceBitmap.getHeight(), true), maskBitmap));
                    }
                    // Marks a photo as present, which unlocks the blur slider.
                    imageSelected = 1;
                    break;
            }

            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Stretches the input to the mask's exact size and draws it, then draws the mask with DST_IN.
     * Each output pixel is the photo pixel scaled by the mask's alpha, so it is transparent where
     * the mask is. The result always has the mask's size, whatever the input's size or aspect.
     */
    public Bitmap applyFrameMask(Bitmap backgroundImage, Bitmap maskBitmap) {
        Bitmap back = Bitmap.createScaledBitmap(backgroundImage, maskBitmap.getWidth(), maskBitmap.getHeight(), true);
        Log.d("Width",""+back.getWidth());
        Log.d("Height",""+back.getHeight());
        Bitmap bitmapResult = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasResult = new Canvas(bitmapResult);
        Paint paintEraser = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintEraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvasResult.drawBitmap(back, 0, 0, null);
        canvasResult.drawBitmap(maskBitmap, 0, 0, paintEraser);
        paintEraser.setXfermode(null);
        return bitmapResult;
    }

    /**
     * Encodes the whole PNG in memory, then writes it in one go into a fixed directory, which is
     * created if absent. Returns false only when creating or writing the file throws IOException.
     * A second save within the same second reuses the name and overwrites the file.
     */
    public boolean saveBitmapAsPng(Bitmap bitmap, String filename) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        File file = new File("/sdcard/ICallerScreen/");
        file.mkdirs();
        File imageFilePath = new File(file, filename+".png");

        try {
            imageFilePath.createNewFile();
            try (FileOutputStream fileOutputStream = new FileOutputStream(imageFilePath)) {
                fileOutputStream.write(stream.toByteArray());
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Static, so shared by every instance. The measured branch of captureView replaces both on
     * each call.
     */
    private static Bitmap cachedViewBitmap;
    private static Canvas cachedViewCanvas;

    /**
     * Renders a view into a new ARGB_8888 bitmap. A view not yet measured (height 0 or less) is
     * measured, laid out at the origin and drawn at that size. Otherwise it is redrawn at its
     * current size. A zero width or height makes createBitmap throw.
     */
    public static Bitmap captureView(View v) {

        Bitmap viewBitmap;

        if (v.getMeasuredHeight() <= 0) {
            v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas cachedViewCanvas = new Canvas(viewBitmap);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(cachedViewCanvas);
        } else {
            cachedViewBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            cachedViewCanvas = new Canvas(cachedViewBitmap);
            // Laying the view out again with its own bounds keeps its place in the parent while it
            // draws into the off-screen canvas.
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(cachedViewCanvas);
            viewBitmap = cachedViewBitmap;
        }
        return viewBitmap;
    }

    /**
     * Builds a progress dialog that cannot be cancelled and uses a custom layout, set after show.
     * A BadTokenException from show is swallowed, so the caller still gets a dialog back.
     */
    public ProgressDialog createSaveDialog(Context ctxt) {
        ProgressDialog dlg = new ProgressDialog(ctxt);
        try {
            dlg.show();
        } catch (WindowManager.BadTokenException e) {
            // the window is gone; the dialog is still set up below
        }
        dlg.setCancelable(false);
        dlg.setContentView(R.layout.save_progressdialog);
        dlg.setMessage("Please wait...");
        return dlg;
    }

    /**
     * Saves the composite in three steps: capture on the UI thread, write the PNG off it, then
     * dismiss the dialog and record the result back on the UI thread. snapshot and saved carry
     * data between those steps.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        Bitmap snapshot;
        boolean saved;

        @Override
        protected Void doInBackground(Void... params) {
            return saveCompositeImage(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            onSaveComplete(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The composite is drawn here, on the UI thread that owns imageContainer.
            snapshot = captureView(imageContainer);
            // The dialog is kept in the activity field so onSaveComplete can dismiss it.
            saveDialog = createSaveDialog(PipThemeActivity.this);
            saveDialog.show();
        }

        /**
         * Runs off the main thread. It writes the snapshot that onPreExecute drew.
         */
        protected Void saveCompositeImage(Void... params) {
            // The name is eight date digits, an underscore and six time digits, in the device's
            // default time zone. saveBitmapAsPng adds the .png suffix.
            savedFileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            saved = saveBitmapAsPng(snapshot, savedFileName);
            return null;
        }

        /**
         * Delegates to the parent's onPostExecute, then dismisses the dialog. Any exception from
         * dismissing is only printed, so the preference update still runs.
         */
        protected void onSaveComplete(Void result) {
            super.onPostExecute(result);
            try {
                saveDialog.dismiss();
                saveDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Stores only the file name, once the file is written. The directory is fixed in
            // saveBitmapAsPng.
            if (saved) {
                preferencesEditor.putString("bg", savedFileName + ".png");
                preferencesEditor.commit();
            } else Toast.makeText(PipThemeActivity.this, "Theme could not be saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ends this activity without saving.
     */
    class CloseActivityListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Hides both panels, restores the default frame overlay and clears the shared holder.
     * maskBitmap and the images already on screen stay as they are, so the next frame choice finds
     * the holder empty and shows the placeholder.
     */
    class ResetThemeListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            seekLayout.setVisibility(View.GONE);
            pipLayout.setVisibility(View.GONE);
            frameImage.setImageResource(R.drawable.pip_default);
            imageSelected = 0;
            PipImageHolder.foreground = null;
            PipImageHolder.background = null;
        }
    }

    /**
     * Each press hides the slider. Opening the panel also re-selects frame 1 with the same steps
     * as SelectFrame1Listener, replacing any earlier frame choice.
     */
    class TogglePipPanelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            seekLayout.setVisibility(View.GONE);
            if (pipLayout.getVisibility() == View.GONE) {
                pipLayout.setVisibility(View.VISIBLE);
                frameOption1.setBackgroundResource(R.drawable.selection_border);
                frameOption2.setBackground(null);
                frameOption3.setBackground(null);
                frameOption4.setBackground(null);
                frameOption5.setBackground(null);
                frameOption6.setBackground(null);
                maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pipframe1);
                shapeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pipshape1);
                frameImage.setImageBitmap(maskBitmap);
                maskBitmap = shapeBitmap;
                if (PipImageHolder.foreground != null && PipImageHolder.background != null) {
                    frontImage.setImageBitmap(PipImageHolder.foreground);
                    frontImage.setOnTouchListener(new ViewTransformTouchListener());
                    if (PipImageHolder.background.getWidth()>=PipImageHolder.background.getHeight()){
                        backgroundImage.setImageBitmap(applyFrameMask(Bitmap.createScaledBitmap(PipImageHolder.background, PipImageHolder.background.getWidth() /2, PipImageHolder.background.getHeight(), true), maskBitmap));
                    }else {
                        // On this path and in frame 1's listener, a portrait background has its
                        // height halved before masking. Frames 2 to 6 pass a portrait image at
                        // full size.
                        backgroundImage.setImageBitmap(applyFrameMask(Bitmap.createScaledBitmap(PipImageHolder.background, PipImageHolder.background.getWidth() , PipImageHolder.background.getHeight()/2, true), maskBitmap));
                    }
                } else {
                    frontImage.setImageBitmap(placeholderBitmap);
                    backgroundImage.setImageBitmap(placeholderBitmap);
                }


            } else {
                // Closing the panel keeps the current frame and mask.
                pipLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses pipframe1 as the overlay and pipshape1 as the mask, the same shape that onCreate loads
     * as the default.
     */
    class SelectFrame1Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // After any frame listener runs, exactly one option carries selection_border.
            frameOption1.setBackgroundResource(R.drawable.selection_border);
            frameOption2.setBackground(null);
            frameOption3.setBackground(null);
            frameOption4.setBackground(null);
            frameOption5.setBackground(null);
            frameOption6.setBackground(null);
            maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pipframe1);
            shapeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pipshape1);
            frameImage.setImageBitmap(maskBitmap);
            maskBitmap = shapeBitmap;
            if (PipImageHolder.foreground != null && PipImageHolder.background != null) {
                frontImage.setImageBitmap(PipImageHolder.foreground);
                frontImage.setOnTouchListener(new ViewTransformTouchListener());
                if (PipImageHolder.background.getWidth()>=PipImageHolder.background.getHeight()){
                    backgroundImage.setImageBitmap(applyFrameMask(Bitmap.createScaledBitmap(PipImageHolder.background, PipImageHolder.background.getWidth() /2, PipImageHolder.background.getHeight(), true), maskBitmap));
                }else {
                    backgroundImage.setImageBitmap(applyFrameMask(Bitmap.createScaledBitmap(PipImageHolder.background, PipImageHolder.background.getWidth() , PipImageHolder.background.getHeight()/2, true), maskBitmap));
                }
            } else {
                frontImage.setImageBitmap(placeholderBitmap);
                backgroundImage.setImageBitmap(placeholderBitmap);
            }

        }
    }

    /**
     * Frames 2 to 5 differ from one another and from frame 6's inline listener only in which
     * option is marked and which pair of resources is decoded.
     */
    class SelectFrame2Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            frameOption1.setBackground(null);
            frameOption2.setBackgroundResource(R.drawable.selection_border);
            frameOption3.setBackground(null);
            frameOption4.setBackground(null);
            frameOption5.setBackground(null);
            frameOption6.setBackground(null);
            maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pipframe2);
            shapeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pipshape2);
            frameImage.setImageBitmap(maskBitmap);
            maskBitmap = shapeBitmap;
            if (PipImageHolder.foreground != null && PipImageHolder.background != null) {
                frontImage.setImageBitmap(PipImageHolder.foreground);
                frontImage.setOnTouchListener(new ViewTransformTouchListener());
                if (PipImageHolder.background.getWidth()>=PipImageHolder.background.getHeight()){
                    backgroundImage.setImageBitmap(applyFrameMask(Bitmap.createScaledBitmap(PipImageHolder.background, PipImageHolder.background.getWidth() /2, PipImageHolder.background.getHeight(), true), maskBitmap));
                }else {
                    backgroundImage.setImageBitmap(applyFrameMask(Bitmap.createScaledBitmap(PipImageHolder.background, PipImageHolder.background.getWidth() , PipImageHolder.background.getHeight(), true), maskBitmap));
                }
            } else {
                frontImage.setImageBitmap(placeholderBitmap);
                backgroundImage.setImageBitmap(placeholderBitmap);
            }

        }
    }

    class SelectFrame3Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            frameOption1.setBackground(null);
            frameOption2.setBackground(null);
            frameOption3.setBackgroundResource(R.drawable.selection_border);
            frameOption4.setBackground(null);
            frameOption5.setBackground(null);
            frameOption6.setBackground(null);
            maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pipframe3);
            shapeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pipshape3);
            frameImage.setImageBitmap(maskBitmap);
            maskBitmap = shapeBitmap;
            if (PipImageHolder.foreground != null && PipImageHolder.background != null) {
                frontImage.setImageBitmap(PipImageHolder.foreground);
                frontImage.setOnTouchListener(new ViewTransformTouchListener());
                if (PipImageHolder.background.getWidth()>=PipImageHolder.background.getHeight()){
                    backgroundImage.setImageBitmap(applyFrameMask(Bitmap.createScaledBitmap(PipImageHolder.background, PipImageHolder.background.getWidth() /2, PipImageHolder.background.getHeight(), true), maskBitmap));
                }else {
                    backgroundImage.setImageBitmap(applyFrameMask(Bitmap.createScaledBitmap(PipImageHolder.background, PipImageHolder.background.getWidth() , PipImageHolder.background.getHeight(), true), maskBitmap));
                }
            } else {
                frontImage.setImageBitmap(placeholderBitmap);
                backgroundImage.setImageBitmap(placeholderBitmap);
            }
        }
    }

    class SelectFrame4Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            frameOption1.setBackground(null);
            frameOption2.setBackground(null);
            frameOption3.setBackground(null);
            frameOption4.setBackgroundResource(R.drawable.selection_border);
            frameOption5.setBackground(null);
            frameOption6.setBackground(null);
            maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pipframe4);
            shapeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pipshape4);
            frameImage.setImageBitmap(maskBitmap);
            maskBitmap = shapeBitmap;
            if (PipImageHolder.foreground != null && PipImageHolder.background != null) {
                frontImage.setImageBitmap(PipImageHolder.foreground);
                frontImage.setOnTouchListener(new ViewTransformTouchListener());
                if (PipImageHolder.background.getWidth()>=PipImageHolder.background.getHeight()){
                    backgroundImage.setImageBitmap(applyFrameMask(Bitmap.createScaledBitmap(PipImageHolder.background, PipImageHolder.background.getWidth() /2, PipImageHolder.background.getHeight(), true), maskBitmap));
                }else {
                    backgroundImage.setImageBitmap(applyFrameMask(Bitmap.createScaledBitmap(PipImageHolder.background, PipImageHolder.background.getWidth() , PipImageHolder.background.getHeight(), true), maskBitmap));
                }
            } else {
                frontImage.setImageBitmap(placeholderBitmap);
                backgroundImage.setImageBitmap(placeholderBitmap);
            }

        }
    }

    class SelectFrame5Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            frameOption1.setBackground(null);
            frameOption2.setBackground(null);
            frameOption3.setBackground(null);
            frameOption4.setBackground(null);
            frameOption5.setBackgroundResource(R.drawable.selection_border);
            frameOption6.setBackground(null);
            maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pipframe5);
            shapeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pipshape5);
            frameImage.setImageBitmap(maskBitmap);
            maskBitmap = shapeBitmap;
            if (PipImageHolder.foreground != null && PipImageHolder.background != null) {
                frontImage.setImageBitmap(PipImageHolder.foreground);
                frontImage.setOnTouchListener(new ViewTransformTouchListener());
                if (PipImageHolder.background.getWidth()>=PipImageHolder.background.getHeight()){
                    backgroundImage.setImageBitmap(applyFrameMask(Bitmap.createScaledBitmap(PipImageHolder.background, PipImageHolder.background.getWidth() /2, PipImageHolder.background.getHeight(), true), maskBitmap));
                }else {
                    backgroundImage.setImageBitmap(applyFrameMask(Bitmap.createScaledBitmap(PipImageHolder.background, PipImageHolder.background.getWidth() , PipImageHolder.background.getHeight(), true), maskBitmap));
                }
            } else {
                frontImage.setImageBitmap(placeholderBitmap);
                backgroundImage.setImageBitmap(placeholderBitmap);
            }

        }
    }

    /**
     * Leaves without saving. Because PipImageHolder's fields are static, its bitmaps stay set for
     * the next time this editor opens in the same process.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
