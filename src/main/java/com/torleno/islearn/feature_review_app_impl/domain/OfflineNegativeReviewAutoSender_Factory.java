/*
 * Builds an OfflineNegativeReviewAutoSender from five providers: network state, negative-review
 * preferences store, review gateway, feedback factory and coroutine scope. get resolves them in
 * that order and passes the values to newInstance, which calls the sender's constructor directly.
 * newInstance runs new on each call and this class keeps no instance, so every get call creates a
 * separate sender; only a caching wrapper around this factory would make them shared.
 */
package com.torleno.islearn.feature_review_app_impl.domain;

import com.torleno.islearn.coreremote.networkState.NetworkStateObservable;
import com.torleno.islearn.feature_review_app_impl.domain.feedback.FeedbackFactory;
import com.torleno.islearn.feature_review_app_impl.domain.negativeReview.INegativeReviewPreferencesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class OfflineNegativeReviewAutoSender_Factory implements Factory<OfflineNegativeReviewAutoSender> {
  /**
   * Like the other provider fields, it is read only inside get, so the observable is obtained when
   * a sender is built.
   */
  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  private final Provider<INegativeReviewPreferencesStore> negativeReviewPreferencesStoreProvider;

  private final Provider<IReviewAppGateway> reviewAppGatewayProvider;

  private final Provider<FeedbackFactory> feedbackFactoryProvider;

  /**
   * The scope is taken from its provider on every get call, so each sender receives whatever scope
   * the provider returns at that moment.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Stores the providers without resolving or null-checking them.
   */
  public OfflineNegativeReviewAutoSender_Factory(
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<INegativeReviewPreferencesStore> negativeReviewPreferencesStoreProvider,
      Provider<IReviewAppGateway> reviewAppGatewayProvider,
      Provider<FeedbackFactory> feedbackFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.networkStateObservableProvider = networkStateObservableProvider;
    this.negativeReviewPreferencesStoreProvider = negativeReviewPreferencesStoreProvider;
    this.reviewAppGatewayProvider = reviewAppGatewayProvider;
    this.feedbackFactoryProvider = feedbackFactoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public OfflineNegativeReviewAutoSender get() {
    // Argument order must match newInstance's parameter order, because several parameters could
    // not be told apart if they shared a type.
    return newInstance(networkStateObservableProvider.get(), negativeReviewPreferencesStoreProvider.get(), reviewAppGatewayProvider.get(), feedbackFactoryProvider.get(), coroutineScopeProvider.get());
  }

  public static OfflineNegativeReviewAutoSender_Factory create(
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<INegativeReviewPreferencesStore> negativeReviewPreferencesStoreProvider,
      Provider<IReviewAppGateway> reviewAppGatewayProvider,
      Provider<FeedbackFactory> feedbackFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new OfflineNegativeReviewAutoSender_Factory(networkStateObservableProvider, negativeReviewPreferencesStoreProvider, reviewAppGatewayProvider, feedbackFactoryProvider, coroutineScopeProvider);
  }

  /**
   * Unlike the module-backed store factory, no null check is applied to the result, since a
   * constructor call cannot return null.
   */
  public static OfflineNegativeReviewAutoSender newInstance(
      NetworkStateObservable networkStateObservable,
      INegativeReviewPreferencesStore negativeReviewPreferencesStore,
      IReviewAppGateway reviewAppGateway, FeedbackFactory feedbackFactory,
      CoroutineScope coroutineScope) {
    return new OfflineNegativeReviewAutoSender(networkStateObservable, negativeReviewPreferencesStore, reviewAppGateway, feedbackFactory, coroutineScope);
  }
}
