/*
 * Provides the concrete NotificationFeatureHandler type, rather than an interface, by calling
 * CommonModule.provideNotificationFeatureHandler() and null-checking the result. The class stores
 * only the module, so repeated get() calls each reach the module method.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.feature_notifications_new_impl.presentation.feature.NotificationFeatureHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideNotificationFeatureHandlerFactory implements Factory<NotificationFeatureHandler> {
    private final CommonModule module;

    public CommonModule_ProvideNotificationFeatureHandlerFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public NotificationFeatureHandler get() {
        // Routes through the static helper, so the same check covers both ways of obtaining the
        // handler.
        return provideNotificationFeatureHandler(this.module);
    }

    public static CommonModule_ProvideNotificationFeatureHandlerFactory create(CommonModule module) {
        return new CommonModule_ProvideNotificationFeatureHandlerFactory(module);
    }

    public static NotificationFeatureHandler provideNotificationFeatureHandler(CommonModule instance) {
        // If the module returns null, a NullPointerException is raised here instead of a null
        // being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationFeatureHandler());
    }
}
