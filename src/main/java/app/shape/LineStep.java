package app.shape;

import android.graphics.Path;

/** A straight line to (x, y). */
public final class LineStep extends PathStep {
    public float x;
    public float y;

    @Override
    protected void applyLocal(Path path) {
        // x and y are in the step's local frame; apply maps them through the matrix.
        path.lineTo(x, y);
    }
}
