/*
 * Drives PhotoActivity under Robolectric with native graphics, so bitmaps carry real pixels. Each
 * test opens the activity for a frame type (0 portrait, 1 square, 2 landscape) and a frame path
 * under the address that Frames.serve returns. It waits until the progress bar is gone, then
 * exercises the photo source dialog, the picker round trip, touch gestures, sharing, saving and
 * the offline dialog. The static PhotoActivity.imagePath and AdManager.loadedAd outlive any one
 * activity, so serve clears the ad and open sets the path before each build. Picker results are
 * passed back by hand through receiveResult or onActivityResult.
 */
package com.sybevik.photo_frame_image_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import ads.AdManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sybevik.photo_frame_image_editor.activity.PhotoActivity;
import com.sybevik.photo_frame_image_editor.tools.ZoomPanImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import picker.ImagePickerActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoActivityTest {
    /**
     * Indexed by the type extra (0 portrait, 1 square, 2 landscape); CONTAINERS and FRAMES are
     * read with the same index the activity was opened with.
     */
    private static final int[] CONTAINERS = {R.id.portraitContainer, R.id.squareContainer, R.id.landscapeContainer};
    private static final int[] PHOTOS = {R.id.portraitPhoto, R.id.squarePhoto, R.id.landscapePhoto};
    private static final int[] FRAMES = {R.id.portraitFrame, R.id.squareFrame, R.id.landscapeFrame};
    /**
     * Base address to which frame paths such as "square/red_love_heart.png" are appended.
     */
    private String server;

    @Before
    public void serve() throws Exception {
        server = Frames.serve();
        // loadedAd is static and one test stores an ad in it, so it is cleared here and the other
        // tests save with no interstitial in the way.
        AdManager.loadedAd = null;
    }

    private PhotoActivity open(int type, String frame) throws Exception {
        // imagePath is static and is set before the build as well as passed in the intent; the
        // offline case builds with no intent and relies on the static value alone.
        PhotoActivity.imagePath = server + frame;
        Intent intent = new Intent().putExtra("type", type).putExtra("imagePath", PhotoActivity.imagePath);
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        // The progress bar is hidden once the frame load has ended, so a test continues only after
        // the frame or its error drawable is in place.
        Frames.await(() -> photo.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return photo;
    }

    /** A 2400 x 1600 photo: green in its central square, red at the sides. */
    private static Uri photoFile() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(2400, 1600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        // Green covers x 400 to 2000: a 1600-wide square centred in the 2400 width. A centre crop
        // that keeps only green proves that both red sides were cut away.
        new Canvas(bitmap).drawRect(400, 0, 2000, 1600, green);
        // Saved as a lossless PNG in the cache so that a file: Uri can be handed to the picker and
        // to onActivityResult.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "taken.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void eachTypeShowsItsContainerWithTheFrameThenAsksForThePhotoSource() throws Exception {
        for (int type = 0; type < 3; type++) {
            // Every type is opened with the same square frame; only which container is visible
            // depends on the type.
            PhotoActivity photo = open(type, "square/red_love_heart.png");
            for (int other = 0; other < 3; other++) {
                assertEquals(other == type ? View.VISIBLE : View.GONE, photo.findViewById(CONTAINERS[other]).getVisibility());
            }
            assertTrue(((ImageView) photo.findViewById(FRAMES[type])).getDrawable() instanceof android.graphics.drawable.Drawable);
            // After the frame loads, the photo source dialog offers camera and gallery. It is
            // dismissed so the next pass of the loop finds its own dialog.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(dialog.findViewById(R.id.pickCamera).isShown() && dialog.findViewById(R.id.pickGallery).isShown());
            dialog.dismiss();
        }
        // A missing frame leaves the platform error drawable in place and must leave no source
        // dialog showing.
        PhotoActivity failed = open(1, "square/no_such_frame.png");
        assertEquals(android.R.drawable.stat_notify_error,
                shadowOf(((ImageView) failed.findViewById(R.id.squareFrame)).getDrawable()).getCreatedFromResId());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsCroppedAndLimitedIntoTheZoomView() throws Exception {
        PhotoActivity photo = open(0, "portrait/red_love_heart.png");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing gallery dismisses the source dialog and starts ImagePickerActivity for a
        // result.
        dialog.findViewById(R.id.pickGallery).performClick();
        assertFalse(dialog.isShowing());
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());

        // The picker runs as its own activity with the intent PhotoActivity sent, and it asks for
        // content with ACTION_GET_CONTENT.
        ActivityController<ImagePickerActivity> picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup();
        Intent gallery = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Handing the picker the file Uri finishes it. Its result code and data are then forwarded
        // to PhotoActivity as if the picker had returned.
        shadowOf(picker.get()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photoFile()));
        assertTrue(picker.get().isFinishing());
        shadowOf(photo).receiveResult(pick, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());

        assertTrue(photo.imagePicked);
        Bitmap shown = ((BitmapDrawable) ((ImageView) photo.findViewById(R.id.portraitPhoto)).getDrawable()).getBitmap();
        // The 1600 x 1600 green centre of the 2400 x 1600 photo is cropped and scaled to 1080 x
        // 1080. Pixel (0,0) on the left edge and pixel (1079,540) on the right edge are both
        // green, so both red sides were cut.
        assertEquals(1080, shown.getWidth());
        assertEquals(1080, shown.getHeight());
        assertEquals(Color.GREEN, shown.getPixel(0, 0));
        assertEquals(Color.GREEN, shown.getPixel(1079, 540));
        ImageView zoom = photo.findViewById(R.id.portraitPhoto);
        // Mapping the bitmap's bounds through the image matrix gives where it is drawn: centred in
        // the view and as wide as the view's larger side, so the square fills the view.
        RectF placed = new RectF(0, 0, 1080, 1080);
        zoom.getImageMatrix().mapRect(placed);
        assertEquals(zoom.getWidth() / 2f, placed.centerX(), 0.5f);
        assertEquals(zoom.getHeight() / 2f, placed.centerY(), 0.5f);
        assertEquals(Math.max(zoom.getWidth(), zoom.getHeight()), placed.width(), 0.5f);

        // btnPick opens a new source dialog rather than reshowing the first one.
        photo.findViewById(R.id.btnPick).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void pickerErrorsAndCancelsAreToldAndLeaveNoPhoto() throws Exception {
        PhotoActivity photo = open(2, "landscape/red_love_heart.png");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative click on the source dialog is handled once the looper is idled, and it must
        // start no activity.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(photo).getNextStartedActivity());
        // Result code 64 with an "extra.error" string toasts that string, and with no data it
        // toasts a fixed fallback. RESULT_CANCELED toasts a cancel message. None of these marks a
        // photo as picked.
        photo.onActivityResult(1, 64, new Intent().putExtra("extra.error", "No camera here"));
        assertEquals("No camera here", ShadowToast.getTextOfLatestToast());
        photo.onActivityResult(1, 64, null);
        assertEquals("Unknown Error!", ShadowToast.getTextOfLatestToast());
        photo.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals("Task Cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(photo.imagePicked);
    }

    private static void touch(View view, int action, float... xy) {
        // xy holds one x,y pair per pointer; pointer ids are the pair indices, so id 0 stays the
        // first finger throughout a gesture.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // The event goes straight to onTouchEvent, with both times set to now, precision 1, and
        // the meta, button, device, edge, source and flag fields all zero.
        view.onTouchEvent(MotionEvent.obtain(now, now, action, count, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        // Idling 20 ms after each event lets any work the view posted run before the next event
        // arrives.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    @Test
    public void pinchZoomsAndDragPansThePhotoUnderTheFrame() throws Exception {
        PhotoActivity photo = open(1, "square/red_love_heart.png");
        ZoomPanImageView view = photo.findViewById(R.id.squarePhoto);
        // A 600 x 600 bitmap replaces the current image, so the gestures start from a known image
        // matrix.
        view.setImageBitmap(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888));
        float[] start = new float[9];
        view.getImageMatrix().getValues(start);

        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 160, 140);
        touch(view, MotionEvent.ACTION_UP, 160, 140);
        float[] moved = new float[9];
        view.getImageMatrix().getValues(moved);
        // Dragging one finger from (100,100) to (160,140) must shift the translation by exactly
        // (60,40) and leave the scale unchanged.
        assertEquals(start[Matrix.MTRANS_X] + 60, moved[Matrix.MTRANS_X], 0.01);
        assertEquals(start[Matrix.MTRANS_Y] + 40, moved[Matrix.MTRANS_Y], 0.01);
        assertEquals(start[Matrix.MSCALE_X], moved[Matrix.MSCALE_X], 0.0001);

        touch(view, MotionEvent.ACTION_DOWN, 200, 300);
        // The second finger goes down at (400,300) as pointer index 1, shifted into the action
        // value.
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 300, 400, 300);
        for (int step = 1; step <= 10; step++) {
            // Each step moves both fingers 10 px further apart. Their distance grows from 200 to
            // 400 over ten steps, a factor of 2, and the check asks for more than 1.5 times the
            // earlier scale.
            touch(view, MotionEvent.ACTION_MOVE, 200 - 10 * step, 300, 400 + 10 * step, 300);
        }
        float[] zoomed = new float[9];
        view.getImageMatrix().getValues(zoomed);
        assertTrue(zoomed[Matrix.MSCALE_X] > moved[Matrix.MSCALE_X] * 1.5f);
    }

    @Test
    public void shareWritesThePngAndOpensAChooserWithItsContentUri() throws Exception {
        PhotoActivity photo = open(2, "landscape/red_love_heart.png");
        // Share writes the image under cache/images and sends it as image/png through a content
        // Uri whose authority is the package name plus ".fileprovider", wrapped in a chooser.
        photo.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(photo.getPackageName() + ".fileprovider", uri.getAuthority());
        // The Uri's last segment names the file inside the images directory, and that file must be
        // non-empty.
        File shared = new File(new File(photo.getCacheDir(), "images"), uri.getLastPathSegment());
        assertTrue(shared.length() > 0);
    }

    @Test
    public void saveAsksForAPhotoFirstThenSavesThePngIntoThePictures() throws Exception {
        PhotoActivity photo = open(0, "portrait/red_love_heart.png");
        ContentResolver resolver = photo.getContentResolver();
        // With no picked photo, save only toasts a prompt and inserts nothing into the MediaStore.
        photo.findViewById(R.id.btnSave).performClick();
        assertEquals("আগে একটি ছবি সেট করুন। ", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(resolver).getInsertStatements().isEmpty());

        // Request code 1 with a file Uri delivers a photo directly, without the picker activity.
        // After that, save inserts one PNG row into external images and toasts success.
        photo.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(photoFile()));
        photo.findViewById(R.id.btnSave).performClick();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(resolver).getInsertStatements().get(0).getUri());
        assertEquals("image/png", shadowOf(resolver).getInsertStatements().get(0).getContentValues().getAsString("mime_type"));
        assertEquals("Image saved to Pictures", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withAnInterstitialLoadedTheAdShowsFirstAndTheSaveFollowsItsClosing() throws Exception {
        PhotoActivity photo = open(0, "portrait/red_love_heart.png");
        // imagePicked is set directly, so save passes its photo check without any picking.
        photo.imagePicked = true;
        InterstitialAd ad = new InterstitialAd();
        // With an ad in loadedAd, save first shows a progress dialog, hides it within two seconds
        // of looper time, and holds back the insert.
        AdManager.loadedAd = ad;
        photo.findViewById(R.id.btnSave).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(progress.isShowing());
        assertTrue(shadowOf(photo.getContentResolver()).getInsertStatements().isEmpty());
        // Calling the dismissed callback that save placed on the ad is what performs the single
        // insert; after the looper idles, loadedAd is cleared.
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertEquals(1, shadowOf(photo.getContentResolver()).getInsertStatements().size());
        ShadowLooper.idleMainLooper();
        assertNull(AdManager.loadedAd);
    }

    @Test
    public void offlineDialogOkAndTheBackButtonCloseTheScreen() throws Exception {
        PhotoActivity photo = open(0, "portrait/red_love_heart.png");
        // btnBack finishes PhotoActivity.
        photo.findViewById(R.id.btnBack).performClick();
        assertTrue(photo.isFinishing());

        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PhotoActivity.imagePath = server + "portrait/no_such_frame.png";
        // Built with no intent, so only the static imagePath names the frame. With no active
        // network, a blocking dialog appears whose OK finishes the activity.
        PhotoActivity offline = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(offline.isFinishing());
    }
}
