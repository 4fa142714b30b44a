/*
 * Assembles a ChatExecutor from fourteen injected providers. They cover navigation, device type,
 * action and attachment mapping, paging, the current user, several message use cases, and three
 * factory interfaces for message senders, attachment openers and chat initializers. Each get call
 * resolves every provider once, in declaration order, and passes the results to newInstance, which
 * calls the ChatExecutor constructor in the same argument order. The factory keeps no state beyond
 * the provider references, so it can be called repeatedly, and each call returns a distinct
 * ChatExecutor.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat;

import com.torleno.islearn.corefeature.pager.Pager;
import com.torleno.islearn.coreui.DeviceTypeProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_messaging_impl.domain.IMessageAttachmentImageSourceFactory;
import com.torleno.islearn.feature_messaging_impl.domain.MessagesParam;
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.DeleteMessageUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.LoadAttachmentsImagesUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.MarkMessagesAsReadUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatMembersUseCase;
import com.torleno.islearn.feature_messaging_impl.navigation.IChatNavigator;
import com.torleno.islearn.feature_messaging_impl.presentation.common.ActionsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory<ChatExecutor>, so the container can use it wherever a Provider<ChatExecutor>
 * is needed, such as the kind of field ChatStore_Factory declares.
 */
public final class ChatExecutor_Factory implements Factory<ChatExecutor> {
  private final Provider<IChatNavigator> navigatorProvider;

  private final Provider<DeviceTypeProvider> deviceTypeProvider;

  private final Provider<ActionsMapper> actionsMapperProvider;

  private final Provider<RefreshChatMembersUseCase> refreshChatMembersProvider;

  private final Provider<MarkMessagesAsReadUseCase> markMessagesAsReadProvider;

  /**
   * The pager comes from a provider here, while ChatInitializer_Factory takes its pager as a call
   * argument, so the two classes do not obtain a Pager the same way.
   */
  private final Provider<Pager> pagerProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<AttachmentsMapper> attachmentsMapperProvider;

  /**
   * These fields hold providers of factories rather than of finished objects. As
   * IAttachmentOpenerFactory_Impl shows, the opener factory's get needs result and event callbacks
   * plus a coroutine scope, which exist only once a caller supplies them.
   */
  private final Provider<IMessageSenderFactory> messageSenderFactoryProvider;

  private final Provider<IAttachmentOpenerFactory> attachmentOpenerFactoryProvider;

  private final Provider<LoadAttachmentsImagesUseCase> loadAttachmentsImagesProvider;

  private final Provider<IMessageAttachmentImageSourceFactory> attachmentImageSourceFactoryProvider;

  private final Provider<DeleteMessageUseCase> deleteMessageProvider;

  private final Provider<IChatInitializerFactory> chatInitializerFactoryProvider;

  /**
   * Parameter order must match the field assignments below and the argument order in get and
   * newInstance. All fourteen provider types differ, so a misordered argument fails to compile
   * rather than silently wiring the wrong dependency.
   */
  public ChatExecutor_Factory(Provider<IChatNavigator> navigatorProvider,
      Provider<DeviceTypeProvider> deviceTypeProvider,
      Provider<ActionsMapper> actionsMapperProvider,
      Provider<RefreshChatMembersUseCase> refreshChatMembersProvider,
      Provider<MarkMessagesAsReadUseCase> markMessagesAsReadProvider,
      Provider<Pager> pagerProvider,
      Provider<IUserProvider> userProvider,
      Provider<AttachmentsMapper> attachmentsMapperProvider,
      Provider<IMessageSenderFactory> messageSenderFactoryProvider,
      Provider<IAttachmentOpenerFactory> attachmentOpenerFactoryProvider,
      Provider<LoadAttachmentsImagesUseCase> loadAttachmentsImagesProvider,
      Provider<IMessageAttachmentImageSourceFactory> attachmentImageSourceFactoryProvider,
      Provider<DeleteMessageUseCase> deleteMessageProvider,
      Provider<IChatInitializerFactory> chatInitializerFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.actionsMapperProvider = actionsMapperProvider;
    this.refreshChatMembersProvider = refreshChatMembersProvider;
    this.markMessagesAsReadProvider = markMessagesAsReadProvider;
    this.pagerProvider = pagerProvider;
    this.userProvider = userProvider;
    this.attachmentsMapperProvider = attachmentsMapperProvider;
    this.messageSenderFactoryProvider = messageSenderFactoryProvider;
    this.attachmentOpenerFactoryProvider = attachmentOpenerFactoryProvider;
    this.loadAttachmentsImagesProvider = loadAttachmentsImagesProvider;
    this.attachmentImageSourceFactoryProvider = attachmentImageSourceFactoryProvider;
    this.deleteMessageProvider = deleteMessageProvider;
    this.chatInitializerFactoryProvider = chatInitializerFactoryProvider;
  }

