package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/** The scrollbars drawn over a RecyclerView: which are needed, where their thumbs sit, and their state. */
public final class ScrollIndicator {
    public final RecyclerView recyclerView;
    public final int minimumRange;
    public int recyclerViewWidth;
    public int recyclerViewHeight;
    public boolean needVertical;
    public boolean needHorizontal;
    public int verticalThumbCenter;
    public int verticalThumbLength;
    public int horizontalThumbCenter;
    public int horizontalThumbLength;
    public int state;

    public ScrollIndicator(RecyclerView recyclerView, int minimumRange) {
        this.recyclerView = recyclerView;
        this.minimumRange = minimumRange;
    }

    /**
     * Invalidating makes the view redraw in the new state.
     */
    public void setState(int state) {
        this.state = state;
        recyclerView.invalidate();
    }
}
