/*
 * Builds ErrorTextProvider instances for Dagger's injection graph: create wraps a Context
 * provider, and each get call pulls a Context from it and hands it to newInstance.
 */
package com.torleno.islearn.feature_info_learning_track_impl.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorTextProvider_Factory implements Factory<ErrorTextProvider> {
    private final Provider<Context> contextProvider;

    public ErrorTextProvider_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ErrorTextProvider get() {
        // Each call constructs a new ErrorTextProvider, with no caching here.
        return newInstance(contextProvider.get());
    }

    public static ErrorTextProvider_Factory create(Provider<Context> contextProvider) {
        return new ErrorTextProvider_Factory(contextProvider);
    }

    public static ErrorTextProvider newInstance(Context context) {
        return new ErrorTextProvider(context);
    }
}
