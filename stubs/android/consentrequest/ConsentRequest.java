package consentrequest;

/** Stand-in for the consent platform's request parameters: none are needed here. */
public final class ConsentRequest {
}
