/*
 * Declares the push feature's Dagger graph. Its bindings come from the app's
 * IPushNotificationsDependencies and from PushNotificationsModule, and its properties are the
 * objects other code takes from the feature. The companion keeps one built component. init must
 * run before get(), which otherwise throws NeedInitializeDaggerComponentException.
 */
package com.torleno.islearn.feature_push_notifications_impl.di

import com.torleno.islearn.feature_push_notifications_impl.data.PushNotificationsRepository
import com.torleno.islearn.feature_push_notifications_impl.data.debug.PushNotificationDebugStorage
import com.torleno.islearn.feature_push_notifications_impl.data.debug.PushNotificationDebugger
import com.torleno.islearn.feature_push_notifications_impl.domain.ClearPushNotificationsStorageUseCase
import com.torleno.islearn.feature_push_notifications_impl.domain.DeleteNotificationBroadcastReceiver
import com.torleno.islearn.feature_push_notifications_impl.domain.NotificationsMigration
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNavigationHandler
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationHandleController
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationHandler
import com.torleno.islearn.feature_push_notifications_impl.domain.PushUserUidDecorator
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [IPushNotificationsDependencies::class],
    modules = [PushNotificationsModule::class]
)
internal interface IPushNotificationsComponent {
    val pushNotificationHandler: PushNotificationHandler
    val pushUserUidDecorator: PushUserUidDecorator
    val pushNavigationHandler: PushNavigationHandler
    val pushNotificationHandleController: PushNotificationHandleController
    val repository: PushNotificationsRepository
    val notificationsMigration: NotificationsMigration
    val pushNotificationDebugger: PushNotificationDebugger
    val pushNotificationDebugStorage: PushNotificationDebugStorage
    val clearPushNotificationsStorage: ClearPushNotificationsStorageUseCase

    fun inject(deleteNotificationBroadcastReceiver: DeleteNotificationBroadcastReceiver)

    companion object {
        private var mComponent: IPushNotificationsComponent? = null

        // Calling init again replaces the stored component. Objects already taken from the old
        // component keep their old feature-scoped instances.
        fun init(dependencies: IPushNotificationsDependencies) {
            mComponent = DaggerIPushNotificationsComponent.builder()
                .iPushNotificationsDependencies(dependencies)
                .build()
        }

        // Fails loudly instead of returning null, so a caller that runs before init stops at this
        // point.
        fun get(): IPushNotificationsComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
