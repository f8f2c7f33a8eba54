/*
 * Routes a click on the developer screen to one of five actions, picked by the int given at
 * construction. Action 0 closes the activity. Actions 1 and 2 open a link read from a string
 * resource, 3 opens a WhatsApp send URL, and any other value opens an email chooser. Every action
 * except 0 first plays the activity's click sound. Actions 1 to 3 catch a failed launch and only
 * print its stack trace, while the email action has no try block.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sybevik.photo_frame_image_editor.activity.DeveloperActivity;

public final class DeveloperLinkClickListener implements View.OnClickListener {

    /**
     * Fixed for the listener's lifetime; it picks the branch that every onClick call takes.
     */
    public final int action;

    public DeveloperLinkClickListener(DeveloperActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Supplies the click sound, the resources and startActivity or finish to every branch.
     */
    public final DeveloperActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {

            case 1:
                DeveloperActivity activity1 = this.activity;

                int xC = DeveloperActivity.INITIAL_VALUE;
                activity1.playClickSound();
                try {
                    // ACTION_VIEW on the parsed URI lets the system pick a handler; if none can
                    // take it, the exception is caught and only logged.
                    activity1.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity1.getResources().getString(2131886084))));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;


            case 2:
                DeveloperActivity activity2 = this.activity;

                int xxx = DeveloperActivity.INITIAL_VALUE;
                activity2.playClickSound();
                try {
                    activity2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity2.getResources().getString(2131886085))));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 0:


                DeveloperActivity activity = this.activity;

                int xCX = DeveloperActivity.INITIAL_VALUE;
                // Closes the screen without the click sound that the other branches play first.
                activity.finish();

                break;


            case 3:
                DeveloperActivity activity3 = this.activity;

                int xQ = DeveloperActivity.INITIAL_VALUE;
                activity3.playClickSound();

                try {
                    // The resource string is appended as the phone query value, so a resource
                    // "123" gives ...send?phone=123.
                    String message = "https://api.whatsapp.com/send?phone=" + activity3.getResources().getString(2131886091);
                    activity3.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            default:
                DeveloperActivity activity4 = this.activity;

                int xStr = DeveloperActivity.INITIAL_VALUE;
                activity4.playClickSound();
                // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email
                // addresses.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + activity4.getResources().getString(2131886083)));
                activity4.startActivity(Intent.createChooser(intent, "Send feedback"));


                break;

        }
    }
}
