package com.torleno.islearn.feature_messaging_impl.infrastructure.conversation

import com.torleno.islearn.feature_messaging_impl.app.conversation.PickedAttachment

/**
 * Ties a picked attachment to the id and url strings it is paired with.
 */
class PickedAttachmentLink(
        val id: String,
        val url: String,
        val attachment: PickedAttachment
)
