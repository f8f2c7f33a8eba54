package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

/** One step of a path built in a local frame, replayed through a matrix. */
public abstract class PathStep {
    public final void apply(Matrix matrix, Path path) {
        Matrix inverse = new Matrix();
        // If the matrix cannot be inverted, inverse stays the identity.
        matrix.invert(inverse);
        path.transform(inverse);
        applyLocal(path);
        // The whole path goes to the local frame, the step is added, and the path is mapped back.
        path.transform(matrix);
    }

    protected abstract void applyLocal(Path path);
}
