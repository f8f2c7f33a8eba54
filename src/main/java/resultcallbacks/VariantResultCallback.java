package resultcallbacks;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** The in-app update flow's result: a flow that did not end RESULT_OK is logged. */
public final class VariantResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;

    public VariantResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Only logs. A user backing out gives RESULT_CANCELED and is logged the same as a failure.
        if (result.getResultCode() != Activity.RESULT_OK) {
            Log.w("ContentValues", "Update flow failed! Result code: " + result.getResultCode());
        }
    }
}
