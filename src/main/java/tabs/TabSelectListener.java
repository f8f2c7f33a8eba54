/*
 * Maps a selected tab index to a new frame fragment and hands it to the home activity's
 * showFragment.
 */
package tabs;

import app.gallery.LandscapeFrameFragment;
import app.gallery.PortraitFrameFragment;
import app.gallery.SquareFrameFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sybevik.photo_frame_image_editor.activity.HomeActivity;

/** Home's tabs: 0 Portrait, 1 Square, 2 Landscape frames; the current tab again changes nothing. */
public final class TabSelectListener implements OnTabSelectListener {
    public final int kind;
    public final HomeActivity activity;

    public TabSelectListener(int kind, HomeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        // Positions outside 0 to 2 match no branch and change nothing.
        if (position == 0) {
            // Each selection builds a new fragment instance; no fragment is reused between tab
            // switches.
            activity.showFragment(new PortraitFrameFragment());
        } else if (position == 1) {
            activity.showFragment(new SquareFrameFragment());
        } else if (position == 2) {
            activity.showFragment(new LandscapeFrameFragment());
        }
    }

    @Override
    public void onTabReselect(int position) {
    }
}
