package consent;

/** Stand-in for the consent platform's provider of the consent info. */
public final class InfoProvider {
    private final ConsentInfo info;

    InfoProvider(ConsentInfo info) {
        this.info = info;
    }

    public Object provide() {
        return info;
    }
}
