/*
 * Exposes the feature's objects to the wider app graph through its public API interfaces. Except
 * for the view, every provider fetches its object from the internal component through
 * IReviewAppComponent.get. IReviewAppComponent.init must therefore have run before any of them is
 * requested, or the request throws NeedInitializeDaggerComponentException.
 */
package com.torleno.islearn.feature_review_app_impl.di

import com.torleno.islearn.feature_review_app_api.IAddViewedCertificateUseCase
import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.feature_review_app_api.IReviewAppDialogFeatureToggle
import com.torleno.islearn.feature_review_app_api.IReviewAppView
import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel
import com.torleno.islearn.feature_review_app_api.ISetIsAfterCompletedCourseUseCase
import com.torleno.islearn.feature_review_app_impl.ReviewAppFeatureEventProvider
import com.torleno.islearn.feature_review_app_impl.ReviewAppView
import com.torleno.islearn.feature_review_app_impl.domain.OfflineNegativeReviewAutoSender
import dagger.Module
import dagger.Provides

@Module
class ReviewAppApiModule {
  /**
   * Unscoped, so each injection gets a new ReviewAppView.
   */
  @Provides
  fun reviewAppView(): IReviewAppView = ReviewAppView()

  @Provides
  fun reviewAppViewModel(): IReviewAppViewModel = api().reviewAppViewModel

  @Provides
  fun incCompletedCourseCountUseCase(): IIncCompletedCourseCountUseCase = api().incCompletedCourseCountShowDialogUseCase

  @Provides
  fun addViewedCertificateUseCase(): IAddViewedCertificateUseCase = api().addViewedCertificateUseCase

  @Provides
  fun setIsAfterCompletedCourseUseCase(): ISetIsAfterCompletedCourseUseCase = api().setIsAfterCompletedCourseUseCase

  /**
   * FirebaseReviewAppFeatureToggle is offered under the API toggle interface.
   */
  @Provides
  fun reviewAppDialogFeatureToggle(): IReviewAppDialogFeatureToggle = api().reviewAppFeatureToggle

  @Provides
  fun reviewAppFeatureEventProvider(): ReviewAppFeatureEventProvider = api().featureEventProvider

  @Provides
  fun offlineNegativeReviewAutoSender(): OfflineNegativeReviewAutoSender = api().offlineNegativeReviewAutoSender

  /**
   * Reads the static holder on every call rather than caching it, so providers see the component
   * from the latest init.
   */
  private fun api(): IReviewAppComponent {
    return IReviewAppComponent.get()
  }
}
