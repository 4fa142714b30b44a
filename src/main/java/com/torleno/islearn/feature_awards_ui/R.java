package com.torleno.islearn.feature_awards_ui;

public final class R {

    private R() {}
}
