/*
 * Groups one update's messages into new, updated and deleted ids, with helpers for testing new
 * arrivals and finding edits.
 */
package com.torleno.islearn.feature_messaging_legacy.data

import com.torleno.islearn.feature_messaging_legacy.domain.Message
import com.torleno.islearn.feature_messaging_legacy.domain.MessageId

data class MessagesUpdate(
    val new: List<Message>,
    val updated: List<Message>,
    val deleted: Set<MessageId>
) {

    fun hasNewMessages(): Boolean =
        new.isNotEmpty()

    /**
     * Returns new followed by updated; deleted ids are not removed, and a message in both lists
     * appears twice.
     */
    fun getLivingMessages(): List<Message> =
        new + updated

    /**
     * Searches only updated and returns the first match, or null.
     */
    fun getEdited(id: MessageId): Message? =
        updated.firstOrNull { it.id == id }

    companion object {
        fun empty(): MessagesUpdate = MessagesUpdate(
            new = emptyList(),
            updated = emptyList(),
            deleted = emptySet()
        )
    }
}
