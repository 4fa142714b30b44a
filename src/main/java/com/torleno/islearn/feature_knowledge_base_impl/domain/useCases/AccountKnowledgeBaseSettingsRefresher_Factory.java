/*
 * Dagger factory for AccountKnowledgeBaseSettingsRefresher. It holds one Provider for each of the
 * refresher's five dependencies. Each get() reads every provider once and builds a new refresher
 * through newInstance. create() wraps given providers in a new factory, and newInstance builds
 * straight from ready values. The arguments keep one order everywhere: user provider, gateway,
 * mapper, storage, icons repository.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_knowledge_base_impl.domain.JsonDataMapper;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSetterSettingsStorage;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IAccountKnowledgeBaseSettingsGateway;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateCollectionIconsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountKnowledgeBaseSettingsRefresher_Factory implements Factory<AccountKnowledgeBaseSettingsRefresher> {
  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<IAccountKnowledgeBaseSettingsGateway> gatewayProvider;

  private final Provider<JsonDataMapper> mapperProvider;

  /**
   * Supplies the settings writer, typed by its setter interface because the refresher only stores
   * settings and never reads them.
   */
  private final Provider<IAccountKnowledgeBaseSetterSettingsStorage> storageProvider;

  private final Provider<IUpdateCollectionIconsRepository> repositoryProvider;

  public AccountKnowledgeBaseSettingsRefresher_Factory(Provider<IUserProvider> userProviderProvider, Provider<IAccountKnowledgeBaseSettingsGateway> gatewayProvider, Provider<JsonDataMapper> mapperProvider, Provider<IAccountKnowledgeBaseSetterSettingsStorage> storageProvider, Provider<IUpdateCollectionIconsRepository> repositoryProvider) {
    this.userProviderProvider = userProviderProvider;
    this.gatewayProvider = gatewayProvider;
    this.mapperProvider = mapperProvider;
    this.storageProvider = storageProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccountKnowledgeBaseSettingsRefresher get() {
    // No refresher is cached: two get() calls give two refreshers, which share a dependency only
    // if its provider returns the same object.
    return newInstance(userProviderProvider.get(), gatewayProvider.get(), mapperProvider.get(), storageProvider.get(), repositoryProvider.get());
  }

  public static AccountKnowledgeBaseSettingsRefresher_Factory create(Provider<IUserProvider> userProviderProvider, Provider<IAccountKnowledgeBaseSettingsGateway> gatewayProvider, Provider<JsonDataMapper> mapperProvider, Provider<IAccountKnowledgeBaseSetterSettingsStorage> storageProvider, Provider<IUpdateCollectionIconsRepository> repositoryProvider) {
    return new AccountKnowledgeBaseSettingsRefresher_Factory(userProviderProvider, gatewayProvider, mapperProvider, storageProvider, repositoryProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies skip the providers; the order must
   * match the refresher's constructor.
   */
  public static AccountKnowledgeBaseSettingsRefresher newInstance(IUserProvider userProvider, IAccountKnowledgeBaseSettingsGateway gateway, JsonDataMapper mapper, IAccountKnowledgeBaseSetterSettingsStorage storage, IUpdateCollectionIconsRepository repository) {
    return new AccountKnowledgeBaseSettingsRefresher(userProvider, gateway, mapper, storage, repository);
  }
}
