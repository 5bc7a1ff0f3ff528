// Stand-in for the speech SDK's HTTP helpers (not served here): only what this app calls.
package sdk.http;

/** Outcome of one HTTP request: the response body, or failure. */
public interface HttpCallback {
    void onSuccess(String response);

    void onFailure();
}
