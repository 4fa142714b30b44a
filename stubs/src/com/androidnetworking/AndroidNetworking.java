// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking, not served here):
// the members this app calls, doing the HTTP through OkHttp.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.gsonparserfactory.GsonParserFactory;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

public final class AndroidNetworking {
    private static OkHttpClient client;
    private static Gson gson = new Gson();

    private AndroidNetworking() {
    }

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setParserFactory(GsonParserFactory parserFactory) {
        gson = parserFactory.getGson();
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static Gson getGson() {
        return gson;
    }

    public static ANRequest.Builder get(String url) {
        return new ANRequest.Builder("GET", url);
    }

    public static ANRequest.Builder post(String url) {
        return new ANRequest.Builder("POST", url);
    }

    public static ANRequest.Builder put(String url) {
        return new ANRequest.Builder("PUT", url);
    }

    public static ANRequest.Builder delete(String url) {
        return new ANRequest.Builder("DELETE", url);
    }

    /** Downloads the body of a GET to dirPath/fileName. */
    public static ANRequest.Builder download(String url, String dirPath, String fileName) {
        return new ANRequest.Builder("GET", url, dirPath, fileName);
    }

    /** Sends a file as the body of a PUT. */
    public static ANRequest.Builder upload(String url) {
        return new ANRequest.Builder("PUT", url);
    }

    /** Cancels the running requests that carry this tag. */
    public static void forceCancel(Object tag) {
        ANRequest.cancelTagged(tag);
    }
}
