package app.ui.listeners;

import R.o_2;
import R.q0_2;

import android.view.View;

import com.sybevik.photo_frame_image_editor.activity.PhotoActivity;

import t3.x_2;

/**
 * Pads the view by the insets it receives and passes them on unconsumed so children still see
 * them.
 */
public final class WindowInsetsListener implements o_2, x_2 {
    @Override
    public q0_2 l(View view, q0_2 insets) {

        String path = PhotoActivity.imagePath;
        // Mask 519 selects which inset types are combined into the padding.
        J.c_2 padding = insets.a.f(519);
        view.setPadding(padding.a, padding.b, padding.c, padding.d);
        return insets;

    }
}
