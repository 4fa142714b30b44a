/*
 * Supplies ClearGroupChatDataUseCase instances by resolving two repository providers, one for
 * chats and one for messages, on each get call and passing them to newInstance. Nothing is cached
 * here, so every get call yields a new use case object. The repositories inside may still be
 * shared if their providers return the same object.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IClearChatsRepository;
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IClearMessagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearGroupChatDataUseCase_Factory implements Factory<ClearGroupChatDataUseCase> {
  private final Provider<IClearChatsRepository> repositoryProvider;

  private final Provider<IClearMessagesRepository> messagesRepositoryProvider;

  public ClearGroupChatDataUseCase_Factory(Provider<IClearChatsRepository> repositoryProvider,
      Provider<IClearMessagesRepository> messagesRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public ClearGroupChatDataUseCase get() {
    // Arguments are evaluated left to right, so the chats repository is resolved before the
    // messages repository.
    return newInstance(repositoryProvider.get(), messagesRepositoryProvider.get());
  }

  public static ClearGroupChatDataUseCase_Factory create(
      Provider<IClearChatsRepository> repositoryProvider,
      Provider<IClearMessagesRepository> messagesRepositoryProvider) {
    return new ClearGroupChatDataUseCase_Factory(repositoryProvider, messagesRepositoryProvider);
  }

  public static ClearGroupChatDataUseCase newInstance(IClearChatsRepository repository,
      IClearMessagesRepository messagesRepository) {
    return new ClearGroupChatDataUseCase(repository, messagesRepository);
  }
}
