/*
 * Exposes the module's linkHandlerApi binding to Dagger as a Factory of ILinkHandler. get
 * delegates to the static linkHandlerApi, which calls the module method and rejects a null result.
 */
package com.torleno.islearn.feature_app_links_impl.di;

import com.torleno.islearn.feature_app_links_api.ILinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppLinksApiModule_LinkHandlerApiFactory implements Factory<ILinkHandler> {
  private final AppLinksApiModule module;

  public AppLinksApiModule_LinkHandlerApiFactory(AppLinksApiModule module) {
    this.module = module;
  }

  @Override
  public ILinkHandler get() {
    return linkHandlerApi(module);
  }

  public static AppLinksApiModule_LinkHandlerApiFactory create(AppLinksApiModule module) {
    return new AppLinksApiModule_LinkHandlerApiFactory(module);
  }

  public static ILinkHandler linkHandlerApi(AppLinksApiModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.linkHandlerApi());
  }
}
