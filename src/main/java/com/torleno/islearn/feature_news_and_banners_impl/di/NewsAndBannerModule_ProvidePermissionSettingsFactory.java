package com.torleno.islearn.feature_news_and_banners_impl.di;

import android.content.Context;

import com.torleno.islearn.coreutils.permissions.PermissionsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsAndBannerModule_ProvidePermissionSettingsFactory implements Factory<PermissionsSettings> {
  private final NewsAndBannerModule module;

  private final Provider<Context> contextProvider;

  public NewsAndBannerModule_ProvidePermissionSettingsFactory(NewsAndBannerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsSettings get() {
    return providePermissionSettings(module, contextProvider.get());
  }

  public static NewsAndBannerModule_ProvidePermissionSettingsFactory create(NewsAndBannerModule module, Provider<Context> contextProvider) {
    return new NewsAndBannerModule_ProvidePermissionSettingsFactory(module, contextProvider);
  }

  public static PermissionsSettings providePermissionSettings(NewsAndBannerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionSettings(context));
  }
}
