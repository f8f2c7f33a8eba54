package actions;

import android.app.Activity;
import android.content.DialogInterface;

/** A dialog button that closes its screen: 3 the photo screen's, 4 the splash's offline dialog. */
public final class DialogAction implements DialogInterface.OnClickListener {
    public final int action;
    public final Activity activity;

    public DialogAction(int action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every action number does the same thing: it finishes the activity.
        activity.finish();
    }
}
