/*
 * Supplies OnOpenReviewAppUseCase instances to Dagger from a review-app preference store provider
 * and a date provider. create and the public constructor only store the providers, so nothing is
 * resolved until get() runs, which then passes both values through newInstance to the constructor.
 */
package com.torleno.islearn.feature_review_app_impl.domain.common;

import com.torleno.islearn.coreutils.time.IDateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnOpenReviewAppUseCase_Factory implements Factory<OnOpenReviewAppUseCase> {
  private final Provider<IReviewAppPreferenceStore> reviewAppPreferenceStoreProvider;

  private final Provider<IDateProvider> currentDateProvider;

  public OnOpenReviewAppUseCase_Factory(
      Provider<IReviewAppPreferenceStore> reviewAppPreferenceStoreProvider,
      Provider<IDateProvider> currentDateProvider) {
    this.reviewAppPreferenceStoreProvider = reviewAppPreferenceStoreProvider;
    this.currentDateProvider = currentDateProvider;
  }

  @Override
  public OnOpenReviewAppUseCase get() {
    return newInstance(reviewAppPreferenceStoreProvider.get(), currentDateProvider.get());
  }

  public static OnOpenReviewAppUseCase_Factory create(
      Provider<IReviewAppPreferenceStore> reviewAppPreferenceStoreProvider,
      Provider<IDateProvider> currentDateProvider) {
    return new OnOpenReviewAppUseCase_Factory(reviewAppPreferenceStoreProvider, currentDateProvider);
  }

  /**
   * The store comes before the date provider here, the reverse of CanShowReviewAppUseCase_Factory;
   * because the two types differ, a swapped call would not compile.
   */
  public static OnOpenReviewAppUseCase newInstance(IReviewAppPreferenceStore reviewAppPreferenceStore,
      IDateProvider currentDateProvider) {
    return new OnOpenReviewAppUseCase(reviewAppPreferenceStore, currentDateProvider);
  }
}
