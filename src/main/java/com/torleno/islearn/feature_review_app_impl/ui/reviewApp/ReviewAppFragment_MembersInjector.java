/*
 * Fills the store field of an existing ReviewAppFragment: injectMembers gets a store from the
 * provider once per call and delegates to injectStore, which overwrites any value the field held
 * before.
 */
package com.torleno.islearn.feature_review_app_impl.ui.reviewApp;

import com.torleno.islearn.feature_review_app_impl.presentation.IReviewAppStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewAppFragment_MembersInjector implements MembersInjector<ReviewAppFragment> {
  private final Provider<IReviewAppStore> storeProvider;

  public ReviewAppFragment_MembersInjector(Provider<IReviewAppStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<ReviewAppFragment> create(
      Provider<IReviewAppStore> storeProvider) {
    return new ReviewAppFragment_MembersInjector(storeProvider);
  }

  @Override
  public void injectMembers(ReviewAppFragment instance) {
    injectStore(instance, storeProvider.get());
  }

  /**
   * Writes the field directly, so store has to remain reachable from this package.
   */
  public static void injectStore(ReviewAppFragment instance, IReviewAppStore store) {
    instance.store = store;
  }
}
