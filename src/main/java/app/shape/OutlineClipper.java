/*
 * Base for outline clippers of a NavigationView: subclasses apply the clipping settings, while
 * buildClipPath fills clipPath from shape and bounds.
 */
package app.shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.material.navigation.NavigationView;

public abstract class OutlineClipper {
	public ShapeModel shape;
	public boolean forceClip = false;
	public boolean animating = false;
	public RectF bounds = new RectF();
	public final Path clipPath = new Path();

	public abstract void apply(NavigationView view);

	public abstract boolean isClipEnabled();

	public final void buildClipPath() {
		// Skips inverted bounds or a missing shape; zero-width bounds still pass, and clipPath is
		// written at scale 1.
		if(this.bounds.left <= this.bounds.right && this.bounds.top <= this.bounds.bottom && this.shape != null) {
			ShapePathCalculator calculator = ShapePathCalculator.instance;
			ShapeModel shape = this.shape;
			if(shape != null) {
				RectF bounds = this.bounds;
				calculator.calculate(shape, 1.0F, bounds, null, this.clipPath);
			}

		}
	}
}
