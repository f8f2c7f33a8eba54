package callbacks;

import android.content.Context;
import android.util.Log;

/** Stand-in for an outside SDK's set-up call made at Home's start: it only logs. */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void initialize(Context context) {
        Log.i("SdkInitializer", "initialize " + context.getPackageName());
    }
}
