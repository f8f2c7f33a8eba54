package picker;

import android.content.DialogInterface;

import callbacks.ImageSourceCallback;

/** The picker dialog's cancel button: reports that no source was chosen. */
public final class CancelButtonListener implements DialogInterface.OnClickListener {
    public final ImageSourceCallback callback;

    public CancelButtonListener(ImageSourceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onResult(null);
    }
}
