/*
 * Outline clipper that ignores the shape: outline clipping is on unless forceClip is set.
 */
package app.shape;

import android.view.View;

import app.outline.ClipOutlineProvider;

import com.google.android.material.navigation.NavigationView;

public final class SimpleOutline extends OutlineClipper {
	public SimpleOutline(NavigationView view) {
			this.setupOutline(view);
	}

	private void setupOutline(View view) {
			view.setOutlineProvider(new ClipOutlineProvider(2, this));
	}

	@Override
	public final void apply(NavigationView view) {
			// With forceClip set, outline clipping is off and the view is invalidated instead of
			// its outline.
			view.setClipToOutline(!this.forceClip);
			if(this.isClipEnabled()) {
					view.invalidate();
			} else {
					view.invalidateOutline();
			}

	}

	@Override
	public final boolean isClipEnabled() {
			return this.forceClip;
	}
}
