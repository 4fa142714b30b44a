/*
 * Builds ParticipantListReducer objects from a ChatMemberMapper and a ChatListInMemoryCache, each
 * obtained through an injected provider. get resolves both providers and forwards them to
 * newInstance. create and the constructor only store providers, so resolution waits until get
 * runs.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.participantList;

import com.torleno.islearn.feature_messaging_impl.data.ChatListInMemoryCache;
import com.torleno.islearn.feature_messaging_impl.presentation.common.ChatMemberMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipantListReducer_Factory implements Factory<ParticipantListReducer> {
  private final Provider<ChatMemberMapper> chatMemberMapperProvider;

  private final Provider<ChatListInMemoryCache> chatListInMemoryCacheProvider;

  public ParticipantListReducer_Factory(Provider<ChatMemberMapper> chatMemberMapperProvider,
      Provider<ChatListInMemoryCache> chatListInMemoryCacheProvider) {
    this.chatMemberMapperProvider = chatMemberMapperProvider;
    this.chatListInMemoryCacheProvider = chatListInMemoryCacheProvider;
  }

  @Override
  public ParticipantListReducer get() {
    // A new reducer is made on each call, but the cache it receives is whatever the cache provider
    // returns. If that provider hands back one shared cache, every reducer built here receives the
    // same cache object.
    return newInstance(chatMemberMapperProvider.get(), chatListInMemoryCacheProvider.get());
  }

  public static ParticipantListReducer_Factory create(
      Provider<ChatMemberMapper> chatMemberMapperProvider,
      Provider<ChatListInMemoryCache> chatListInMemoryCacheProvider) {
    return new ParticipantListReducer_Factory(chatMemberMapperProvider, chatListInMemoryCacheProvider);
  }

  public static ParticipantListReducer newInstance(ChatMemberMapper chatMemberMapper,
      ChatListInMemoryCache chatListInMemoryCache) {
    return new ParticipantListReducer(chatMemberMapper, chatListInMemoryCache);
  }
}
