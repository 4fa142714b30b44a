/*
 * Creates PasswordChangeGateway objects from four providers, one for each constructor parameter.
 * get asks every provider for a value on each call and hands them to newInstance, so no gateway is
 * kept here; whether one is reused depends on who holds this factory. The static create and
 * newInstance let callers build the factory from providers, or a gateway straight from values they
 * already hold.
 */
package com.torleno.islearn.feature_password_change_impl.data;

import com.google.gson.Gson;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IMAPIVersionStorage;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordChangeGateway_Factory implements Factory<PasswordChangeGateway> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<IMAPIVersionStorage> supportedApiVersionStorageProvider;

  private final Provider<Gson> jsonParserProvider;

  public PasswordChangeGateway_Factory(Provider<INetworkStateProvider> networkStateProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<IMAPIVersionStorage> supportedApiVersionStorageProvider, Provider<Gson> jsonParserProvider) {
    this.networkStateProvider = networkStateProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.supportedApiVersionStorageProvider = supportedApiVersionStorageProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public PasswordChangeGateway get() {
    // Provider values are passed in constructor order: network state, analytics logger, version
    // storage, Gson.
    return newInstance(networkStateProvider.get(), analyticsLoggerProvider.get(), supportedApiVersionStorageProvider.get(), jsonParserProvider.get());
  }

  public static PasswordChangeGateway_Factory create(Provider<INetworkStateProvider> networkStateProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<IMAPIVersionStorage> supportedApiVersionStorageProvider, Provider<Gson> jsonParserProvider) {
    return new PasswordChangeGateway_Factory(networkStateProvider, analyticsLoggerProvider, supportedApiVersionStorageProvider, jsonParserProvider);
  }

  /**
   * Calls the constructor directly, with no provider involved.
   */
  public static PasswordChangeGateway newInstance(INetworkStateProvider networkStateProvider, IAnalyticsLogger analyticsLogger, IMAPIVersionStorage supportedApiVersionStorage, Gson jsonParser) {
    return new PasswordChangeGateway(networkStateProvider, analyticsLogger, supportedApiVersionStorage, jsonParser);
  }
}
