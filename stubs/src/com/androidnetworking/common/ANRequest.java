// Stand-in for Fast Android Networking's request and its builder (not served here): the members this
// app calls. Each execute* call runs the request through OkHttp on the caller's thread.
package com.androidnetworking.common;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.UploadProgressListener;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ANRequest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.get("text/plain; charset=utf-8");
    private static final MediaType BINARY = MediaType.get("application/octet-stream");
    private static final Set<ANRequest> RUNNING = ConcurrentHashMap.newKeySet();

    private final Builder builder;
    private DownloadProgressListener downloadProgressListener;
    private UploadProgressListener uploadProgressListener;
    private volatile Call call;
    private volatile boolean cancelled;

    private ANRequest(Builder builder) {
        this.builder = builder;
    }

    public static void cancelTagged(Object tag) {
        for (ANRequest request : RUNNING) {
            if (tag != null && tag.equals(request.builder.tag)) {
                request.cancel(true);
            }
        }
    }

    public void setDownloadProgressListener(DownloadProgressListener listener) {
        downloadProgressListener = listener;
    }

    public void setUploadProgressListener(UploadProgressListener listener) {
        uploadProgressListener = listener;
    }

    /**
     * This stub ignores forceCancel and always cancels; the library, when the flag is false, skips
     * cancelling a request whose progress has passed its cancel threshold.
     */
    public void cancel(boolean forceCancel) {
        cancelled = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    public <T> ANResponse<T> executeForObject(Class<? extends T> objectClass) {
        return execute(response -> AndroidNetworking.getGson().fromJson(response.body().string(), objectClass));
    }

    public ANResponse<String> executeForString() {
        return execute(response -> response.body().string());
    }

    public ANResponse<Object> executeForOkHttpResponse() {
        return execute(response -> response);
    }

    public ANResponse<Object> executeForDownload() {
        return execute(response -> {
            ResponseBody body = response.body();
            File file = new File(builder.dirPath, builder.fileName);
            file.getParentFile().mkdirs();
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (downloadProgressListener != null) {
                        downloadProgressListener.onProgress(done, total);
                    }
                }
            }
            return file;
        });
    }

    private interface BodyReader<T> {
        T read(Response response) throws IOException;
    }

    private <T> ANResponse<T> execute(BodyReader<? extends T> reader) {
        RUNNING.add(this);
        Response response = null;
        try {
            call = AndroidNetworking.getClient().newCall(toOkHttpRequest());
            if (cancelled) {
                call.cancel();
            }
            response = call.execute();
            ANResponse<T> result;
            if (!response.isSuccessful()) {
                result = ANResponse.failed(new ANError(response, response.body().string()));
            } else {
                try {
                    result = new ANResponse<>(reader.read(response));
                } catch (RuntimeException e) {
                    result = ANResponse.failed(new ANError(ANError.PARSE_ERROR, e));
                }
            }
            result.setOkHttpResponse(response);
            return result;
        } catch (IOException e) {
            // The transport failure sits under the cause, where the error mapping looks for it.
            ANResponse<T> result = ANResponse.failed(cancelled
                ? new ANError(ANError.REQUEST_CANCELLED_ERROR, e)
                : new ANError(ANError.CONNECTION_ERROR, new IOException(e)));
            result.setOkHttpResponse(response);
            return result;
        } finally {
            if (response != null) {
                response.close();
            }
            RUNNING.remove(this);
        }
    }

    private Request toOkHttpRequest() throws IOException {
        String url = builder.url;
        for (Map.Entry<String, String> param : builder.pathParameters.entrySet()) {
            url = url.replace("{" + param.getKey() + "}", encode(param.getValue()));
        }
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : builder.queryParameters.entrySet()) {
            httpUrl.addQueryParameter(param.getKey(), param.getValue());
        }
        Request.Builder request = new Request.Builder().url(httpUrl.build());
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        if (builder.doNotCache) {
            request.cacheControl(CacheControl.FORCE_NETWORK);
        }
        RequestBody body = builder.body;
        if (body == null && !builder.method.equals("GET") && !builder.method.equals("DELETE")) {
            body = RequestBody.create(null, new byte[0]);
        }
        if (body != null && uploadProgressListener != null) {
            body = counting(body);
        }
        return request.method(builder.method, body).build();
    }

    private RequestBody counting(RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    private long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        uploadProgressListener.onProgress(written, total);
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
    }

    public static class Builder {
        private final String method;
        private final String url;
        private final String dirPath;
        private final String fileName;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> pathParameters = new LinkedHashMap<>();
        private final Map<String, String> queryParameters = new LinkedHashMap<>();
        private RequestBody body;
        private Object tag;
        private boolean doNotCache;

        public Builder(String method, String url) {
            this(method, url, null, null);
        }

        public Builder(String method, String url, String dirPath, String fileName) {
            this.method = method;
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public Builder addHeaders(Map<String, String> headers) {
            if (headers != null) {
                this.headers.putAll(headers);
            }
            return this;
        }

        /** Fills the {name} placeholders of the URL. */
        public Builder addPathParameter(Map<String, String> parameters) {
            if (parameters != null) {
                pathParameters.putAll(parameters);
            }
            return this;
        }

        public Builder addQueryParameter(Map<String, String> parameters) {
            if (parameters != null) {
                queryParameters.putAll(parameters);
            }
            return this;
        }

        public Builder addJSONObjectBody(JSONObject json) {
            if (json != null) {
                body = RequestBody.create(JSON, json.toString());
            }
            return this;
        }

        public Builder addStringBody(String string) {
            body = RequestBody.create(TEXT, string);
            return this;
        }

        public Builder addFileBody(File file) {
            body = RequestBody.create(BINARY, file);
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * This stub ignores the priority; the library uses it to order requests waiting in its
         * executor queue.
         */
        public Builder setPriority(Priority priority) {
            return this;
        }

        public Builder doNotCacheResponse() {
            doNotCache = true;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
