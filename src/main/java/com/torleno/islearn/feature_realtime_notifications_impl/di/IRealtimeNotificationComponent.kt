/*
 * Dagger component of the realtime notifications feature, built from the app's dependencies and
 * RealtimeNotificationModule and kept in a static holder. init must run before get, which
 * otherwise throws NeedInitializeDaggerComponentException.
 */
package com.torleno.islearn.feature_realtime_notifications_impl.di

import com.torleno.islearn.feature_realtime_notifications_api.IMessagingSubscription
import com.torleno.islearn.feature_realtime_notifications_impl.CentrifugeDebugLogger
import com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions.MessagingSubscription
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [IRealtimeNotificationDependencies::class],
    modules = [RealtimeNotificationModule::class]
)
interface IRealtimeNotificationComponent {

    companion object {
        private var mComponent: IRealtimeNotificationComponent? = null

        fun init(dependencies: IRealtimeNotificationDependencies) {
            // Each init builds a new component and replaces the old one, so feature-scoped objects
            // come from the new component afterwards.
            mComponent = DaggerIRealtimeNotificationComponent.builder()
                .iRealtimeNotificationDependencies(dependencies)
                .build()
        }

        fun get(): IRealtimeNotificationComponent {
            return mComponent ?: throw NeedInitializeDaggerComponentException()
        }
    }

    /**
     * Returns the API interface; subscription below returns the concrete type, which also has
     * state and disable.
     */
    fun provideMessagingSubscriptionProvider(): IMessagingSubscription

    val subscription: MessagingSubscription

    val centrifugeDebugLogger: CentrifugeDebugLogger
}
