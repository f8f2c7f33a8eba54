package options;

import android.app.Activity;

/** How the image picker is to treat the photo it brings back. */
public final class PickerOptions {
    public final Activity activity;
    /**
     * crop is false and maxWidth and maxHeight are 0 unless set before the picker starts.
     */
    public boolean crop;
    public int maxWidth;
    public int maxHeight;

    public PickerOptions(Activity activity) {
        this.activity = activity;
    }
}
