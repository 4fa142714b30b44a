/*
 * Assembles the messaging feature's object graph. A Builder takes an optional MessagingModule and
 * a required IMessagingDependencies, and IMessagingComponentImpl then wires the repositories,
 * gateways, use cases, stores and view models through provider chains set up once in its
 * constructor. Outside objects enter only through small adapter providers that call the
 * dependencies interface and reject null. Providers wrapped by DoubleCheck hand out one shared
 * instance per component, while the rest build a new object on every request. Callers reach the
 * graph through the view-model factory map, the repository and realtime getters, and the inject
 * methods that fill fragment fields.
 */
package com.torleno.islearn.feature_messaging_impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.torleno.core_download_utils.IAttachmentsDownloadManager;
import com.torleno.islearn.core_navigation.FeatureNavigator_Factory;
import com.torleno.islearn.core_navigation.IFeatureNavigatorFactory;
import com.torleno.islearn.core_navigation.IFeatureNavigatorFactory_Impl;
import com.torleno.islearn.core_navigation.LocalCiceroneStorage;
import com.torleno.islearn.core_navigation.LocalCiceroneStorage_Factory;
import com.torleno.islearn.core_ui_kit.IUIContextProvider;
import com.torleno.islearn.corefeature.interfaces.IFileOpener;
import com.torleno.islearn.corefeature.pager.Pager;
import com.torleno.islearn.coreremote.networkState.RequestWrapper;
import com.torleno.islearn.coreui.DeviceTypeProvider;
import com.torleno.islearn.coreui.ui.view.IImageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.files.FileSizeStringFormatter;
import com.torleno.islearn.coreutils.files.IFilesCache;
import com.torleno.islearn.coreutils.permissions.PermissionsSettings;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_messaging_common.domain.IDirectChatScreenProvider;
import com.torleno.islearn.feature_messaging_common.legacy.ILegacyMessagingRealtimeNotificationsHandler;
import com.torleno.islearn.feature_messaging_impl.data.ChatListInMemoryCache;
import com.torleno.islearn.feature_messaging_impl.data.ChatListInMemoryCache_Factory;
import com.torleno.islearn.feature_messaging_impl.data.MessagingUpdater;
import com.torleno.islearn.feature_messaging_impl.data.MessagingUpdater_Factory;
import com.torleno.islearn.feature_messaging_impl.data.employeesPager.PossibleDirectChatPartnersDataSource;
import com.torleno.islearn.feature_messaging_impl.data.employeesPager.PossibleDirectChatPartnersDataSource_Factory;
import com.torleno.islearn.feature_messaging_impl.data.employeesPager.PossibleDirectChatPartnersPager;
import com.torleno.islearn.feature_messaging_impl.data.employeesPager.PossibleDirectChatPartnersPager_Factory;
import com.torleno.islearn.feature_messaging_impl.data.employeesPager.PossibleGroupChatMembersDataSource;
import com.torleno.islearn.feature_messaging_impl.data.employeesPager.PossibleGroupChatMembersDataSource_Factory;
import com.torleno.islearn.feature_messaging_impl.data.employeesPager.PossibleGroupChatMembersPager;
import com.torleno.islearn.feature_messaging_impl.data.employeesPager.PossibleGroupChatMembersPager_Factory;
import com.torleno.islearn.feature_messaging_impl.data.local.ChatDbMapper;
import com.torleno.islearn.feature_messaging_impl.data.local.ChatDbMapper_Factory;
import com.torleno.islearn.feature_messaging_impl.data.local.ChatListRepository;
import com.torleno.islearn.feature_messaging_impl.data.local.ChatListRepository_Factory;
import com.torleno.islearn.feature_messaging_impl.data.local.ChatMessagesRepository;
import com.torleno.islearn.feature_messaging_impl.data.local.ChatMessagesRepository_Factory;
import com.torleno.islearn.feature_messaging_impl.data.local.ChatRepository;
import com.torleno.islearn.feature_messaging_impl.data.local.ChatRepository_Factory;
import com.torleno.islearn.feature_messaging_impl.data.local.ConversationDbMapper_Factory;
import com.torleno.islearn.feature_messaging_impl.data.local.ConversationListRepository;
import com.torleno.islearn.feature_messaging_impl.data.local.ConversationListRepository_Factory;
import com.torleno.islearn.feature_messaging_impl.data.local.MessagingRepository;
import com.torleno.islearn.feature_messaging_impl.data.local.MessagingRepository_Factory;
import com.torleno.islearn.feature_messaging_impl.data.local.RepositoryCacheDecorator;
import com.torleno.islearn.feature_messaging_impl.data.local.RepositoryCacheDecorator_Factory;
import com.torleno.islearn.feature_messaging_impl.data.messagesPager.MessagesDataSource;
import com.torleno.islearn.feature_messaging_impl.data.messagesPager.MessagesDataSource_Factory;
import com.torleno.islearn.feature_messaging_impl.data.messagesPager.MessagesProvider;
import com.torleno.islearn.feature_messaging_impl.data.messagesPager.MessagesProvider_Factory;
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway;
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway_Factory;
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatJsonDataMapper;
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatJsonDataMapper_Factory;
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatListGateway;
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatListGateway_Factory;
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatListJsonDataMapper;
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatListJsonDataMapper_Factory;
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatMemberJsonDataMapper_Factory;
import com.torleno.islearn.feature_messaging_impl.data.remote.MessageJsonDataMapper_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.FileCopier;
import com.torleno.islearn.feature_messaging_impl.domain.FileCopier_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.IMessageAttachmentImageSourceFactory;
import com.torleno.islearn.feature_messaging_impl.domain.IMessageAttachmentImageSourceFactory_Impl;
import com.torleno.islearn.feature_messaging_impl.domain.MessageAttachmentImageSource_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.MessagesParam;
import com.torleno.islearn.feature_messaging_impl.domain.UnreadChatCountProvider;
import com.torleno.islearn.feature_messaging_impl.domain.legacy.GetParticipantsLegacyUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.legacy.GetParticipantsLegacyUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage;
import com.torleno.islearn.feature_messaging_impl.domain.realtime.GroupChatRealtimeEventHandler;
import com.torleno.islearn.feature_messaging_impl.domain.realtime.GroupChatRealtimeEventHandler_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.realtime.GroupChatRealtimeUpdater;
import com.torleno.islearn.feature_messaging_impl.domain.realtime.GroupChatRealtimeUpdater_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.realtime.MessagingRealtimeHandler;
import com.torleno.islearn.feature_messaging_impl.domain.realtime.MessagingRealtimeHandler_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.realtime.MessagingRealtimeNotificationsHandler;
import com.torleno.islearn.feature_messaging_impl.domain.realtime.MessagingRealtimeNotificationsHandler_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.realtime.MessagingRefreshProducer;
import com.torleno.islearn.feature_messaging_impl.domain.realtime.MessagingRefreshProducer_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.AddMembersUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.AddMembersUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.ChangeOwnerUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.ChangeOwnerUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.CheckAttachmentsSizeUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.CheckAttachmentsSizeUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.ClearGroupChatDataUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.CreateDirectChatUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.CreateDirectChatUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.CreateGroupChatUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.CreateGroupChatUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.DeleteChatUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.DeleteChatUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.DeleteConversationUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.DeleteConversationUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.DeleteMessageUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.DeleteMessageUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.EditChatUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.EditChatUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.ExcludeMemberUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.ExcludeMemberUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetAttachmentsDownloadUrlsUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetAttachmentsDownloadUrlsUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetChatListV1UseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetChatListV1UseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetChatListV2UseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetChatListV2UseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetDashboardPossibleMembersUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetDashboardPossibleMembersUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetParticipantInfoUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetParticipantInfoUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.LeaveChatUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.LeaveChatUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.LoadAttachmentsImagesUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.LoadAttachmentsImagesUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.MarkMessagesAsReadUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.MarkMessagesAsReadUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatListUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatListUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatMembersUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatMembersUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshGroupChatMembersUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshGroupChatMembersUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.SendMessageUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.SendMessageUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.chatList.GetLegacyChatListUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.chatList.GetLegacyChatListUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.chatList.GetV1ChatListUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.chatList.GetV1ChatListUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.chatList.GetV2ChatListUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.chatList.GetV2ChatListUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.chatList.GetVersionedChatListUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.chatList.GetVersionedChatListUseCase_Factory;
import com.torleno.islearn.feature_messaging_impl.navigation.IChatNavigator;
import com.torleno.islearn.feature_messaging_impl.presentation.ChatMembersProvider;
import com.torleno.islearn.feature_messaging_impl.presentation.ChatMembersProvider_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.addToChat.AddToGroupChatState;
import com.torleno.islearn.feature_messaging_impl.presentation.addToChat.AddToGroupChatViewModel;
import com.torleno.islearn.feature_messaging_impl.presentation.addToChat.AddToGroupChatViewModel_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.addToChat.GroupChatItemsMapper_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.AttachmentOpener_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.AttachmentsMapper_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatExecutor;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatExecutor_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatInitializer_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatReducer;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatReducer_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatState;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatStore;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatStore_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.IAttachmentOpenerFactory;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.IAttachmentOpenerFactory_Impl;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.IChatInitializerFactory;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.IChatInitializerFactory_Impl;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.IMessageSenderFactory;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.IMessageSenderFactory_Impl;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ItemsMapper;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ItemsMapper_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.MessageMapper;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.MessageMapper_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.chat.MessageSender_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.chatList.ChatListProvider;
import com.torleno.islearn.feature_messaging_impl.presentation.chatList.ChatListProvider_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.chatList.ChatListState;
import com.torleno.islearn.feature_messaging_impl.presentation.chatList.ChatListViewModel;
import com.torleno.islearn.feature_messaging_impl.presentation.chatList.ChatListViewModel_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.chatList.LastMessageTextMapper;
import com.torleno.islearn.feature_messaging_impl.presentation.chatList.LastMessageTextMapper_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.common.ActionsMapper_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.common.ChangeOwnerViewModel;
import com.torleno.islearn.feature_messaging_impl.presentation.common.ChangeOwnerViewModel_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.common.ChatMemberMapper;
import com.torleno.islearn.feature_messaging_impl.presentation.common.DeleteChatViewModel;
import com.torleno.islearn.feature_messaging_impl.presentation.common.DeleteChatViewModel_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.common.DeleteMessageViewModel;
import com.torleno.islearn.feature_messaging_impl.presentation.common.DeleteMessageViewModel_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.common.ExcludeMemberViewModel;
import com.torleno.islearn.feature_messaging_impl.presentation.common.ExcludeMemberViewModel_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.common.LeaveChatViewModel;
import com.torleno.islearn.feature_messaging_impl.presentation.common.LeaveChatViewModel_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.creation.ChatNameMapper;
import com.torleno.islearn.feature_messaging_impl.presentation.creation.ChatNameMapper_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.creation.CreationExecutor;
import com.torleno.islearn.feature_messaging_impl.presentation.creation.CreationExecutor_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.creation.CreationReducer;
import com.torleno.islearn.feature_messaging_impl.presentation.creation.CreationReducer_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.creation.CreationState;
import com.torleno.islearn.feature_messaging_impl.presentation.creation.CreationStore;
import com.torleno.islearn.feature_messaging_impl.presentation.creation.CreationStore_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.creation.MaxSizeErrorStringMapper;
import com.torleno.islearn.feature_messaging_impl.presentation.creation.MaxSizeErrorStringMapper_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection.EmployeeSelectionExecutor;
import com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection.EmployeeSelectionExecutor_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection.EmployeeSelectionReducer_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection.EmployeeSelectionState;
import com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection.EmployeeSelectionStore;
import com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection.EmployeeSelectionStore_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.info.ChatInfoReducer;
import com.torleno.islearn.feature_messaging_impl.presentation.info.ChatInfoReducer_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.info.ChatInfoStore;
import com.torleno.islearn.feature_messaging_impl.presentation.info.ChatInfoStore_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.info.ChatSummaryMapper;
import com.torleno.islearn.feature_messaging_impl.presentation.info.ChatSummaryMapper_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.info.GroupChatInfoExecutor;
import com.torleno.islearn.feature_messaging_impl.presentation.info.GroupChatInfoExecutor_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.info.GroupChatInfoState;
import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ChatOpener;
import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ChatOpener_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ParticipantListExecutor;
import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ParticipantListExecutor_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ParticipantListReducer;
import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ParticipantListReducer_Factory;
import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ParticipantListState;
import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ParticipantListStore;
import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ParticipantListStore_Factory;
import com.torleno.islearn.feature_messaging_impl.ui.MessagingFragment;
import com.torleno.islearn.feature_messaging_impl.ui.MessagingFragment_MembersInjector;
import com.torleno.islearn.feature_messaging_impl.ui.chat.BaseChatFragment;
import com.torleno.islearn.feature_messaging_impl.ui.chat.BaseChatFragment_MembersInjector;
import com.torleno.islearn.feature_messaging_impl.ui.chatList.ChatListFragment;
import com.torleno.islearn.feature_messaging_impl.ui.chatList.ChatListFragment_MembersInjector;
import com.torleno.islearn.feature_messaging_impl.ui.creation.GroupChatCreationFragment;
import com.torleno.islearn.feature_messaging_impl.ui.creation.GroupChatCreationFragment_MembersInjector;
import com.torleno.islearn.feature_messaging_impl.ui.dialogs.ExcludeMemberDialog;
import com.torleno.islearn.feature_messaging_impl.ui.dialogs.ExcludeMemberDialog_MembersInjector;
import com.torleno.islearn.feature_messaging_impl.ui.employeeSelection.GroupChatEmployeeSelectionFragment;
import com.torleno.islearn.feature_messaging_impl.ui.employeeSelection.GroupChatEmployeeSelectionFragment_MembersInjector;
import com.torleno.islearn.feature_messaging_impl.ui.info.GroupChatInfoFragment;
import com.torleno.islearn.feature_messaging_impl.ui.info.GroupChatInfoFragment_MembersInjector;
import com.torleno.islearn.feature_messaging_impl.ui.participantList.ParticipantListFragment;
import com.torleno.islearn.feature_messaging_impl.ui.participantList.ParticipantListFragment_MembersInjector;
import com.torleno.islearn.feature_realtime_notifications_api.IMessagingSubscription;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * The private constructor leaves builder() as the only way in, so every component is created
 * through Builder.build() and gets its inputs checked there.
 */
