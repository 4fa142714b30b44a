/*
 * Builds CanShowAfterViewRankUseCase objects for Dagger from the review-app preference store and a
 * CanShowReviewAppUseCase. It has the same shape as CanShowAfterCourseUseCase_Factory without the
 * course preferences store: Providers are kept until get(), which resolves them and passes them
 * through newInstance to the constructor.
 */
package com.torleno.islearn.feature_review_app_impl.domain.rank;

import com.torleno.islearn.feature_review_app_impl.domain.common.CanShowReviewAppUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.common.IReviewAppPreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanShowAfterViewRankUseCase_Factory implements Factory<CanShowAfterViewRankUseCase> {
  private final Provider<IReviewAppPreferenceStore> reviewAppPreferenceStoreProvider;

  /**
   * This is a Provider of the use case rather than the use case itself, so each get() on this
   * factory also asks the CanShowReviewAppUseCase binding for an object.
   */
  private final Provider<CanShowReviewAppUseCase> canShowReviewAppProvider;

  public CanShowAfterViewRankUseCase_Factory(
      Provider<IReviewAppPreferenceStore> reviewAppPreferenceStoreProvider,
      Provider<CanShowReviewAppUseCase> canShowReviewAppProvider) {
    this.reviewAppPreferenceStoreProvider = reviewAppPreferenceStoreProvider;
    this.canShowReviewAppProvider = canShowReviewAppProvider;
  }

  @Override
  public CanShowAfterViewRankUseCase get() {
    return newInstance(reviewAppPreferenceStoreProvider.get(), canShowReviewAppProvider.get());
  }

  public static CanShowAfterViewRankUseCase_Factory create(
      Provider<IReviewAppPreferenceStore> reviewAppPreferenceStoreProvider,
      Provider<CanShowReviewAppUseCase> canShowReviewAppProvider) {
    return new CanShowAfterViewRankUseCase_Factory(reviewAppPreferenceStoreProvider, canShowReviewAppProvider);
  }

  public static CanShowAfterViewRankUseCase newInstance(
      IReviewAppPreferenceStore reviewAppPreferenceStore, CanShowReviewAppUseCase canShowReviewApp) {
    return new CanShowAfterViewRankUseCase(reviewAppPreferenceStore, canShowReviewApp);
  }
}
