/*
 * Builds LeaveChatUseCase objects from a leave-chat gateway, a chat deletion repository and a
 * coroutine context provider, resolved from providers on each get call. It asks for the same
 * repository type as DeleteChatUseCase_Factory, so whatever binding supplies
 * IChatDeletionRepository feeds both use cases. Control runs from get to newInstance to the
 * LeaveChatUseCase constructor.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway.ILeaveChatGateway;
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IChatDeletionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveChatUseCase_Factory implements Factory<LeaveChatUseCase> {
  /**
   * Kept as providers rather than values, so building the factory resolves nothing; each
   * dependency is looked up only when get runs, and looked up again on every later call.
   */
  private final Provider<ILeaveChatGateway> gatewayProvider;

  private final Provider<IChatDeletionRepository> repositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public LeaveChatUseCase_Factory(Provider<ILeaveChatGateway> gatewayProvider,
      Provider<IChatDeletionRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public LeaveChatUseCase get() {
    return newInstance(gatewayProvider.get(), repositoryProvider.get(), coroutineContextProvider.get());
  }

  public static LeaveChatUseCase_Factory create(Provider<ILeaveChatGateway> gatewayProvider,
      Provider<IChatDeletionRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new LeaveChatUseCase_Factory(gatewayProvider, repositoryProvider, coroutineContextProvider);
  }

  public static LeaveChatUseCase newInstance(ILeaveChatGateway gateway,
      IChatDeletionRepository repository, CoroutineContextProvider coroutineContextProvider) {
    return new LeaveChatUseCase(gateway, repository, coroutineContextProvider);
  }
}
