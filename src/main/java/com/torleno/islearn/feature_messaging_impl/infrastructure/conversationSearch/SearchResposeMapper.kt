/*
 * Converts a parsed participant-list response into app-layer ParticipantInfo values, one per entry
 * and in the same order. The public extension maps the list, a private one builds each
 * ParticipantInfo by wrapping the uid in ParticipantId, and a third translates the status enum.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure.conversationSearch

import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ParticipantInfo
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantId
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantStatus

fun ParticipantListJson.toParticipantInfoList(): List<ParticipantInfo> {
    return participants.map { it.toParticipantInfo() }
}

private fun ParticipantJson.toParticipantInfo(): ParticipantInfo {
    return ParticipantInfo(
        uid = ParticipantId(this.uid),
        name = this.name,
        avatarUrl = this.avatarUrl,
        status = this.status.toParticipantStatus()
    )
}

/**
 * The when covers every ParticipantStatusJson constant with no else branch, so a new constant
 * there stops this from compiling until it is mapped.
 */
private fun ParticipantJson.ParticipantStatusJson.toParticipantStatus(): ParticipantStatus {
    return when (this) {
        ParticipantJson.ParticipantStatusJson.ACTIVE -> ParticipantStatus.ACTIVE
        ParticipantJson.ParticipantStatusJson.DELETED -> ParticipantStatus.DELETED
        ParticipantJson.ParticipantStatusJson.INACTIVE -> ParticipantStatus.INACTIVE
        ParticipantJson.ParticipantStatusJson.NOT_AVAILABLE -> ParticipantStatus.NOT_AVAILABLE
    }
}
