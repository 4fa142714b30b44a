package com.torleno.islearn.di.modules;

import com.torleno.islearn.feature_birthdays_api.IBirthdayFeatureHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_NotificationFeatureHandlerFactory implements Factory<IBirthdayFeatureHandler> {
  private final CommonModule module;

  public CommonModule_NotificationFeatureHandlerFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public IBirthdayFeatureHandler get() {
    return notificationFeatureHandler(module);
  }

  public static CommonModule_NotificationFeatureHandlerFactory create(CommonModule module) {
    return new CommonModule_NotificationFeatureHandlerFactory(module);
  }

  public static IBirthdayFeatureHandler notificationFeatureHandler(CommonModule module) {
    return Preconditions.checkNotNull(module.notificationFeatureHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
