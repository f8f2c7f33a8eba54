package app.shape;

/** The shadow along an arc. */
public final class ArcShadowStep {
    /**
     * Holds a reference to the arc, so later changes to its angles are seen here.
     */
    public final ArcStep arc;

    public ArcShadowStep(ArcStep arc) {
        this.arc = arc;
    }
}
