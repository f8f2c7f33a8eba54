/*
 * Static pass-through to ViewBindings.findChildViewById for finding a view by id under a root
 * view.
 */
package appupdate;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ComponentHolder {
    private ComponentHolder() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
