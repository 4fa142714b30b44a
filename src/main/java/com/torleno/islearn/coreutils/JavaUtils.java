package com.torleno.islearn.coreutils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class JavaUtils {

    private JavaUtils() {
    }

    /**
     * The asset's text as UTF-8, or "" when it can't be read.
     */
    public static String loadAsset(Context context, String fileName) {
        try (InputStream stream = context.getAssets().open(fileName)) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
