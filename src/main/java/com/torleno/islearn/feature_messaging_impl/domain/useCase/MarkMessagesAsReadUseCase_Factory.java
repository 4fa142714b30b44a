/*
 * Makes MarkMessagesAsReadUseCase objects from a read-marking gateway, a RefreshChatUseCase and a
 * CoroutineScope. Unlike the sibling factories that take a CoroutineContextProvider, this one is
 * handed a ready scope object, whichever one the binding supplies. get resolves all three
 * providers on each call and passes them to newInstance.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway.IMarkMessageAsReadGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MarkMessagesAsReadUseCase_Factory implements Factory<MarkMessagesAsReadUseCase> {
  private final Provider<IMarkMessageAsReadGateway> gatewayProvider;

  /**
   * One use case depends on another here: a RefreshChatUseCase is resolved from its own provider
   * on every get, after the gateway and before the scope.
   */
  private final Provider<RefreshChatUseCase> refreshChatUseProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public MarkMessagesAsReadUseCase_Factory(Provider<IMarkMessageAsReadGateway> gatewayProvider,
      Provider<RefreshChatUseCase> refreshChatUseProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.gatewayProvider = gatewayProvider;
    this.refreshChatUseProvider = refreshChatUseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public MarkMessagesAsReadUseCase get() {
    return newInstance(gatewayProvider.get(), refreshChatUseProvider.get(), coroutineScopeProvider.get());
  }

  public static MarkMessagesAsReadUseCase_Factory create(
      Provider<IMarkMessageAsReadGateway> gatewayProvider,
      Provider<RefreshChatUseCase> refreshChatUseProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new MarkMessagesAsReadUseCase_Factory(gatewayProvider, refreshChatUseProvider, coroutineScopeProvider);
  }

  public static MarkMessagesAsReadUseCase newInstance(IMarkMessageAsReadGateway gateway,
      RefreshChatUseCase refreshChatUseCase, CoroutineScope coroutineScope) {
    return new MarkMessagesAsReadUseCase(gateway, refreshChatUseCase, coroutineScope);
  }
}
