/*
 * Builds IPushTokenSource by fetching the application Context from its provider and passing it to
 * CommonModule.pushTokenSource(Context). The Context is resolved lazily, on every get() and not at
 * construction, so the context binding only needs to be ready by the first request. The result is
 * null-checked before it is returned.
 */
package com.torleno.islearn.di.modules;

import android.content.Context;

import com.torleno.islearn.platform_services_common.IPushTokenSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_PushTokenSourceFactory implements Factory<IPushTokenSource> {
    private final CommonModule module;
    /**
     * Holds a Provider rather than a Context, which defers resolution until get() runs.
     */
    private final Provider<Context> applicationContextProvider;

    public CommonModule_PushTokenSourceFactory(CommonModule module, Provider<Context> applicationContextProvider) {
        this.module = module;
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public IPushTokenSource get() {
        // Calls the context provider again on each get(), so the module receives whatever that
        // binding supplies at that moment.
        return pushTokenSource(this.module, this.applicationContextProvider.get());
    }

    public static CommonModule_PushTokenSourceFactory create(CommonModule module, Provider<Context> applicationContextProvider) {
        return new CommonModule_PushTokenSourceFactory(module, applicationContextProvider);
    }

    public static IPushTokenSource pushTokenSource(CommonModule instance, Context applicationContext) {
        // Forwards the context to the module and throws a NullPointerException if the module
        // returns null.
        return Preconditions.checkNotNullFromProvides(instance.pushTokenSource(applicationContext));
    }
}
