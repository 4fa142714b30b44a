/*
 * Wraps AppLinksApiModule.linkHandler as a Dagger Factory of the concrete LinkHandler type, kept
 * apart from the ILinkHandler binding, and get forwards to the static linkHandler helper.
 */
package com.torleno.islearn.feature_app_links_impl.di;

import com.torleno.islearn.feature_app_links_impl.domain.LinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppLinksApiModule_LinkHandlerFactory implements Factory<LinkHandler> {
  private final AppLinksApiModule module;

  public AppLinksApiModule_LinkHandlerFactory(AppLinksApiModule module) {
    this.module = module;
  }

  @Override
  public LinkHandler get() {
    return linkHandler(module);
  }

  public static AppLinksApiModule_LinkHandlerFactory create(AppLinksApiModule module) {
    return new AppLinksApiModule_LinkHandlerFactory(module);
  }

  public static LinkHandler linkHandler(AppLinksApiModule instance) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.linkHandler());
  }
}
