/*
 * Builds ResetPasswordGateway instances for Dagger from providers of the gateway's four
 * constructor arguments.
 */
package com.torleno.islearn.feature_password_reset_impl.data;

import com.google.gson.Gson;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IMAPIVersionStorage;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * One factory can hand out any number of gateways, one per get call.
 */
public final class ResetPasswordGateway_Factory implements Factory<ResetPasswordGateway> {
  /**
   * Providers are stored rather than their values, so each value is fetched only when get runs.
   */
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<Gson> jsonParserProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<IMAPIVersionStorage> supportedApiVersionStorageProvider;

  public ResetPasswordGateway_Factory(Provider<INetworkStateProvider> networkStateProvider, Provider<Gson> jsonParserProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<IMAPIVersionStorage> supportedApiVersionStorageProvider) {
    this.networkStateProvider = networkStateProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.supportedApiVersionStorageProvider = supportedApiVersionStorageProvider;
  }

  /**
   * Each call asks every provider once, in constructor order, and builds a new gateway through
   * newInstance; no instance is kept.
   */
  @Override
  public ResetPasswordGateway get() {
    return newInstance(networkStateProvider.get(), jsonParserProvider.get(), analyticsLoggerProvider.get(), supportedApiVersionStorageProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same four providers.
   */
  public static ResetPasswordGateway_Factory create(Provider<INetworkStateProvider> networkStateProvider, Provider<Gson> jsonParserProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<IMAPIVersionStorage> supportedApiVersionStorageProvider) {
    return new ResetPasswordGateway_Factory(networkStateProvider, jsonParserProvider, analyticsLoggerProvider, supportedApiVersionStorageProvider);
  }

  /**
   * Builds a gateway straight from ready values, without any provider; get also goes through here.
   */
  public static ResetPasswordGateway newInstance(INetworkStateProvider networkStateProvider, Gson jsonParser, IAnalyticsLogger analyticsLogger, IMAPIVersionStorage supportedApiVersionStorage) {
    return new ResetPasswordGateway(networkStateProvider, jsonParser, analyticsLogger, supportedApiVersionStorage);
  }
}
