/*
 * Builds ChatJsonDataMapper for Dagger from providers of MessageJsonDataMapper and
 * ChatMemberJsonDataMapper, the two mappers it is constructed with.
 */
package com.torleno.islearn.feature_messaging_impl.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatJsonDataMapper_Factory implements Factory<ChatJsonDataMapper> {
  private final Provider<MessageJsonDataMapper> messageMapperProvider;

  private final Provider<ChatMemberJsonDataMapper> chatMemberMapperProvider;

  public ChatJsonDataMapper_Factory(Provider<MessageJsonDataMapper> messageMapperProvider,
      Provider<ChatMemberJsonDataMapper> chatMemberMapperProvider) {
    this.messageMapperProvider = messageMapperProvider;
    this.chatMemberMapperProvider = chatMemberMapperProvider;
  }

  @Override
  public ChatJsonDataMapper get() {
    // Resolves the message mapper, then the member mapper, and builds a new ChatJsonDataMapper
    // from them on every call.
    return newInstance(messageMapperProvider.get(), chatMemberMapperProvider.get());
  }

  public static ChatJsonDataMapper_Factory create(Provider<MessageJsonDataMapper> messageMapperProvider,
      Provider<ChatMemberJsonDataMapper> chatMemberMapperProvider) {
    return new ChatJsonDataMapper_Factory(messageMapperProvider, chatMemberMapperProvider);
  }

  /**
   * Used by get, and callable directly when both mappers are already at hand.
   */
  public static ChatJsonDataMapper newInstance(MessageJsonDataMapper messageMapper,
      ChatMemberJsonDataMapper chatMemberMapper) {
    return new ChatJsonDataMapper(messageMapper, chatMemberMapper);
  }
}