public final class DaggerIMessagingComponent {
  private DaggerIMessagingComponent() {
  }

  /**
   * Each call returns a new Builder. Two components built from separate builders share no memoized
   * objects, so each one has its own ChatRepository, ChatListInMemoryCache and realtime handler.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two inputs before build(). The setters may be called in any order and more than
   * once, and the last value passed wins.
   */
  public static final class Builder {
    /**
     * Stays null unless the caller supplies a module. build() fills it with a default instance in
     * that case.
     */
    private MessagingModule messagingModule;

    private IMessagingDependencies iMessagingDependencies;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once on null. Passing null
     * therefore cannot be used to ask for the default module; leaving this call out is what does
     * that.
     */
    public Builder messagingModule(MessagingModule messagingModule) {
      this.messagingModule = Preconditions.checkNotNull(messagingModule);
      return this;
    }

    /**
     * This input is required, and it has the same eager null rejection as the module setter, so a
     * null fails here rather than later inside a provider.
     */
    public Builder iMessagingDependencies(IMessagingDependencies iMessagingDependencies) {
      this.iMessagingDependencies = Preconditions.checkNotNull(iMessagingDependencies);
      return this;
    }

    /**
     * Example: builder().iMessagingDependencies(d).build() yields a component with a fresh
     * MessagingModule, while builder().build() fails because no dependencies were set. The default
     * module is written back into the field, so a second build() on the same builder passes that
     * same MessagingModule object to a new, separate component.
     */
    public IMessagingComponent build() {
      if (messagingModule == null) {
        this.messagingModule = new MessagingModule();
      }
      // Throws IllegalStateException when iMessagingDependencies was never set. The module default
      // is applied before this check, so only the dependencies can block a build.
      Preconditions.checkBuilderRequirement(iMessagingDependencies, IMessagingDependencies.class);
      // Constructing the component creates provider chains only. The repositories, gateways and
      // stores themselves appear on the first get() of their providers.
      return new IMessagingComponentImpl(messagingModule, iMessagingDependencies);
    }
  }

  /**
   * Holds one provider per binding. Providers wrapped in DoubleCheck.provider cache their first
   * result for the life of this component. Every other provider builds a new object each time
   * get() runs, including the store and view-model providers.
   */
  private static final class IMessagingComponentImpl implements IMessagingComponent {
    /**
     * Kept for the getters and inject methods that call the dependencies interface directly
     * instead of going through the adapter providers.
     */
    private final IMessagingDependencies iMessagingDependencies;

    /**
     * Kept for the paths that call module methods directly: iImageLoader, permissionsSettings and
     * getDeleteConversationUseCase.
     */
    private final MessagingModule messagingModule;

    private final IMessagingComponentImpl iMessagingComponentImpl = this;

    private Provider<EmployeeSelectionState> employeeSelectionStateProvider;

    /**
     * Typed as IChatNavigator but filled from getFeatureNavigator(). It is not memoized, so
     * whether every executor sees the same navigator depends on what the dependencies object
     * returns.
     */
    private Provider<IChatNavigator> getFeatureNavigatorProvider;

    private Provider<ChatMemberMapper> chatMemberMapperProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<ChatMembersProvider> chatMembersProvider;

    private Provider<RequestWrapper> getRequestWrapperProvider;

    private Provider<ChatJsonDataMapper> chatJsonDataMapperProvider;

    private Provider<ChatGateway> chatGatewayProvider;

    private Provider<BoxStore> getBoxStoreProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<ChatDbMapper> chatDbMapperProvider;

    /**
     * Not wrapped in DoubleCheck, so each request goes back to MessagingModule for a context
     * provider.
     */
    private Provider<CoroutineContextProvider> coroutineContextProvider;

    /**
     * Memoized. The ChatRepository, MessagesProvider, MessageSender, attachment-image and
     * delete-message paths, and getClearGroupChatData all receive this one repository instance.
     */
    private Provider<ChatMessagesRepository> chatMessagesRepositoryProvider;

    /**
     * Memoized and shared by every group-chat use case as well as RepositoryCacheDecorator and
     * GroupChatRealtimeUpdater. Changes made through one holder are therefore visible to the
     * others.
     */
    private Provider<ChatRepository> chatRepositoryProvider;

    private Provider<AddMembersUseCase> addMembersUseCaseProvider;

    private Provider<GetDashboardPossibleMembersUseCase> getDashboardPossibleMembersUseCaseProvider;

    private Provider<PossibleGroupChatMembersDataSource> possibleGroupChatMembersDataSourceProvider;

    private Provider<PossibleGroupChatMembersPager> possibleGroupChatMembersPagerProvider;

    private Provider<EmployeeSelectionExecutor> employeeSelectionExecutorProvider;

    private Provider<EmployeeSelectionStore> employeeSelectionStoreProvider;

