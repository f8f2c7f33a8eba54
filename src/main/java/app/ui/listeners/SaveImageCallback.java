/*
 * Renders the photo screen's layout into a bitmap, inserts a new MediaStore image row and streams
 * the PNG into it, then tells the user by toast whether it worked.
 */
package app.ui.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.sybevik.photo_frame_image_editor.activity.PhotoActivity;

import java.io.OutputStream;

/** The save action: writes the framed photo as a PNG into the device's pictures. */
public final class SaveImageCallback {
    public final int kind;
    public final Object target;

    public SaveImageCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void saveImage() {
        // target must be the photo click listener, which supplies both the activity and the layout
        // that gets rendered.
        PhotoClickListener listener = (PhotoClickListener) target;
        PhotoActivity activity = listener.activity;
        Bitmap bitmap = PhotoActivity.getBitmapFromView(activity, listener.layout);
        ContentValues values = new ContentValues();
        // The millisecond timestamp gives each save its own file name, so two saves do not share
        // one.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_frame_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        ContentResolver resolver = activity.getContentResolver();
        // insert can return null, and openOutputStream is only tried on a real uri; a null stream
        // is then treated as a failure below.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = uri == null ? null : resolver.openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                // Throwing here sends a missing row, a missing stream and a failed compress to the
                // same failure toast as any other exception.
                throw new java.io.IOException("no place to write the image");
            }
            Toast.makeText(activity, "Image saved to Pictures", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, "Failed to save image", Toast.LENGTH_SHORT).show();
        }
    }
}
