/*
 * Handles a dialog button press for the home screen, with the branch fixed by the int given at
 * construction. Action 1 finishes the activity and removes its task, 0 opens this app's own store
 * page, and any other value just finishes the activity.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.sybevik.photo_frame_image_editor.activity.HomeActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public DialogClickListener(HomeActivity activity, int i) {
        action = i;
        this.activity = activity;

    }

    public final HomeActivity activity;

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {


            case 1:
                HomeActivity activity1 = this.activity;

                // finishAndRemoveTask also drops the task from the recents list, which plain
                // finish in the default branch does not.
                activity1.finishAndRemoveTask();

                break;



            case 0:
                Context context = this.activity;
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (Exception ex2) {
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                }

                break;


            default:
                HomeActivity activity2 = this.activity;

                activity2.finish();

                break;

        }
    }
}
