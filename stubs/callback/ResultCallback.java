package callback;

import androidx.annotation.Nullable;

/**
 * Stand-in for the stark framework's request callback (the files also name it p6.a); written
 * from its callers in this app. StkResApi calls it once per request on the main thread.
 */
public interface ResultCallback {
    /**
     * @param success whether the request worked
     * @param msg     a message about the outcome
     * @param data    the result; its type depends on the request
     */
    void onResult(boolean success, String msg, @Nullable Object data);
}
