/*
 * Fills a TrainingFragment's internal link handler field. injectMembers takes a value from the
 * provider on each call and passes it to the static setter, which writes the field directly.
 * Whether instances are shared between fragments depends on how the provider is bound. Nothing
 * here checks the value for null.
 */
package com.torleno.islearn.feature_events_impl.ui.training;

import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TrainingFragment_MembersInjector implements MembersInjector<TrainingFragment> {
  private final Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider;

  public TrainingFragment_MembersInjector(Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    this.internalLinkHandlerProvider = internalLinkHandlerProvider;
  }

  public static MembersInjector<TrainingFragment> create(Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    return new TrainingFragment_MembersInjector(internalLinkHandlerProvider);
  }

  @Override
  public void injectMembers(TrainingFragment instance) {
    injectInternalLinkHandler(instance, internalLinkHandlerProvider.get());
  }

  public static void injectInternalLinkHandler(TrainingFragment instance, ITextViewInternalLinkHandler internalLinkHandler) {
    instance.internalLinkHandler = internalLinkHandler;
  }
}
