package app.shape;

import android.graphics.Path;
import android.graphics.RectF;

/** Builds a shape's outline for bounds into a path. */
public final class ShapePathCalculator {
    public static final ShapePathCalculator instance = new ShapePathCalculator();

    /** The outline of shape in bounds, round corners scaled by interpolation; listener is not used. */
    public void calculate(ShapeModel shape, float interpolation, RectF bounds, Object listener, Path path) {
        // A null corner gives a square corner and its size is never read; interpolation 0 squares
        // every corner, 1 gives the full radii.
        float topLeft = radius(shape.topLeftCorner, shape.topLeftSize, bounds) * interpolation;
        float topRight = radius(shape.topRightCorner, shape.topRightSize, bounds) * interpolation;
        float bottomRight = radius(shape.bottomRightCorner, shape.bottomRightSize, bounds) * interpolation;
        float bottomLeft = radius(shape.bottomLeftCorner, shape.bottomLeftSize, bounds) * interpolation;
        path.rewind();
        // addRoundRect takes x,y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so each value is written twice.
        path.addRoundRect(bounds, new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft},
                Path.Direction.CW);
        path.close();
    }

    private static float radius(RoundCornerTreatment corner, ShapeModel.CornerSize size, RectF bounds) {
        return corner == null ? 0f : size.sizeFor(bounds);
    }
}