    private Provider<CreationState> creationStateProvider;

    private Provider<CreateGroupChatUseCase> createGroupChatUseCaseProvider;

    private Provider<ChatOpener> chatOpenerProvider;

    private Provider<DeviceTypeProvider> deviceTypeProvider;

    private Provider<ChatNameMapper> chatNameMapperProvider;

    private Provider<CreationExecutor> creationExecutorProvider;

    private Provider<MaxSizeErrorStringMapper> maxSizeErrorStringMapperProvider;

    private Provider<CreationReducer> creationReducerProvider;

    private Provider<CreationStore> creationStoreProvider;

    private Provider<ChatState> chatStateProvider;

    private Provider<RefreshChatMembersUseCase> refreshChatMembersUseCaseProvider;

    private Provider<RefreshGroupChatMembersUseCase> refreshGroupChatMembersUseCaseProvider;

    private Provider<RefreshChatUseCase> refreshChatUseCaseProvider;

    private Provider<CoroutineScope> coroutineScopeProvider;

    private Provider<MarkMessagesAsReadUseCase> markMessagesAsReadUseCaseProvider;

    private Provider<MessagesProvider> messagesProvider;

    /**
     * Typed as the general Pager. Its objects come from the module's messagesPager method, fed by
     * a MessagesDataSource.
     */
    private Provider<Pager> messagesPagerProvider;

    private Provider<MessagesDataSource> messagesDataSourceProvider;

    private Provider<CheckAttachmentsSizeUseCase> checkAttachmentsSizeUseCaseProvider;

    private Provider<FileCopier> fileCopierProvider;

    private Provider<IFilesCache> getFilesCacheProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<SendMessageUseCase> sendMessageUseCaseProvider;

    private Provider<CreateDirectChatUseCase> createDirectChatUseCaseProvider;

    /**
     * Stored as the concrete MessageSender_Factory rather than a Provider because it is handed to
     * IMessageSenderFactory_Impl.createFactoryProvider instead of being called directly.
     */
    private MessageSender_Factory messageSenderProvider;

    private Provider<IMessageSenderFactory> iMessageSenderFactoryProvider;

    private Provider<GetAttachmentsDownloadUrlsUseCase> getAttachmentsDownloadUrlsUseCaseProvider;

    private Provider<IFileOpener> getFileOpenerProvider;

    private Provider<IAttachmentsDownloadManager> getDownloadManagerProvider;

    /**
     * Kept as the concrete factory so IAttachmentOpenerFactory_Impl can wrap it; the same pattern
     * as messageSenderProvider.
     */
    private AttachmentOpener_Factory attachmentOpenerProvider;

    private Provider<IAttachmentOpenerFactory> iAttachmentOpenerFactoryProvider;

    private Provider<LoadAttachmentsImagesUseCase> loadAttachmentsImagesUseCaseProvider;

    /**
     * Concrete factory wrapped by IMessageAttachmentImageSourceFactory_Impl, following the same
     * pattern as the sender and opener factories.
     */
    private MessageAttachmentImageSource_Factory messageAttachmentImageSourceProvider;

    private Provider<IMessageAttachmentImageSourceFactory> iMessageAttachmentImageSourceFactoryProvider;

    private Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider;

    private Provider<RepositoryCacheDecorator> repositoryCacheDecoratorProvider;

    private Provider<IMessagingSubscription> getMessagingSubscriptionProvider;

    private Provider<GroupChatRealtimeEventHandler> groupChatRealtimeEventHandlerProvider;

    /**
     * Delivers the Boolean Flow from the dependencies. ChatInitializer, ChatListViewModel and
     * MessagingRealtimeHandler all read it.
     */
    private Provider<Flow<Boolean>> getForegroundFlowProvider;

    private Provider<GetParticipantInfoUseCase> getParticipantInfoUseCaseProvider;

    /**
     * Concrete factory wrapped by IChatInitializerFactory_Impl so that ChatExecutor receives the
     * interface type.
     */
    private ChatInitializer_Factory chatInitializerProvider;

    private Provider<IChatInitializerFactory> iChatInitializerFactoryProvider;

    private Provider<IEmptyListImageFeatureToggle> getEmptyListImageFeatureToggleProvider;

    private Provider<ChatExecutor> chatExecutorProvider;

    private Provider<FileSizeStringFormatter> fileSizeStringFormatterProvider;

    private Provider<MessageMapper> messageMapperProvider;

    private Provider<ItemsMapper> itemsMapperProvider;

    private Provider<ChatReducer> chatReducerProvider;

    private Provider<ChatStore> chatStoreProvider;

    private Provider<GroupChatInfoState> chatInfoStateProvider;

    private Provider<EditChatUseCase> editChatUseCaseProvider;

    private Provider<GroupChatInfoExecutor> groupChatInfoExecutorProvider;

    private Provider<ChatSummaryMapper> chatSummaryMapperProvider;

    private Provider<ChatInfoReducer> chatInfoReducerProvider;

    private Provider<ChatInfoStore> chatInfoStoreProvider;

    private Provider<LeaveChatUseCase> leaveChatUseCaseProvider;

    private Provider<LeaveChatViewModel> leaveChatViewModelProvider;

    private Provider<DeleteChatUseCase> deleteChatUseCaseProvider;

    private Provider<DeleteChatViewModel> deleteChatViewModelProvider;

    private Provider<ExcludeMemberUseCase> excludeMemberUseCaseProvider;

    private Provider<ExcludeMemberViewModel> excludeMemberViewModelProvider;

    private Provider<DeleteMessageViewModel> deleteMessageViewModelProvider;

    private Provider<ChangeOwnerUseCase> changeOwnerUseCaseProvider;

    private Provider<ChangeOwnerViewModel> changeOwnerViewModelProvider;

    private Provider<AddToGroupChatState> addToGroupChatStateProvider;

    private Provider<ChatListJsonDataMapper> chatListJsonDataMapperProvider;

    private Provider<ChatListGateway> chatListGatewayProvider;

    private Provider<ChatListRepository> chatListRepositoryProvider;

    private Provider<ChatListInMemoryCache> chatListInMemoryCacheProvider;

    private Provider<ConversationListRepository> conversationListRepositoryProvider;

    private Provider<GetLegacyChatListUseCase> getLegacyChatListUseCaseProvider;

    private Provider<GetV1ChatListUseCase> getV1ChatListUseCaseProvider;

    private Provider<GetV2ChatListUseCase> getV2ChatListUseCaseProvider;

    private Provider<GetVersionedChatListUseCase> getVersionedChatListUseCaseProvider;

    private Provider<MessagingRepository> messagingRepositoryProvider;

    private Provider<RefreshChatListUseCase> refreshChatListUseCaseProvider;

    private Provider<AddToGroupChatViewModel> addToGroupChatViewModelProvider;

    private Provider<ChatListState> conversationListStateProvider;

    private Provider<IThreeTenDateProvider> currentDateProvider;

    private Provider<GetChatListV1UseCase> getChatListV1UseCaseProvider;

    private Provider<GetChatListV2UseCase> getChatListV2UseCaseProvider;

    private Provider<IUIContextProvider> getUiContextProvider;

    private Provider<LastMessageTextMapper> lastMessageTextMapperProvider;

    /**
     * Fully qualified because this ItemsMapper is the chatList package's class, and the simple
     * name ItemsMapper is already imported for the chat package's mapper held in
     * itemsMapperProvider.
     */
    private Provider<com.torleno.islearn.feature_messaging_impl.presentation.chatList.ItemsMapper> itemsMapperProvider2;

    private Provider<ChatListProvider> chatListProvider;

    private Provider<DeleteConversationUseCase> deleteConversationUseCaseProvider;

    private Provider<IDirectChatScreenProvider> getDirectChatScreenProvider;

    private Provider<ChatListViewModel> chatListViewModelProvider;

    private Provider<ParticipantListState> participantListStateProvider;

    private Provider<PossibleDirectChatPartnersDataSource> possibleDirectChatPartnersDataSourceProvider;

    private Provider<GetParticipantsLegacyUseCase> getParticipantsLegacyUseCaseProvider;

    private Provider<PossibleDirectChatPartnersPager> possibleDirectChatPartnersPagerProvider;

    private Provider<ParticipantListExecutor> participantListExecutorProvider;

    private Provider<ParticipantListReducer> participantListReducerProvider;

    private Provider<ParticipantListStore> participantListStoreProvider;

    private Provider<MessagingRealtimeNotificationsHandler> messagingRealtimeNotificationsHandlerProvider;

    private Provider<MessagingUpdater> messagingUpdaterProvider;

    private Provider<GroupChatRealtimeUpdater> groupChatRealtimeUpdaterProvider;

    private Provider<MessagingRefreshProducer> messagingRefreshProducerProvider;

    private Provider<ILegacyMessagingRealtimeNotificationsHandler> getLegacyMessagingRealtimeNotificationsHandlerProvider;

    private Provider<MessagingRealtimeHandler> messagingRealtimeHandlerProvider;

    private Provider<LocalCiceroneStorage> localCiceroneStorageProvider;

    /**
     * Concrete factory wrapped by IFeatureNavigatorFactory_Impl, which is what MessagingFragment
     * receives.
     */
    private FeatureNavigator_Factory featureNavigatorProvider;

    private Provider<IFeatureNavigatorFactory> iFeatureNavigatorFactoryProvider;

