// Stand-in for Fast Android Networking's response (not served here): the parsed result or the error,
// and the OkHttp response when one arrived.
package com.androidnetworking.common;

import com.androidnetworking.error.ANError;

import okhttp3.Response;

public class ANResponse<T> {
    private final T result;
    private final ANError error;
    private Response okHttpResponse;

    public ANResponse(T result) {
        this.result = result;
        this.error = null;
    }

    public ANResponse(ANError error) {
        this.result = null;
        this.error = error;
    }

    public static <T> ANResponse<T> failed(ANError error) {
        return new ANResponse<>(error);
    }

    public T getResult() {
        return result;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public ANError getError() {
        return error;
    }

    public Response getOkHttpResponse() {
        return okHttpResponse;
    }

    public void setOkHttpResponse(Response okHttpResponse) {
        this.okHttpResponse = okHttpResponse;
    }
}
