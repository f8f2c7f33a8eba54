package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consentrequest.ConsentRequest;

/**
 * Stand-in for the consent platform's info update: with no consent server to ask, it marks the
 * info updated (no form needed, ads may be requested) and tells the listener on the main thread.
 */
public final class ConsentUpdateTask implements Runnable {
    private final ConsentComponents components;
    private final UpdateSuccessListener onUpdated;

    public ConsentUpdateTask(ConsentComponents components, Activity activity, ConsentRequest request, UpdateSuccessListener onUpdated,
            UpdateFailureListener onFailed, int attempt) {
        this.components = components;
        this.onUpdated = onUpdated;
    }

    @Override
    public void run() {
        ConsentInfo info = (ConsentInfo) ((InfoProvider) components.infoProvider).provide();
        synchronized (info.lock) {
            info.updated = true;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onUpdated.onConsentInfoUpdated();
            }
        });
    }
}
