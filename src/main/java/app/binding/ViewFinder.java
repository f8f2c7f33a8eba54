/*
 * A static helper that finds the view with the given id among rootView's descendants through
 * ViewBindings; the private constructor keeps it from being instantiated.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
