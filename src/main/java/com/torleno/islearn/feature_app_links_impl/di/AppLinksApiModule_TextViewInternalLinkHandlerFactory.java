/*
 * Exposes AppLinksApiModule.textViewInternalLinkHandler() to Dagger as a Factory, calling the
 * module method again on every get().
 */
package com.torleno.islearn.feature_app_links_impl.di;

import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppLinksApiModule_TextViewInternalLinkHandlerFactory implements Factory<ITextViewInternalLinkHandler> {
  /**
   * The module instance whose provides method is invoked.
   */
  private final AppLinksApiModule module;

  public AppLinksApiModule_TextViewInternalLinkHandlerFactory(AppLinksApiModule module) {
    this.module = module;
  }

  @Override
  public ITextViewInternalLinkHandler get() {
    return textViewInternalLinkHandler(module);
  }

  public static AppLinksApiModule_TextViewInternalLinkHandlerFactory create(
      AppLinksApiModule module) {
    return new AppLinksApiModule_TextViewInternalLinkHandlerFactory(module);
  }

  public static ITextViewInternalLinkHandler textViewInternalLinkHandler(
      AppLinksApiModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null handler fails
    // at injection rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.textViewInternalLinkHandler());
  }
}
