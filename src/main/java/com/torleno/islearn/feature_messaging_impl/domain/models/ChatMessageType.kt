/*
 * Sealed set of message kinds, each choosing one employee as the memberId that ChatMessage
 * exposes.
 */
package com.torleno.islearn.feature_messaging_impl.domain.models

import com.torleno.islearn.core_employee.domain.EmployeeId

sealed class ChatMessageType(open val memberId: EmployeeId) {

    data class UserMessage(val text: String, val authorId: EmployeeId) : ChatMessageType(authorId)

    data class MemberLeft(override val memberId: EmployeeId) : ChatMessageType(memberId)

    /**
     * A single added member becomes memberId, and zero or several fall back to the author:
     * listOf(a) gives a, and listOf(a, b) gives authorId.
     */
    data class MembersAdded(val authorId: EmployeeId, val memberIds: List<EmployeeId>)
        : ChatMessageType(if (memberIds.size == 1) memberIds[0] else authorId)

    /**
     * Uses the same single-member rule as MembersAdded.
     */
    data class MembersRemoved(val authorId: EmployeeId, val memberIds: List<EmployeeId>)
        : ChatMessageType(if (memberIds.size == 1) memberIds[0] else authorId)

    data class ChatOwnerChanged(
        val previousOwnerId: EmployeeId,
        val currentOwnerId: EmployeeId
    ) : ChatMessageType(currentOwnerId)

    data class ChatTitleChanged(val authorId: EmployeeId) : ChatMessageType(authorId)
}
