// Stand-in for Fast Android Networking's Gson parser factory (not served here): carries the Gson that
// parses every response.
package com.androidnetworking.gsonparserfactory;

import com.google.gson.Gson;

public class GsonParserFactory {
    private final Gson gson;

    public GsonParserFactory(Gson gson) {
        this.gson = gson;
    }

    public Gson getGson() {
        return gson;
    }
}
