/*
 * Builds MessagingRepository for Dagger from four providers: ConversationListRepository,
 * ChatListRepository, GetVersionedChatListUseCase and a CoroutineScope. The providers are kept as
 * given, and each get call resolves all four and passes them to newInstance, which calls the
 * Kotlin constructor with the same argument order.
 */
package com.torleno.islearn.feature_messaging_impl.data.local;

import com.torleno.islearn.feature_messaging_impl.domain.useCase.chatList.GetVersionedChatListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MessagingRepository_Factory implements Factory<MessagingRepository> {
  /**
   * The provider fields are final and set once in the constructor, and their order here matches
   * the parameters of MessagingRepository's constructor.
   */
  private final Provider<ConversationListRepository> conversationListRepositoryProvider;

  private final Provider<ChatListRepository> chatListRepositoryProvider;

  private final Provider<GetVersionedChatListUseCase> getVersionedChatListProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public MessagingRepository_Factory(Provider<ConversationListRepository> conversationListRepositoryProvider,
      Provider<ChatListRepository> chatListRepositoryProvider,
      Provider<GetVersionedChatListUseCase> getVersionedChatListProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.conversationListRepositoryProvider = conversationListRepositoryProvider;
    this.chatListRepositoryProvider = chatListRepositoryProvider;
    this.getVersionedChatListProvider = getVersionedChatListProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public MessagingRepository get() {
    // Every call resolves all four providers in field order and builds a fresh
    // MessagingRepository; the factory keeps no instance between calls.
    return newInstance(conversationListRepositoryProvider.get(), chatListRepositoryProvider.get(), getVersionedChatListProvider.get(), coroutineScopeProvider.get());
  }

  public static MessagingRepository_Factory create(Provider<ConversationListRepository> conversationListRepositoryProvider,
      Provider<ChatListRepository> chatListRepositoryProvider,
      Provider<GetVersionedChatListUseCase> getVersionedChatListProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new MessagingRepository_Factory(conversationListRepositoryProvider, chatListRepositoryProvider, getVersionedChatListProvider, coroutineScopeProvider);
  }

  /**
   * Direct construction path used by get; callers that already hold the four dependencies can call
   * it without any providers.
   */
  public static MessagingRepository newInstance(ConversationListRepository conversationListRepository,
      ChatListRepository chatListRepository,
      GetVersionedChatListUseCase getVersionedChatList,
      CoroutineScope coroutineScope) {
    return new MessagingRepository(conversationListRepository, chatListRepository, getVersionedChatList, coroutineScope);
  }
}
