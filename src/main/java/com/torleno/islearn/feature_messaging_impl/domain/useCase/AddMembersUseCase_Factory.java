/*
 * Builds AddMembersUseCase objects for the dependency injection container from four injected
 * providers: a gateway, a repository, a chat members provider and a coroutine context provider.
 * The container holds one factory and calls get each time it needs the use case. get reads every
 * provider at that moment and hands the values to newInstance, the one place here where the
 * constructor is called. create and the public constructor are interchangeable ways to make the
 * factory.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway.IAddChatMembersGateway;
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IAddMembersRepository;
import com.torleno.islearn.feature_messaging_impl.presentation.ChatMembersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMembersUseCase_Factory implements Factory<AddMembersUseCase> {
  /**
   * The four providers stay unresolved so nothing is looked up until get runs; each provider
   * decides whether it returns a shared or a fresh object.
   */
  private final Provider<IAddChatMembersGateway> gatewayProvider;

  private final Provider<IAddMembersRepository> repositoryProvider;

  private final Provider<ChatMembersProvider> chatMembersProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public AddMembersUseCase_Factory(Provider<IAddChatMembersGateway> gatewayProvider,
      Provider<IAddMembersRepository> repositoryProvider,
      Provider<ChatMembersProvider> chatMembersProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
    this.chatMembersProvider = chatMembersProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public AddMembersUseCase get() {
    return newInstance(gatewayProvider.get(), repositoryProvider.get(), chatMembersProvider.get(), coroutineContextProvider.get());
  }

  public static AddMembersUseCase_Factory create(
      Provider<IAddChatMembersGateway> gatewayProvider,
      Provider<IAddMembersRepository> repositoryProvider,
      Provider<ChatMembersProvider> chatMembersProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new AddMembersUseCase_Factory(gatewayProvider, repositoryProvider, chatMembersProvider, coroutineContextProvider);
  }

  public static AddMembersUseCase newInstance(IAddChatMembersGateway gateway,
      IAddMembersRepository repository, ChatMembersProvider chatMembersProvider,
      CoroutineContextProvider coroutineContextProvider) {
    return new AddMembersUseCase(gateway, repository, chatMembersProvider, coroutineContextProvider);
  }
}
