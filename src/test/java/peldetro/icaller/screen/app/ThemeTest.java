/*
 * Exercises the theme list, the five theme editors, the crop screen, the button styles and the
 * call previews under Robolectric, with native graphics and a 360x640 dp screen. setUp registers a
 * 200x200 PNG, red on the left half and blue on the right, as the gallery photo behind PHOTO, and
 * pick hands that URI back to an editor. Saving is checked through the "callerID" preferences:
 * "selection" holds the theme number and "bg" names a PNG under FOLDER, which tearDown deletes.
 * Touch and menu helpers feed raw gestures and toolbar items. The Device helpers wait for
 * background work and follow one screen into the next.
 */
package peldetro.icaller.screen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static peldetro.icaller.screen.app.Device.follow;
import static peldetro.icaller.screen.app.Device.idleFor;
import static peldetro.icaller.screen.app.Device.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import peldetro.icaller.screen.app.simplecropimage.CropImage;
import unnamed.PipImageHolder;
import unnamed.PrivacyPolicyActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ThemeTest {
    /**
     * Folder the editors write theme PNGs into; the preview test also writes its own picture here.
     */
    private static final File FOLDER = new File("/sdcard/ICallerScreen");
    /**
     * URI each gallery request is answered with; its bytes come from the supplier registered in
     * setUp.
     */
    private static final Uri PHOTO = Uri.parse("content://media/external/images/media/7");
    private Application app;
    private SharedPreferences theme;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        theme = app.getSharedPreferences("callerID", 0);
        // Static fields are reset so no image held by an earlier test shows up in this one.
        PipImageHolder.foreground = null;
        PipImageHolder.background = null;
        // the gallery holds one photo: red on the left, blue on the right
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // Columns 100 to 199 turn blue, so pixel (10, 10) is red and (190, 10) is blue.
        for (int x = 100; x < 200; x++) for (int y = 0; y < 200; y++) photo.setPixel(x, y, Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Each open gets a new stream over the PNG bytes, so the photo can be read more than once,
        // as the heart and blur editors do for the background and front pictures.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(PHOTO, () -> new ByteArrayInputStream(png.toByteArray()));
    }

    @After
    public void tearDown() {
        // Only the file named by "bg" is removed; when nothing was saved, nothing is deleted.
        String saved = theme.getString("bg", null);
        if (saved != null) new File(FOLDER, saved).delete();
    }

    /** Answers the last gallery request with the photo. */
    private static void pick(Activity editor, String action) {
        // Consumes the pending request and checks its action before answering it with RESULT_OK
        // and PHOTO as the data.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(action, request.intent.getAction());
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(PHOTO));
    }

    /** Saves and checks the PNG, the selection and the list's check mark. */
    private void save(Activity editor, int selection, int doneId) throws Exception {
        // The editor stores "bg" only after writing the file, so the test polls for the name and
        // then checks that the PNG exists and decodes.
        editor.findViewById(R.id.save).performClick();
        waitFor(() -> theme.getString("bg", null) != null);
        assertEquals(selection, theme.getInt("selection", 0));
        File png = new File(FOLDER, theme.getString("bg", null));
        assertTrue(png + " written", png.isFile() && BitmapFactory.decodeFile(png.getPath()) != null);
        // Opens the theme list the editor goes to after saving and checks that only the saved
        // theme's mark is required to be visible.
        BackgroundThemeMainActivity list = follow(editor, BackgroundThemeMainActivity.class);
        assertEquals(View.VISIBLE, list.findViewById(doneId).getVisibility());
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void touch(View view, int action, float... xy) {
        // xy holds one x, y pair per pointer, so four floats give two pointers with ids 0 and 1; a
        // trailing odd value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; meta and button state, device id, edge flags,
        // source and flags are 0, and precision is 1.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static void menu(Activity screen, int item) {
        // Looks up the app-compat action bar toolbar and runs the item as if it were chosen from
        // its menu.
        Toolbar bar = screen.findViewById(android.support.v7.appcompat.R.id.action_bar);
        bar.getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void themeListMarksTheSavedSelectionOpensTheEditorsAndItsMenu() {
        // 3 is the neon theme's number, the same one the neon editor test expects after saving, so
        // only neon_done should show.
        theme.edit().putInt("selection", 3).commit();
        BackgroundThemeMainActivity list = Robolectric.buildActivity(BackgroundThemeMainActivity.class).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.neon_done).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.blur_done).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.yellow_done).getVisibility());
        int[] tiles = {R.id.yellow_theme, R.id.pip_theme, R.id.neon_theme, R.id.heart_theme, R.id.blur_theme};
        Class<?>[] editors = {YellowThemeActivity.class, PipThemeActivity.class, NeonThemeActivity.class,
                HeartThemeActivity.class, BlurThemeActivity.class};
        // getNextStartedActivity consumes each intent, so every pass reads the intent its own tile
        // started.
        for (int i = 0; i < tiles.length; i++) {
            list.findViewById(tiles[i]).performClick();
            assertEquals(editors[i].getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        }

        menu(list, R.id.rate);
        assertEquals("http://play.google.com/store/apps/details?id=epic.icaller.screen",
                shadowOf(list).getNextStartedActivity().getDataString());
        menu(list, R.id.privacy);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        menu(list, R.id.contact);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(list).getNextStartedActivity().getAction());
        // With no active network, share must start nothing and only toast.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        menu(list, R.id.share);
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yellowEditorMarksItsSwatchAndSavesThePreview() throws Exception {
        YellowThemeActivity editor = Robolectric.buildActivity(YellowThemeActivity.class).setup().get();
        // The background tab shows the swatch row, and yellow1 carries the mark background before
        // any choice.
        editor.findViewById(R.id.lin_background).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rel_yellow).getVisibility());
        assertTrue(editor.findViewById(R.id.yellow1).getBackground() != null);
        editor.findViewById(R.id.yellow3).performClick();
        assertNull(editor.findViewById(R.id.yellow1).getBackground());
        assertTrue(editor.findViewById(R.id.yellow3).getBackground() != null);
        // Choosing yellow3 moves the mark and sets the preview to 0xff65c6bb, which the saved
        // PNG's centre pixel must match.
        assertEquals(0xff65c6bb, ((ColorDrawable) editor.findViewById(R.id.image).getBackground()).getColor());
        // 5 is the yellow theme's selection number.
        save(editor, 5, R.id.yellow_done);
        Bitmap png = BitmapFactory.decodeFile(new File(FOLDER, theme.getString("bg", null)).getPath());
        assertEquals(0xff65c6bb, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
    }

    @Test
    public void neonEditorSwitchesThePictureAndSaves() throws Exception {
        NeonThemeActivity editor = Robolectric.buildActivity(NeonThemeActivity.class).setup().get();
        editor.findViewById(R.id.lin_background).performClick();
        editor.findViewById(R.id.neon4).performClick();
        assertTrue(editor.findViewById(R.id.neon4).getBackground() != null);
        assertNull(editor.findViewById(R.id.neon1).getBackground());
        // The fourth neon swatch swaps the preview for the neontheme4 drawable.
        assertEquals(R.drawable.neontheme4, shadowOf(((ImageView) editor.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        // 3 is the neon theme's selection number, matching the list test.
        save(editor, 3, R.id.neon_done);
    }

    /** Heart and Blur: the frame goes up with the photo behind it, a front photo drags and pinches, the slider blurs. */
    private void photoEditor(Activity editor, int frame, String noPhotoToast, int selection, int doneId) throws Exception {
        ImageView background = editor.findViewById(R.id.imgView_backgroundImage);
        ImageView front = editor.findViewById(R.id.imgView_frontImage);
        ImageView frameView = editor.findViewById(R.id.imgView_frame);
        // Before a background is chosen, the gallery button only toasts and starts no request.
        editor.findViewById(R.id.lin_gallery).performClick();
        assertEquals("First choose image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivityForResult());

        // Choose shows the frame, and the picked photo becomes the background: (10, 10) lies in
        // the red half.
        editor.findViewById(R.id.lin_choose).performClick();
        assertTrue(BitmapFactory.decodeResource(editor.getResources(), frame).sameAs(bitmapOf(frameView)));
        pick(editor, Intent.ACTION_PICK);
        assertEquals(Color.RED, bitmapOf(background).getPixel(10, 10));

        // A second pick fills the front picture, shown unscaled so (190, 10) is still blue.
        editor.findViewById(R.id.lin_gallery).performClick();
        pick(editor, Intent.ACTION_PICK);
        assertEquals(Color.BLUE, bitmapOf(front).getPixel(190, 10));
        // A drag from (10, 10) to (40, 30) should move the front picture by 30 and 20.
        touch(front, MotionEvent.ACTION_DOWN, 10, 10);
        touch(front, MotionEvent.ACTION_MOVE, 40, 30);
        touch(front, MotionEvent.ACTION_UP, 40, 30);
        assertEquals(30f, front.getTranslationX(), 0.01f);
        assertEquals(20f, front.getTranslationY(), 0.01f);
        touch(front, MotionEvent.ACTION_DOWN, 50, 50);
        // A second pointer goes down; its index 1 is shifted into the action. The two fingers are
        // 100 apart at x 50 and 150, then 200 apart at 25 and 225, so the scale is 200 / 100 = 2.
        touch(front, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 50, 150, 50);
        touch(front, MotionEvent.ACTION_MOVE, 25, 50, 225, 50);
        assertEquals(2f, front.getScaleX(), 0.01f);
        assertEquals(2f, front.getScaleY(), 0.01f);

        editor.findViewById(R.id.lin_blur).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lin_seek).getVisibility());
        ((SeekBar) editor.findViewById(R.id.seek_blur)).setProgress(10);
        Bitmap blurred = bitmapOf(background);
        int edge = blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2);
        assertTrue(Integer.toHexString(edge), Color.red(edge) > 40 && Color.blue(edge) > 40);
        assertBlurStartsFromThePicture(editor);

        // Default removes the background photo and hides the slider, so asking for blur again only
        // shows the editor's no-photo toast.
        editor.findViewById(R.id.lin_default).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.lin_seek).getVisibility());
        editor.findViewById(R.id.lin_blur).performClick();
        assertEquals(noPhotoToast, ShadowToast.getTextOfLatestToast());
        save(editor, selection, doneId);
    }

    /** From 10, the slider goes to 5 and 0 and back to 10: the same blur of the unblurred picture. */
    private static void assertBlurStartsFromThePicture(Activity editor) {
        // If each step blurred the last result, going 5, 0 and back to 10 would leave a blurrier
        // bitmap than the first; sameAs shows each blur starts from the unblurred picture.
        SeekBar slider = editor.findViewById(R.id.seek_blur);
        Bitmap first = bitmapOf((ImageView) editor.findViewById(R.id.imgView_backgroundImage));
        slider.setProgress(5);
        slider.setProgress(0);
        slider.setProgress(10);
        assertTrue(first.sameAs(bitmapOf((ImageView) editor.findViewById(R.id.imgView_backgroundImage))));
    }

    @Test
    public void heartEditorFramesThePhotoBlursDragsAndSaves() throws Exception {
        // 2 is the heart theme's selection number.
        photoEditor(Robolectric.buildActivity(HeartThemeActivity.class).setup().get(), R.drawable.heart_back,
                "First select background image", 2, R.id.heart_done);
    }

    @Test
    public void blurEditorFramesThePhotoBlursDragsAndSaves() throws Exception {
        // 1 is the blur theme's selection number.
        photoEditor(Robolectric.buildActivity(BlurThemeActivity.class).setup().get(), R.drawable.blur_bg,
                "First Choose image", 1, R.id.blur_done);
    }

    @Test
    public void pipEditorCropsThePhotoAndMasksItToTheChosenFrame() throws Exception {
        PipThemeActivity editor = Robolectric.buildActivity(PipThemeActivity.class).setup().get();
        ImageView background = editor.findViewById(R.id.imgView_backgroundImage);
        // a photo first, with no frame chosen yet
        editor.findViewById(R.id.lin_gallery).performClick();
        pick(editor, Intent.ACTION_PICK);

        // After the pick the editor starts the crop screen with a 3:5 aspect instead of showing
        // the photo directly.
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropImage.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(3, crop.intent.getIntExtra("aspectX", 0));
        assertEquals(5, crop.intent.getIntExtra("aspectY", 0));
        // Runs the crop screen with that intent, saves, and hands its result code and intent back
        // to the editor as the answer.
        CropImage cropper = Robolectric.buildActivity(CropImage.class, crop.intent).setup().get();
        cropper.findViewById(R.id.save).performClick();
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Bitmap photo = bitmapOf((ImageView) editor.findViewById(R.id.imgView_frontImage));
        // A 3:5 crop means 3 x height equals 5 x width, allowing 5 of slack; for example 120 by
        // 200 gives 600 on both sides.
        assertEquals(3 * photo.getHeight(), 5 * photo.getWidth(), 5);
        Bitmap masked = bitmapOf(background);
        // The default frame's mask leaves a corner pixel fully transparent and the centre fully
        // opaque.
        assertEquals(0, Color.alpha(masked.getPixel(2, 2)));
        assertEquals(255, Color.alpha(masked.getPixel(masked.getWidth() / 2, masked.getHeight() / 2)));
        // The shape tab shows the frame choices, with pip1 marked as the starting frame.
        editor.findViewById(R.id.lin_shape).performClick();
        assertTrue(editor.findViewById(R.id.pip1).getBackground() != null);

        editor.findViewById(R.id.pip4).performClick();
        assertNull(editor.findViewById(R.id.pip1).getBackground());
        assertTrue(BitmapFactory.decodeResource(editor.getResources(), R.drawable.pipframe4)
                .sameAs(bitmapOf((ImageView) editor.findViewById(R.id.imgView_frame))));
        Bitmap triangle = bitmapOf(background);
        // the triangle's tip leaves the top corners of the middle out
        assertEquals(0, Color.alpha(triangle.getPixel(triangle.getWidth() / 4, triangle.getHeight() / 4)));
        assertNotEquals(masked, triangle);

        editor.findViewById(R.id.lin_blur).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lin_seek).getVisibility());
        ((SeekBar) editor.findViewById(R.id.seek_blur)).setProgress(10);
        assertBlurStartsFromThePicture(editor);
        // 4 is the pip theme's selection number.
        save(editor, 4, R.id.pip_done);
    }

    @Test
    public void aThemeThatCannotBeWrittenLeavesTheSavedBackground() throws Exception {
        // An existing folder is moved aside so a plain file can take its path; the finally block
        // puts it back.
        File aside = new File(FOLDER.getPath() + ".aside");
        // Renaming happens only when the folder exists; a failed rename stops the test before
        // anything else is changed.
        assertTrue(!FOLDER.exists() || FOLDER.renameTo(aside));
        try {
            FOLDER.getParentFile().mkdirs();
            // createNewFile succeeds only when nothing is at the path, so the folder is really
            // gone.
            assertTrue(FOLDER.createNewFile()); // no folder can be made for the pictures
            theme.edit().putString("bg", "old.png").commit();
            // Each editor saves without any choice being made; every one must fail in the same
            // way.
            for (Class<? extends Activity> editor : List.of(YellowThemeActivity.class, NeonThemeActivity.class,
                    HeartThemeActivity.class, BlurThemeActivity.class, PipThemeActivity.class)) {
                // The toast count is taken before the click, so the wait ends only when this
                // save's toast appears.
                int toasts = ShadowToast.shownToastCount();
                Robolectric.buildActivity(editor).setup().get().findViewById(R.id.save).performClick();
                waitFor(() -> ShadowToast.shownToastCount() > toasts);
                assertEquals("Theme could not be saved", ShadowToast.getTextOfLatestToast());
                // A failed save must leave the earlier "bg" value untouched.
                assertEquals("old.png", theme.getString("bg", null));
            }
        } finally {
            FOLDER.delete();
            aside.renameTo(FOLDER);
        }
    }

    @Test
    public void cropScreenWritesTheCentredPartOrCancels() throws Exception {
        File image = new File(app.getCacheDir(), "photo.png");
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        // A red pixel marks the left edge so the picture is not uniform.
        photo.setPixel(0, 150, Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, CropImage.class).putExtra("image-path", image.getPath())
                .putExtra("aspectX", 3).putExtra("aspectY", 5).putExtra("scale", true);
        CropImage crop = Robolectric.buildActivity(CropImage.class, intent).setup().get();
        crop.findViewById(R.id.save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The cropped picture overwrites the input file and its path comes back under
        // "image-path".
        assertEquals(image.getPath(), shadowOf(crop).getResultIntent().getStringExtra("image-path"));
        Bitmap cropped = BitmapFactory.decodeFile(image.getPath());
        // The 3:5 box takes the full 300 px height, so its width is 300 x 3 / 5 = 180.
        assertEquals(180, cropped.getWidth());
        assertEquals(300, cropped.getHeight());

        // A second crop screen built from the same intent checks that discard cancels and closes
        // the screen.
        CropImage cancelled = Robolectric.buildActivity(CropImage.class, intent).setup().get();
        cancelled.findViewById(R.id.discard).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void buttonStylesMarkOneRowAndSaveItsNumber() {
        ButtonThemeMainActivity styles = Robolectric.buildActivity(ButtonThemeMainActivity.class).setup().get();
        int[] rows = {R.id.btn_default, R.id.btn_heart, R.id.btn_light, R.id.btn_neon, R.id.btn_smiley};
        int[] marks = {R.id.default_done, R.id.heart_done, R.id.light_done, R.id.neon_done, R.id.smiley_done};
        // Row i stores i + 1 under "btn", so smiley, the fifth row, stores 5, the value the
        // preview test uses.
        for (int i = 0; i < rows.length; i++) {
            styles.findViewById(rows[i]).performClick();
            assertEquals(i + 1, app.getSharedPreferences("Buttons", 0).getInt("btn", 0));
            for (int j = 0; j < marks.length; j++) {
                // Only the tapped row's mark may be visible after each tap.
                assertEquals(i == j ? View.VISIBLE : View.GONE, styles.findViewById(marks[j]).getVisibility());
            }
        }
    }

    /** Waits for the saved picture (magenta) to show in the view. */
    private static void waitForPicture(ImageView view) throws Exception {
        // Magenta at (10, 10) tells the saved picture apart from any resource drawable shown
        // before it loads.
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(10, 10) == Color.MAGENTA);
    }

    @Test
    public void previewsShowTheSavedThemeAndSwitchBetweenThem() throws Exception {
        TryIncomingThemeActivity incoming = Robolectric.buildActivity(TryIncomingThemeActivity.class).setup().get();
        // With no "bg" saved, the incoming preview falls back to the blur_background drawable
        // after idling.
        idleFor(500);
        assertEquals(R.drawable.blur_background, shadowOf(((ImageView) incoming.findViewById(R.id.bg_img)).getDrawable()).getCreatedFromResId());

        FOLDER.mkdirs();
        Bitmap picture = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(new File(FOLDER, "preview.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Names the new magenta picture as the saved background, and "btn" 5 picks the smiley
        // buttons.
        theme.edit().putString("bg", "preview.png").commit();
        app.getSharedPreferences("Buttons", 0).edit().putInt("btn", 5).commit();
        // A new preview is built so it reads the preferences that were just written.
        incoming = Robolectric.buildActivity(TryIncomingThemeActivity.class).setup().get();
        waitForPicture(incoming.findViewById(R.id.bg_img));
        assertEquals(R.drawable.smiley_receive, shadowOf(((ImageView) incoming.findViewById(R.id.call_receive)).getDrawable()).getCreatedFromResId());

        incoming.findViewById(R.id.next).performClick();
        // Next opens the outgoing preview, which must show the same picture and smiley buttons.
        TryOutgoingThemeActivity outgoing = follow(incoming, TryOutgoingThemeActivity.class);
        waitForPicture(outgoing.findViewById(R.id.bg_img));
        assertEquals(R.drawable.smiley_mute, shadowOf(((ImageView) outgoing.findViewById(R.id.mute)).getDrawable()).getCreatedFromResId());
        menu(outgoing, R.id.privacy);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(outgoing).getNextStartedActivity().getComponent().getClassName());
        outgoing.findViewById(R.id.previous).performClick();
        assertEquals(TryIncomingThemeActivity.class.getName(), shadowOf(outgoing).getNextStartedActivity().getComponent().getClassName());
        // Back from the outgoing preview starts the home screen and finishes this one.
        outgoing.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(outgoing).getNextStartedActivity().getComponent().getClassName());
        assertTrue(outgoing.isFinishing());

        // The call overlay service, started with a caller name, must show the same saved picture
        // and smiley receive button through its view fields.
        IncomingService overlay = Robolectric.buildService(IncomingService.class,
                new Intent(app, IncomingService.class).putExtra("callerName", "Alice")).create().startCommand(0, 1).get();
        waitForPicture(overlay.backgroundView);
        assertEquals(R.drawable.smiley_receive, shadowOf(overlay.receiveButton.getDrawable()).getCreatedFromResId());
    }
}
