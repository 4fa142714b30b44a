/*
 * A Dagger member injector for DetailsFragment. Each injectMembers call takes one link handler
 * from its provider and writes it straight into the fragment's internalLinkHandler field. The
 * static injectInternalLinkHandler does the same write with a handler the caller passes in, so
 * that field must be reachable from this package.
 */
package com.torleno.islearn.feature_info_learning_track_impl.ui.details;

import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
  private final Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider;

  public DetailsFragment_MembersInjector(
      Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    this.internalLinkHandlerProvider = internalLinkHandlerProvider;
  }

  public static MembersInjector<DetailsFragment> create(
      Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    return new DetailsFragment_MembersInjector(internalLinkHandlerProvider);
  }

  @Override
  public void injectMembers(DetailsFragment instance) {
    // A fresh get() runs on every injection; whether it returns a shared handler depends on how
    // the provider is scoped.
    injectInternalLinkHandler(instance, internalLinkHandlerProvider.get());
  }

  public static void injectInternalLinkHandler(DetailsFragment instance,
      ITextViewInternalLinkHandler internalLinkHandler) {
    instance.internalLinkHandler = internalLinkHandler;
  }
}
