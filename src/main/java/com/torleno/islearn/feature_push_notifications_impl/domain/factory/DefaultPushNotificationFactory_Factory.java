/*
 * Dagger factory for DefaultPushNotificationFactory. get() resolves the intent provider and builds
 * a new push factory each time, create() stores the provider unresolved, and newInstance() builds
 * from an intent provider the caller already has.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.factory;

import com.torleno.islearn.feature_push_notifications_api.IDefaultNotificationIntentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPushNotificationFactory_Factory implements Factory<DefaultPushNotificationFactory> {
  private final Provider<IDefaultNotificationIntentProvider> intentProviderProvider;

  public DefaultPushNotificationFactory_Factory(Provider<IDefaultNotificationIntentProvider> intentProviderProvider) {
    this.intentProviderProvider = intentProviderProvider;
  }

  @Override
  public DefaultPushNotificationFactory get() {
    // The resolved intent provider decides what a DEFAULT push opens, so it stays fixed for each
    // built factory.
    return newInstance(intentProviderProvider.get());
  }

  public static DefaultPushNotificationFactory_Factory create(Provider<IDefaultNotificationIntentProvider> intentProviderProvider) {
    return new DefaultPushNotificationFactory_Factory(intentProviderProvider);
  }

  public static DefaultPushNotificationFactory newInstance(IDefaultNotificationIntentProvider intentProvider) {
    return new DefaultPushNotificationFactory(intentProvider);
  }
}
