/*
 * Glide request listener used in two settings, chosen by kind. For kind 0, target is a
 * PhotoActivity and holder an ImageView. For any other kind, holder is an ImageViewHolder and
 * target a FrameAdapter. On success, the matching progress bar is hidden, and kind 0 also calls
 * showImageSourceDialog. On failure, showError puts the platform error icon in the image view and
 * hides the bar.
 */
package app.ui.listeners;

import adapter.ImageViewHolder;

import app.adapter.FrameAdapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.sybevik.photo_frame_image_editor.activity.PhotoActivity;

public final class ImageLoadCallback implements RequestListener<Drawable> {

    /**
     * Picks the branch and so the runtime types that target and holder must have; a mismatch fails
     * with ClassCastException on the first callback.
     */
    public final int kind;

    public ImageLoadCallback(Object target, int kind,  Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    public final Object target;
    public final Object holder;

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onLoaded(resource);
        // Returning false lets Glide go on and set the loaded drawable on its target itself.
        return false;
    }

    /** Returns true so that Glide leaves the target alone: showError has set the error mark. */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        showError();
        return true;
    }

    public final void onLoaded(Object drawable) {

        switch (kind) {

            default:
                Drawable icon = (Drawable) drawable;
                ImageViewHolder binding = (ImageViewHolder) this.holder;
                binding.progressBar.setVisibility(View.GONE);
                final FrameAdapter adapter = (FrameAdapter) this.target;
                break;

            case 0:
                Drawable image = (Drawable) drawable;
                // Kind 0 needs target to be the PhotoActivity whose binding field o is the
                // ProgressBar hidden below.
                PhotoActivity activity1 = (PhotoActivity) this.target;

                PhotoActivity.showImageSourceDialog(activity1);
                ((ProgressBar) activity1.binding.o).setVisibility(View.GONE);

                break;
        }
    }

    public final void showError() {

        switch (kind) {

            default:
                // Other kinds need holder to be an ImageViewHolder whose imageView and progressBar
                // are both updated.
                ImageViewHolder binding = (ImageViewHolder) this.holder;
                binding.imageView.setImageResource(android.R.drawable.stat_notify_error);
                binding.progressBar.setVisibility(View.GONE);
                break;

            case 0:
                ((ImageView) this.holder).setImageResource(android.R.drawable.stat_notify_error);
                // Kind 0 needs holder to be the bare ImageView and target the PhotoActivity that
                // owns the progress bar.
                PhotoActivity photoActivity = (PhotoActivity) this.target;
                ((ProgressBar) photoActivity.binding.o).setVisibility(View.GONE);

                break;


        }
    }

}
