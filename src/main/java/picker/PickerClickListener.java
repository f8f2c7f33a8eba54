package picker;

import android.app.Dialog;
import android.view.View;

import callbacks.ImageSourceCallback;

import com.sybevik.photo_frame_image_editor.activity.PhotoActivity;
import com.sybevik.photo_frame_image_editor.tools.ZoomPanImageView;

/**
 * A source button of the picker dialog (0 camera, 1 gallery): reports the source and closes the
 * dialog; or the photo screen's pick button, which opens the dialog.
 */
public final class PickerClickListener implements View.OnClickListener {
    public final ImageSourceCallback callback;
    public final Dialog dialog;
    public final int source;
    public final PhotoActivity activity;
    public final ZoomPanImageView photoView;

    /**
     * Dialog mode: onClick uses both callback and dialog, so neither may be null.
     */
    public PickerClickListener(ImageSourceCallback callback, Dialog dialog, int source) {
        this.callback = callback;
        this.dialog = dialog;
        this.source = source;
        this.activity = null;
        this.photoView = null;
    }

    /**
     * Pick-button mode: a non-null activity selects this branch in onClick, and source -1 is never
     * reported.
     */
    public PickerClickListener(PhotoActivity activity, ZoomPanImageView photoView) {
        this.callback = null;
        this.dialog = null;
        this.source = -1;
        this.activity = activity;
        this.photoView = photoView;
    }

    @Override
    public void onClick(View view) {
        if (activity != null) {
            PhotoActivity.showImageSourceDialog(activity);
            return;
        }
        // The picker is started before the dialog is dismissed.
        callback.onResult(source);
        dialog.dismiss();
    }
}
