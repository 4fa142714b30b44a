/*
 * Dagger factory for PushNotificationHandleController. Each get() resolves the user provider and
 * the push factory and builds a new controller from them; create() stores the providers
 * unresolved, and newInstance() takes ready values.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_push_notifications_impl.domain.factory.PushNotificationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationHandleController_Factory implements Factory<PushNotificationHandleController> {
  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<PushNotificationFactory> pushNotificationFactoryProvider;

  public PushNotificationHandleController_Factory(Provider<IUserProvider> userProviderProvider, Provider<PushNotificationFactory> pushNotificationFactoryProvider) {
    this.userProviderProvider = userProviderProvider;
    this.pushNotificationFactoryProvider = pushNotificationFactoryProvider;
  }

  @Override
  public PushNotificationHandleController get() {
    // The controller keeps these two for every check, because on each call it parses the push's
    // extras with the factory and compares the result with the signed-in user.
    return newInstance(userProviderProvider.get(), pushNotificationFactoryProvider.get());
  }

  public static PushNotificationHandleController_Factory create(Provider<IUserProvider> userProviderProvider, Provider<PushNotificationFactory> pushNotificationFactoryProvider) {
    return new PushNotificationHandleController_Factory(userProviderProvider, pushNotificationFactoryProvider);
  }

  public static PushNotificationHandleController newInstance(IUserProvider userProvider, PushNotificationFactory pushNotificationFactory) {
    return new PushNotificationHandleController(userProvider, pushNotificationFactory);
  }
}
