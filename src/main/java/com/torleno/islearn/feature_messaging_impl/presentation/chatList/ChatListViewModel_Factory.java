/*
 * Dagger factory for ChatListViewModel. It holds one Provider for each constructor argument, and
 * each get() asks every provider for a value and builds a new view model from them. create wraps
 * the providers into a factory, and newInstance builds the view model from values that are already
 * at hand. Because get() builds a new instance every time, any sharing of one view model is up to
 * the caller.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chatList;

import com.torleno.islearn.coreui.DeviceTypeProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_messaging_common.domain.IDirectChatScreenProvider;
import com.torleno.islearn.feature_messaging_impl.data.ChatListInMemoryCache;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.DeleteConversationUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatListUseCase;
import com.torleno.islearn.feature_messaging_impl.navigation.IChatNavigator;
import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ChatOpener;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class ChatListViewModel_Factory implements Factory<ChatListViewModel> {
  /**
   * Providers are stored as given, and none of them is called until get().
   */
  private final Provider<ChatListState> initialStateProvider;

  private final Provider<ChatListProvider> chatListProvider;

  /**
   * Supplies the foreground flow, whose true values make the view model refresh its list.
   */
  private final Provider<Flow<Boolean>> foregroundFlowProvider;

  private final Provider<DeleteConversationUseCase> deleteConversationProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<IChatNavigator> navigatorProvider;

  private final Provider<ChatListInMemoryCache> chatListInMemoryCacheProvider;

  private final Provider<DeviceTypeProvider> deviceTypeProvider;

  private final Provider<ChatOpener> chatOpenerProvider;

  private final Provider<RefreshChatListUseCase> refreshChatListProvider;

  private final Provider<IDirectChatScreenProvider> directChatScreenProvider;

  /**
   * The parameters follow the order of the view model's constructor. Every provider has a
   * different type argument, so passing them in a wrong order fails to compile instead of wiring
   * in the wrong value.
   */
  public ChatListViewModel_Factory(Provider<ChatListState> initialStateProvider,
      Provider<ChatListProvider> chatListProvider,
      Provider<Flow<Boolean>> foregroundFlowProvider,
      Provider<DeleteConversationUseCase> deleteConversationProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IChatNavigator> navigatorProvider,
      Provider<ChatListInMemoryCache> chatListInMemoryCacheProvider,
      Provider<DeviceTypeProvider> deviceTypeProvider,
      Provider<ChatOpener> chatOpenerProvider,
      Provider<RefreshChatListUseCase> refreshChatListProvider,
      Provider<IDirectChatScreenProvider> directChatScreenProvider) {
    // Only assignments happen here. Nothing is resolved yet, so building the factory has no effect
    // on the providers.
    this.initialStateProvider = initialStateProvider;
    this.chatListProvider = chatListProvider;
    this.foregroundFlowProvider = foregroundFlowProvider;
    this.deleteConversationProvider = deleteConversationProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.chatListInMemoryCacheProvider = chatListInMemoryCacheProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.chatOpenerProvider = chatOpenerProvider;
    this.refreshChatListProvider = refreshChatListProvider;
    this.directChatScreenProvider = directChatScreenProvider;
  }

  /**
   * Every provider is called once for each view model, in argument order. A provider that does not
   * cache its value hands each view model a new object.
   */
  @Override
  public ChatListViewModel get() {
    return newInstance(initialStateProvider.get(), chatListProvider.get(), foregroundFlowProvider.get(), deleteConversationProvider.get(), analyticsLoggerProvider.get(), navigatorProvider.get(), chatListInMemoryCacheProvider.get(), deviceTypeProvider.get(), chatOpenerProvider.get(), refreshChatListProvider.get(), directChatScreenProvider.get());
  }

  /**
   * Same as the constructor. It exists so callers can make the factory through a static method.
   */
  public static ChatListViewModel_Factory create(Provider<ChatListState> initialStateProvider,
      Provider<ChatListProvider> chatListProvider,
      Provider<Flow<Boolean>> foregroundFlowProvider,
      Provider<DeleteConversationUseCase> deleteConversationProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IChatNavigator> navigatorProvider,
      Provider<ChatListInMemoryCache> chatListInMemoryCacheProvider,
      Provider<DeviceTypeProvider> deviceTypeProvider,
      Provider<ChatOpener> chatOpenerProvider,
      Provider<RefreshChatListUseCase> refreshChatListProvider,
      Provider<IDirectChatScreenProvider> directChatScreenProvider) {
    return new ChatListViewModel_Factory(initialStateProvider, chatListProvider, foregroundFlowProvider, deleteConversationProvider, analyticsLoggerProvider, navigatorProvider, chatListInMemoryCacheProvider, deviceTypeProvider, chatOpenerProvider, refreshChatListProvider, directChatScreenProvider);
  }

  /**
   * Builds the view model directly from ready values, without any provider. get() uses it as well,
   * so both paths build the view model the same way.
   */
  public static ChatListViewModel newInstance(ChatListState initialState,
      ChatListProvider chatListProvider,
      Flow<Boolean> foregroundFlow,
      DeleteConversationUseCase deleteConversation,
      IAnalyticsLogger analyticsLogger,
      IChatNavigator navigator,
      ChatListInMemoryCache chatListInMemoryCache,
      DeviceTypeProvider deviceTypeProvider,
      ChatOpener chatOpener,
      RefreshChatListUseCase refreshChatList,
      IDirectChatScreenProvider directChatScreenProvider) {
    return new ChatListViewModel(initialState, chatListProvider, foregroundFlow, deleteConversation, analyticsLogger, navigator, chatListInMemoryCache, deviceTypeProvider, chatOpener, refreshChatList, directChatScreenProvider);
  }
}
