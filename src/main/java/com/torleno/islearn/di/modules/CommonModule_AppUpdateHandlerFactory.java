package com.torleno.islearn.di.modules;

import android.content.Context;
import com.torleno.islearn.platform_services_common.inAppUpdate.IAppUpdateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_AppUpdateHandlerFactory implements Factory<IAppUpdateHandler> {
  private final CommonModule module;

  private final Provider<Context> applicationContextProvider;

  public CommonModule_AppUpdateHandlerFactory(CommonModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public IAppUpdateHandler get() {
    return appUpdateHandler(module, applicationContextProvider.get());
  }

  public static CommonModule_AppUpdateHandlerFactory create(CommonModule module,
      Provider<Context> applicationContextProvider) {
    return new CommonModule_AppUpdateHandlerFactory(module, applicationContextProvider);
  }

  public static IAppUpdateHandler appUpdateHandler(CommonModule module,
      Context applicationContext) {
    return Preconditions.checkNotNull(module.appUpdateHandler(applicationContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
