package com.torleno.islearn.feature_assignment_impl.presentation

import com.torleno.islearn.corecontent.domain.model.consts.AttachmentSendState
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentType
import com.torleno.islearn.feature_media_picker_api.ui.attachmentType

/** An image, shown as a preview rather than in the file list. */
internal val Attachment.isImage: Boolean get() = title.attachmentType() == AttachmentType.IMAGE

/** A file the portal has not refused for its size, which a send may still upload. */
internal fun Attachment.canSend(): Boolean = sendState != AttachmentSendState.SIZE_EXCEEDED
