/*
 * Dagger factory for CreationExecutor. It keeps providers for the chat navigator, the members
 * provider, the create-group-chat use case, the chat opener, the device type provider and the chat
 * name mapper. Each get() calls all six in constructor order and builds a new executor from their
 * values. create wraps providers into a factory, and newInstance builds the executor from ready
 * values. The chat opener reaching the executor here is the same type that the chat list listens
 * to for chats to open.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.creation;

import com.torleno.islearn.coreui.DeviceTypeProvider;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.CreateGroupChatUseCase;
import com.torleno.islearn.feature_messaging_impl.navigation.IChatNavigator;
import com.torleno.islearn.feature_messaging_impl.presentation.ChatMembersProvider;
import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ChatOpener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreationExecutor_Factory implements Factory<CreationExecutor> {
  /**
   * Nothing is fetched when a provider is stored; it is resolved only in get().
   */
  private final Provider<IChatNavigator> navigatorProvider;

  private final Provider<ChatMembersProvider> chatMembersProvider;

  private final Provider<CreateGroupChatUseCase> createChatProvider;

  private final Provider<ChatOpener> chatOpenerProvider;

  private final Provider<DeviceTypeProvider> deviceTypeProvider;

  /**
   * Gives the executor the mapper that names a new group chat after its members.
   */
  private final Provider<ChatNameMapper> chatNameMapperProvider;

  /**
   * The parameters follow the executor's constructor order. Each has a different type argument, so
   * a wrong order fails to compile.
   */
  public CreationExecutor_Factory(Provider<IChatNavigator> navigatorProvider,
      Provider<ChatMembersProvider> chatMembersProvider,
      Provider<CreateGroupChatUseCase> createChatProvider,
      Provider<ChatOpener> chatOpenerProvider,
      Provider<DeviceTypeProvider> deviceTypeProvider,
      Provider<ChatNameMapper> chatNameMapperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.chatMembersProvider = chatMembersProvider;
    this.createChatProvider = createChatProvider;
    this.chatOpenerProvider = chatOpenerProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.chatNameMapperProvider = chatNameMapperProvider;
  }

  @Override
  public CreationExecutor get() {
    // Each executor built gets fresh results from all six providers. Whether two executors share
    // an object depends on each provider's scope.
    return newInstance(navigatorProvider.get(), chatMembersProvider.get(), createChatProvider.get(), chatOpenerProvider.get(), deviceTypeProvider.get(), chatNameMapperProvider.get());
  }

  public static CreationExecutor_Factory create(Provider<IChatNavigator> navigatorProvider,
      Provider<ChatMembersProvider> chatMembersProvider,
      Provider<CreateGroupChatUseCase> createChatProvider,
      Provider<ChatOpener> chatOpenerProvider,
      Provider<DeviceTypeProvider> deviceTypeProvider,
      Provider<ChatNameMapper> chatNameMapperProvider) {
    return new CreationExecutor_Factory(navigatorProvider, chatMembersProvider, createChatProvider, chatOpenerProvider, deviceTypeProvider, chatNameMapperProvider);
  }

  /**
   * Builds the executor from values the caller owns, bypassing the providers.
   */
  public static CreationExecutor newInstance(IChatNavigator navigator,
      ChatMembersProvider chatMembersProvider,
      CreateGroupChatUseCase createChat,
      ChatOpener chatOpener,
      DeviceTypeProvider deviceTypeProvider,
      ChatNameMapper chatNameMapper) {
    return new CreationExecutor(navigator, chatMembersProvider, createChat, chatOpener, deviceTypeProvider, chatNameMapper);
  }
}
