/*
 * Builds an AlertDialog from a DialogParams once, in the constructor; later changes to the params
 * object do not reach the dialog.
 */
package dialog;

import androidx.appcompat.app.AlertDialog;

/** The app's alert dialog, built from DialogParams. */
public final class AppAlertDialog extends AlertDialog {
    public AppAlertDialog(DialogParams params) {
        super(params.context);
        setTitle(params.title);
        setMessage(params.message);
        if (params.view != null) {
            setView(params.view);
        }
        setCancelable(params.cancelable);
        setOnCancelListener(params.onCancelListener);
        setOnDismissListener(params.onDismissListener);
        // Each button is added only when its text is non-null, so a listener without text gives no
        // button.
        if (params.negativeButtonText != null) {
            setButton(BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        }
        if (params.positiveButtonText != null) {
            setButton(BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        }
    }
}
