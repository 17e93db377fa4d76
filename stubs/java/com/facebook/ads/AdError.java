/* Stand-in for Facebook Audience Network's error (an ad service, not rebuilt here). */
package com.facebook.ads;

public class AdError {
    private final int _code;
    private final String _message;

    public AdError(int code, String message) {
        _code = code;
        _message = message;
    }

    public int getErrorCode() {
        return _code;
    }

    public String getErrorMessage() {
        return _message;
    }
}
