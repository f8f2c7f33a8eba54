/*
 * Holds home's views as plain Object fields taken from typed constructor parameters, so callers
 * cast each one back to its parameter type before use.
 */
package layouts;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.flyco.tablayout.SegmentTabLayout;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;

/** Home's views: the drawer layout (root and drawer are the same view), tabs, toolbar, container. */
public final class HomeBinding {
    public final Object drawerLayout;
    public final Object drawer;
    public final Object fragmentContainer;
    public final Object tabs;
    public final Object toolbar;

    /**
     * The same drawer layout is expected in both root and drawer, giving two fields for one view.
     */
    public HomeBinding(Advance3DDrawerLayout root, Advance3DDrawerLayout drawer, FrameLayout container, SegmentTabLayout tabs,
            Toolbar toolbar) {
        this.drawerLayout = root;
        this.drawer = drawer;
        this.fragmentContainer = container;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }
}