    /**
     * Stores both inputs and then wires every provider field. Nothing here creates repositories or
     * stores yet.
     */
    private IMessagingComponentImpl(MessagingModule messagingModuleParam,
        IMessagingDependencies iMessagingDependenciesParam) {
      this.iMessagingDependencies = iMessagingDependenciesParam;
      this.messagingModule = messagingModuleParam;
      // Must run before initialize2. The second method reads fields assigned here, such as
      // getUserProvider, chatGatewayProvider, chatRepositoryProvider, coroutineScopeProvider and
      // refreshGroupChatMembersUseCaseProvider, and would capture nulls if the calls were swapped.
      initialize(messagingModuleParam, iMessagingDependenciesParam);
      initialize2(messagingModuleParam, iMessagingDependenciesParam);
    }

    /**
     * Builds a new map on each call. Its values are this component's own provider fields, so view
     * models created through different maps still share every memoized object. The raw Provider
     * casts let the typed providers sit under the common ViewModel value type.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Size hint 12 matches the 12 puts. Example: a lookup by ChatStore.class reaches
      // chatStoreProvider, whose get() builds a new ChatStore from a module-supplied ChatState, a
      // new ChatExecutor and a new ChatReducer. A new ViewModel class reaches this factory only if
      // it is added here and its provider is assigned in initialize or initialize2.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(12).put(EmployeeSelectionStore.class, (Provider) employeeSelectionStoreProvider).put(CreationStore.class, (Provider) creationStoreProvider).put(ChatStore.class, (Provider) chatStoreProvider).put(ChatInfoStore.class, (Provider) chatInfoStoreProvider).put(LeaveChatViewModel.class, (Provider) leaveChatViewModelProvider).put(DeleteChatViewModel.class, (Provider) deleteChatViewModelProvider).put(ExcludeMemberViewModel.class, (Provider) excludeMemberViewModelProvider).put(DeleteMessageViewModel.class, (Provider) deleteMessageViewModelProvider).put(ChangeOwnerViewModel.class, (Provider) changeOwnerViewModelProvider).put(AddToGroupChatViewModel.class, (Provider) addToGroupChatViewModelProvider).put(ChatListViewModel.class, (Provider) chatListViewModelProvider).put(ParticipantListStore.class, (Provider) participantListStoreProvider).build();
    }

    /**
     * Builds a new image loader on every call, from the module and the application context. Each
     * fragment injection therefore gets its own loader, and a null context throws
     * NullPointerException during injection.
     */
    private IImageLoader iImageLoader() {
      return MessagingModule_ImageLoaderFactory.imageLoader(messagingModule, Preconditions.checkNotNullFromComponent(iMessagingDependencies.getApplicationContext()));
    }

    /**
     * Asks the module for a new PermissionsSettings from the application context each time. Only
     * BaseChatFragment injection uses it.
     */
    private PermissionsSettings permissionsSettings() {
      return MessagingModule_PermissionsSettingsFactory.permissionsSettings(messagingModule, Preconditions.checkNotNullFromComponent(iMessagingDependencies.getApplicationContext()));
    }

