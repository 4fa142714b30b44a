/*
 * Sets the store on a ReviewAppDialogFragment after the fragment has been created, not through its
 * constructor. Each injectMembers call fetches one store from the provider and hands it to
 * injectStore for a plain field write.
 */
package com.torleno.islearn.feature_review_app_impl.ui.reviewApp;

import com.torleno.islearn.feature_review_app_impl.presentation.IReviewAppStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewAppDialogFragment_MembersInjector implements MembersInjector<ReviewAppDialogFragment> {
  private final Provider<IReviewAppStore> storeProvider;

  public ReviewAppDialogFragment_MembersInjector(Provider<IReviewAppStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<ReviewAppDialogFragment> create(
      Provider<IReviewAppStore> storeProvider) {
    return new ReviewAppDialogFragment_MembersInjector(storeProvider);
  }

  @Override
  public void injectMembers(ReviewAppDialogFragment instance) {
    injectStore(instance, storeProvider.get());
  }

  /**
   * Direct assignment means store must be accessible from this package; making it private would
   * break this write.
   */
  public static void injectStore(ReviewAppDialogFragment instance, IReviewAppStore store) {
    instance.store = store;
  }
}
