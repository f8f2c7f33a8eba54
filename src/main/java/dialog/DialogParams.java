/*
 * A mutable bundle read once by AppAlertDialog; only context is fixed, and the caller sets
 * everything else before the dialog is built.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** What an AppAlertDialog is built from. */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    /**
     * Defaults to cancelable; a null view or null button text leaves that part out of the built
     * dialog.
     */
    public boolean cancelable = true;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnDismissListener onDismissListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
