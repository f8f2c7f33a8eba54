package app.shape;

import android.graphics.Path;
import android.graphics.RectF;

/** An arc of the oval in (left, top, right, bottom) from startAngle over sweepAngle degrees. */
public final class ArcStep extends PathStep {
    public final RectF oval;
    public float startAngle;
    public float sweepAngle;

    public ArcStep(float left, float top, float right, float bottom) {
        this.oval = new RectF(left, top, right, bottom);
    }

    @Override
    protected void applyLocal(Path path) {
        // Angles are in degrees, with 0 along +x, and run clockwise on screen. With forceMoveTo
        // false, a line joins the current point to the arc.
        path.arcTo(oval, startAngle, sweepAngle, false);
    }
}
