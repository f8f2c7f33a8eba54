package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.sybevik.photo_frame_image_editor.R;

/** A row of a frames grid: the frame's picture and its spinner. */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public ImageViewHolder(View itemView) {
        super(itemView);
        // Both views are looked up once per row; either is null if the row layout lacks that id.
        imageView = itemView.findViewById(R.id.frameImage);
        progressBar = itemView.findViewById(R.id.progressBar);
    }
}
