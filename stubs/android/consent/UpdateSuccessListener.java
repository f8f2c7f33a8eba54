package consent;

/** Stand-in for the consent platform's "consent info updated" listener. */
public interface UpdateSuccessListener {
    void onConsentInfoUpdated();
}
