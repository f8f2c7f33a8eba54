/*
 * DrawerLayout.DrawerListener that ignores every slide, open, close and state-change event.
 */
package app.ui.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class NoOpDrawerListener implements DrawerLayout.DrawerListener {

    public final void onDrawerSlide(View view, float f) {

    }

    public final void onDrawerOpened(View view) {

    }

    public final void onDrawerClosed(View view) {

    }

    public final void onDrawerStateChanged(int state) {
    }

}
