package picker;

import android.content.DialogInterface;

/** The picker dialog closed without a button: nothing is reported. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    /**
     * Dismiss also runs after button clicks, which have already reported their result.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
