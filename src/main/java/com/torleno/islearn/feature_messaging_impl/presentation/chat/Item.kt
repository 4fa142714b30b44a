/*
 * Models every row kind of a chat list as a sealed hierarchy: date headers, messages, member
 * notifications, a new-messages mark and the opening stubs of group and direct chats. Each
 * subclass passes one fixed integer to BaseAdapterItem, so the row kind is known both from the
 * Kotlin class and from that number. Message and Notification hold nested variants for their
 * display style and cause.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId

/**
 * Six leaf classes map one-to-one onto the six distinct companion constants, so no two row kinds
 * share a type number.
 */
sealed class Item(type: Int) : BaseAdapterItem(type) {

    data class Date(
        val itemId: Long,
        val date: String,
        val marginTop: Int
    ) : Item(type = DATE_TYPE)

    data class Message(
        val itemId: Long,
        val id: ChatMessageId,
        val text: String,
        val time: String,
        val authorId: EmployeeId,
        val authorName: String,
        val authorAvatar: String?,
        val isEdited: Boolean,
        val viewType: Type,
        val marginTop: Int,
        val isSelected: Boolean,
        val isAuthorDeleted: Boolean,
        val subjectTitle: String?,
        val attachments: List<MessageAttachmentItem>
    ) : Item(type = MESSAGE_TYPE) {
        /**
         * Type is a plain interface rather than sealed, so a when over it needs an else branch to
         * compile as an expression.
         */
        interface Type {
            object Outgoing : Type
            data class Incoming(
                val showAuthorAvatar: Boolean,
                val showAuthorName: Boolean,
                val isDirect: Boolean
            ) : Type
        }
    }

    data class Notification(
        val itemId: Long,
        val id: ChatMessageId,
        val memberId: EmployeeId,
        val memberAvatarUrl: String?,
        val memberName: String?,
        val cause: Cause,
        val marginTop: Int,
        val isAuthorDeleted: Boolean
    ) : Item(type = NOTIFICATION_TYPE) {
        /**
         * Like Message.Type, Cause is not sealed; only MembersAdded and MembersRemoved carry a
         * count.
         */
        interface Cause {
            data class MembersAdded(val count: Int) : Cause
            data class MembersRemoved(val count: Int) : Cause
            object MemberLeft : Cause
            object ChatOwnerChanged : Cause
            object ChatTitleChanged : Cause
        }
    }

    data class NewMessagesMark(
        val marginTop: Int
    ) : Item(type = NEW_MESSAGES_MARK_TYPE)

    /**
     * StartStub has no type of its own; each subclass supplies its constant, giving group and
     * direct stubs separate types under one supertype.
     */
    sealed class StartStub(type: Int) : Item(type) {
        data class GroupChat(
            val isOwner: Boolean,
            val label: String,
            val isImageEnabled: Boolean,
        ) : StartStub(GROUP_START_STUB_TYPE)

        data class DirectChat(
            val hasMessages: Boolean,
            val employeeAvatarUrl: String?,
            val isDeleted: Boolean,
            val employeeName: String,
            val employeeInfo: String
        ) : StartStub(DIRECT_START_STUB_TYPE)
    }

    companion object {
        const val MESSAGE_TYPE = 0
        const val DATE_TYPE = 1
        const val NEW_MESSAGES_MARK_TYPE = 2
        const val NOTIFICATION_TYPE = 3
        const val GROUP_START_STUB_TYPE = 4
        const val DIRECT_START_STUB_TYPE = 5
    }
}
