/*
 * Backs a frames grid with a list of frame names. Each row's address is the frames server, then
 * the key, then the name. Glide loads it into the row's image with an ImageLoadCallback attached.
 * Every row shares one ItemClickHandler, which finds the tapped row by the position tag set on
 * bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ImageViewHolder;

import app.action.ItemClickHandler;
import app.queue.QueueFactory;
import app.ui.listeners.ImageLoadCallback;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** The frames of one key in a grid: each row loads its picture from the frames server. */
public final class FrameAdapter extends RecyclerView.Adapter<ImageViewHolder> {
    public final Context context;
    public final int itemLayout;
    /**
     * A raw list of frame names that getItemCount and imageUrl read directly.
     */
    public ArrayList items;
    public final String key;
    public final ItemClickHandler clickHandler;

    public FrameAdapter(Context context, int itemLayout, ArrayList items, String key, ItemClickHandler clickHandler) {
        this.context = context;
        this.itemLayout = itemLayout;
        this.items = items;
        this.key = key;
        this.clickHandler = clickHandler;
    }

    /** The address of the frame at position. */
    public String imageUrl(int position) {
        return QueueFactory.server() + key + items.get(position);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Reset on every bind because a recycled holder may still carry an earlier row's spinner
        // state.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickHandler);
        Glide.with(context).load(imageUrl(position)).listener(new ImageLoadCallback(this, 1, holder)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
