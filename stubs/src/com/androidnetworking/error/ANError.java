// Stand-in for Fast Android Networking's error (not served here). errorCode is the HTTP status, or 0
// when none came; errorDetail then says why ("connectionError", "parseError", "requestCancelledError").
package com.androidnetworking.error;

import okhttp3.Response;

public class ANError extends Exception {
    public static final String CONNECTION_ERROR = "connectionError";
    public static final String PARSE_ERROR = "parseError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    public static final String REQUEST_CANCELLED_ERROR = "requestCancelledError";

    private int errorCode;
    private String errorBody;
    private String errorDetail;
    private Response response;

    public ANError(String message) {
        super(message);
    }

    public ANError(String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.errorDetail = errorDetail;
    }

    /** An HTTP error status with its body. */
    public ANError(Response response, String errorBody) {
        super(RESPONSE_FROM_SERVER_ERROR);
        this.errorDetail = RESPONSE_FROM_SERVER_ERROR;
        this.errorCode = response.code();
        this.errorBody = errorBody;
        this.response = response;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public Response getResponse() {
        return response;
    }
}
