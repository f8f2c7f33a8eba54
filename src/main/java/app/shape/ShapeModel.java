package app.shape;

import android.graphics.RectF;

/** A shape's four corners: each a treatment (round, or square when null) and a size. */
public final class ShapeModel {
    /**
     * A null corner is square.
     */
    public RoundCornerTreatment topLeftCorner;
    public RoundCornerTreatment topRightCorner;
    public RoundCornerTreatment bottomLeftCorner;
    public RoundCornerTreatment bottomRightCorner;
    public CornerSize topLeftSize = new CornerSize(0f);
    public CornerSize topRightSize = new CornerSize(0f);
    public CornerSize bottomLeftSize = new CornerSize(0f);
    public CornerSize bottomRightSize = new CornerSize(0f);

    /** True when all four corners are round and of one size within bounds. */
    public boolean isRoundRect(RectF bounds) {
        float size = topLeftSize.sizeFor(bounds);
        // Any null corner gives false. Sizes are compared with exact float equality, so 4.0 and
        // 4.0001 differ.
        return topLeftCorner != null && topRightCorner != null && bottomLeftCorner != null && bottomRightCorner != null
                && topRightSize.sizeFor(bounds) == size && bottomLeftSize.sizeFor(bounds) == size
                && bottomRightSize.sizeFor(bounds) == size;
    }

    /** A corner's size in pixels. */
    public static final class CornerSize {
        public final float size;

        public CornerSize(float size) {
            this.size = size;
        }

        /**
         * bounds is ignored; the size is an absolute pixel value.
         */
        public float sizeFor(RectF bounds) {
            return size;
        }
    }
}
