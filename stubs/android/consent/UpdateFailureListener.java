package consent;

/** Stand-in for the consent platform's "consent info update failed" listener. */
public interface UpdateFailureListener {
    void onFailure(A3.a_2 error);
}
