/*
 * Decides whether a NavigationView can be clipped by its outline for the current shape and bounds,
 * and switches the view between outline clipping and a redraw. apply sets clipped when the shape
 * is a round rect. It also sets clipped while animating if all four corners are round and two
 * adjacent ones are square, widening bounds past that edge. isClipEnabled then reports true unless
 * clipped holds and forceClip is off.
 */
package app.shape;

import android.graphics.RectF;
import android.view.View;

import app.outline.ClipOutlineProvider;

import com.google.android.material.navigation.NavigationView;

public final class ShapeOutline extends OutlineClipper {
	public boolean clipped = false;
	/**
	 * Corner size used as the inset: the top-right size by default, or the size of the kept
	 * corners after an edge is pushed out.
	 */
	public float insetAmount = 0.0F;

	public ShapeOutline(NavigationView view) {
			this.setupOutline(view);
	}

	private void setupOutline(View view) {
			view.setOutlineProvider(new ClipOutlineProvider(1, this));
	}

	@Override
	public final void apply(NavigationView view) {
		float inset;
		if(this.shape != null && this.bounds != null) {
			inset = this.shape.topRightSize.sizeFor(this.bounds);
		} else {
			inset = 0.0F;
		}

		this.insetAmount = inset;
		boolean empty = this.bounds.isEmpty();
		boolean result = false;
		boolean roundRect;
		if(!empty && this.shape != null) {
			roundRect = this.shape.isRoundRect(this.bounds);
		} else {
			roundRect = false;
		}

		if(!roundRect) {
			if(!this.bounds.isEmpty()) {
				if(this.shape != null && this.animating && !this.shape.isRoundRect(this.bounds)) {
					ShapeModel shape = this.shape;
					if(shape.topLeftCorner instanceof RoundCornerTreatment && shape.topRightCorner instanceof RoundCornerTreatment
							&& shape.bottomLeftCorner instanceof RoundCornerTreatment && shape.bottomRightCorner instanceof RoundCornerTreatment) {
						float topLeft = shape.topLeftSize.sizeFor(this.bounds);
						float topRight = this.shape.topRightSize.sizeFor(this.bounds);
						float bottomLeft = this.shape.bottomLeftSize.sizeFor(this.bounds);
						float bottomRight = this.shape.bottomRightSize.sizeFor(this.bounds);
						// Pushes the edge whose two corners are square out of view, so the rest clips as a round rect
						if(topLeft == 0.0F && bottomLeft == 0.0F && topRight == bottomRight) {
							// Example: top-left and bottom-left 0 with top-right and bottom-right
							// 16 move left a further 16 outward and set insetAmount to 16.
							this.bounds.set(this.bounds.left - topRight, this.bounds.top, this.bounds.right, this.bounds.bottom);
							this.insetAmount = topRight;
							result = true;
						} else if(topLeft == 0.0F && topRight == 0.0F && bottomLeft == bottomRight) {
							this.bounds.set(this.bounds.left, this.bounds.top - bottomLeft, this.bounds.right, this.bounds.bottom);
							this.insetAmount = bottomLeft;
							result = true;
						} else if(topRight == 0.0F && bottomRight == 0.0F && topLeft == bottomLeft) {
							this.bounds.set(this.bounds.left, this.bounds.top, this.bounds.right + topLeft, this.bounds.bottom);
							this.insetAmount = topLeft;
							result = true;
						} else if(bottomLeft == 0.0F && bottomRight == 0.0F && topLeft == topRight) {
							this.bounds.set(this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom + topLeft);
							this.insetAmount = topLeft;
							result = true;
						}
					}
				}
			}
		} else {
			result = true;
		}

		this.clipped = result;
		// Outline clipping is on exactly when isClipEnabled is false, that is when clipped is true
		// and forceClip is off.
		view.setClipToOutline(this.isClipEnabled() ^ true);
		if(this.isClipEnabled()) {
			view.invalidate();
		} else {
			view.invalidateOutline();
		}

	}

	@Override
	public final boolean isClipEnabled() {
			boolean enabled;
			// forceClip overrides a clipped shape, so apply then turns outline clipping off and
			// calls invalidate.
			if(this.clipped && !this.forceClip) {
				enabled = false;
			} else {
				enabled = true;
			}

			return enabled;
	}
}
