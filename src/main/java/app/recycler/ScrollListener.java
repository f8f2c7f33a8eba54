/*
 * An empty abstract base over RecyclerView's scroll listener, so subclasses override only the
 * callbacks they need.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener extends RecyclerView.OnScrollListener {
}
