package app.shape;

/** The shadow along a line from (startX, startY). */
public final class LineShadowStep {
    public final LineStep line;
    public final float startX;
    public final float startY;

    public LineShadowStep(LineStep line, float startX, float startY) {
        this.line = line;
        this.startX = startX;
        this.startY = startY;
    }

    /** The line's heading in degrees. */
    public float angle() {
        // atan of the slope lies in -90..90, so a leftward line gives the same angle as the
        // rightward one. A vertical line gives ±90, a zero-length line NaN.
        return (float) Math.toDegrees(Math.atan((line.y - startY) / (line.x - startX)));
    }
}
