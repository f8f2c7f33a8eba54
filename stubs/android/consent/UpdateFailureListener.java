package consent;

/** Stand-in for the consent platform's "consent info update failed" listener. */
public interface UpdateFailureListener {
    void onFailure(FormError error);
}
