/*
 * Creates ReviewAppDialogHolder objects with the store passed to the constructor rather than set
 * on a field later. get fetches a store from the provider each time, and newInstance lets code
 * that already holds a store build the holder directly.
 */
package com.torleno.islearn.feature_review_app_impl.ui.reviewApp.legacy;

import com.torleno.islearn.feature_review_app_impl.presentation.IReviewAppStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewAppDialogHolder_Factory implements Factory<ReviewAppDialogHolder> {
  private final Provider<IReviewAppStore> storeProvider;

  public ReviewAppDialogHolder_Factory(Provider<IReviewAppStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ReviewAppDialogHolder get() {
    return newInstance(storeProvider.get());
  }

  public static ReviewAppDialogHolder_Factory create(Provider<IReviewAppStore> storeProvider) {
    return new ReviewAppDialogHolder_Factory(storeProvider);
  }

  public static ReviewAppDialogHolder newInstance(IReviewAppStore store) {
    return new ReviewAppDialogHolder(store);
  }
}
