/*
 * Provides the IMessagingSubscription binding by calling CommonModule.messagingSubscription() on
 * every get() and rejecting null. The only field is the module the subscription is obtained from.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.feature_realtime_notifications_api.IMessagingSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_MessagingSubscriptionFactory implements Factory<IMessagingSubscription> {
    private final CommonModule module;

    public CommonModule_MessagingSubscriptionFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public IMessagingSubscription get() {
        // Goes through the static helper so the null check is applied in every case.
        return messagingSubscription(this.module);
    }

    public static CommonModule_MessagingSubscriptionFactory create(CommonModule module) {
        return new CommonModule_MessagingSubscriptionFactory(module);
    }

    public static IMessagingSubscription messagingSubscription(CommonModule instance) {
        // The module's return value is passed back unchanged if it is non-null; otherwise a
        // NullPointerException is thrown.
        return Preconditions.checkNotNullFromProvides(instance.messagingSubscription());
    }
}
