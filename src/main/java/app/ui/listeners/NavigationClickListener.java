/*
 * Click handler that keeps the home activity, so a click can reach the drawer through the
 * activity's binding.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.sybevik.photo_frame_image_editor.activity.HomeActivity;

/** Home's toolbar navigation click: opens the drawer at the start edge. */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeActivity activity;

    public NavigationClickListener(int kind, HomeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The binding holds the drawer as a plain Object, so it is cast back to the drawer layout
     * before openDrawer is called.
     */
    @Override
    public void onClick(View view) {
        ((Advance3DDrawerLayout) activity.binding.drawer).openDrawer(GravityCompat.START);
    }
}
