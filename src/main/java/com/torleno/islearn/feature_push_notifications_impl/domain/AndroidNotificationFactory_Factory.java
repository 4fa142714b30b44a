/*
 * Dagger factory for AndroidNotificationFactory. get() asks the Context provider and the
 * IAppLauncherIntentProvider provider for one value each and passes them, in that order, to
 * newInstance, which calls the constructor. Each get() therefore builds a new
 * AndroidNotificationFactory.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain;

import android.content.Context;

import com.torleno.islearn.feature_push_notifications_api.IAppLauncherIntentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidNotificationFactory_Factory implements Factory<AndroidNotificationFactory> {
  private final Provider<Context> contextProvider;

  /**
   * Filled from IPushNotificationsDependencies.appLauncherIntentProvider. The field is named after
   * the constructor parameter applicationIntentProvider, not after the property.
   */
  private final Provider<IAppLauncherIntentProvider> applicationIntentProviderProvider;

  public AndroidNotificationFactory_Factory(Provider<Context> contextProvider, Provider<IAppLauncherIntentProvider> applicationIntentProviderProvider) {
    this.contextProvider = contextProvider;
    this.applicationIntentProviderProvider = applicationIntentProviderProvider;
  }

  @Override
  public AndroidNotificationFactory get() {
    return newInstance(contextProvider.get(), applicationIntentProviderProvider.get());
  }

  public static AndroidNotificationFactory_Factory create(Provider<Context> contextProvider, Provider<IAppLauncherIntentProvider> applicationIntentProviderProvider) {
    return new AndroidNotificationFactory_Factory(contextProvider, applicationIntentProviderProvider);
  }

  public static AndroidNotificationFactory newInstance(Context context, IAppLauncherIntentProvider applicationIntentProvider) {
    return new AndroidNotificationFactory(context, applicationIntentProvider);
  }
}
