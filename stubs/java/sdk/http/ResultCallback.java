// Stand-in for the speech SDK's HTTP helpers (not served here): only what this app calls.
package sdk.http;

/** Outcome of the endpoint search: the endpoint that passed its health check, or failure. */
public interface ResultCallback {
    void onSuccess(String url);

    void onFailure();
}
