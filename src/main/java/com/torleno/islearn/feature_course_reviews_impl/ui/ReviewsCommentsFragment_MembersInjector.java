/*
 * Fills the two injected fields of ReviewsCommentsFragment for Dagger. injectMembers takes one
 * value from each provider and writes it straight into the fragment's lateinit field. This must
 * happen before onViewCreated, which is where the fragment first reads internalLinkHandler.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewsCommentsFragment_MembersInjector implements MembersInjector<ReviewsCommentsFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider;

  /**
   * Only keeps the providers; nothing is resolved until injectMembers runs.
   */
  public ReviewsCommentsFragment_MembersInjector(
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.internalLinkHandlerProvider = internalLinkHandlerProvider;
  }

  public static MembersInjector<ReviewsCommentsFragment> create(
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    return new ReviewsCommentsFragment_MembersInjector(emptyListImageFeatureToggleProvider, internalLinkHandlerProvider);
  }

  @Override
  public void injectMembers(ReviewsCommentsFragment instance) {
    // The providers are asked on every injectMembers call, so the values come from the providers
    // at injection time rather than when this injector was created.
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
    injectInternalLinkHandler(instance, internalLinkHandlerProvider.get());
  }

  /**
   * These static setters let a caller write a single field directly from a value it already holds,
   * with no provider involved.
   */
  public static void injectEmptyListImageFeatureToggle(ReviewsCommentsFragment instance,
      IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }

  public static void injectInternalLinkHandler(ReviewsCommentsFragment instance,
      ITextViewInternalLinkHandler internalLinkHandler) {
    instance.internalLinkHandler = internalLinkHandler;
  }
}
