/*
 * Handles the photo screen's two buttons, chosen by the int given at construction. Action 0
 * renders the given layout to a bitmap, writes it as a PNG under the cache's images folder and
 * shares it through a FileProvider URI. Any other action saves the picture, but only after an
 * image has been picked. If an ad is already loaded, the save waits behind a progress dialog for
 * two seconds. Otherwise it saves at once and then requests a new ad load.
 */
package app.ui.listeners;

import ads.AdManager;
import ads.ShowInterstitialTask;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sybevik.photo_frame_image_editor.activity.PhotoActivity;

import java.io.File;
import java.io.FileOutputStream;

public final class PhotoClickListener implements View.OnClickListener {
    public final int action;
    public final PhotoActivity activity;
    public final RelativeLayout layout;

    public PhotoClickListener(PhotoActivity activity, RelativeLayout layout, int action) {
        this.action = action;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Capture the photo_frame
                Bitmap bitmap = PhotoActivity.getBitmapFromView(activity, layout);
                if (bitmap != null) {
                    // Save bitmap to cache directory
                    try {
                        File cachePath = new File(activity.getCacheDir(), "images");
                        // mkdirs returns false when the folder already exists, and that result is
                        // ignored; if the folder cannot be made, the write below throws into the
                        // catch.
                        cachePath.mkdirs();
                        // The millisecond timestamp gives each share its own file, named
                        // image_<millis>.png; earlier files stay in the cache.
                        File file = new File(cachePath, "image_" + System.currentTimeMillis() + ".png");
                        FileOutputStream stream = new FileOutputStream(file);
                        // PNG is lossless, so the quality value 100 has no effect on the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.flush();
                        stream.close();

                        // Share via ACTION_SEND
                        Uri uri = FileProvider.getUriForFile(
                                activity,
                                activity.getPackageName() + ".fileprovider",
                                file
                        );

                        // Any failure above, including getUriForFile rejecting the
                        // package-name-plus-".fileprovider" authority, lands in the catch and
                        // shows the share-failure toast.
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.setType("image/png");

                        activity.startActivity(Intent.createChooser(shareIntent, "Share image via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Failed to share image", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Failed to capture view", Toast.LENGTH_SHORT).show();
                }

                break;

            default:
                PhotoActivity photoActivity = this.activity;
                // Saving before a picture is set is refused with a short toast and an early
                // return.
                if (!photoActivity.imagePicked) {
                    Toast.makeText(activity, "আগে একটি ছবি সেট করুন। ", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Built before the ad check so the same save callback runs either directly or from
                // the delayed task.
                SaveImageCallback callback = new SaveImageCallback(7, this);
                // A non-null AdManager.loadedAd means an ad is held; the dialog stays up for the
                // 2000 ms delay, and the return skips the immediate save below.
                if (AdManager.loadedAd != null) {
                    ProgressDialog progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage("Ads will be shown");
                    progressDialog.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new ShowInterstitialTask(progressDialog, photoActivity, callback, 17), 2000);
                    return;
                }
                // With no ad held, the save runs at once and a fresh ad load is requested
                // afterwards.
                callback.saveImage();
                AdManager.loadAd(photoActivity);
                break;

        }
    }
}
