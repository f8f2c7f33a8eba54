package picker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the image picker library's activity: asks the system camera or gallery for a photo,
 * crops it to its central square when asked, scales it down into maxWidth x maxHeight, writes it
 * to the cache and answers RESULT_OK with its Uri, RESULT_ERROR with EXTRA_ERROR, or cancelled.
 */
public class ImagePickerActivity extends Activity {
    public static final String EXTRA_SOURCE = "extra.source";
    public static final String EXTRA_CROP = "extra.crop";
    public static final String EXTRA_MAX_WIDTH = "extra.max_width";
    public static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    public static final String EXTRA_ERROR = "extra.error";
    public static final int RESULT_ERROR = 64;
    public static final int CAMERA = 0;
    public static final int GALLERY = 1;

    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        try {
            if (getIntent().getIntExtra(EXTRA_SOURCE, GALLERY) == CAMERA) {
                cameraFile = newImageFile("camera_");
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile));
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(camera, CAMERA);
            } else {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY);
            }
        } catch (ActivityNotFoundException | java.io.IOException e) {
            finishWithError(e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Uri source = requestCode == CAMERA ? Uri.fromFile(cameraFile) : data == null ? null : data.getData();
        try (InputStream in = source == null ? null : getContentResolver().openInputStream(source)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                finishWithError("Could not read the picked image");
                return;
            }
            // Crops the central square without asking, whereas the library lets the user choose
            // the crop.
            if (getIntent().getBooleanExtra(EXTRA_CROP, false)) {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            }
            int maxWidth = getIntent().getIntExtra(EXTRA_MAX_WIDTH, 0);
            int maxHeight = getIntent().getIntExtra(EXTRA_MAX_HEIGHT, 0);
            float factor = 1f;
            if (maxWidth > 0 && bitmap.getWidth() > maxWidth) {
                factor = (float) maxWidth / bitmap.getWidth();
            }
            if (maxHeight > 0 && bitmap.getHeight() * factor > maxHeight) {
                factor = (float) maxHeight / bitmap.getHeight();
            }
            if (factor < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * factor)),
                        Math.max(1, Math.round(bitmap.getHeight() * factor)), true);
            }
            File file = newImageFile("picked_");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        } catch (Exception e) {
            finishWithError(e.getMessage());
        }
    }

    private File newImageFile(String prefix) throws java.io.IOException {
        File dir = new File(getCacheDir(), "images");
        dir.mkdirs();
        return File.createTempFile(prefix, ".png", dir);
    }

    private void finishWithError(String message) {
        setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, message));
        finish();
    }
}
