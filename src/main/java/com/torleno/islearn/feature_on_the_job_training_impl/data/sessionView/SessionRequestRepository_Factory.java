/*
 * Builds SessionRequestRepository for Dagger from four providers: the request storage, the
 * gateway, the coroutine context provider and an OfflineSessionRequestAutoSender. The storage and
 * gateway providers supply the concrete SessionRequestStorage and SessionRequestGateway classes
 * rather than domain interfaces, so the repository is wired to those classes themselves. get pulls
 * one value from each provider per call and passes them to newInstance in constructor order.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data.sessionView;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.OfflineSessionRequestAutoSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRequestRepository_Factory implements Factory<SessionRequestRepository> {
  private final Provider<SessionRequestStorage> storageProvider;

  private final Provider<SessionRequestGateway> gatewayProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<OfflineSessionRequestAutoSender> autoSenderProvider;

  public SessionRequestRepository_Factory(Provider<SessionRequestStorage> storageProvider, Provider<SessionRequestGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<OfflineSessionRequestAutoSender> autoSenderProvider) {
    this.storageProvider = storageProvider;
    this.gatewayProvider = gatewayProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.autoSenderProvider = autoSenderProvider;
  }

  @Override
  public SessionRequestRepository get() {
    // Each call builds a new repository with fresh values from all four providers. A single shared
    // storage or gateway can only come from how those providers are scoped.
    return newInstance(storageProvider.get(), gatewayProvider.get(), coroutineContextProviderProvider.get(), autoSenderProvider.get());
  }

  public static SessionRequestRepository_Factory create(Provider<SessionRequestStorage> storageProvider, Provider<SessionRequestGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<OfflineSessionRequestAutoSender> autoSenderProvider) {
    return new SessionRequestRepository_Factory(storageProvider, gatewayProvider, coroutineContextProviderProvider, autoSenderProvider);
  }

  /**
   * The order is storage, gateway, context provider, then auto-sender, matching the constructor.
   */
  public static SessionRequestRepository newInstance(SessionRequestStorage storage, SessionRequestGateway gateway, CoroutineContextProvider coroutineContextProvider, OfflineSessionRequestAutoSender autoSender) {
    return new SessionRequestRepository(storage, gateway, coroutineContextProvider, autoSender);
  }
}
