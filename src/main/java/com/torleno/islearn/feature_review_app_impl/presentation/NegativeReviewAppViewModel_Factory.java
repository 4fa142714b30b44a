/*
 * Builds NegativeReviewAppViewModel objects for Dagger: get asks the held provider for an
 * IReviewAppStore on every call and passes it to newInstance, so each view model receives whatever
 * store that provider returns at that moment.
 */
package com.torleno.islearn.feature_review_app_impl.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NegativeReviewAppViewModel_Factory implements Factory<NegativeReviewAppViewModel> {
  private final Provider<IReviewAppStore> storeProvider;

  public NegativeReviewAppViewModel_Factory(Provider<IReviewAppStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public NegativeReviewAppViewModel get() {
    return newInstance(storeProvider.get());
  }

  public static NegativeReviewAppViewModel_Factory create(
      Provider<IReviewAppStore> storeProvider) {
    return new NegativeReviewAppViewModel_Factory(storeProvider);
  }

  /**
   * Static so code that already holds a store can build the view model without any provider.
   */
  public static NegativeReviewAppViewModel newInstance(IReviewAppStore store) {
    return new NegativeReviewAppViewModel(store);
  }
}
