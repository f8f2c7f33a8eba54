package app.ui.listeners;

import adapter.ImageAdapter;
import adapter.ImageViewHolder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sybevik.photo_frame_image_editor.activity.PhotoActivity;

/**
 * Image load result handler; kind 0 targets the photo screen, any other value targets an adapter
 * row.
 */
public final class ImageLoadCallback {

    public final int kind;

    public ImageLoadCallback(Object target, int kind,  Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    public final Object target;
    public final Object holder;

    public final void onLoaded(Object drawable) {

        switch (kind) {

            default:
                Drawable icon = (Drawable) drawable;
                ImageViewHolder binding = (ImageViewHolder) this.holder;
                // Only the spinner is hidden; the drawable and adapter are not used further here.
                binding.progressBar.setVisibility(View.GONE);
                final ImageAdapter adapter = (ImageAdapter) this.target;
                break;

            case 0:
                Drawable image = (Drawable) drawable;
                PhotoActivity activity1 = (PhotoActivity) this.target;

                // Loading success on the photo screen opens the source chooser dialog, then hides
                // the spinner.
                PhotoActivity.showImageSourceDialog(activity1);
                ((ProgressBar) activity1.binding.progressBar).setVisibility(View.GONE);

                break;
        }
    }

    public final void showError() {

        switch (kind) {

            default:
                ImageViewHolder binding = (ImageViewHolder) this.holder;
                binding.imageView.setImageResource(android.R.drawable.stat_notify_error);
                binding.progressBar.setVisibility(View.GONE);
                break;

            case 0:
                ((ImageView) this.holder).setImageResource(android.R.drawable.stat_notify_error);
                PhotoActivity photoActivity = (PhotoActivity) this.target;
                ((ProgressBar) photoActivity.binding.progressBar).setVisibility(View.GONE);

                break;


        }
    }

}
