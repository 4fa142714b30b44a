/*
 * Dagger factory for PossibleDirectChatPartnersDataSource: it holds a provider of the ChatGateway
 * and, on each get(), obtains a gateway from it and builds a new data source.
 */
package com.torleno.islearn.feature_messaging_impl.data.employeesPager;

import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PossibleDirectChatPartnersDataSource_Factory implements Factory<PossibleDirectChatPartnersDataSource> {
  private final Provider<ChatGateway> gatewayProvider;

  public PossibleDirectChatPartnersDataSource_Factory(Provider<ChatGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public PossibleDirectChatPartnersDataSource get() {
    return newInstance(gatewayProvider.get());
  }

  public static PossibleDirectChatPartnersDataSource_Factory create(Provider<ChatGateway> gatewayProvider) {
    return new PossibleDirectChatPartnersDataSource_Factory(gatewayProvider);
  }

  /**
   * Builds the data source from a gateway already in hand, without going through a provider.
   */
  public static PossibleDirectChatPartnersDataSource newInstance(ChatGateway gateway) {
    return new PossibleDirectChatPartnersDataSource(gateway);
  }
}
