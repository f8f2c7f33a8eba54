package app.ui.listeners;

import com.sybevik.photo_frame_image_editor.activity.HomeActivity;

/**
 * Callback whose completion is deliberately ignored.
 */
public final class EmptyCallback implements Y1.b_2 {
    public final void a() {
        int i = HomeActivity.INITIAL_VALUE;
    }
}
