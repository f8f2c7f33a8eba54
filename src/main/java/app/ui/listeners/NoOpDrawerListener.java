package app.ui.listeners;

import android.view.View;

/**
 * Drawer events are accepted and ignored.
 */
public final class NoOpDrawerListener implements Z.c_2 {

    public final void a(View view, float f) {

    }

    public final void b(View view) {

    }

    public final void c(View view) {

    }

}
