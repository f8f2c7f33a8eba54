package app.shape;

/** A corner rounded by its size. */
public final class RoundCornerTreatment {
}
