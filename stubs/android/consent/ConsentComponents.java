package consent;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the consent platform's component graph: one per process, holding the consent info
 * and the executor its update runs on. No consent server is asked and no form is ever needed.
 */
public final class ConsentComponents {
    private static ConsentComponents instance;

    public final Object infoProvider;
    public final Object executor = new ConsentExecutor();

    private ConsentComponents() {
        infoProvider = new InfoProvider(new ConsentInfo(this));
    }

    public static synchronized ConsentComponents from(Context context) {
        if (instance == null) {
            instance = new ConsentComponents();
        }
        return instance;
    }

    /** Loads and shows the consent form when one is required; returns the form error or null. */
    public FormError showFormIfRequired(Activity activity) {
        return null;
    }
}
