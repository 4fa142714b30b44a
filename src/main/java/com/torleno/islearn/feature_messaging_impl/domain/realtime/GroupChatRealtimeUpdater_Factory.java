/*
 * Builds GroupChatRealtimeUpdater for Dagger from five providers: a CoroutineScope, a
 * ChatRepository, the use cases that refresh one chat and the chat list, and the event handler.
 * get pulls one value from each provider per call and passes them to newInstance.
 */
package com.torleno.islearn.feature_messaging_impl.domain.realtime;

import com.torleno.islearn.feature_messaging_impl.data.local.ChatRepository;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatListUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class GroupChatRealtimeUpdater_Factory implements Factory<GroupChatRealtimeUpdater> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * The ChatRepository provided here is passed to the updater as its storage.
   */
  private final Provider<ChatRepository> storageProvider;

  private final Provider<RefreshChatUseCase> refreshChatProvider;

  /**
   * The provider is named for events, but newInstance receives the handler object itself.
   */
  private final Provider<GroupChatRealtimeEventHandler> eventProvider;

  private final Provider<RefreshChatListUseCase> refreshChatListProvider;

  public GroupChatRealtimeUpdater_Factory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ChatRepository> storageProvider,
      Provider<RefreshChatUseCase> refreshChatProvider,
      Provider<GroupChatRealtimeEventHandler> eventProvider,
      Provider<RefreshChatListUseCase> refreshChatListProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.storageProvider = storageProvider;
    this.refreshChatProvider = refreshChatProvider;
    this.eventProvider = eventProvider;
    this.refreshChatListProvider = refreshChatListProvider;
  }

  @Override
  public GroupChatRealtimeUpdater get() {
    // Arguments follow the updater's constructor order: scope, storage, refreshChat, event
    // handler, refreshChatList. All five types differ, so an argument in the wrong place fails to
    // compile and cannot pass the wrong object.
    return newInstance(coroutineScopeProvider.get(), storageProvider.get(), refreshChatProvider.get(), eventProvider.get(), refreshChatListProvider.get());
  }

  public static GroupChatRealtimeUpdater_Factory create(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ChatRepository> storageProvider,
      Provider<RefreshChatUseCase> refreshChatProvider,
      Provider<GroupChatRealtimeEventHandler> eventProvider,
      Provider<RefreshChatListUseCase> refreshChatListProvider) {
    return new GroupChatRealtimeUpdater_Factory(coroutineScopeProvider, storageProvider, refreshChatProvider, eventProvider, refreshChatListProvider);
  }

  public static GroupChatRealtimeUpdater newInstance(CoroutineScope coroutineScope,
      ChatRepository storage,
      RefreshChatUseCase refreshChat,
      GroupChatRealtimeEventHandler eventProvider,
      RefreshChatListUseCase refreshChatList) {
    return new GroupChatRealtimeUpdater(coroutineScope, storage, refreshChat, eventProvider, refreshChatList);
  }
}
