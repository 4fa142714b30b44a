/*
 * Holds one immutable snapshot of the group chat info screen and derives the searched members,
 * their count and whether saving is allowed from it. Search and the save check both read the
 * header, so copying the state with a new header updates all derived values together.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.info

import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.presentation.ScreenType
import com.torleno.islearn.feature_messaging_res.EmployeeItem

data class GroupChatInfoState(
    val chatId: ChatId,
    val mode: ViewMode,
    val header: ChatInfoHeader,
    val members: List<EmployeeItem>,
    val isLoading: Boolean,
    val screenType: ScreenType,
    val initialName: String,
    val initialDescription: String,
    val actionState: ActionState,
) {
    /**
     * Recomputed on every read. It keeps members whose name or info contains the header query,
     * ignoring case, so an empty query keeps every member.
     */
    val searchedMembers: List<EmployeeItem>
        get() = members.filter {
            it.name.contains(header.searchQuery, ignoreCase = true) ||
                    it.info.contains(header.searchQuery, ignoreCase = true)
        }

    val searchedCount: Int
        get() = searchedMembers.size

    /**
     * True only when the name or description differs from its initial value, neither field has an
     * error, and the name is not blank. For example, clearing the name gives false even though it
     * changed.
     */
    val isSaveEnabled: Boolean
        get() = (initialName != header.name || initialDescription != header.description) &&
                header.nameError == null && header.descriptionError == null && header.name.isNotBlank()

    sealed interface ViewMode {
        object Member : ViewMode
        enum class Owner : ViewMode { READ, EDIT }
    }

    companion object {
        fun default(): GroupChatInfoState = GroupChatInfoState(
            chatId = ChatId(""),
            mode = ViewMode.Member,
            header = ChatInfoHeader.default(),
            members = emptyList(),
            isLoading = false,
            screenType = ScreenType.INIT,
            initialName = "",
            initialDescription = "",
            actionState = ActionState.default()
        )
    }
}
