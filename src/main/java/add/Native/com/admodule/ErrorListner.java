package add.Native.com.admodule;

/**
 * The answer of one reward-server call, handed back on the main thread.
 */
public interface ErrorListner {
    /**
     * Receives the response body as the server sent it.
     */
    void onLoaded(String response);

    /**
     * Receives the error message, or "HTTP <status>" for a non-200 answer.
     */
    void onFailed(String message);
}
