/*
 * Dagger factory for DeleteChatViewModel: each get() takes the delete-chat use case from its
 * provider and builds a new view model. newInstance does the same from a use case already at hand.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.common;

import com.torleno.islearn.feature_messaging_impl.domain.useCase.DeleteChatUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteChatViewModel_Factory implements Factory<DeleteChatViewModel> {
  private final Provider<DeleteChatUseCase> deleteChatProvider;

  public DeleteChatViewModel_Factory(Provider<DeleteChatUseCase> deleteChatProvider) {
    this.deleteChatProvider = deleteChatProvider;
  }

  @Override
  public DeleteChatViewModel get() {
    // The provider is asked again for each view model that is built.
    return newInstance(deleteChatProvider.get());
  }

  public static DeleteChatViewModel_Factory create(Provider<DeleteChatUseCase> deleteChatProvider) {
    return new DeleteChatViewModel_Factory(deleteChatProvider);
  }

  public static DeleteChatViewModel newInstance(DeleteChatUseCase deleteChat) {
    return new DeleteChatViewModel(deleteChat);
  }
}
