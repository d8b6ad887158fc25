/*
 * Crops the image file named by the launching intent to the largest centred region of the
 * requested proportions, then shows that crop. onCreate does all the work: it decodes, measures,
 * cuts and shows the image, then wires the two buttons. Each button ends the activity with a
 * result.
 */
package peldetro.icaller.screen.app.simplecropimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;

import peldetro.icaller.screen.app.R;

/**
 * Shows the largest centred aspectX:aspectY part of the image at "image-path". Save writes that
 * part back to the same path and returns it under "image-path"; Cancel returns RESULT_CANCELED.
 */
public class CropImage extends AppCompatActivity {
    /**
     * Both fields are set in onCreate and read later by the save listener, which writes
     * croppedBitmap over the file at imagePath.
     */
    private String imagePath;
    private Bitmap croppedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cropimage);
        imagePath = getIntent().getStringExtra("image-path");
        // Missing ratio extras default to 1, which gives a square crop.
        int aspectX = getIntent().getIntExtra("aspectX", 1);
        int aspectY = getIntent().getIntExtra("aspectY", 1);

        Bitmap image = BitmapFactory.decodeFile(imagePath);
        int width = image.getWidth();
        int height = image.getHeight();
        // Cross-multiplying compares width/height with aspectX/aspectY in integers. If the image
        // is relatively wider, height stays full and width shrinks; otherwise width stays full and
        // height shrinks. For example, 1200x800 at 1:1 gives width 800, and 800x800 at 16:9 gives
        // height 800*9/16 = 450. Division rounds down.
        if (width * aspectY > height * aspectX) {
            width = height * aspectX / aspectY;
        } else {
            height = width * aspectY / aspectX;
        }
        // The offsets centre the cut: 1200x800 cut to 800 wide starts at x = (1200-800)/2 = 200
        // and y = 0.
        croppedBitmap = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
        ((ImageView) findViewById(R.id.image)).setImageBitmap(croppedBitmap);

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites the source file in place as JPEG at quality 90, whatever format the
                // file had before.
                try (FileOutputStream out = new FileOutputStream(imagePath)) {
                    croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    setResult(RESULT_OK, new Intent().putExtra("image-path", imagePath));
                } catch (IOException e) {
                    Log.e("CropImage", "Cannot save the crop", e);
                    // A failed write returns the same result as Cancel, so the caller can't tell
                    // the two apart.
                    setResult(RESULT_CANCELED);
                }
                // Runs after either branch, so Save closes the screen whether or not the write
                // worked.
                finish();
            }
        });
        findViewById(R.id.discard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
