/*
 * Builds NotificationFeatureHandler for Dagger from two providers: the user provider and the
 * profile-form push handler. On every call, get draws one value from each provider and passes
 * them, user provider first, to newInstance, which runs the constructor. create is the static way
 * to wrap the two providers in a new factory.
 */
package com.torleno.islearn.feature_notifications_new_impl.presentation.feature;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_new_employees_api.IProfileFormPushFeatureHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationFeatureHandler_Factory implements Factory<NotificationFeatureHandler> {
  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<IProfileFormPushFeatureHandler> profileFormFeatureHandlerProvider;

  public NotificationFeatureHandler_Factory(Provider<IUserProvider> userProviderProvider, Provider<IProfileFormPushFeatureHandler> profileFormFeatureHandlerProvider) {
    this.userProviderProvider = userProviderProvider;
    this.profileFormFeatureHandlerProvider = profileFormFeatureHandlerProvider;
  }

  @Override
  public NotificationFeatureHandler get() {
    // Each call builds a new handler, because the factory keeps no instance of its own.
    return newInstance(userProviderProvider.get(), profileFormFeatureHandlerProvider.get());
  }

  public static NotificationFeatureHandler_Factory create(Provider<IUserProvider> userProviderProvider, Provider<IProfileFormPushFeatureHandler> profileFormFeatureHandlerProvider) {
    return new NotificationFeatureHandler_Factory(userProviderProvider, profileFormFeatureHandlerProvider);
  }

  /**
   * The argument order has to match the handler's constructor: user provider, then profile-form
   * handler.
   */
  public static NotificationFeatureHandler newInstance(IUserProvider userProvider, IProfileFormPushFeatureHandler profileFormFeatureHandler) {
    return new NotificationFeatureHandler(userProvider, profileFormFeatureHandler);
  }
}
