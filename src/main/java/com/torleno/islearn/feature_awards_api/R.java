package com.torleno.islearn.feature_awards_api;

public final class R {
    private R() { }
}
