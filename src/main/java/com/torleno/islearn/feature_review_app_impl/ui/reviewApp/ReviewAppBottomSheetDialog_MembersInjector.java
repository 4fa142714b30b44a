/*
 * Injects the review store into a ReviewAppBottomSheetDialog after the dialog already exists.
 * injectMembers takes one IReviewAppStore from the provider and passes it to injectStore, which
 * writes it straight into the dialog's store field.
 */
package com.torleno.islearn.feature_review_app_impl.ui.reviewApp;

import com.torleno.islearn.feature_review_app_impl.presentation.IReviewAppStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewAppBottomSheetDialog_MembersInjector implements MembersInjector<ReviewAppBottomSheetDialog> {
  private final Provider<IReviewAppStore> storeProvider;

  public ReviewAppBottomSheetDialog_MembersInjector(Provider<IReviewAppStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<ReviewAppBottomSheetDialog> create(
      Provider<IReviewAppStore> storeProvider) {
    return new ReviewAppBottomSheetDialog_MembersInjector(storeProvider);
  }

  @Override
  public void injectMembers(ReviewAppBottomSheetDialog instance) {
    injectStore(instance, storeProvider.get());
  }

  /**
   * Assigns the field directly, so store must stay visible from this package and must not be made
   * private.
   */
  public static void injectStore(ReviewAppBottomSheetDialog instance, IReviewAppStore store) {
    instance.store = store;
  }
}
