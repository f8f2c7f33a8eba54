/*
 * Consent-info update listener whose only work is reading a HomeActivity constant.
 */
package app.ui.listeners;

import com.sybevik.photo_frame_image_editor.activity.HomeActivity;

import consent.UpdateSuccessListener;

public final class EmptyCallback implements UpdateSuccessListener {
    public final void onConsentInfoUpdated() {
        int i = HomeActivity.INITIAL_VALUE;
    }
}
