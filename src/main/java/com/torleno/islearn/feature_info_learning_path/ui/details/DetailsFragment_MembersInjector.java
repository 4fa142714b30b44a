/*
 * Fills the two injected fields of DetailsFragment: a provider of the reviews list component and
 * the handler for internal links in text views. Each injector holds one Provider per field.
 * injectMembers pulls a value from each provider and hands it to the matching static setter, which
 * writes the fragment's field directly.
 */
package com.torleno.islearn.feature_info_learning_path.ui.details;

import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler;
import com.torleno.islearn.feature_course_reviews_api.IReviewsListComponentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
  private final Provider<IReviewsListComponentProvider> reviewsRootComponentProvider;

  private final Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider;

  public DetailsFragment_MembersInjector(
      Provider<IReviewsListComponentProvider> reviewsRootComponentProvider,
      Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    this.reviewsRootComponentProvider = reviewsRootComponentProvider;
    this.internalLinkHandlerProvider = internalLinkHandlerProvider;
  }

  public static MembersInjector<DetailsFragment> create(
      Provider<IReviewsListComponentProvider> reviewsRootComponentProvider,
      Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    return new DetailsFragment_MembersInjector(reviewsRootComponentProvider, internalLinkHandlerProvider);
  }

  /**
   * Calls get on both providers at every injection, so whether two fragments share an instance
   * depends on how the providers are scoped, not on this class.
   */
  @Override
  public void injectMembers(DetailsFragment instance) {
    injectReviewsRootComponentProvider(instance, reviewsRootComponentProvider.get());
    injectInternalLinkHandler(instance, internalLinkHandlerProvider.get());
  }

  /**
   * Assigns straight to the fragment's field, so that field must be visible from this package.
   */
  public static void injectReviewsRootComponentProvider(DetailsFragment instance,
      IReviewsListComponentProvider reviewsRootComponentProvider) {
    instance.reviewsRootComponentProvider = reviewsRootComponentProvider;
  }

  public static void injectInternalLinkHandler(DetailsFragment instance,
      ITextViewInternalLinkHandler internalLinkHandler) {
    instance.internalLinkHandler = internalLinkHandler;
  }
}
