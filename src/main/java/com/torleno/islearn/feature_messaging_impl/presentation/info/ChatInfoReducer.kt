/*
 * Applies each ChatInfoResult to GroupChatInfoState, mostly by copying fields. setChat maps a
 * loaded chat into members and header and works out ownership and mode. The name and description
 * branches check length limits from the user's messaging settings. withHeader is the path every
 * header change takes, so the header's search count is always refreshed.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.info

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.presentation.creation.MaxSizeErrorStringMapper
import javax.inject.Inject

/**
 * The owner of the group chat reads or edits its info; anyone else only reads it. Edits keep the
 * name and description as they were loaded, so that they can be discarded.
 */
class ChatInfoReducer @Inject constructor(
    private val mapper: ChatSummaryMapper,
    private val errorStringMapper: MaxSizeErrorStringMapper,
    private val userProvider: IUserProvider,
) : IReducer<ChatInfoResult, GroupChatInfoState> {

    override fun GroupChatInfoState.reduce(result: ChatInfoResult): GroupChatInfoState = when (result) {
        is ChatInfoResult.SetChatId -> copy(chatId = ChatId(result.chatId))
        is ChatInfoResult.SetChat -> setChat(result.chat)
        is ChatInfoResult.SetSearchVisible -> withHeader(header.copy(isSearchVisible = result.isVisible, searchQuery = ""))
        is ChatInfoResult.SetSearchQuery -> withHeader(header.copy(searchQuery = result.query))
        is ChatInfoResult.SetMode -> copy(mode = result.mode).withHeader(header.copy(isEditMode = result.mode == GroupChatInfoState.ViewMode.Owner.EDIT))
        is ChatInfoResult.SetName -> {
            // A limit of zero or less means no limit. With max 50, a 51-character name sets
            // nameError and 50 characters clears it. With max 0 it is never set.
            val max = userProvider.features.messagingSettings.groupChatNameMaxLength
            withHeader(header.copy(name = result.name, nameError = errorStringMapper.mapForName(max).takeIf { max > 0 && result.name.length > max }))
        }
        is ChatInfoResult.SetDescription -> {
            // The same rule applies to the description, with its own limit and message.
            val max = userProvider.features.messagingSettings.groupChatDescriptionMaxLength
            withHeader(
                header.copy(
                    description = result.description,
                    descriptionError = errorStringMapper.mapForDescription(max).takeIf { max > 0 && result.description.length > max },
                )
            )
        }
        is ChatInfoResult.SetLoading -> copy(isLoading = result.isLoading)
        // The saved values are replaced on every setChat, so a chat reloaded during an edit moves
        // the discard target to the newly loaded values.
        ChatInfoResult.DiscardChanges -> withHeader(header.copy(name = initialName, description = initialDescription, nameError = null, descriptionError = null))
        is ChatInfoResult.SetActionState -> {
            // Members are matched by the plain id string held in the EmployeeId.
            val member = members.find { it.id == result.employeeId.value }
            copy(actionState = ActionState(result.employeeId.value, member?.name.orEmpty(), member?.avatarUrl))
        }
        is ChatInfoResult.SetScreenType -> copy(screenType = result.type)
    }

    private fun GroupChatInfoState.setChat(chat: Chat): GroupChatInfoState {
        val (loaded, members) = mapper.map(chat)
        // Ownership compares the group's owner id with the current user's uid.
        val isMy = (chat.type as? Chat.Type.Group)?.ownerId?.value == userProvider.user.uid?.value
        // A reload keeps an owner's current READ or EDIT mode. A non-owner is always Member, and
        // an owner's first load starts in READ.
        val mode = when {
            !isMy -> GroupChatInfoState.ViewMode.Member
            mode is GroupChatInfoState.ViewMode.Owner -> mode
            else -> GroupChatInfoState.ViewMode.Owner.READ
        }
        // While editing, the header keeps the typed name and description instead of the loaded
        // ones, so a reload does not overwrite input that has not been saved.
        val isEditing = mode == GroupChatInfoState.ViewMode.Owner.EDIT
        return copy(
            members = members,
            mode = mode,
            initialName = loaded.name,
            initialDescription = loaded.description,
        ).withHeader(
            header.copy(
                name = if (isEditing) header.name else loaded.name,
                description = if (isEditing) header.description else loaded.description,
                imageUrl = loaded.imageUrl,
                membersCount = loaded.membersCount,
                isMy = isMy,
                isEditMode = isEditing,
            )
        )
    }

    /**
     * The header is copied in first so that searchedCount is read from a state that already holds
     * the new header. The count is then written back into the header.
     */
    private fun GroupChatInfoState.withHeader(header: ChatInfoHeader): GroupChatInfoState {
        val state = copy(header = header)
        return state.copy(header = header.copy(searchedCount = state.searchedCount))
    }
}
