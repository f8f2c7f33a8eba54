package drawer;

/** Stand-in for the 3D drawer library's per-gravity settings of the content while a drawer slides. */
public final class DrawerViewSettings {
    public float scale = 1f;
    public int scrimColor = 0x99000000;
    public float drawerElevation;
    public float elevation;
    public float radius;
    public float rotation;
}
