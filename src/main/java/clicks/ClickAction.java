/*
 * Click listener tied to one photo activity; a click on the view it is set on finishes that
 * activity.
 */
package clicks;

import android.view.View;

import com.sybevik.photo_frame_image_editor.activity.PhotoActivity;

/** The photo screen's back button: closes the screen. */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final PhotoActivity activity;

    public ClickAction(int kind, PhotoActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
