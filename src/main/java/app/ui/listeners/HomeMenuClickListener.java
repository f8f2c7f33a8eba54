/*
 * Handles taps in the home screen's drawer menu. Every branch first closes the drawer and then
 * acts on the int given at construction. Action 0 shares a text plus the app's store link, 1 opens
 * the app's store page, 2 opens a link from a string resource, and 3 starts DeveloperActivity. Any
 * other value opens a developer page on the store, whose id comes from a string resource. The
 * drawer is reached through the activity's binding.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.sybevik.photo_frame_image_editor.activity.DeveloperActivity;
import com.sybevik.photo_frame_image_editor.activity.HomeActivity;

public final class HomeMenuClickListener implements View.OnClickListener {

    public final int action;

    public final HomeActivity activity;

    public HomeMenuClickListener(HomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                HomeActivity activity1 = this.activity;

                // The cast requires the binding's drawer view to be an Advance3DDrawerLayout, or a
                // ClassCastException is thrown before anything else runs.
                Advance3DDrawerLayout drawerLayout1 = (Advance3DDrawerLayout) activity1.binding.drawerLayout;
                drawerLayout1.closeDrawers();
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity1.getResources().getString(2131886121));
                    String shareText = activity1.getResources().getString(2131886090);
                    // The shared text is the resource message, a blank line, the store URL for
                    // this package and a trailing blank line; for package a.b the link ends in
                    // ?id=a.b.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText + "\n\n" + ("https://play.google.com/store/apps/details?id=" + activity1.getPackageName()) + "\n\n");
                    activity1.startActivity(Intent.createChooser(shareIntent, "Choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1:
                HomeActivity activity2 = this.activity;

                Advance3DDrawerLayout drawerLayout2 = (Advance3DDrawerLayout) activity2.binding.drawerLayout;
                drawerLayout2.closeDrawers();
                try {
                    activity2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity2.getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 2:
                HomeActivity activity3 = this.activity;

                Advance3DDrawerLayout drawerLayout3 = (Advance3DDrawerLayout) activity3.binding.drawerLayout;
                drawerLayout3.closeDrawers();
                // This launch has no try block, so an exception from startActivity propagates out
                // of onClick.
                activity3.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity3.getResources().getString(2131886088))));

                break;


            case 3:
                HomeActivity activity4 = this.activity;

                Advance3DDrawerLayout drawerLayout4 = (Advance3DDrawerLayout) activity4.binding.drawerLayout;
                drawerLayout4.closeDrawers();

                // Explicit intent that opens DeveloperActivity on top of the home screen after the
                // drawer has closed.
                activity4.startActivity(new Intent(activity4, DeveloperActivity.class));
                break;

            default:
                HomeActivity activity5 = this.activity;

                Advance3DDrawerLayout drawerLayout5 = (Advance3DDrawerLayout) activity5.binding.drawerLayout;
                drawerLayout5.closeDrawers();
                try {
                    // The resource string becomes the id query value of the store developer page
                    // URL.
                    activity5.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(("https://play.google.com/store/apps/dev?id=" + activity5.getResources().getString(2131886082)))));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

        }
    }
}
