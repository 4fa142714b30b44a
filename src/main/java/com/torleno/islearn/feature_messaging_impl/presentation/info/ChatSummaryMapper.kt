/*
 * Builds the chat info screen's header and its member list from one Chat. Only group chats produce
 * data; for them, the group fields are copied into the header, and active members become list
 * items with the owner tagged and placed first.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.info

import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.presentation.common.ChatMemberMapper
import com.torleno.islearn.feature_messaging_res.EmployeeItem

import javax.inject.Inject

class ChatSummaryMapper @Inject constructor(
    private val chatMemberMapper: ChatMemberMapper,
) {
    fun map(chat: Chat): Pair<ChatInfoHeader, List<EmployeeItem>> {
        val group = chat.type as? Chat.Type.Group

        // A direct chat or any other non-group type gets the default header and an empty member
        // list.
        if (group == null) {
            return ChatInfoHeader.default() to listOf()
        }

        val header = ChatInfoHeader.default().copy(
            name = group.name,
            description = group.description,
            imageUrl = group.imageUrl,
            membersCount = group.membersCount,
            isMy = group.isMy,
        )

        // Members flagged deletedFromChat are dropped before mapping. The header's membersCount
        // still comes from the group unchanged, so it can differ from this list's size.
        val mapped = chatMemberMapper
            .map(
                members = group
                    .members
                    .filter { !it.deletedFromChat },
                type = EmployeeItem.Type.ACTION
            )
            .map { employee: EmployeeItem ->
                if (employee.id == group.ownerId.value) {
                    employee.copy(viewType = EmployeeItem.Type.OWNER)
                } else {
                    employee
                }
            }
            // Owner first, then the rest by name, ignoring case
            .sortedWith(Comparator { e1, e2 ->
                when {
                    e1.viewType == EmployeeItem.Type.OWNER
                            && e2.viewType != EmployeeItem.Type.OWNER -> -1

                    e1.viewType != EmployeeItem.Type.OWNER
                            && e2.viewType == EmployeeItem.Type.OWNER -> 1

                    else -> return@Comparator e1.name.compareTo(e2.name, true)
                }
            })

        return header to mapped
    }
}
