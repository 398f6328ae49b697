package com.androidnetworking.error;

/**
 * Stand-in for Fast Android Networking's error: the failure of a call or of its JSON.
 */
public class ANError extends Exception {

    /**
     * Only wraps the cause: the library's error code and error body stay unset.
     */
    public ANError(Throwable cause) {
        super(cause);
    }
}
