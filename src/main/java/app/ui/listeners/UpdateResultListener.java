package app.ui.listeners;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.sybevik.photo_frame_image_editor.activity.HomeActivity;

import d.m_2;

import f0.C_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Handles an app update check result and, when an update is available, launches the update flow
 * through the registered result launcher.
 */
public final class UpdateResultListener implements U2.f_2 {
    public final HomeActivity activity;

    public void f(final Object updateResult) {
        w3.a_2 appUpdateInfo = (w3.a_2) updateResult;
        int initialValue = HomeActivity.INITIAL_VALUE;
        HomeActivity activity = this.activity;
        activity.getClass();
        // Only availability value 2 starts the flow; any other value does nothing.
        if (appUpdateInfo.a == 2) {
            // Both required update options are always set, so this check never fails
            byte value = (byte) ((byte) (0 | 1) | 2);
            // Both bits are set above, so value is 3 and this branch cannot throw as written.
            if (value != 3) {
                String missingProperties = "Missing required properties:";
                if ((value & 1) == 0) {
                    missingProperties += " appUpdateType";
                }
                if ((value & 2) == 0) {
                    missingProperties += " allowAssetPackDeletion";
                }
                throw new IllegalStateException(missingProperties);
            }
            PendingIntent pendingIntent = appUpdateInfo.b;
            if (pendingIntent != null) {
                f.g_2 appUpdateActivityResultLauncher = activity.activityLauncher;
                byte value2 = (byte) ((byte) (0 | 1) | 2);
                if (value2 != 3) {
                    String missingProperties = "Missing required properties:";
                    if ((value2 & 1) == 0) {
                        missingProperties += " appUpdateType";
                    }
                    if ((value2 & 2) == 0) {
                        missingProperties += " allowAssetPackDeletion";
                    }
                    throw new IllegalStateException(missingProperties);
                }
                // Flag c marks the info as used, so the same update info launches the flow at most
                // once.
                if (appUpdateActivityResultLauncher != null && !appUpdateInfo.c) {
                    appUpdateInfo.c = true;
                    IntentSender intentSender = pendingIntent.getIntentSender();
                    J4.e_2.f("intentSender", intentSender);
                    f.j input = new f.j(intentSender, null, 0, 0);
                    m_2 activityResultRegistry = appUpdateActivityResultLauncher.j;
                    LinkedHashMap linkedHashMap = activityResultRegistry.b;
                    String str = appUpdateActivityResultLauncher.k;
                    Object obj = linkedHashMap.get(str);
                    C_2 contract = appUpdateActivityResultLauncher.l;
                    // The launcher must have been registered on the activity before this point,
                    // otherwise launching throws.
                    if (obj == null) {
                        throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    } else {
                        int intValue = ((Number) obj).intValue();
                        ArrayList launchedKeys = activityResultRegistry.d;
                        // Key is recorded as launched first and removed again if launching throws,
                        // keeping the list consistent.
                        launchedKeys.add(str);
                        try {
                            activityResultRegistry.b(intValue, contract, input);
                        } catch (Exception e) {
                            launchedKeys.remove(str);
                            throw e;
                        }
                    }
                }
            }
        }
    }

    public UpdateResultListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * The update manager argument is accepted but not stored.
     */
    public UpdateResultListener(HomeActivity activity, w3.d_2 updateManager) {
        this.activity = activity;
    }
}
