/*
 * Creates PushNotificationsRepository objects for Dagger and holds one javax.inject.Provider per
 * constructor argument. get() asks each of the eight providers for a value, in the constructor's
 * parameter order, and passes them to newInstance, which calls the constructor directly. create()
 * wraps a set of providers in a factory. newInstance can also be called with ready-made values,
 * which skips the providers. Nothing is cached between calls, so each get() builds a new
 * repository.
 */
package com.torleno.islearn.feature_push_notifications_impl.data;

import com.torleno.islearn.corefeature.IApplicationInfoFlowProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_push_notifications_impl.data.remote.PushNotificationsGateway;
import com.torleno.islearn.feature_push_notifications_impl.data.storage.PushTokenStorage;
import com.torleno.islearn.platform_services_common.IPushTokenSource;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Adapts the repository's eight-argument constructor to the no-argument get() that Factory
 * requires.
 */
public final class PushNotificationsRepository_Factory implements Factory<PushNotificationsRepository> {
  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  private final Provider<PushNotificationsGateway> gatewayProvider;

  private final Provider<IPushTokenSource> pushTokenSourceProvider;

  /**
   * PushNotificationsModule supplies this binding without a scope and builds a fresh
   * CoroutineScope with its own SupervisorJob on every call, so each repository made here gets its
   * own scope.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Also unscoped: the module returns CoroutineContextProvider.default() each time this provider
   * is asked.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<IApplicationInfoFlowProvider> applicationInfoFlowProviderProvider;

  /**
   * The providers are only stored here. Nothing is resolved until get() runs, so building the
   * factory creates no dependency.
   */
  public PushNotificationsRepository_Factory(Provider<IUserProvider> userProviderProvider, Provider<PushTokenStorage> pushTokenStorageProvider, Provider<PushNotificationsGateway> gatewayProvider, Provider<IPushTokenSource> pushTokenSourceProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<IApplicationInfoFlowProvider> applicationInfoFlowProviderProvider) {
    this.userProviderProvider = userProviderProvider;
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.gatewayProvider = gatewayProvider;
    this.pushTokenSourceProvider = pushTokenSourceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.applicationInfoFlowProviderProvider = applicationInfoFlowProviderProvider;
  }

  @Override
  public PushNotificationsRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in this order. If one
    // throws, the later ones are not asked and no repository is made.
    return newInstance(userProviderProvider.get(), pushTokenStorageProvider.get(), gatewayProvider.get(), pushTokenSourceProvider.get(), coroutineScopeProvider.get(), coroutineContextProviderProvider.get(), analyticsLoggerProvider.get(), applicationInfoFlowProviderProvider.get());
  }

  public static PushNotificationsRepository_Factory create(Provider<IUserProvider> userProviderProvider, Provider<PushTokenStorage> pushTokenStorageProvider, Provider<PushNotificationsGateway> gatewayProvider, Provider<IPushTokenSource> pushTokenSourceProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<IApplicationInfoFlowProvider> applicationInfoFlowProviderProvider) {
    return new PushNotificationsRepository_Factory(userProviderProvider, pushTokenStorageProvider, gatewayProvider, pushTokenSourceProvider, coroutineScopeProvider, coroutineContextProviderProvider, analyticsLoggerProvider, applicationInfoFlowProviderProvider);
  }

  /**
   * The arguments are passed by position, so their order and types must match the
   * PushNotificationsRepository constructor exactly.
   */
  public static PushNotificationsRepository newInstance(IUserProvider userProvider, PushTokenStorage pushTokenStorage, PushNotificationsGateway gateway, IPushTokenSource pushTokenSource, CoroutineScope coroutineScope, CoroutineContextProvider coroutineContextProvider, IAnalyticsLogger analyticsLogger, IApplicationInfoFlowProvider applicationInfoFlowProvider) {
    return new PushNotificationsRepository(userProvider, pushTokenStorage, gateway, pushTokenSource, coroutineScope, coroutineContextProvider, analyticsLogger, applicationInfoFlowProvider);
  }
}
