/*
 * Builds ReviewAppFeatureEventProvider instances from a review app view model, the redesigned
 * review toggle and a CoroutineScope. The three providers are stored at construction and resolved
 * only inside get(), which passes their values to newInstance and from there to the constructor in
 * the same order.
 */
package com.torleno.islearn.feature_review_app_impl;

import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ReviewAppFeatureEventProvider_Factory implements Factory<ReviewAppFeatureEventProvider> {
  private final Provider<IReviewAppViewModel> reviewAppViewModelProvider;

  private final Provider<FirebaseRedesignedReviewAppFeatureToggle> featureToggleProvider;

  /**
   * Supplies the CoroutineScope passed to the event provider; this factory neither starts nor
   * cancels that scope, so its lifetime is set wherever the provider is bound.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ReviewAppFeatureEventProvider_Factory(
      Provider<IReviewAppViewModel> reviewAppViewModelProvider,
      Provider<FirebaseRedesignedReviewAppFeatureToggle> featureToggleProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.reviewAppViewModelProvider = reviewAppViewModelProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ReviewAppFeatureEventProvider get() {
    return newInstance(reviewAppViewModelProvider.get(), featureToggleProvider.get(), coroutineScopeProvider.get());
  }

  public static ReviewAppFeatureEventProvider_Factory create(
      Provider<IReviewAppViewModel> reviewAppViewModelProvider,
      Provider<FirebaseRedesignedReviewAppFeatureToggle> featureToggleProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ReviewAppFeatureEventProvider_Factory(reviewAppViewModelProvider, featureToggleProvider, coroutineScopeProvider);
  }

  /**
   * Takes the concrete FirebaseRedesignedReviewAppFeatureToggle type rather than an interface, so
   * a different toggle class cannot be passed without changing this signature.
   */
  public static ReviewAppFeatureEventProvider newInstance(IReviewAppViewModel reviewAppViewModel,
      FirebaseRedesignedReviewAppFeatureToggle featureToggle, CoroutineScope coroutineScope) {
    return new ReviewAppFeatureEventProvider(reviewAppViewModel, featureToggle, coroutineScope);
  }
}
