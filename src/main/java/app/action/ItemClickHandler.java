/*
 * Opens the photo screen for the tapped frame. It picks the fragment's adapter and frame type by
 * kind and reads the row position from the view's tag. It builds the frame's address through the
 * adapter and stores it in the static PhotoActivity.imagePath, then sends the address, position
 * and type as intent extras.
 */
package app.action;

import android.content.Intent;
import android.view.View;

import app.adapter.FrameAdapter;
import app.gallery.LandscapeFrameFragment;
import app.gallery.PortraitFrameFragment;
import app.gallery.SquareFrameFragment;

import com.sybevik.photo_frame_image_editor.activity.PhotoActivity;

/**
 * A tap on a frame opens the photo screen with it; kind 3 landscape (type 2), 4 portrait (type 0),
 * any other square (type 1). The row's view holds its position as tag.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public ItemClickHandler(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FrameAdapter adapter;
        int type;
        // Kind has to match the fragment's class, or the cast throws ClassCastException.
        switch (kind) {
            case 3:
                adapter = ((LandscapeFrameFragment) fragment).adapter;
                type = 2;
                break;
            case 4:
                adapter = ((PortraitFrameFragment) fragment).adapter;
                type = 0;
                break;
            default:
                adapter = ((SquareFrameFragment) fragment).adapter;
                type = 1;
                break;
        }
        // FrameAdapter.onBindViewHolder sets this tag; a view without an Integer tag fails the
        // cast here.
        int position = (Integer) view.getTag();
        PhotoActivity.imagePath = adapter.imageUrl(position);
        // The view's own context starts the activity, so the handler keeps no activity reference.
        Intent intent = new Intent(view.getContext(), PhotoActivity.class);
        intent.putExtra("imagePath", PhotoActivity.imagePath);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        view.getContext().startActivity(intent);
    }
}
