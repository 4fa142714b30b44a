/*
 * Dagger factory for ChatSummaryMapper. Its one dependency, a ChatMemberMapper, is taken from the
 * provider on every get().
 */
package com.torleno.islearn.feature_messaging_impl.presentation.info;

import com.torleno.islearn.feature_messaging_impl.presentation.common.ChatMemberMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSummaryMapper_Factory implements Factory<ChatSummaryMapper> {
  private final Provider<ChatMemberMapper> chatMemberMapperProvider;

  public ChatSummaryMapper_Factory(Provider<ChatMemberMapper> chatMemberMapperProvider) {
    this.chatMemberMapperProvider = chatMemberMapperProvider;
  }

  @Override
  public ChatSummaryMapper get() {
    return newInstance(chatMemberMapperProvider.get());
  }

  /**
   * Wraps the provider without resolving it. Nothing is built until get() runs.
   */
  public static ChatSummaryMapper_Factory create(Provider<ChatMemberMapper> chatMemberMapperProvider) {
    return new ChatSummaryMapper_Factory(chatMemberMapperProvider);
  }

  /**
   * Builds the mapper from a ChatMemberMapper already in hand.
   */
  public static ChatSummaryMapper newInstance(ChatMemberMapper chatMemberMapper) {
    return new ChatSummaryMapper(chatMemberMapper);
  }
}
