/*
 * Serializable snapshot of a participant's id, name, optional avatar and status, as returned by
 * participant search.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversationSearch

import com.torleno.islearn.feature_messaging_impl.domain.ParticipantId
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantStatus
import java.io.Serializable

data class ParticipantInfo(
    val participantId: ParticipantId,
    val name: String,
    val avatarUrl: String?,
    val participantStatus: ParticipantStatus,
) : Serializable {
    companion object {
        /**
         * Placeholder with empty id and name, no avatar and ACTIVE status.
         */
        fun default() = ParticipantInfo(ParticipantId(""), "", null, ParticipantStatus.ACTIVE)
    }
}
