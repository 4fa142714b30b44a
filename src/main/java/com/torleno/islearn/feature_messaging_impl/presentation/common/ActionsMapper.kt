/*
 * Builds the ordered menu-action lists for action dialogs: for a direct chat, a group chat, a chat
 * member and a single message. Each method starts from an empty list and appends entries according
 * to the flags passed in, so the list order follows the order of the if-blocks. Destructive
 * entries carry the CRITICAL accent. The class keeps no state, and each call returns a new list.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.common

import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.core_ui_kit.fragments.baseActionDialog.Action
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageType
import com.torleno.islearn.feature_messaging_impl.presentation.chat.MessageMenuAction
import com.torleno.islearn.feature_messaging_impl.presentation.info.ChatMemberMenuAction
import com.torleno.islearn.feature_messaging_impl.presentation.info.ChatMenuAction
import com.torleno.islearn.feature_messaging_res.R
import javax.inject.Inject
import com.torleno.islearn.core_ui_kit.R as UiKitR

class ActionsMapper @Inject constructor() {

    /**
     * A direct chat offers only deletion, whoever asks, so this list always holds exactly one
     * entry.
     */
    fun mapForDirectChat(): List<Action<ChatMenuAction>> {
        return listOf(
            Action(
                title = R.string.delete_conversation,
                icon = UiKitR.drawable.ic_cross_1,
                accent = Action.Accent.CRITICAL,
                action = ChatMenuAction.DELETE
            )
        )
    }

    /**
     * Entries come in this order: open info, add members, leave, delete. For example, an owner on
     * the info screen who is not the only member gets add members, leave and delete, while a
     * non-owner outside the info screen gets info and leave.
     */
    fun mapForGroupChat(
        isOwner: Boolean,
        isInfo: Boolean,
        isOwnerSingleMember: Boolean
    ): List<Action<ChatMenuAction>> {
        val actions = mutableListOf<Action<ChatMenuAction>>()

        // Open info is left out when the menu is already shown from the info screen.
        if (!isInfo) {
            actions.add(
                Action(
                    title = R.string.Messaging_ChatMenu_Action_OpenInfo,
                    icon = UiKitR.drawable.ic_profile,
                    accent = Action.Accent.NEUTRAL,
                    action = ChatMenuAction.INFO
                )
            )
        }

        if (isOwner) {
            actions.add(
                Action(
                    title = R.string.Messaging_AddMembers_Action_AddMembers,
                    icon = UiKitR.drawable.ic_ds_add_user,
                    accent = Action.Accent.NEUTRAL,
                    action = ChatMenuAction.ADD_MEMBERS
                )
            )
        }

        // Leave is dropped when isOwnerSingleMember is true. So an owner in that case, outside the
        // info screen, gets info, add members and delete.
        if (!isOwnerSingleMember) {
            actions.add(
                Action(
                    title = R.string.Messaging_ChatMenu_Action_Leave,
                    icon = UiKitR.drawable.ic_leave,
                    accent = Action.Accent.CRITICAL,
                    action = ChatMenuAction.LEAVE_CHAT
                )
            )
        }

        if (isOwner) {
            actions.add(
                Action(
                    title = R.string.Messaging_ChatMenu_Action_Delete,
                    icon = UiKitR.drawable.ic_cross_1,
                    accent = Action.Accent.CRITICAL,
                    action = ChatMenuAction.DELETE
                )
            )
        }

        return actions
    }

    /**
     * Open public profile is always first. A non-owner gets only that one entry. An owner also
     * gets set owner and exclude, in that order.
     */
    fun mapForMember(member: ChatMember, isOwner: Boolean): List<Action<ChatMemberMenuAction>> {
        val actions = mutableListOf<Action<ChatMemberMenuAction>>()

        actions.add(
            Action(
                title = R.string.Messaging_MemberMenu_Action_OpenPublicProfile,
                icon = UiKitR.drawable.ic_profile,
                accent = Action.Accent.NEUTRAL,
                action = ChatMemberMenuAction.ShowPublicProfile(employeeId = member.id)
            )
        )

        if (isOwner) {
            // Ownership can only be handed to a member whose status is ACTIVE, while exclude is
            // added whatever the status.
            if (member.status == EmployeeStatus.ACTIVE) {
                actions.add(
                    Action(
                        title = R.string.Messaging_MemberMenu_Action_SetOwner,
                        icon = UiKitR.drawable.ic_owner,
                        accent = Action.Accent.NEUTRAL,
                        action = ChatMemberMenuAction.SetOwner(employeeId = member.id)
                    )
                )
            }

            actions.add(
                Action(
                    title = R.string.Messaging_MemberMenu_Action_Exclude,
                    icon = UiKitR.drawable.ic_user_minus,
                    accent = Action.Accent.CRITICAL,
                    action = ChatMemberMenuAction.Exclude(employeeId = member.id)
                )
            )
        }

        return actions
    }

    /**
     * Edit and delete need the message to be the user's own and the chat not to be read-only. Copy
     * depends only on the message content. Edit comes first and delete last, so the result can be
     * empty.
     */
    fun mapForMessage(
        message: ChatMessage,
        isUserMessage: Boolean,
        isReadOnly: Boolean
    ): List<Action<MessageMenuAction>> {
        val actions = mutableListOf<Action<MessageMenuAction>>()

        if (isUserMessage && !isReadOnly) {
            actions.add(
                Action(
                    title = R.string.Messaging_MessageMenu_Action_Edit,
                    icon = UiKitR.drawable.ic_ds_edit_2,
                    accent = Action.Accent.NEUTRAL,
                    action = MessageMenuAction.Edit(messageId = message.id)
                )
            )
        }

        // Copy needs a UserMessage type with non-blank text. Any other type, or a null, empty or
        // whitespace-only text, yields null or false and skips it. For example, the user's own
        // message "hi" in a read-only chat yields only copy.
        if (((message.type as? ChatMessageType.UserMessage)?.text)?.isNotBlank() == true) {
            actions.add(
                Action(
                    title = R.string.Messaging_MessageMenu_Action_Copy,
                    icon = UiKitR.drawable.ic_copy_2,
                    accent = Action.Accent.NEUTRAL,
                    action = MessageMenuAction.Copy(messageId = message.id)
                )
            )
        }

        if (isUserMessage && !isReadOnly) {
            actions.add(
                Action(
                    title = R.string.Messaging_MessageMenu_Action_Delete,
                    icon = UiKitR.drawable.ic_delete_2,
                    accent = Action.Accent.CRITICAL,
                    action = MessageMenuAction.Delete(messageId = message.id)
                )
            )
        }

        return actions
    }
}
