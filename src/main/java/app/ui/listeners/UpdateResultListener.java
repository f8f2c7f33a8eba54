package app.ui.listeners;

import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.sybevik.photo_frame_image_editor.activity.HomeActivity;

import consent.ConsentComponents;
import consent.UpdateSuccessListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Handles an app update check result and, when an update is available, launches the update flow
 * through the registered result launcher. Made without a manager, it is the consent "info updated"
 * listener instead: it asks for the consent form if one is needed and hands the outcome on.
 */
public final class UpdateResultListener implements UpdateSuccessListener, OnSuccessListener<AppUpdateInfo> {
    public final HomeActivity activity;
    public final AppUpdateManager updateManager;

    public void onConsentInfoUpdated() {
        new HomeUpdateHandler(activity).handleResult(ConsentComponents.from(activity).showFormIfRequired(activity));
    }

    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        int initialValue = HomeActivity.INITIAL_VALUE;
        HomeActivity activity = this.activity;
        activity.getClass();
        // Only availability value 2 starts the flow; any other value does nothing.
        if (appUpdateInfo.updateAvailability() == 2) {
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
            if (updateManager != null) {
                ActivityResultLauncher<IntentSenderRequest> appUpdateActivityResultLauncher = activity.activityLauncher;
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
                // The manager marks the info as used, so the same update info launches the flow at
                // most once.
                if (appUpdateActivityResultLauncher != null) {
                    updateManager.startUpdateFlowForResult(appUpdateInfo, appUpdateActivityResultLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
                }
            }
        }
    }

    public UpdateResultListener(HomeActivity activity) {
        this.activity = activity;
        this.updateManager = null;
    }

    public UpdateResultListener(HomeActivity activity, AppUpdateManager updateManager) {
        this.activity = activity;
        this.updateManager = updateManager;
    }
}
