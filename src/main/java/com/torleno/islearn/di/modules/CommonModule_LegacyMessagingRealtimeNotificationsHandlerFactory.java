/*
 * Exposes ILegacyMessagingRealtimeNotificationsHandler as a Dagger binding by delegating to
 * CommonModule.legacyMessagingRealtimeNotificationsHandler(). The result is null-checked before it
 * is returned. The factory caches nothing, so each get() invokes the module method again, and
 * whether the same handler comes back is up to the module.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.feature_messaging_common.legacy.ILegacyMessagingRealtimeNotificationsHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_LegacyMessagingRealtimeNotificationsHandlerFactory implements Factory<ILegacyMessagingRealtimeNotificationsHandler> {
    private final CommonModule module;

    public CommonModule_LegacyMessagingRealtimeNotificationsHandlerFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public ILegacyMessagingRealtimeNotificationsHandler get() {
        return legacyMessagingRealtimeNotificationsHandler(this.module);
    }

    /**
     * Entry point for building the factory around a given module instance.
     */
    public static CommonModule_LegacyMessagingRealtimeNotificationsHandlerFactory create(CommonModule module) {
        return new CommonModule_LegacyMessagingRealtimeNotificationsHandlerFactory(module);
    }

    public static ILegacyMessagingRealtimeNotificationsHandler legacyMessagingRealtimeNotificationsHandler(CommonModule instance) {
        // Rejects a null handler with a NullPointerException, because the binding is not nullable.
        return Preconditions.checkNotNullFromProvides(instance.legacyMessagingRealtimeNotificationsHandler());
    }
}
