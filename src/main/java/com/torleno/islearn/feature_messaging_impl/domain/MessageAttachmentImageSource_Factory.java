/*
 * Creates MessageAttachmentImageSource objects for a chat id given at call time. get pairs that id
 * with a repository taken from repositoryProvider and passes both to newInstance. It does not
 * implement Factory, because the chat id cannot be injected.
 */
package com.torleno.islearn.feature_messaging_impl.domain;

import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IChatMessagesRepository;

import javax.inject.Provider;

public final class MessageAttachmentImageSource_Factory {
  private final Provider<IChatMessagesRepository> repositoryProvider;

  public MessageAttachmentImageSource_Factory(Provider<IChatMessagesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call makes a new source, and the chat id is not checked.
   */
  public MessageAttachmentImageSource get(String chatId) {
    return newInstance(chatId, repositoryProvider.get());
  }

  public static MessageAttachmentImageSource_Factory create(Provider<IChatMessagesRepository> repositoryProvider) {
    return new MessageAttachmentImageSource_Factory(repositoryProvider);
  }

  public static MessageAttachmentImageSource newInstance(String chatId,
      IChatMessagesRepository repository) {
    return new MessageAttachmentImageSource(chatId, repository);
  }
}