  @Override
  public ChatExecutor get() {
    // Resolves all fourteen providers left to right on every call, so the navigator is resolved
    // first and the chat initializer factory last. A provider that throws stops the remaining ones
    // from being consulted, and no ChatExecutor is built.
    return newInstance(navigatorProvider.get(), deviceTypeProvider.get(), actionsMapperProvider.get(), refreshChatMembersProvider.get(), markMessagesAsReadProvider.get(), pagerProvider.get(), userProvider.get(), attachmentsMapperProvider.get(), messageSenderFactoryProvider.get(), attachmentOpenerFactoryProvider.get(), loadAttachmentsImagesProvider.get(), attachmentImageSourceFactoryProvider.get(), deleteMessageProvider.get(), chatInitializerFactoryProvider.get());
  }

  /**
   * Static alternative to the constructor, with the identical fourteen-provider parameter list.
   */
  public static ChatExecutor_Factory create(Provider<IChatNavigator> navigatorProvider,
      Provider<DeviceTypeProvider> deviceTypeProvider,
      Provider<ActionsMapper> actionsMapperProvider,
      Provider<RefreshChatMembersUseCase> refreshChatMembersProvider,
      Provider<MarkMessagesAsReadUseCase> markMessagesAsReadProvider,
      Provider<Pager> pagerProvider,
      Provider<IUserProvider> userProvider,
      Provider<AttachmentsMapper> attachmentsMapperProvider,
      Provider<IMessageSenderFactory> messageSenderFactoryProvider,
      Provider<IAttachmentOpenerFactory> attachmentOpenerFactoryProvider,
      Provider<LoadAttachmentsImagesUseCase> loadAttachmentsImagesProvider,
      Provider<IMessageAttachmentImageSourceFactory> attachmentImageSourceFactoryProvider,
      Provider<DeleteMessageUseCase> deleteMessageProvider,
      Provider<IChatInitializerFactory> chatInitializerFactoryProvider) {
    return new ChatExecutor_Factory(navigatorProvider, deviceTypeProvider, actionsMapperProvider, refreshChatMembersProvider, markMessagesAsReadProvider, pagerProvider, userProvider, attachmentsMapperProvider, messageSenderFactoryProvider, attachmentOpenerFactoryProvider, loadAttachmentsImagesProvider, attachmentImageSourceFactoryProvider, deleteMessageProvider, chatInitializerFactoryProvider);
  }

  /**
   * Bypasses the providers and constructs a ChatExecutor directly from values the caller already
   * holds; each value is passed through unchanged.
   */
  public static ChatExecutor newInstance(IChatNavigator navigator,
      DeviceTypeProvider deviceTypeProvider, ActionsMapper actionsMapper,
      RefreshChatMembersUseCase refreshChatMembersUseCase,
      MarkMessagesAsReadUseCase markMessagesAsReadUseCase,
      Pager pager, IUserProvider userProvider,
      AttachmentsMapper attachmentsMapper, IMessageSenderFactory messageSenderFactory,
      IAttachmentOpenerFactory attachmentOpenerFactory,
      LoadAttachmentsImagesUseCase loadAttachmentsImagesUseCase,
      IMessageAttachmentImageSourceFactory attachmentImageSourceFactory,
      DeleteMessageUseCase deleteMessageUseCase,
      IChatInitializerFactory chatInitializerFactory) {
    return new ChatExecutor(navigator, deviceTypeProvider, actionsMapper, refreshChatMembersUseCase, markMessagesAsReadUseCase, pager, userProvider, attachmentsMapper, messageSenderFactory, attachmentOpenerFactory, loadAttachmentsImagesUseCase, attachmentImageSourceFactory, deleteMessageUseCase, chatInitializerFactory);
  }
}
