// Stand-in for Fast Android Networking: a failed request, with the error body and HTTP code.
package com.androidnetworking.error;

public class ANError extends Exception {

    private final String errorBody;
    private final int errorCode;

    public ANError(Throwable cause) {
        super(cause);
        errorBody = null;
        errorCode = 0;
    }

    public ANError(String errorBody, int errorCode) {
        super("HTTP " + errorCode);
        this.errorBody = errorBody;
        this.errorCode = errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
