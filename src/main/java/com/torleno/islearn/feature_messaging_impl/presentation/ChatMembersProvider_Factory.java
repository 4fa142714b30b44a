/*
 * Dagger factory for the chosen-members holder: it keeps a provider of the mapper and, on each
 * get, takes a mapper from it and builds a new holder. create wraps a provider, and newInstance
 * builds a holder straight from a mapper.
 */
package com.torleno.islearn.feature_messaging_impl.presentation;

import com.torleno.islearn.feature_messaging_impl.presentation.common.ChatMemberMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMembersProvider_Factory implements Factory<ChatMembersProvider> {
  private final Provider<ChatMemberMapper> chatMemberMapperProvider;

  public ChatMembersProvider_Factory(Provider<ChatMemberMapper> chatMemberMapperProvider) {
    this.chatMemberMapperProvider = chatMemberMapperProvider;
  }

  @Override
  public ChatMembersProvider get() {
    return newInstance(chatMemberMapperProvider.get());
  }

  public static ChatMembersProvider_Factory create(Provider<ChatMemberMapper> chatMemberMapperProvider) {
    return new ChatMembersProvider_Factory(chatMemberMapperProvider);
  }

  public static ChatMembersProvider newInstance(ChatMemberMapper chatMemberMapper) {
    return new ChatMembersProvider(chatMemberMapper);
  }
}
