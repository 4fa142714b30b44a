/*
 * Builds AnalyticsEventsLogger for Dagger from three providers: events storage, a coroutine scope
 * and the user provider. get() asks every provider afresh and passes the results to the
 * constructor in that order.
 */
package com.torleno.islearn.feature_analytics_impl.data;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AnalyticsEventsLogger_Factory implements Factory<AnalyticsEventsLogger> {
  private final Provider<IAnalyticsEventsStorage> storageProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<IUserProvider> userProvider;

  public AnalyticsEventsLogger_Factory(Provider<IAnalyticsEventsStorage> storageProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<IUserProvider> userProvider) {
    this.storageProvider = storageProvider;
    // The scope that arrives here decides where the logger's saves run and how long they may
    // outlive the call that started them.
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.userProvider = userProvider;
  }

  @Override
  public AnalyticsEventsLogger get() {
    // The argument order must match AnalyticsEventsLogger's constructor: storage, scope, user
    // provider.
    return newInstance(storageProvider.get(), coroutineScopeProvider.get(), userProvider.get());
  }

  public static AnalyticsEventsLogger_Factory create(
      Provider<IAnalyticsEventsStorage> storageProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<IUserProvider> userProvider) {
    return new AnalyticsEventsLogger_Factory(storageProvider, coroutineScopeProvider, userProvider);
  }

  /**
   * newInstance skips the providers and is usable wherever the three dependencies are already at
   * hand.
   */
  public static AnalyticsEventsLogger newInstance(IAnalyticsEventsStorage storage,
      CoroutineScope coroutineScope, IUserProvider userProvider) {
    return new AnalyticsEventsLogger(storage, coroutineScope, userProvider);
  }
}
