/*
 * Drives the group chat info screen by turning each ChatInfoAction into state changes through
 * reduce, one-shot UI events through event, or navigator calls. Init stores the chat id, starts
 * observing the chat from the cacheable repository and starts a member refresh. Observed group
 * chats fill mMembers and state, while the refresh only decides which screen type is shown. Owners
 * can switch to edit mode, change the name and description, and save them through EditChatUseCase;
 * back handling first deals with unsaved edits. Leave and delete success callbacks close the
 * screen back to the chat list, using events on tablets and the navigator on phones.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.info

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.DeviceTypeProvider
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_messaging_impl.domain.Cacheable
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IObserveChatRepository
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_impl.domain.useCase.EditChatUseCase
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatMembersUseCase
import com.torleno.islearn.feature_messaging_impl.navigation.GroupChatEmployeeSelectionScreen
import com.torleno.islearn.feature_messaging_impl.navigation.IChatNavigator
import com.torleno.islearn.feature_messaging_impl.presentation.ScreenType
import com.torleno.islearn.feature_messaging_impl.presentation.common.ActionsMapper
import com.torleno.islearn.feature_messaging_impl.presentation.common.IDeleteChatExecutor
import com.torleno.islearn.feature_messaging_impl.presentation.common.ILeaveChatExecutor
import com.torleno.islearn.feature_messaging_impl.presentation.info.GroupChatInfoState.ViewMode

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GroupChatInfoExecutor @Inject constructor(
    private val navigator: IChatNavigator,
    private val refreshChatMembers: RefreshChatMembersUseCase,
    private val editChat: EditChatUseCase,
    private val actionsMapper: ActionsMapper,
    @Cacheable private val repository: IObserveChatRepository,
    private val deviceTypeProvider: DeviceTypeProvider,
) : Executor<ChatInfoAction, GroupChatInfoState, ChatInfoResult, ChatInfoEvent>(),
    ILeaveChatExecutor,
    IDeleteChatExecutor {

    /**
     * Member lookup keyed by employee id, filled only from Group chats in init. It stays empty
     * until the first observed emission, so openChatMemberActions does nothing before then.
     */
    private var mMembers: Map<EmployeeId, ChatMember> = emptyMap()

    /**
     * Branches read state lazily through getState, so each one sees the state as it is when the
     * branch runs rather than a snapshot.
     */
    override suspend fun execute(action: ChatInfoAction, getState: () -> GroupChatInfoState) {
        when (action) {
            is ChatInfoAction.Init -> init(action.chatId)
            ChatInfoAction.Back -> back(getState, withWarning = true)
            ChatInfoAction.BackWithoutWarning -> back(getState, withWarning = false)
            is ChatInfoAction.OpenPublicProfile -> navigator.openPublicProfile(action.employeeId)
            // Takes the chat id from state, so it depends on Init having stored it through
            // SetChatId.
            ChatInfoAction.Refresh -> refresh(getState().chatId.value)
            is ChatInfoAction.ExecuteChatMemberMenuAction -> executeMenuAction(action.action, getState)
            ChatInfoAction.OpenChatActions -> openChatActions(getState)
            is ChatInfoAction.OpenActionsMenu -> openChatMemberActions(action.employeeId, getState)
            ChatInfoAction.OpenSearch -> reduce(ChatInfoResult.SetSearchVisible(true))
            // The search is hidden first, then the keyboard is dismissed with a separate one-shot
            // event.
            ChatInfoAction.CloseSearch -> {
                reduce(ChatInfoResult.SetSearchVisible(false))
                event(ChatInfoEvent.HideKeyboard)
            }
            is ChatInfoAction.ChangeSearchQuery -> reduce(ChatInfoResult.SetSearchQuery(action.query))
            ChatInfoAction.AddMembers -> navigator.openScreen(GroupChatEmployeeSelectionScreen(getState().chatId))
            // Entering edit mode also closes the search and the keyboard, so the search UI does
            // not stay open over the edit fields.
            ChatInfoAction.Edit -> {
                reduce(ChatInfoResult.SetMode(ViewMode.Owner.EDIT))
                reduce(ChatInfoResult.SetSearchVisible(false))
                event(ChatInfoEvent.HideKeyboard)
            }
            is ChatInfoAction.ChangeName -> reduce(ChatInfoResult.SetName(action.name))
            is ChatInfoAction.ChangeDescription -> reduce(ChatInfoResult.SetDescription(action.description))
            ChatInfoAction.SaveChanges -> saveChanges(getState)
            is ChatInfoAction.ExecuteChatMenuAction -> executeMenuAction(action.action, getState)
        }
    }

    override fun onLeaveChatSuccess() {
        backImpl(backToList = true)
    }

    override fun onDeleteChatSuccess() {
        backImpl(backToList = true)
    }

    private fun init(chatId: String) {
        reduce(ChatInfoResult.SetChatId(chatId))
        // Emissions whose type is not Chat.Type.Group are ignored: neither mMembers nor state
        // changes. The collection runs in coroutineScope.
        repository.observe(chatId)
            .onEach { chat ->
                (chat.type as? Chat.Type.Group)
                    ?.also { mMembers = it.members.associateBy { member -> member.id } }
                    ?.also { reduce(ChatInfoResult.SetChat(chat)) }
            }.launchIn(coroutineScope)
        // Runs alongside the observation, and its own result only sets the screen type.
        refresh(chatId)
    }

    /**
     * Chat-level menu handler; any item other than these three is ignored.
     */
    private fun executeMenuAction(action: ChatMenuAction, getState: () -> GroupChatInfoState) {
        when (action) {
            ChatMenuAction.ADD_MEMBERS -> navigator.openScreen(GroupChatEmployeeSelectionScreen(getState().chatId))
            ChatMenuAction.DELETE -> event(ChatInfoEvent.OpenDeleteChatDialog(getState().chatId))
            ChatMenuAction.LEAVE_CHAT -> {
                // Any Owner mode, READ or EDIT, gets the owner warning dialog instead of the plain
                // leave confirmation.
                if (getState().mode is ViewMode.Owner) {
                    event(ChatInfoEvent.OpenOwnerLeaveChatWarningDialog)
                } else {
                    event(ChatInfoEvent.OpenLeaveChatDialog(getState().chatId))
                }
            }
            else -> Unit
        }
    }

    private suspend fun executeMenuAction(
        action: ChatMemberMenuAction,
        getState: () -> GroupChatInfoState,
    ) {
        // The chosen member is stored before branching, and the OpenDialog branch reads memberName
        // and memberAvatarUrl back from actionState, so this reduce must come first.
        reduce(ChatInfoResult.SetActionState(action.employeeId))
        when (action) {
            is ChatMemberMenuAction.Exclude -> {
                event(ChatInfoEvent.OpenExcludeMemberDialog(getState().chatId, memberId = action.employeeId))
            }
            is ChatMemberMenuAction.OpenDialog -> {
                navigator.openDirectChat(
                    chatId = null,
                    employeeId = action.employeeId.value,
                    name = getState().actionState.memberName,
                    avatarUrl = getState().actionState.memberAvatarUrl
                )
            }
            is ChatMemberMenuAction.SetOwner -> {
                event(ChatInfoEvent.OpenSetOwnerDialog(getState().chatId, memberId = action.employeeId))
            }
            is ChatMemberMenuAction.ShowPublicProfile -> {
                navigator.openPublicProfile(action.employeeId.value)
            }
        }
    }

    private fun openChatActions(getState: () -> GroupChatInfoState) {
        // True for every mode except Member, and passed to the mapper as isOwner. Example:
        // Owner.READ with exactly one member gives isOwner true and isOwnerSingleMember true;
        // Member mode always gives false for both.
        val canOpenDirectChat = getState().mode != ViewMode.Member
        val isSingleMember = getState().members.size == 1
        event(
            ChatInfoEvent.OpenChatActions(
                actionsMapper.mapForGroupChat(
                    isOwner = canOpenDirectChat,
                    isInfo = true,
                    isOwnerSingleMember = canOpenDirectChat && isSingleMember
                )
            )
        )
    }

    private fun openChatMemberActions(employeeId: String, getState: () -> GroupChatInfoState) {
        val canOpenDirectChat = getState().mode != ViewMode.Member
        // An id missing from mMembers, for example before the first group emission, returns
        // without emitting any event.
        val member = mMembers[EmployeeId(employeeId)] ?: return
        event(
            ChatInfoEvent.OpenChatMemberActions(
                actionsMapper.mapForMember(member, isOwner = canOpenDirectChat)
            )
        )
    }

    /**
     * Loading is switched on synchronously before the launch. Name and description are read inside
     * the coroutine, so they reflect the state when it runs. Both result branches clear loading
     * first; only success returns to READ mode.
     */
    private fun saveChanges(getState: () -> GroupChatInfoState) {
        reduce(ChatInfoResult.SetLoading(true))
        coroutineScope.launch {
            val name = getState().header.name
            val description = getState().header.description
            editChat(getState().chatId.value, name, description)
                .fold(
                    error = {
                        reduce(ChatInfoResult.SetLoading(false))
                        showError(it.errorType)
                    },
                    success = {
                        reduce(ChatInfoResult.SetLoading(false))
                        reduce(ChatInfoResult.SetMode(ViewMode.Owner.READ))
                        event(ChatInfoEvent.ShowEditionSuccess)
                    }
                )
        }
    }

    /**
     * Example: in EDIT mode with isSaveEnabled true, Back opens the unsaved-changes dialog, while
     * BackWithoutWarning discards the edits and returns to READ, staying on this screen. Outside
     * EDIT mode both actions leave the screen.
     */
    private fun back(getState: () -> GroupChatInfoState, withWarning: Boolean) {
        if (getState().mode == ViewMode.Owner.EDIT) {
            if (getState().isSaveEnabled && withWarning) {
                event(ChatInfoEvent.OpenUnsavedChangesWarningDialog)
            } else {
                reduce(ChatInfoResult.DiscardChanges)
                reduce(ChatInfoResult.SetMode(ViewMode.Owner.READ))
            }
        } else {
            backImpl(backToList = false)
        }
    }

    /**
     * backToList distinguishes returning to the chat list after leaving or deleting the chat from
     * an ordinary back step.
     */
    private fun backImpl(backToList: Boolean) {
        // On tablets the screen only emits events for its host to handle; on phones it drives the
        // navigator directly.
        if (deviceTypeProvider.isTablet()) {
            if (backToList) {
                event(ChatInfoEvent.BackToList)
            } else {
                event(ChatInfoEvent.Back)
            }
        } else {
            if (backToList) {
                // Returning to the list on phones pops through navigator.clear(2) instead of a
                // single back.
                navigator.clear(2)
            } else {
                navigator.back()
            }
        }
    }

    /**
     * Success sets CONTENT. An error shows a full-screen state: NoInternet maps to NO_INTERNET and
     * every other error type to SERVER_ERROR.
     */
    private fun refresh(id: String) {
        coroutineScope.launch {
            refreshChatMembers(id)
                .fold(
                    success = {
                        reduce(ChatInfoResult.SetScreenType(ScreenType.CONTENT))
                    },
                    error = {
                        val screenType =
                            when (it.errorType) {
                                ApiResult.ErrorType.NoInternet -> ScreenType.NO_INTERNET
                                else -> ScreenType.SERVER_ERROR
                            }
                        reduce(ChatInfoResult.SetScreenType(screenType))
                    }
                )
        }
    }

    /**
     * Used for save failures, which show a transient error event rather than replacing the screen
     * content. NoInternet gets its own event and every other type falls back to the server error.
     */
    private fun showError(error: ApiResult.ErrorType) {
        when (error) {
            ApiResult.ErrorType.NoInternet -> event(ChatInfoEvent.ShowNoInternetError)
            else -> event(ChatInfoEvent.ShowServerError)
        }
    }
}
