/*
 * Supplies ReviewAppExecutor instances to Dagger from six dependency providers: an analytics
 * logger, a preferences interactor, use cases for sending a negative review, opening the privacy
 * policy and handling the opening of the review screen, and a coroutine context provider. The
 * constructor and create only keep the providers, and nothing is fetched from them until get runs.
 * get then asks each provider for a value and hands all six to newInstance, which calls the
 * executor's constructor.
 */
package com.torleno.islearn.feature_review_app_impl.presentation;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_review_app_impl.domain.OpenPrivacyPolicyUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.PreferencesInteractor;
import com.torleno.islearn.feature_review_app_impl.domain.common.OnOpenReviewAppUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.negativeReview.SendNegativeReviewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewAppExecutor_Factory implements Factory<ReviewAppExecutor> {
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<PreferencesInteractor> preferencesInteractorProvider;

  private final Provider<SendNegativeReviewUseCase> sendNegativeReviewUseCaseProvider;

  private final Provider<OpenPrivacyPolicyUseCase> openPrivacyPolicyProvider;

  private final Provider<OnOpenReviewAppUseCase> onOpenReviewAppProvider;

  /**
   * This provider yields a CoroutineContextProvider, so get unwraps only the outer Provider and
   * the executor receives the inner object itself.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public ReviewAppExecutor_Factory(Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<PreferencesInteractor> preferencesInteractorProvider,
      Provider<SendNegativeReviewUseCase> sendNegativeReviewUseCaseProvider,
      Provider<OpenPrivacyPolicyUseCase> openPrivacyPolicyProvider,
      Provider<OnOpenReviewAppUseCase> onOpenReviewAppProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    // Storing the providers rather than their values defers every lookup to get, so building the
    // factory creates no dependencies.
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.preferencesInteractorProvider = preferencesInteractorProvider;
    this.sendNegativeReviewUseCaseProvider = sendNegativeReviewUseCaseProvider;
    this.openPrivacyPolicyProvider = openPrivacyPolicyProvider;
    this.onOpenReviewAppProvider = onOpenReviewAppProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ReviewAppExecutor get() {
    // Each provider is called exactly once per get, in the order of the fields. If a provider
    // returns new objects, every executor gets its own dependencies; if it returns a shared one,
    // executors share it.
    return newInstance(analyticsLoggerProvider.get(), preferencesInteractorProvider.get(), sendNegativeReviewUseCaseProvider.get(), openPrivacyPolicyProvider.get(), onOpenReviewAppProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, taking the six providers in the same
   * order.
   */
  public static ReviewAppExecutor_Factory create(
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<PreferencesInteractor> preferencesInteractorProvider,
      Provider<SendNegativeReviewUseCase> sendNegativeReviewUseCaseProvider,
      Provider<OpenPrivacyPolicyUseCase> openPrivacyPolicyProvider,
      Provider<OnOpenReviewAppUseCase> onOpenReviewAppProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ReviewAppExecutor_Factory(analyticsLoggerProvider, preferencesInteractorProvider, sendNegativeReviewUseCaseProvider, openPrivacyPolicyProvider, onOpenReviewAppProvider, coroutineContextProvider);
  }

  /**
   * Skips the providers entirely and takes ready values. The parameter order here must follow the
   * executor's constructor, which receives them in the same sequence as the providers in get.
   */
  public static ReviewAppExecutor newInstance(IAnalyticsLogger analyticsLogger,
      PreferencesInteractor preferencesInteractor,
      SendNegativeReviewUseCase sendNegativeReviewUseCase,
      OpenPrivacyPolicyUseCase openPrivacyPolicyUseCase,
      OnOpenReviewAppUseCase onOpenReviewAppUseCase,
      CoroutineContextProvider coroutineContextProvider) {
    return new ReviewAppExecutor(analyticsLogger, preferencesInteractor, sendNegativeReviewUseCase, openPrivacyPolicyUseCase, onOpenReviewAppUseCase, coroutineContextProvider);
  }
}
