/*
 * Yields INotificationInfoPushHandler for injection by delegating to
 * CommonModule.notificationInfoPushHandler() with a null check. Nothing is cached, so each get()
 * asks the module again and returns whatever object that call produces.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.feature_notifications_new_api.INotificationInfoPushHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_NotificationInfoPushHandlerFactory implements Factory<INotificationInfoPushHandler> {
    private final CommonModule module;

    public CommonModule_NotificationInfoPushHandlerFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public INotificationInfoPushHandler get() {
        // Reuses the static path, keeping injection and direct calls consistent.
        return notificationInfoPushHandler(this.module);
    }

    public static CommonModule_NotificationInfoPushHandlerFactory create(CommonModule module) {
        return new CommonModule_NotificationInfoPushHandlerFactory(module);
    }

    public static INotificationInfoPushHandler notificationInfoPushHandler(CommonModule instance) {
        // Throws a NullPointerException if the module supplies null for this binding.
        return Preconditions.checkNotNullFromProvides(instance.notificationInfoPushHandler());
    }
}
