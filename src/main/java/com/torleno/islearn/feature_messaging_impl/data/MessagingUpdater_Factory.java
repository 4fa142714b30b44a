/*
 * Dagger factory for MessagingUpdater that keeps a provider for each of its three constructor
 * arguments and, on every get(), asks each provider anew and passes the results in constructor
 * order to newInstance.
 */
package com.torleno.islearn.feature_messaging_impl.data;

import com.torleno.islearn.feature_messaging_impl.domain.realtime.MessagingRealtimeNotificationsHandler;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MessagingUpdater_Factory implements Factory<MessagingUpdater> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<RefreshChatListUseCase> refreshChatListProvider;

  private final Provider<MessagingRealtimeNotificationsHandler> realtimeNotificationsHandlerProvider;

  public MessagingUpdater_Factory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<RefreshChatListUseCase> refreshChatListProvider,
      Provider<MessagingRealtimeNotificationsHandler> realtimeNotificationsHandlerProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.refreshChatListProvider = refreshChatListProvider;
    this.realtimeNotificationsHandlerProvider = realtimeNotificationsHandlerProvider;
  }

  @Override
  public MessagingUpdater get() {
    // Each call builds a fresh MessagingUpdater; whether one instance is shared is decided by the
    // component that uses this factory.
    return newInstance(coroutineScopeProvider.get(), refreshChatListProvider.get(), realtimeNotificationsHandlerProvider.get());
  }

  /**
   * Only wraps the given providers; none of them is called until get() runs.
   */
  public static MessagingUpdater_Factory create(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<RefreshChatListUseCase> refreshChatListProvider,
      Provider<MessagingRealtimeNotificationsHandler> realtimeNotificationsHandlerProvider) {
    return new MessagingUpdater_Factory(coroutineScopeProvider, refreshChatListProvider, realtimeNotificationsHandlerProvider);
  }

  /**
   * Builds the updater directly from values already obtained, for callers that hold the arguments
   * themselves.
   */
  public static MessagingUpdater newInstance(CoroutineScope coroutineScope,
      RefreshChatListUseCase refreshChatList,
      MessagingRealtimeNotificationsHandler realtimeNotificationsHandler) {
    return new MessagingUpdater(coroutineScope, refreshChatList, realtimeNotificationsHandler);
  }
}
