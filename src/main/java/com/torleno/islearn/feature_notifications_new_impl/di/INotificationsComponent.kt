/*
 * Holds the notifications feature's component in a static slot that callers build once from the
 * dependencies and then fetch. init must run before get, because get throws
 * NeedInitializeDaggerComponentException while nothing is stored. Calling init again replaces the
 * stored component.
 */
package com.torleno.islearn.feature_notifications_new_impl.di

import com.torleno.islearn.feature_notifications_new_impl.presentation.feature.NotificationFeatureHandler
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(dependencies = [INotificationsDependencies::class])
interface INotificationsComponent {
    val pushHandler: NotificationFeatureHandler

    companion object {
        private var mComponent: INotificationsComponent? = null

        fun init(dependencies: INotificationsDependencies) {
            mComponent = DaggerINotificationsComponent.builder()
                .iNotificationsDependencies(dependencies)
                .build()
        }

        fun get(): INotificationsComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
