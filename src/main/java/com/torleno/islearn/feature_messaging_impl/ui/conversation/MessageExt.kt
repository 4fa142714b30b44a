/*
 * Turns a message's existing attachments into picked attachments, so they can be shown and edited
 * alongside newly picked files.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import com.torleno.islearn.coreutils.FileUtils
import com.torleno.islearn.feature_messaging_impl.app.conversation.AttachmentUploadState
import com.torleno.islearn.feature_messaging_impl.app.conversation.PickedAttachment
import com.torleno.islearn.feature_messaging_impl.app.conversation.PickedAttachmentSource
import com.torleno.islearn.feature_messaging_impl.domain.Message

/**
 * Produces one entry per attachment in the same order. Each is marked as remote by its id and
 * starts NotStarted, so no upload is shown. The name is kept whole and also split into base name
 * and extension by FileUtils.
 */
fun Message.attachmentsAsPicked() = attachments.map {
    PickedAttachment(
        PickedAttachmentSource.Remote(it.id),
        it.type,
        AttachmentUploadState.NotStarted,
        it.name,
        FileUtils.getFilenameWithoutExtension(it.name),
        FileUtils.getFilenameExtension(it.name)
    )
}
