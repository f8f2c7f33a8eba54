/*
 * setPositiveButton stores the button text and listener in a DialogParams made for the context and
 * returns the builder, so calls chain. show passes those params to a new AppAlertDialog and shows
 * it.
 */
package alerts;

import android.content.Context;
import android.content.DialogInterface;

import dialog.AppAlertDialog;
import dialog.DialogParams;

/** Collects a dialog's parts in params, then builds and shows it. */
public final class DialogBuilder {
    /**
     * Typed Object, so every use casts it back to DialogParams.
     */
    public final Object params;

    public DialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        ((DialogParams) params).positiveButtonText = text;
        ((DialogParams) params).positiveButtonListener = listener;
        return this;
    }

    public AppAlertDialog show() {
        AppAlertDialog dialog = new AppAlertDialog((DialogParams) params);
        dialog.show();
        return dialog;
    }
}
