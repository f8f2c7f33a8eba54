/*
 * Scroll callback shared by the three frame fragments and a scrollbar indicator, with type
 * choosing the target. Types 0, 1 and 2 cast target to the landscape, portrait or square fragment
 * and ask for its next page once the grid reaches its last item. Any other type treats target as a
 * ScrollIndicator and updates its scrollbar need, thumb geometry and state.
 */
package app.gallery;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.ScrollIndicator;
import app.recycler.ScrollListener;

public final class PaginationScrollListener extends ScrollListener {
	/**
	 * Selects the branch in onScrolled and the class target is cast to; a mismatch throws
	 * ClassCastException.
	 */
	public final int type;
	public final Object target;

	public PaginationScrollListener(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		switch (this.type) {
		case 0: {
			GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
			if(layoutManager != null) {
				LandscapeFrameFragment f = (LandscapeFrameFragment) this.target;
					// Loads the next page only when no load is running, page has not passed
					// lastPage and findLastVisibleItemPosition() reaches the last item's index. Page is incremented before
					// the call.
					if(!f.loading) {
						if(f.page <= f.lastPage) {
							// Example: with 12 items, page 1 and lastPage 1, a last visible
							// position of 11 meets 11 >= 11, so page becomes 2 and page 2 is
							// requested.
							if(layoutManager.findLastVisibleItemPosition() >= f.items.size() - 1) {
									f.loadPage(++f.page);
							}
						}
					}
			}
			break;
		}
		case 1: {
			GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
			if(layoutManager != null) {
				PortraitFrameFragment f = (PortraitFrameFragment) this.target;
					if(!f.loading) {
						if(f.page <= f.lastPage) {
							if(layoutManager.findLastVisibleItemPosition() >= f.items.size() - 1) {
									f.loadPage(++f.page);
							}
						}
					}
			}
			break;
		}
		case 2: {
			GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
			if(layoutManager != null) {
				SquareFrameFragment f = (SquareFrameFragment) this.target;
					if(!f.loading) {
						if(f.page <= f.lastPage) {
							if(layoutManager.findLastVisibleItemPosition() >= f.items.size() - 1) {
									f.loadPage(++f.page);
							}
						}
					}
			}
			break;
		}
		default: {
			// Recomputes which scrollbars are needed and where their thumbs sit
			int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
			int verticalOffset = recyclerView.computeVerticalScrollOffset();
			ScrollIndicator indicator = (ScrollIndicator) this.target;
			int verticalRange = indicator.recyclerView.computeVerticalScrollRange();
			int height = indicator.recyclerViewHeight;
			boolean needed;
			// A bar is needed only if the content is longer than the view and the view is at least
			// minimumRange in that direction.
			if(verticalRange - height > 0 && height >= indicator.minimumRange) {
				needed = true;
			} else {
				needed = false;
			}

			indicator.needVertical = needed;
			int horizontalRange = indicator.recyclerView.computeHorizontalScrollRange();
			int width = indicator.recyclerViewWidth;
			if(horizontalRange - width > 0 && width >= indicator.minimumRange) {
				needed = true;
			} else {
				needed = false;
			}

			indicator.needHorizontal = needed;
			needed = indicator.needVertical;
			// With neither bar needed, the state falls back to 0; setState is skipped if it is
			// already 0.
			if(!needed && !indicator.needHorizontal) {
				if(indicator.state != 0) {
					indicator.setState(0);
				}
			} else {
				if(needed) {
					// The thumb centre maps the midpoint of the visible window into view pixels;
					// e.g. height 1000, range 4000 and offset 1000 give 1000 * 1500 / 4000 = 375,
					// and the length is 1000 * 1000 / 4000 = 250 by integer division, capped at
					// height.
					indicator.verticalThumbCenter = (int)((float)height * ((float)verticalOffset + (float)height / 2.0F) / (float)verticalRange);
					indicator.verticalThumbLength = Math.min(height, height * height / verticalRange);
				}

				if(indicator.needHorizontal) {
					indicator.horizontalThumbCenter = (int)((float)width * ((float)horizontalOffset + (float)width / 2.0F) / (float)horizontalRange);
					indicator.horizontalThumbLength = Math.min(width, width * width / horizontalRange);
				}

				int state = indicator.state;
				// Only states 0 and 1 are moved to 1; any other state is left as it is.
				if(state == 0 || state == 1) {
					indicator.setState(1);
				}
			}
			break;
		}
		}
	}
}
