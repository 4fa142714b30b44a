/*
 * Builds KnowledgeGateway objects for Dagger from a user provider and a RequestWrapper provider.
 * create only stores the two providers. get reads both at call time and hands them to newInstance,
 * which calls the constructor directly, so each get yields a new gateway.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeGateway_Factory implements Factory<KnowledgeGateway> {
  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<RequestWrapper> requestWrapperProvider;

  public KnowledgeGateway_Factory(Provider<IUserProvider> userProviderProvider, Provider<RequestWrapper> requestWrapperProvider) {
    this.userProviderProvider = userProviderProvider;
    this.requestWrapperProvider = requestWrapperProvider;
  }

  @Override
  public KnowledgeGateway get() {
    // The user provider is read before the RequestWrapper provider, matching the constructor's
    // argument order.
    return newInstance(userProviderProvider.get(), requestWrapperProvider.get());
  }

  public static KnowledgeGateway_Factory create(Provider<IUserProvider> userProviderProvider, Provider<RequestWrapper> requestWrapperProvider) {
    return new KnowledgeGateway_Factory(userProviderProvider, requestWrapperProvider);
  }

  public static KnowledgeGateway newInstance(IUserProvider userProvider, RequestWrapper requestWrapper) {
    return new KnowledgeGateway(userProvider, requestWrapper);
  }
}
