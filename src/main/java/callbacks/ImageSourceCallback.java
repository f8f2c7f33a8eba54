/*
 * Turns the chosen photo source into an ImagePickerActivity launch, passing the picker options as
 * extras; a null source starts nothing.
 */
package callbacks;

import android.content.Intent;

import options.PickerOptions;

import picker.ImagePickerActivity;

/** The source the user chose for a photo: null none, 0 camera, 1 gallery; a source starts the picker. */
public final class ImageSourceCallback {
    /**
     * The request code the launching activity gets back with the picker's result, so it can tell
     * that result from others.
     */
    public static final int REQUEST_CODE = 2404;
    public final int kind;
    public final Object options;

    public ImageSourceCallback(int kind, Object options) {
        this.kind = kind;
        this.options = options;
    }

    public void onResult(Integer source) {
        if (source == null) {
            return;
        }
        // options must be a PickerOptions; its activity both builds the intent and starts it.
        PickerOptions pickerOptions = (PickerOptions) options;
        Intent intent = new Intent(pickerOptions.activity, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_SOURCE, source.intValue());
        intent.putExtra(ImagePickerActivity.EXTRA_CROP, pickerOptions.crop);
        intent.putExtra(ImagePickerActivity.EXTRA_MAX_WIDTH, pickerOptions.maxWidth);
        intent.putExtra(ImagePickerActivity.EXTRA_MAX_HEIGHT, pickerOptions.maxHeight);
        pickerOptions.activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
