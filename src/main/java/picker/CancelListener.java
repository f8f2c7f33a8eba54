package picker;

import android.content.DialogInterface;

/** The picker dialog closed without a button: nothing is reported. */
public final class CancelListener implements DialogInterface.OnCancelListener {
    /**
     * ImageSourceCallback is not called on cancel, so no picker starts.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