    /**
     * Assignment order is a rule here. Each create call stores the provider references it receives
     * at that moment, so a provider must be assigned before any line that passes it on. For
     * example, chatGatewayProvider is set before AddMembersUseCase_Factory receives it; reversing
     * the two would give that factory a null provider that fails only on first use.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MessagingModule messagingModuleParam,
        final IMessagingDependencies iMessagingDependenciesParam) {
      // Not memoized: every EmployeeSelectionStore built later asks the module for its own state.
      this.employeeSelectionStateProvider = MessagingModule_EmployeeSelectionStateFactory.create(messagingModuleParam);
      // The adapter providers defer the null check on dependency results until get(), so a missing
      // dependency surfaces when the first object needing it is built, not during construction.
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iMessagingDependenciesParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iMessagingDependenciesParam);
      // ChatMemberMapper is not memoized, but the memoized ChatMembersProvider keeps the single
      // mapper it received on first use. The employee-selection, creation, add-members and
      // create-group-chat paths all share that one ChatMembersProvider.
      this.chatMemberMapperProvider = MessagingModule_ChatMemberMapperFactory.create(messagingModuleParam, getApplicationContextProvider);
      this.chatMembersProvider = DoubleCheck.provider(ChatMembersProvider_Factory.create(this.chatMemberMapperProvider));
      this.getRequestWrapperProvider = new GetRequestWrapperProvider(iMessagingDependenciesParam);
      // Each ChatJsonDataMapper gets newly made message and member mappers. The mapper is not
      // memoized, so every ChatGateway carries its own copy.
      this.chatJsonDataMapperProvider = ChatJsonDataMapper_Factory.create(MessageJsonDataMapper_Factory.create(), ChatMemberJsonDataMapper_Factory.create());
      // ChatGateway is not memoized, so each use case that takes chatGatewayProvider builds its
      // own gateway. All of them draw on the RequestWrapper from the dependencies.
      this.chatGatewayProvider = ChatGateway_Factory.create(getRequestWrapperProvider, chatJsonDataMapperProvider);
      this.getBoxStoreProvider = new GetBoxStoreProvider(iMessagingDependenciesParam);
      this.getUserProvider = new GetUserProviderProvider(iMessagingDependenciesParam);
      // The database mapper needs the user provider. It is not memoized; each repository that
      // takes it gets its own instance.
      this.chatDbMapperProvider = ChatDbMapper_Factory.create(getUserProvider);
      this.coroutineContextProvider = MessagingModule_CoroutineContextProviderFactory.create(messagingModuleParam);
      this.chatMessagesRepositoryProvider = DoubleCheck.provider(ChatMessagesRepository_Factory.create(getBoxStoreProvider, chatDbMapperProvider, coroutineContextProvider));
      // Receives the memoized chatMessagesRepositoryProvider, which is why
      // chatMessagesRepositoryProvider has to be assigned first. ChatRepository then holds the
      // same ChatMessagesRepository that getClearGroupChatData and MessageSender use.
      this.chatRepositoryProvider = DoubleCheck.provider(ChatRepository_Factory.create(getBoxStoreProvider, chatDbMapperProvider, coroutineContextProvider, getUserProvider, (javax.inject.Provider) chatMessagesRepositoryProvider));
      this.addMembersUseCaseProvider = AddMembersUseCase_Factory.create((javax.inject.Provider) chatGatewayProvider, (javax.inject.Provider) chatRepositoryProvider, chatMembersProvider, coroutineContextProvider);
      this.possibleGroupChatMembersDataSourceProvider = PossibleGroupChatMembersDataSource_Factory.create((javax.inject.Provider) chatGatewayProvider);
      this.getDashboardPossibleMembersUseCaseProvider = GetDashboardPossibleMembersUseCase_Factory.create((javax.inject.Provider) chatGatewayProvider);
      // The pager combines the group-member data source with the dashboard use case. Both are new
      // per pager, and each EmployeeSelectionExecutor gets its own pager.
      this.possibleGroupChatMembersPagerProvider = PossibleGroupChatMembersPager_Factory.create(possibleGroupChatMembersDataSourceProvider, coroutineContextProvider, getDashboardPossibleMembersUseCaseProvider);
      this.employeeSelectionExecutorProvider = EmployeeSelectionExecutor_Factory.create(getFeatureNavigatorProvider, chatMembersProvider, addMembersUseCaseProvider, possibleGroupChatMembersPagerProvider);
      // A new state, executor and reducer are created per store, so two EmployeeSelectionStore
      // instances share only the memoized objects below them, such as ChatMembersProvider and
      // ChatRepository.
      this.employeeSelectionStoreProvider = EmployeeSelectionStore_Factory.create(employeeSelectionStateProvider, employeeSelectionExecutorProvider, EmployeeSelectionReducer_Factory.create());
      this.creationStateProvider = MessagingModule_CreationStateFactory.create(messagingModuleParam);
      this.createGroupChatUseCaseProvider = CreateGroupChatUseCase_Factory.create((javax.inject.Provider) chatGatewayProvider, (javax.inject.Provider) chatRepositoryProvider, chatMembersProvider, coroutineContextProvider);
      // Memoized. CreationExecutor, ChatListViewModel and ParticipantListExecutor all hold this
      // same ChatOpener.
      this.chatOpenerProvider = DoubleCheck.provider(ChatOpener_Factory.create());
      this.deviceTypeProvider = MessagingModule_DeviceTypeProviderFactory.create(messagingModuleParam, getApplicationContextProvider);
      this.chatNameMapperProvider = ChatNameMapper_Factory.create(getUserProvider, getApplicationContextProvider);
      // CreationExecutor is memoized while CreationStore is not. Every CreationStore produced by
      // this component gets a fresh state and reducer but shares this one executor, so any state
      // the executor keeps carries over between stores.
      this.creationExecutorProvider = DoubleCheck.provider(CreationExecutor_Factory.create(getFeatureNavigatorProvider, chatMembersProvider, createGroupChatUseCaseProvider, chatOpenerProvider, deviceTypeProvider, chatNameMapperProvider));
      this.maxSizeErrorStringMapperProvider = MaxSizeErrorStringMapper_Factory.create(getApplicationContextProvider);
      // Combines the error-message mapper with the user provider. A new reducer is made for each
      // CreationStore.
      this.creationReducerProvider = CreationReducer_Factory.create(maxSizeErrorStringMapperProvider, getUserProvider);
      this.creationStoreProvider = CreationStore_Factory.create(creationStateProvider, creationExecutorProvider, creationReducerProvider);
      this.chatStateProvider = MessagingModule_ChatStateFactory.create(messagingModuleParam);
      // The refresh chain is built bottom-up: RefreshChatMembersUseCase first, then
      // RefreshGroupChatMembersUseCase wrapping it, then RefreshChatUseCase wrapping that. Each
      // one must exist before the next line passes it.
      this.refreshChatMembersUseCaseProvider = RefreshChatMembersUseCase_Factory.create((javax.inject.Provider) chatGatewayProvider, (javax.inject.Provider) chatRepositoryProvider, coroutineContextProvider);
      this.refreshGroupChatMembersUseCaseProvider = RefreshGroupChatMembersUseCase_Factory.create(refreshChatMembersUseCaseProvider, (javax.inject.Provider) chatRepositoryProvider, coroutineContextProvider);
      this.refreshChatUseCaseProvider = RefreshChatUseCase_Factory.create((javax.inject.Provider) chatGatewayProvider, (javax.inject.Provider) chatRepositoryProvider, refreshGroupChatMembersUseCaseProvider, coroutineContextProvider);
      // Not memoized, so each consumer asks the module for a scope built with the context
      // provider. Memoized consumers hold whichever scope they received on first creation.
      this.coroutineScopeProvider = MessagingModule_CoroutineScopeFactory.create(messagingModuleParam, coroutineContextProvider);
      // Memoized, so MessageSender, ChatExecutor and every chat screen share one
      // MarkMessagesAsReadUseCase, together with the scope it obtained when first built.
      this.markMessagesAsReadUseCaseProvider = DoubleCheck.provider(MarkMessagesAsReadUseCase_Factory.create((javax.inject.Provider) chatGatewayProvider, refreshChatUseCaseProvider, coroutineScopeProvider));
      // Memoized, and shared by every MessagesDataSource and ChatInitializer.
      this.messagesProvider = DoubleCheck.provider(MessagesProvider_Factory.create((javax.inject.Provider) chatMessagesRepositoryProvider, coroutineContextProvider));
      this.messagesDataSourceProvider = MessagesDataSource_Factory.create((javax.inject.Provider) chatGatewayProvider, (javax.inject.Provider) messagesProvider);
      // Each get() builds a new pager from a fresh MessagesDataSource. Every ChatExecutor
      // therefore pages messages independently while both draw on the shared MessagesProvider.
      this.messagesPagerProvider = MessagingModule_MessagesPagerFactory.create(messagingModuleParam, messagesDataSourceProvider, coroutineContextProvider);
      this.checkAttachmentsSizeUseCaseProvider = CheckAttachmentsSizeUseCase_Factory.create(getUserProvider);
      this.fileCopierProvider = FileCopier_Factory.create(getApplicationContextProvider);
      this.getFilesCacheProvider = new GetFilesCacheProvider(iMessagingDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iMessagingDependenciesParam);
      // Sending combines the attachment size check, the file copier, the files cache and the
      // analytics logger. A new use case is built for each MessageSender.
      this.sendMessageUseCaseProvider = SendMessageUseCase_Factory.create((javax.inject.Provider) chatGatewayProvider, checkAttachmentsSizeUseCaseProvider, fileCopierProvider, getFilesCacheProvider, getAnalyticsLoggerProvider, coroutineContextProvider);
      this.createDirectChatUseCaseProvider = CreateDirectChatUseCase_Factory.create((javax.inject.Provider) chatGatewayProvider, (javax.inject.Provider) chatRepositoryProvider, coroutineContextProvider);
      // MessageSender draws on the shared message repository, sending, refreshing, mark-as-read
      // and direct-chat creation use cases, and the user provider.
      this.messageSenderProvider = MessageSender_Factory.create((javax.inject.Provider) chatMessagesRepositoryProvider, sendMessageUseCaseProvider, refreshChatUseCaseProvider, markMessagesAsReadUseCaseProvider, createDirectChatUseCaseProvider, getUserProvider);
      // Exposes MessageSender creation through IMessageSenderFactory, which ChatExecutor receives
      // instead of the concrete factory.
      this.iMessageSenderFactoryProvider = IMessageSenderFactory_Impl.createFactoryProvider(messageSenderProvider);
      this.getAttachmentsDownloadUrlsUseCaseProvider = GetAttachmentsDownloadUrlsUseCase_Factory.create((javax.inject.Provider) chatGatewayProvider);
      this.getFileOpenerProvider = new GetFileOpenerProvider(iMessagingDependenciesParam);
      this.getDownloadManagerProvider = new GetDownloadManagerProvider(iMessagingDependenciesParam);
      // Opening an attachment combines download-URL lookup, the file opener and the download
      // manager from the dependencies, and the context provider.
      this.attachmentOpenerProvider = AttachmentOpener_Factory.create(getAttachmentsDownloadUrlsUseCaseProvider, getFileOpenerProvider, getDownloadManagerProvider, coroutineContextProvider);
      this.iAttachmentOpenerFactoryProvider = IAttachmentOpenerFactory_Impl.createFactoryProvider(attachmentOpenerProvider);
      // Loading attachment images reads download URLs and the shared message repository.
      this.loadAttachmentsImagesUseCaseProvider = LoadAttachmentsImagesUseCase_Factory.create(getAttachmentsDownloadUrlsUseCaseProvider, (javax.inject.Provider) chatMessagesRepositoryProvider, coroutineContextProvider);
      this.messageAttachmentImageSourceProvider = MessageAttachmentImageSource_Factory.create((javax.inject.Provider) chatMessagesRepositoryProvider);
      this.iMessageAttachmentImageSourceFactoryProvider = IMessageAttachmentImageSourceFactory_Impl.createFactoryProvider(messageAttachmentImageSourceProvider);
      this.deleteMessageUseCaseProvider = DeleteMessageUseCase_Factory.create((javax.inject.Provider) chatGatewayProvider, (javax.inject.Provider) chatMessagesRepositoryProvider, coroutineContextProvider);
      // Memoized decorator over the shared ChatRepository. ChatInitializer and
      // GroupChatInfoExecutor both read through this one decorator, so anything it caches is seen
      // by both.
      this.repositoryCacheDecoratorProvider = DoubleCheck.provider(RepositoryCacheDecorator_Factory.create((javax.inject.Provider) chatRepositoryProvider));
      this.getMessagingSubscriptionProvider = new GetMessagingSubscriptionProvider(iMessagingDependenciesParam);
      // Memoized. The same handler is later passed to GroupChatRealtimeUpdater in initialize2, so
      // both parts work on one instance.
      this.groupChatRealtimeEventHandlerProvider = DoubleCheck.provider(GroupChatRealtimeEventHandler_Factory.create(getMessagingSubscriptionProvider));
      this.getForegroundFlowProvider = new GetForegroundFlowProvider(iMessagingDependenciesParam);
      this.getParticipantInfoUseCaseProvider = GetParticipantInfoUseCase_Factory.create((javax.inject.Provider) chatGatewayProvider);
      // ChatInitializer gathers the cached repository, chat refresh, messages provider, realtime
      // event handler, foreground flow, context provider and participant info. Every provider it
      // takes is already assigned above.
      this.chatInitializerProvider = ChatInitializer_Factory.create((javax.inject.Provider) repositoryCacheDecoratorProvider, refreshChatUseCaseProvider, (javax.inject.Provider) messagesProvider, groupChatRealtimeEventHandlerProvider, getForegroundFlowProvider, coroutineContextProvider, getParticipantInfoUseCaseProvider);
      this.iChatInitializerFactoryProvider = IChatInitializerFactory_Impl.createFactoryProvider(chatInitializerProvider);
      this.getEmptyListImageFeatureToggleProvider = new GetEmptyListImageFeatureToggleProvider(iMessagingDependenciesParam);
      // ChatExecutor takes 14 dependencies and is not memoized. Each ChatStore gets a new executor
      // with a new pager and new mappers, while sharing the memoized use cases and repositories.
      this.chatExecutorProvider = ChatExecutor_Factory.create(getFeatureNavigatorProvider, deviceTypeProvider, ActionsMapper_Factory.create(), refreshChatMembersUseCaseProvider, markMessagesAsReadUseCaseProvider, messagesPagerProvider, getUserProvider, AttachmentsMapper_Factory.create(), iMessageSenderFactoryProvider, iAttachmentOpenerFactoryProvider, loadAttachmentsImagesUseCaseProvider, iMessageAttachmentImageSourceFactoryProvider, deleteMessageUseCaseProvider, iChatInitializerFactoryProvider);
      this.fileSizeStringFormatterProvider = MessagingModule_FileSizeStringFormatterFactory.create(messagingModuleParam, getApplicationContextProvider);
      // The message mapper formats file sizes through the module's formatter and reads the current
      // user.
      this.messageMapperProvider = MessageMapper_Factory.create(getUserProvider, getApplicationContextProvider, fileSizeStringFormatterProvider);
      this.itemsMapperProvider = ItemsMapper_Factory.create(getApplicationContextProvider, messageMapperProvider, getEmptyListImageFeatureToggleProvider);
      this.chatReducerProvider = ChatReducer_Factory.create(itemsMapperProvider);
      // ChatStore is assembled from the module state, the executor and the reducer, whose
      // ItemsMapper builds on MessageMapper and the empty-list image toggle.
      this.chatStoreProvider = ChatStore_Factory.create(chatStateProvider, chatExecutorProvider, chatReducerProvider);
      this.chatInfoStateProvider = MessagingModule_ChatInfoStateFactory.create(messagingModuleParam);
      this.editChatUseCaseProvider = EditChatUseCase_Factory.create((javax.inject.Provider) chatGatewayProvider, (javax.inject.Provider) chatRepositoryProvider, coroutineContextProvider);
      // The group-info executor shares the memoized RepositoryCacheDecorator with ChatInitializer.
      // ActionsMapper_Factory.create() is called again here, so this chain does not reuse the one
      // passed to ChatExecutor.
      this.groupChatInfoExecutorProvider = GroupChatInfoExecutor_Factory.create(getFeatureNavigatorProvider, refreshChatMembersUseCaseProvider, editChatUseCaseProvider, ActionsMapper_Factory.create(), (javax.inject.Provider) repositoryCacheDecoratorProvider, deviceTypeProvider);
      this.chatSummaryMapperProvider = ChatSummaryMapper_Factory.create(chatMemberMapperProvider);
      this.chatInfoReducerProvider = ChatInfoReducer_Factory.create(chatSummaryMapperProvider, maxSizeErrorStringMapperProvider, getUserProvider);
      // The info reducer maps summaries through ChatMemberMapper and reuses the max-size error
      // mapper from the creation flow.
      this.chatInfoStoreProvider = ChatInfoStore_Factory.create(chatInfoStateProvider, groupChatInfoExecutorProvider, chatInfoReducerProvider);
      this.leaveChatUseCaseProvider = LeaveChatUseCase_Factory.create((javax.inject.Provider) chatGatewayProvider, (javax.inject.Provider) chatRepositoryProvider, coroutineContextProvider);
      // Each confirmation view model wraps one use case. The use cases are not memoized, so every
      // view model gets its own, while all of them write through the shared ChatRepository.
      this.leaveChatViewModelProvider = LeaveChatViewModel_Factory.create(leaveChatUseCaseProvider);
      this.deleteChatUseCaseProvider = DeleteChatUseCase_Factory.create((javax.inject.Provider) chatGatewayProvider, (javax.inject.Provider) chatRepositoryProvider, coroutineContextProvider);
      this.deleteChatViewModelProvider = DeleteChatViewModel_Factory.create(deleteChatUseCaseProvider);
      this.excludeMemberUseCaseProvider = ExcludeMemberUseCase_Factory.create((javax.inject.Provider) chatGatewayProvider, (javax.inject.Provider) chatRepositoryProvider, coroutineContextProvider);
      this.excludeMemberViewModelProvider = ExcludeMemberViewModel_Factory.create(excludeMemberUseCaseProvider);
      // Reuses deleteMessageUseCaseProvider, so the dialog view model and ChatExecutor build their
      // delete use cases the same way.
      this.deleteMessageViewModelProvider = DeleteMessageViewModel_Factory.create(deleteMessageUseCaseProvider);
      this.changeOwnerUseCaseProvider = ChangeOwnerUseCase_Factory.create((javax.inject.Provider) chatGatewayProvider, (javax.inject.Provider) chatRepositoryProvider, coroutineContextProvider);
      this.changeOwnerViewModelProvider = ChangeOwnerViewModel_Factory.create(changeOwnerUseCaseProvider);
    }

    /**
     * Continues the wiring and depends on fields from initialize, such as getUserProvider,
     * chatGatewayProvider, chatRepositoryProvider, coroutineScopeProvider and the refresh use
     * cases. The same assign-before-use order applies inside this method.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final MessagingModule messagingModuleParam,
        final IMessagingDependencies iMessagingDependenciesParam) {
      this.addToGroupChatStateProvider = MessagingModule_AddToGroupChatStateFactory.create(messagingModuleParam);
      // The chat-list JSON mapper builds its own MessageJsonDataMapper and also takes the user
      // provider, which the single-chat mapper does not.
      this.chatListJsonDataMapperProvider = ChatListJsonDataMapper_Factory.create(getUserProvider, MessageJsonDataMapper_Factory.create());
      this.chatListGatewayProvider = ChatListGateway_Factory.create(getRequestWrapperProvider, chatListJsonDataMapperProvider);
      // Memoized. The same ChatListRepository serves ConversationListRepository,
      // MessagingRepository and every UnreadChatCountProvider from getUnreadChatCountProvider.
      this.chatListRepositoryProvider = DoubleCheck.provider(ChatListRepository_Factory.create(getBoxStoreProvider, chatDbMapperProvider, ConversationDbMapper_Factory.create(), coroutineContextProvider));
      // Memoized. ConversationListRepository, ChatListViewModel and ParticipantListReducer all see
      // the same in-memory chat list.
      this.chatListInMemoryCacheProvider = DoubleCheck.provider(ChatListInMemoryCache_Factory.create());
      // Joins the network gateway, the database repository and the in-memory cache. Being
      // memoized, it is shared by the repository getter, MessagingRepository and the
      // delete-conversation paths.
      this.conversationListRepositoryProvider = DoubleCheck.provider(ConversationListRepository_Factory.create(chatListGatewayProvider, (javax.inject.Provider) chatListRepositoryProvider, (javax.inject.Provider) chatListInMemoryCacheProvider));
      this.getLegacyChatListUseCaseProvider = GetLegacyChatListUseCase_Factory.create(chatListGatewayProvider);
      this.getV1ChatListUseCaseProvider = GetV1ChatListUseCase_Factory.create(chatListGatewayProvider, refreshGroupChatMembersUseCaseProvider);
      this.getV2ChatListUseCaseProvider = GetV2ChatListUseCase_Factory.create(chatListGatewayProvider, refreshGroupChatMembersUseCaseProvider);
      // Receives the legacy, V1 and V2 chat-list use cases together with the user provider. The
      // choice between them happens inside GetVersionedChatListUseCase, not here.
      this.getVersionedChatListUseCaseProvider = GetVersionedChatListUseCase_Factory.create(getUserProvider, getLegacyChatListUseCaseProvider, getV1ChatListUseCaseProvider, getV2ChatListUseCaseProvider);
      // Memoized. Its one instance feeds RefreshChatListUseCase and both GetChatList use cases,
      // and it holds the scope it received when first created.
      this.messagingRepositoryProvider = DoubleCheck.provider(MessagingRepository_Factory.create(conversationListRepositoryProvider, chatListRepositoryProvider, getVersionedChatListUseCaseProvider, coroutineScopeProvider));
      this.refreshChatListUseCaseProvider = RefreshChatListUseCase_Factory.create(messagingRepositoryProvider, coroutineContextProvider);
      // Adding members from the chat list combines the shared ChatRepository, the add-members use
      // case, a group-item mapper and a chat-list refresh.
      this.addToGroupChatViewModelProvider = AddToGroupChatViewModel_Factory.create(addToGroupChatStateProvider, (javax.inject.Provider) chatRepositoryProvider, getFeatureNavigatorProvider, addMembersUseCaseProvider, GroupChatItemsMapper_Factory.create(), refreshChatListUseCaseProvider);
      this.conversationListStateProvider = MessagingModule_ConversationListStateFactory.create(messagingModuleParam);
      // The module-supplied date provider is given to both chat-list loaders, so V1 and V2 results
      // are built with the same kind of date source.
      this.currentDateProvider = MessagingModule_CurrentDateProviderFactory.create(messagingModuleParam);
      this.getChatListV1UseCaseProvider = GetChatListV1UseCase_Factory.create(messagingRepositoryProvider, currentDateProvider, coroutineContextProvider);
      this.getChatListV2UseCaseProvider = GetChatListV2UseCase_Factory.create(messagingRepositoryProvider, currentDateProvider, coroutineContextProvider);
      this.getUiContextProvider = new GetUiContextProviderProvider(iMessagingDependenciesParam);
      this.lastMessageTextMapperProvider = LastMessageTextMapper_Factory.create(getApplicationContextProvider, getUserProvider, getUiContextProvider);
      this.itemsMapperProvider2 = com.torleno.islearn.feature_messaging_impl.presentation.chatList.ItemsMapper_Factory.create(lastMessageTextMapperProvider, getApplicationContextProvider);
      // ChatListProvider gets both the V1 and V2 loaders and the user provider. It uses the
      // chat-list ItemsMapper, not the chat screen's one.
      this.chatListProvider = ChatListProvider_Factory.create(getUserProvider, getChatListV1UseCaseProvider, getChatListV2UseCaseProvider, itemsMapperProvider2);
      // This provider is used by ChatListViewModel; getDeleteConversationUseCase builds its
      // instance separately.
      this.deleteConversationUseCaseProvider = DeleteConversationUseCase_Factory.create(conversationListRepositoryProvider, coroutineContextProvider);
      this.getDirectChatScreenProvider = new GetDirectChatScreenProviderProvider(iMessagingDependenciesParam);
      // ChatListViewModel takes 11 dependencies, including the foreground flow, the shared
      // in-memory cache, the shared ChatOpener and the direct-chat screen provider from the
      // dependencies.
      this.chatListViewModelProvider = ChatListViewModel_Factory.create(conversationListStateProvider, chatListProvider, getForegroundFlowProvider, deleteConversationUseCaseProvider, getAnalyticsLoggerProvider, getFeatureNavigatorProvider, chatListInMemoryCacheProvider, deviceTypeProvider, chatOpenerProvider, refreshChatListUseCaseProvider, getDirectChatScreenProvider);
      this.participantListStateProvider = MessagingModule_ParticipantListStateFactory.create(messagingModuleParam);
      this.possibleDirectChatPartnersDataSourceProvider = PossibleDirectChatPartnersDataSource_Factory.create((javax.inject.Provider) chatGatewayProvider);
      this.getParticipantsLegacyUseCaseProvider = GetParticipantsLegacyUseCase_Factory.create((javax.inject.Provider) chatListGatewayProvider);
      // The direct-partner pager pairs the gateway-backed data source with the legacy participants
      // use case, built on the chat-list gateway, and the user provider.
      this.possibleDirectChatPartnersPagerProvider = PossibleDirectChatPartnersPager_Factory.create(possibleDirectChatPartnersDataSourceProvider, coroutineContextProvider, getUserProvider, getParticipantsLegacyUseCaseProvider);
      this.participantListExecutorProvider = ParticipantListExecutor_Factory.create(getFeatureNavigatorProvider, chatOpenerProvider, deviceTypeProvider, possibleDirectChatPartnersPagerProvider, getUserProvider);
      // The reducer reads the shared ChatListInMemoryCache, so the participant list can reflect
      // chats already loaded by the chat-list screen.
      this.participantListReducerProvider = ParticipantListReducer_Factory.create(chatMemberMapperProvider, chatListInMemoryCacheProvider);
      this.participantListStoreProvider = ParticipantListStore_Factory.create(participantListStateProvider, participantListExecutorProvider, participantListReducerProvider);
      // Both this handler and GroupChatRealtimeEventHandler take getMessagingSubscriptionProvider.
      // Each asks the dependencies for the subscription on its first creation.
      this.messagingRealtimeNotificationsHandlerProvider = DoubleCheck.provider(MessagingRealtimeNotificationsHandler_Factory.create(getMessagingSubscriptionProvider));
      // Memoized updater that refreshes the chat list through the shared scope and notifications
      // handler. getMessagingUpdater returns this same instance.
      this.messagingUpdaterProvider = DoubleCheck.provider(MessagingUpdater_Factory.create(coroutineScopeProvider, refreshChatListUseCaseProvider, (javax.inject.Provider) messagingRealtimeNotificationsHandlerProvider));
      // Links realtime group events to ChatRepository, chat refresh and chat-list refresh. It
      // reuses the handler memoized in initialize.
      this.groupChatRealtimeUpdaterProvider = DoubleCheck.provider(GroupChatRealtimeUpdater_Factory.create(coroutineScopeProvider, (javax.inject.Provider) chatRepositoryProvider, refreshChatUseCaseProvider, groupChatRealtimeEventHandlerProvider, refreshChatListUseCaseProvider));
      this.messagingRefreshProducerProvider = DoubleCheck.provider(MessagingRefreshProducer_Factory.create(coroutineScopeProvider));
      this.getLegacyMessagingRealtimeNotificationsHandlerProvider = new GetLegacyMessagingRealtimeNotificationsHandlerProvider(iMessagingDependenciesParam);
      // Last in the realtime chain. The updaters, refresh producer and legacy handler it takes
      // must be assigned before this line. Its first get() builds the whole chain, so the updater
      // it holds is the one getMessagingUpdater returns.
      this.messagingRealtimeHandlerProvider = DoubleCheck.provider(MessagingRealtimeHandler_Factory.create(getUserProvider, coroutineScopeProvider, (javax.inject.Provider) messagingUpdaterProvider, (javax.inject.Provider) groupChatRealtimeUpdaterProvider, getMessagingSubscriptionProvider, getForegroundFlowProvider, messagingRefreshProducerProvider, getLegacyMessagingRealtimeNotificationsHandlerProvider));
      // Memoized. Every feature navigator built through iFeatureNavigatorFactoryProvider shares
      // this one LocalCiceroneStorage within the component.
      this.localCiceroneStorageProvider = DoubleCheck.provider(LocalCiceroneStorage_Factory.create());
      this.featureNavigatorProvider = FeatureNavigator_Factory.create(localCiceroneStorageProvider);
      // MessagingFragment receives the navigator factory through this provider instead of a single
      // navigator.
      this.iFeatureNavigatorFactoryProvider = IFeatureNavigatorFactory_Impl.createFactoryProvider(featureNavigatorProvider);
    }

    /**
     * Each call creates a new MultiViewModelFactory over a new map. All such factories resolve to
     * the same provider fields and so to the same memoized objects.
     */
    @Override
    public MultiViewModelFactory getViewModelFactory() {
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Builds a new use case on each call, but from the memoized repositories. Clearing through it
     * affects the same ChatRepository and ChatMessagesRepository that the chat screens read.
     */
    @Override
    public ClearGroupChatDataUseCase getClearGroupChatData() {
      return new ClearGroupChatDataUseCase(chatRepositoryProvider.get(), chatMessagesRepositoryProvider.get());
    }

    @Override
    public UnreadChatCountProvider getUnreadChatCountProvider() {
      // Reads the user provider straight from the dependencies and throws NullPointerException if
      // it is null. It pairs that with the shared ChatListRepository, so a new
      // UnreadChatCountProvider on each call still counts from one store.
      return new UnreadChatCountProvider(Preconditions.checkNotNullFromComponent(iMessagingDependencies.getUserProvider()), chatListRepositoryProvider.get());
    }

    @Override
    public MessagingRepository getMessagingRepository() {
      // Returns the memoized repository. The first call may build it together with
      // ConversationListRepository and the versioned chat-list use cases.
      return messagingRepositoryProvider.get();
    }

    @Override
    public ConversationListRepository getConversationListRepository() {
      return conversationListRepositoryProvider.get();
    }

    @Override
    public MessagingRealtimeHandler getMessagingConnectionTypeHandler() {
      // Despite the method name, returns the memoized MessagingRealtimeHandler. Repeated calls
      // give one handler, and the first call builds MessagingUpdater and GroupChatRealtimeUpdater
      // as well.
      return messagingRealtimeHandlerProvider.get();
    }

    @Override
    public DeleteConversationUseCase getDeleteConversationUseCase() {
      // Builds its use case directly rather than through deleteConversationUseCaseProvider. It
      // asks the module for the context provider each time and pairs it with the shared
      // ConversationListRepository.
      return new DeleteConversationUseCase(conversationListRepositoryProvider.get(), MessagingModule_CoroutineContextProviderFactory.coroutineContextProvider(messagingModule));
    }

    @Override
    public MessagingUpdater getMessagingUpdater() {
      // Returns the same memoized updater that MessagingRealtimeHandler holds, whichever of the
      // two getters runs first.
      return messagingUpdaterProvider.get();
    }

    @Override
    public void inject(GroupChatEmployeeSelectionFragment groupChatEmployeeSelectionFragment) {
      // Each inject overload delegates to a private method that sets that fragment's fields. The
      // overloads must stay separate because field sets differ per fragment type.
      injectGroupChatEmployeeSelectionFragment(groupChatEmployeeSelectionFragment);
    }

    @Override
    public void inject(GroupChatCreationFragment groupChatCreationFragment) {
      injectGroupChatCreationFragment(groupChatCreationFragment);
    }

    @Override
    public void inject(BaseChatFragment baseChatFragment) {
      injectBaseChatFragment(baseChatFragment);
    }

    @Override
    public void inject(GroupChatInfoFragment groupChatInfoFragment) {
      injectGroupChatInfoFragment(groupChatInfoFragment);
    }

    @Override
    public void inject(ExcludeMemberDialog excludeMemberDialog) {
      injectExcludeMemberDialog(excludeMemberDialog);
    }

    @Override
    public void inject(ChatListFragment chatListFragment) {
      injectChatListFragment(chatListFragment);
    }

    @Override
    public void inject(ParticipantListFragment participantListFragment) {
      injectParticipantListFragment(participantListFragment);
    }

    @Override
    public void inject(MessagingFragment messagingFragment) {
      injectMessagingFragment(messagingFragment);
    }

    /**
     * Sets two fields. The toggle is read straight from the dependencies, failing with
     * NullPointerException when it is null, and a new image loader is made for this fragment.
     */
    private GroupChatEmployeeSelectionFragment injectGroupChatEmployeeSelectionFragment(
        GroupChatEmployeeSelectionFragment instance) {
      GroupChatEmployeeSelectionFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iMessagingDependencies.getEmptyListImageFeatureToggle()));
      GroupChatEmployeeSelectionFragment_MembersInjector.injectImageLoader(instance, iImageLoader());
      return instance;
    }

