/*
 * Records a path as line steps that applyTo replays onto a Path. It also keeps a parallel list of
 * shadow steps in pendingOps, which gets an arc for each turn between edges. reset sets the start
 * point and angles; lineTo appends an edge and turns to its heading.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {
	public float startX;
	public float startY;
	public float endAngle;
	public float currentAngle;
	public float radius;
	public final ArrayList operations = new ArrayList();
	public final ArrayList pendingOps = new ArrayList();

	public PathBuilder() {
			this.reset(0.0f, 270.0f, 0.0f);
	}

	public final void rotateTo(float targetAngle) {
	      if(this.currentAngle != targetAngle) {
	         // Example: turning from 270 to 0 gives (0 - 270 + 360) % 360 = 90, a 90 degree arc;
	         // turning from 270 to 90 gives 180, which is still recorded.
	         float diff = (targetAngle - this.currentAngle + 360.0f) % 360.0f;
	         // Turns of more than half a circle are not recorded
	         if(diff > 180.0f) {
	           return;
	       }

	       ArcStep arc = new ArcStep(this.startX, this.startY, this.startX, this.startY);
	       arc.startAngle = this.currentAngle;
	       arc.sweepAngle = diff;
	        ArcShadowStep arcShadow = new ArcShadowStep(arc);
	        this.pendingOps.add(arcShadow);
	        this.currentAngle = targetAngle;
	      }
	}

	public final void applyTo(Matrix matrix, Path path) {
			// Only operations are replayed; pendingOps is not drawn here.
			ArrayList operations = this.operations;
			int i = 0;
			for(int size = operations.size(); i < size; ++i) {
               ((PathStep) operations.get(i)).apply(matrix, path);
			}
	}

	public final void lineTo(float x, float y) {
			LineStep line = new LineStep();
			line.x = x;
			line.y = y;
			this.operations.add(line);

			LineShadowStep shadow = new LineShadowStep(line, this.startX, this.startY);
			// Heading is the shadow angle plus 270; the builder turns to it first, so any corner
			// arc comes before the edge's shadow.
			float angle = shadow.angle() + 270.0F;
			float nextAngle = 270.0F + shadow.angle();
			this.rotateTo(angle);
			this.pendingOps.add(shadow);
			this.currentAngle = nextAngle;
			this.startX = x;
			this.startY = y;
	}

	public final void reset(float radius, float startAngle, float arcAngle) {
        this.radius = radius;
        this.startX = 0.0f;
        this.startY = radius;
        this.currentAngle = startAngle;
        this.endAngle = (startAngle + arcAngle) % 360.0f;
        this.operations.clear();
        this.pendingOps.clear();
	}
}
