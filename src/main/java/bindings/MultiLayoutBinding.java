/*
 * Holds the developer screen's root and five child views as plain Object fields, so callers cast
 * each one back before use.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

/** The developer screen's views: the four link items and the picture. */
public final class MultiLayoutBinding {
    public final Object root;
    /**
     * first to fourth are passed in as FrameLayouts and fifth as an ImageView; only the
     * constructor's parameters record those types.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public MultiLayoutBinding(ScrollView root, FrameLayout first, FrameLayout second, FrameLayout third, FrameLayout fourth,
            ImageView fifth, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
