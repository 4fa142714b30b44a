/*
 * Fills the internalLinkHandler of a ReviewsListAdapter: injectMembers takes a handler from the
 * stored Provider on each call and assigns it through injectInternalLinkHandler.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui.adapter.root;

import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewsListAdapter_MembersInjector implements MembersInjector<ReviewsListAdapter> {
  private final Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider;

  public ReviewsListAdapter_MembersInjector(
      Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    this.internalLinkHandlerProvider = internalLinkHandlerProvider;
  }

  public static MembersInjector<ReviewsListAdapter> create(
      Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    return new ReviewsListAdapter_MembersInjector(internalLinkHandlerProvider);
  }

  @Override
  public void injectMembers(ReviewsListAdapter instance) {
    // Must run before the adapter's adapter property or submit are used, since both build the
    // reviews adapter from this handler.
    injectInternalLinkHandler(instance, internalLinkHandlerProvider.get());
  }

  public static void injectInternalLinkHandler(ReviewsListAdapter instance,
      ITextViewInternalLinkHandler internalLinkHandler) {
    // Writes the lateinit property's backing field, which Kotlin exposes with the property's
    // visibility.
    instance.internalLinkHandler = internalLinkHandler;
  }
}
