/*
 * Creates SendNegativeReviewUseCase instances for Dagger from five dependencies: a review-app
 * gateway, a CoroutineContextProvider, an OfflineNegativeReviewAutoSender, a negative-review
 * preferences store and a FeedbackFactory. The FeedbackFactory comes through a Provider, so when
 * its binding is FeedbackFactory_Factory, each get() here also builds a new FeedbackFactory from a
 * Context and an IUserProvider. create and the constructor only store the five providers;
 * resolution happens in get(), which hands the values to newInstance in constructor order.
 */
package com.torleno.islearn.feature_review_app_impl.domain.negativeReview;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_review_app_impl.domain.IReviewAppGateway;
import com.torleno.islearn.feature_review_app_impl.domain.OfflineNegativeReviewAutoSender;
import com.torleno.islearn.feature_review_app_impl.domain.feedback.FeedbackFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendNegativeReviewUseCase_Factory implements Factory<SendNegativeReviewUseCase> {
  private final Provider<IReviewAppGateway> reviewAppGatewayProvider;

  /**
   * Holds a Provider of CoroutineContextProvider, not of a coroutine context; the matching
   * newInstance parameter is named coroutineContext but still has type CoroutineContextProvider.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<OfflineNegativeReviewAutoSender> offlineNegativeReviewAutoSenderProvider;

  private final Provider<INegativeReviewPreferencesStore> negativeReviewPreferencesStoreProvider;

  private final Provider<FeedbackFactory> feedbackFactoryProvider;

  public SendNegativeReviewUseCase_Factory(Provider<IReviewAppGateway> reviewAppGatewayProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<OfflineNegativeReviewAutoSender> offlineNegativeReviewAutoSenderProvider,
      Provider<INegativeReviewPreferencesStore> negativeReviewPreferencesStoreProvider,
      Provider<FeedbackFactory> feedbackFactoryProvider) {
    this.reviewAppGatewayProvider = reviewAppGatewayProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.offlineNegativeReviewAutoSenderProvider = offlineNegativeReviewAutoSenderProvider;
    this.negativeReviewPreferencesStoreProvider = negativeReviewPreferencesStoreProvider;
    this.feedbackFactoryProvider = feedbackFactoryProvider;
  }

  @Override
  public SendNegativeReviewUseCase get() {
    // All five providers are resolved left to right on this one line, so a failure in an early one
    // stops the rest from being resolved and no use case is returned.
    return newInstance(reviewAppGatewayProvider.get(), coroutineContextProvider.get(), offlineNegativeReviewAutoSenderProvider.get(), negativeReviewPreferencesStoreProvider.get(), feedbackFactoryProvider.get());
  }

  public static SendNegativeReviewUseCase_Factory create(
      Provider<IReviewAppGateway> reviewAppGatewayProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<OfflineNegativeReviewAutoSender> offlineNegativeReviewAutoSenderProvider,
      Provider<INegativeReviewPreferencesStore> negativeReviewPreferencesStoreProvider,
      Provider<FeedbackFactory> feedbackFactoryProvider) {
    return new SendNegativeReviewUseCase_Factory(reviewAppGatewayProvider, coroutineContextProvider, offlineNegativeReviewAutoSenderProvider, negativeReviewPreferencesStoreProvider, feedbackFactoryProvider);
  }

  /**
   * The parameter order is the one the constructor takes; with five distinct types, a misordered
   * call fails to compile.
   */
  public static SendNegativeReviewUseCase newInstance(IReviewAppGateway reviewAppGateway,
      CoroutineContextProvider coroutineContext,
      OfflineNegativeReviewAutoSender offlineNegativeReviewAutoSender,
      INegativeReviewPreferencesStore negativeReviewPreferencesStore,
      FeedbackFactory feedbackFactory) {
    return new SendNegativeReviewUseCase(reviewAppGateway, coroutineContext, offlineNegativeReviewAutoSender, negativeReviewPreferencesStore, feedbackFactory);
  }
}
