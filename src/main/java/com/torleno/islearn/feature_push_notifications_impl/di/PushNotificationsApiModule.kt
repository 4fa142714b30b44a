/*
 * Connects the feature's internal component to the app's graph. Each method returns a property of
 * IPushNotificationsComponent.get(), typed as the public API interface where one exists.
 */
package com.torleno.islearn.feature_push_notifications_impl.di

import com.torleno.islearn.feature_push_notifications_api.INotificationsMigration
import com.torleno.islearn.feature_push_notifications_api.IPushNavigationHandler
import com.torleno.islearn.feature_push_notifications_impl.domain.ClearPushNotificationsStorageUseCase
import dagger.Module
import dagger.Provides

/**
 * What the app takes from the push notifications feature, read from its component once it is built.
 */
@Module
class PushNotificationsApiModule {

    /**
     * These methods are unscoped, so every request reads the component again. It must be
     * initialized before anything that depends on these is created, or get() throws.
     */
    @Provides
    fun pushNavigationHandler(): IPushNavigationHandler = IPushNotificationsComponent.get().pushNavigationHandler

    @Provides
    fun notificationsMigration(): INotificationsMigration = IPushNotificationsComponent.get().notificationsMigration

    @Provides
    fun clearPushNotificationsStorage(): ClearPushNotificationsStorageUseCase =
        IPushNotificationsComponent.get().clearPushNotificationsStorage
}
