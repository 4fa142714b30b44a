/*
 * Supplies IDefaultNotificationIntentProvider by calling
 * AppModule.defaultNotificationIntentProvider, which takes no arguments. Each get repeats the
 * module call, and the value is not stored here. checkNotNullFromProvides guarantees callers never
 * receive null, throwing NullPointerException instead.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.feature_push_notifications_api.IDefaultNotificationIntentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_DefaultNotificationIntentProviderFactory implements Factory<IDefaultNotificationIntentProvider> {
  private final AppModule module;

  public AppModule_DefaultNotificationIntentProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IDefaultNotificationIntentProvider get() {
    return defaultNotificationIntentProvider(module);
  }

  public static AppModule_DefaultNotificationIntentProviderFactory create(AppModule module) {
    return new AppModule_DefaultNotificationIntentProviderFactory(module);
  }

  /**
   * The static form performs the same null-checked call for callers holding only the module.
   */
  public static IDefaultNotificationIntentProvider defaultNotificationIntentProvider(
      AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.defaultNotificationIntentProvider());
  }
}
