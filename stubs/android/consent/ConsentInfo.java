package consent;

/** Stand-in for the consent platform's consent information of this device. */
public final class ConsentInfo {
    public final Object lock = new Object();
    public final ConsentComponents components;
    public boolean updateRequested;
    boolean updated;

    ConsentInfo(ConsentComponents components) {
        this.components = components;
    }

    /** Ads may be requested once the consent info has been updated: no consent is required here. */
    public boolean canRequestAds() {
        synchronized (lock) {
            return updated;
        }
    }
}
