package callbacks;

import android.util.Log;

import consent.FormError;
import consent.UpdateFailureListener;

/** The consent info update's failure: logged with its code and message. */
public final class VariantCallback implements UpdateFailureListener {
    public final int kind;

    public VariantCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(FormError error) {
        // Only logs at warning level; the update is neither retried nor shown to the user.
        Log.w("ContentValues", error.code + ": " + error.message);
    }
}
