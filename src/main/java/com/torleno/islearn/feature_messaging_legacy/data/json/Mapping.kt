/*
 * Builds the two request bodies from a MessageDraft: a new message for a participant, or an edit
 * of an existing one. Both send only the uids of uploaded attachments.
 */
package com.torleno.islearn.feature_messaging_legacy.data.json

import com.torleno.islearn.feature_messaging_legacy.domain.MessageDraft

internal fun MessageDraft.asNewMessageJson(participantId: String) =
    MessageDraftJson(
        participantId = participantId,
        text = text,
        courseId = courseId,
        attachments = uploadedAttachments.map { it.uid },
    )

// A draft without a message id is sent with id 0
internal fun MessageDraft.asEditedMessageJson() =
    EditedMessageDraftJson(
        messageId = messageId?.value ?: 0L,
        text = text,
        attachmentIds = uploadedAttachments.map { it.uid },
    )
