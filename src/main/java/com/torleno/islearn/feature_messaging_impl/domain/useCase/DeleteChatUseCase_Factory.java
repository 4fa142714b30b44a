/*
 * Creates DeleteChatUseCase objects from three providers: a delete-chat gateway, a chat deletion
 * repository and a coroutine context provider. get resolves all three on every call and forwards
 * them to newInstance, so each call constructs a new use case. create is a static shortcut that
 * does the same as the constructor.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway.IDeleteChatGateway;
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IChatDeletionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteChatUseCase_Factory implements Factory<DeleteChatUseCase> {
  private final Provider<IDeleteChatGateway> gatewayProvider;

  private final Provider<IChatDeletionRepository> repositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public DeleteChatUseCase_Factory(Provider<IDeleteChatGateway> gatewayProvider,
      Provider<IChatDeletionRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public DeleteChatUseCase get() {
    // If any provider's get throws, no DeleteChatUseCase is built and the exception reaches the
    // caller; because arguments are evaluated left to right, providers after the failing one are
    // not consulted.
    return newInstance(gatewayProvider.get(), repositoryProvider.get(), coroutineContextProvider.get());
  }

  public static DeleteChatUseCase_Factory create(Provider<IDeleteChatGateway> gatewayProvider,
      Provider<IChatDeletionRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new DeleteChatUseCase_Factory(gatewayProvider, repositoryProvider, coroutineContextProvider);
  }

  public static DeleteChatUseCase newInstance(IDeleteChatGateway gateway,
      IChatDeletionRepository repository, CoroutineContextProvider coroutineContextProvider) {
    return new DeleteChatUseCase(gateway, repository, coroutineContextProvider);
  }
}