    /**
     * The creation screen only receives an image loader; everything else it uses comes through the
     * view-model factory.
     */
    private GroupChatCreationFragment injectGroupChatCreationFragment(
        GroupChatCreationFragment instance) {
      GroupChatCreationFragment_MembersInjector.injectImageLoader(instance, iImageLoader());
      return instance;
    }

    /**
     * BaseChatFragment gets the most fields: the toggle, a new image loader, new permission
     * settings and the internal link handler. This is the only place the link handler is requested
     * from the dependencies.
     */
    private BaseChatFragment injectBaseChatFragment(BaseChatFragment instance) {
      BaseChatFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iMessagingDependencies.getEmptyListImageFeatureToggle()));
      BaseChatFragment_MembersInjector.injectImageLoader(instance, iImageLoader());
      BaseChatFragment_MembersInjector.injectPermissionSettings(instance, permissionsSettings());
      BaseChatFragment_MembersInjector.injectInternalLinkHandler(instance, Preconditions.checkNotNullFromComponent(iMessagingDependencies.getInternalLinkHandler()));
      return instance;
    }

    /**
     * Same pair of fields as the employee-selection fragment, each fetched at injection time.
     */
    private GroupChatInfoFragment injectGroupChatInfoFragment(GroupChatInfoFragment instance) {
      GroupChatInfoFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iMessagingDependencies.getEmptyListImageFeatureToggle()));
      GroupChatInfoFragment_MembersInjector.injectImageLoader(instance, iImageLoader());
      return instance;
    }

    /**
     * The dialog only needs an image loader. Its ExcludeMemberViewModel comes from the view-model
     * map.
     */
    private ExcludeMemberDialog injectExcludeMemberDialog(ExcludeMemberDialog instance) {
      ExcludeMemberDialog_MembersInjector.injectImageLoader(instance, iImageLoader());
      return instance;
    }

    /**
     * Only the empty-list toggle is set, and it is fetched from the dependencies at each
     * injection.
     */
    private ChatListFragment injectChatListFragment(ChatListFragment instance) {
      ChatListFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iMessagingDependencies.getEmptyListImageFeatureToggle()));
      return instance;
    }

    /**
     * Like the chat-list fragment, receives only the empty-list toggle.
     */
    private ParticipantListFragment injectParticipantListFragment(ParticipantListFragment instance) {
      ParticipantListFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iMessagingDependencies.getEmptyListImageFeatureToggle()));
      return instance;
    }

    private MessagingFragment injectMessagingFragment(MessagingFragment instance) {
      // The navigator factory wraps FeatureNavigator_Factory over the memoized
      // LocalCiceroneStorage. Navigators made for different MessagingFragment instances of one
      // component therefore share that storage.
      MessagingFragment_MembersInjector.injectFeatureNavigatorFactory(instance, iFeatureNavigatorFactoryProvider.get());
      // Read directly from the dependencies, so MessagingFragment and ChatListViewModel both
      // receive whatever getDirectChatScreenProvider returns.
      MessagingFragment_MembersInjector.injectDirectChatScreenProvider(instance, Preconditions.checkNotNullFromComponent(iMessagingDependencies.getDirectChatScreenProvider()));
      return instance;
    }

    /**
     * Each adapter is a static nested class holding only the dependencies object. Its get() calls
     * the matching dependency method every time without caching, and throws NullPointerException
     * when that method returns null. This one backs every executor and view model that navigates.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<IChatNavigator> {
      private final IMessagingDependencies iMessagingDependencies;

      GetFeatureNavigatorProvider(IMessagingDependencies iMessagingDependencies) {
        this.iMessagingDependencies = iMessagingDependencies;
      }

      @Override
      public IChatNavigator get() {
        return Preconditions.checkNotNullFromComponent(iMessagingDependencies.getFeatureNavigator());
      }
    }

    /**
     * Supplies the application context to the mappers, formatter, device-type provider, file
     * copier and name mappers. iImageLoader and permissionsSettings read the context directly
     * instead.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IMessagingDependencies iMessagingDependencies;

      GetApplicationContextProvider(IMessagingDependencies iMessagingDependencies) {
        this.iMessagingDependencies = iMessagingDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iMessagingDependencies.getApplicationContext());
      }
    }

    /**
     * Supplies the RequestWrapper to each new ChatGateway and ChatListGateway. Since gateways are
     * not memoized, this runs once per gateway built.
     */
    private static final class GetRequestWrapperProvider implements Provider<RequestWrapper> {
      private final IMessagingDependencies iMessagingDependencies;

      GetRequestWrapperProvider(IMessagingDependencies iMessagingDependencies) {
        this.iMessagingDependencies = iMessagingDependencies;
      }

      @Override
      public RequestWrapper get() {
        return Preconditions.checkNotNullFromComponent(iMessagingDependencies.getRequestWrapper());
      }
    }

    /**
     * Supplies the BoxStore to the memoized chat, message and chat-list repositories, so in
     * practice it is read once per repository per component.
     */
    private static final class GetBoxStoreProvider implements Provider<BoxStore> {
      private final IMessagingDependencies iMessagingDependencies;

      GetBoxStoreProvider(IMessagingDependencies iMessagingDependencies) {
        this.iMessagingDependencies = iMessagingDependencies;
      }

      @Override
      public BoxStore get() {
        return Preconditions.checkNotNullFromComponent(iMessagingDependencies.getBoxStore());
      }
    }

    /**
     * Supplies IUserProvider to the many mappers, use cases and executors that need the current
     * user. getUnreadChatCountProvider bypasses this adapter and calls the dependency directly.
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final IMessagingDependencies iMessagingDependencies;

      GetUserProviderProvider(IMessagingDependencies iMessagingDependencies) {
        this.iMessagingDependencies = iMessagingDependencies;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iMessagingDependencies.getUserProvider());
      }
    }

    /**
     * Used only by SendMessageUseCase, so the files cache is requested once for each new use case.
     */
    private static final class GetFilesCacheProvider implements Provider<IFilesCache> {
      private final IMessagingDependencies iMessagingDependencies;

      GetFilesCacheProvider(IMessagingDependencies iMessagingDependencies) {
        this.iMessagingDependencies = iMessagingDependencies;
      }

      @Override
      public IFilesCache get() {
        return Preconditions.checkNotNullFromComponent(iMessagingDependencies.getFilesCache());
      }
    }

    /**
     * Shared by SendMessageUseCase and ChatListViewModel. Each new instance of either asks the
     * dependencies again.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IMessagingDependencies iMessagingDependencies;

      GetAnalyticsLoggerProvider(IMessagingDependencies iMessagingDependencies) {
        this.iMessagingDependencies = iMessagingDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iMessagingDependencies.getAnalyticsLogger());
      }
    }

    /**
     * Feeds AttachmentOpener creation, so the file opener is fetched each time an opener is built
     * through IAttachmentOpenerFactory.
     */
    private static final class GetFileOpenerProvider implements Provider<IFileOpener> {
      private final IMessagingDependencies iMessagingDependencies;

      GetFileOpenerProvider(IMessagingDependencies iMessagingDependencies) {
        this.iMessagingDependencies = iMessagingDependencies;
      }

      @Override
      public IFileOpener get() {
        return Preconditions.checkNotNullFromComponent(iMessagingDependencies.getFileOpener());
      }
    }

    /**
     * Also feeds AttachmentOpener creation, alongside the download-URL use case.
     */
    private static final class GetDownloadManagerProvider implements Provider<IAttachmentsDownloadManager> {
      private final IMessagingDependencies iMessagingDependencies;

      GetDownloadManagerProvider(IMessagingDependencies iMessagingDependencies) {
        this.iMessagingDependencies = iMessagingDependencies;
      }

      @Override
      public IAttachmentsDownloadManager get() {
        return Preconditions.checkNotNullFromComponent(iMessagingDependencies.getDownloadManager());
      }
    }

    /**
     * Read by the memoized group-chat event handler, the memoized notifications handler and
     * MessagingRealtimeHandler, each when it is first created.
     */
    private static final class GetMessagingSubscriptionProvider implements Provider<IMessagingSubscription> {
      private final IMessagingDependencies iMessagingDependencies;

      GetMessagingSubscriptionProvider(IMessagingDependencies iMessagingDependencies) {
        this.iMessagingDependencies = iMessagingDependencies;
      }

      @Override
      public IMessagingSubscription get() {
        return Preconditions.checkNotNullFromComponent(iMessagingDependencies.getMessagingSubscription());
      }
    }

    /**
     * The same dependency method backs ChatInitializer, ChatListViewModel and
     * MessagingRealtimeHandler. Whether they observe one Flow object depends on what the
     * dependencies return.
     */
    private static final class GetForegroundFlowProvider implements Provider<Flow<Boolean>> {
      private final IMessagingDependencies iMessagingDependencies;

      GetForegroundFlowProvider(IMessagingDependencies iMessagingDependencies) {
        this.iMessagingDependencies = iMessagingDependencies;
      }

      @Override
      public Flow<Boolean> get() {
        return Preconditions.checkNotNullFromComponent(iMessagingDependencies.getForegroundFlow());
      }
    }

    /**
     * Feeds the chat ItemsMapper. The fragment inject methods fetch the toggle through the
     * dependencies directly instead of through this adapter.
     */
    private static final class GetEmptyListImageFeatureToggleProvider implements Provider<IEmptyListImageFeatureToggle> {
      private final IMessagingDependencies iMessagingDependencies;

      GetEmptyListImageFeatureToggleProvider(IMessagingDependencies iMessagingDependencies) {
        this.iMessagingDependencies = iMessagingDependencies;
      }

      @Override
      public IEmptyListImageFeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(iMessagingDependencies.getEmptyListImageFeatureToggle());
      }
    }

    /**
     * Used only by LastMessageTextMapper on the chat-list side, together with the context and user
     * provider.
     */
    private static final class GetUiContextProviderProvider implements Provider<IUIContextProvider> {
      private final IMessagingDependencies iMessagingDependencies;

      GetUiContextProviderProvider(IMessagingDependencies iMessagingDependencies) {
        this.iMessagingDependencies = iMessagingDependencies;
      }

      @Override
      public IUIContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iMessagingDependencies.getUiContextProvider());
      }
    }

    /**
     * Backs ChatListViewModel. MessagingFragment injection reads the same dependency method
     * directly.
     */
    private static final class GetDirectChatScreenProviderProvider implements Provider<IDirectChatScreenProvider> {
      private final IMessagingDependencies iMessagingDependencies;

      GetDirectChatScreenProviderProvider(IMessagingDependencies iMessagingDependencies) {
        this.iMessagingDependencies = iMessagingDependencies;
      }

      @Override
      public IDirectChatScreenProvider get() {
        return Preconditions.checkNotNullFromComponent(iMessagingDependencies.getDirectChatScreenProvider());
      }
    }

    /**
     * Consumed only by MessagingRealtimeHandler, on its single memoized creation.
     */
    private static final class GetLegacyMessagingRealtimeNotificationsHandlerProvider implements Provider<ILegacyMessagingRealtimeNotificationsHandler> {
      private final IMessagingDependencies iMessagingDependencies;

      GetLegacyMessagingRealtimeNotificationsHandlerProvider(IMessagingDependencies iMessagingDependencies) {
        this.iMessagingDependencies = iMessagingDependencies;
      }

      @Override
      public ILegacyMessagingRealtimeNotificationsHandler get() {
        return Preconditions.checkNotNullFromComponent(iMessagingDependencies.getLegacyMessagingRealtimeNotificationsHandler());
      }
    }
  }
}
