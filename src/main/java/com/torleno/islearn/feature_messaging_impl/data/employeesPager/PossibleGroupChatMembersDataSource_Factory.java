/*
 * Dagger factory for PossibleGroupChatMembersDataSource that keeps a provider of the ChatGateway,
 * asks it for a gateway on each get(), and builds a new data source with it; newInstance does the
 * same from a gateway already in hand.
 */
package com.torleno.islearn.feature_messaging_impl.data.employeesPager;

import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PossibleGroupChatMembersDataSource_Factory implements Factory<PossibleGroupChatMembersDataSource> {
  private final Provider<ChatGateway> gatewayProvider;

  public PossibleGroupChatMembersDataSource_Factory(Provider<ChatGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public PossibleGroupChatMembersDataSource get() {
    return newInstance(gatewayProvider.get());
  }

  public static PossibleGroupChatMembersDataSource_Factory create(Provider<ChatGateway> gatewayProvider) {
    return new PossibleGroupChatMembersDataSource_Factory(gatewayProvider);
  }

  public static PossibleGroupChatMembersDataSource newInstance(ChatGateway gateway) {
    return new PossibleGroupChatMembersDataSource(gateway);
  }
}
