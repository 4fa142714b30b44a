/*
 * Supplies a JsonDataMapper to Dagger by constructing one with an IUserProvider taken from
 * userProviderProvider. Each get resolves the provider and builds a new mapper.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JsonDataMapper_Factory implements Factory<JsonDataMapper> {
  private final Provider<IUserProvider> userProviderProvider;

  public JsonDataMapper_Factory(Provider<IUserProvider> userProviderProvider) {
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public JsonDataMapper get() {
    return newInstance(userProviderProvider.get());
  }

  public static JsonDataMapper_Factory create(Provider<IUserProvider> userProviderProvider) {
    return new JsonDataMapper_Factory(userProviderProvider);
  }

  /**
   * newInstance takes a ready IUserProvider and bypasses the provider entirely.
   */
  public static JsonDataMapper newInstance(IUserProvider userProvider) {
    return new JsonDataMapper(userProvider);
  }
}
