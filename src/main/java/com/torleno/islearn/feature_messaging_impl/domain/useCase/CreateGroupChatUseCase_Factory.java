/*
 * Dagger factory that builds a CreateGroupChatUseCase from four providers: the chat gateway, the
 * chat repository, the chat members provider and the coroutine context provider. The create method
 * and the constructor only keep the providers. Each get() resolves all four and passes them to
 * newInstance, which calls the constructor, so every get() returns a new use case.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_messaging_impl.data.local.ChatRepository;
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway;
import com.torleno.islearn.feature_messaging_impl.presentation.ChatMembersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGroupChatUseCase_Factory implements Factory<CreateGroupChatUseCase> {
  private final Provider<ChatGateway> gatewayProvider;

  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<ChatMembersProvider> chatMembersProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public CreateGroupChatUseCase_Factory(Provider<ChatGateway> gatewayProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<ChatMembersProvider> chatMembersProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
    this.chatMembersProvider = chatMembersProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public CreateGroupChatUseCase get() {
    // All four providers are resolved in the same order as the use case constructor's parameters;
    // reordering them here would hand a value to the wrong parameter only if the types matched, so
    // keep this order in step with the constructor.
    return newInstance(gatewayProvider.get(), repositoryProvider.get(), chatMembersProvider.get(), coroutineContextProvider.get());
  }

  public static CreateGroupChatUseCase_Factory create(Provider<ChatGateway> gatewayProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<ChatMembersProvider> chatMembersProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    // Stores the providers without resolving any of them; resolution waits for get().
    return new CreateGroupChatUseCase_Factory(gatewayProvider, repositoryProvider, chatMembersProvider, coroutineContextProvider);
  }

  public static CreateGroupChatUseCase newInstance(ChatGateway gateway,
      ChatRepository repository,
      ChatMembersProvider chatMembersProvider,
      CoroutineContextProvider coroutineContextProvider) {
    // Static, so a caller that already has all four dependencies can build the use case without
    // providers.
    return new CreateGroupChatUseCase(gateway, repository, chatMembersProvider, coroutineContextProvider);
  }
}
