/*
 * Pads the view by the insets of the types selected by mask 519 each time insets are dispatched.
 * The insets are returned unchanged, so child views still receive them.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.sybevik.photo_frame_image_editor.activity.PhotoActivity;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {

        String path = PhotoActivity.imagePath;
        Insets padding = insets.getInsets(519);
        // setPadding replaces the earlier padding, so repeated dispatches never add up.
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        return insets;

    }
}
