/*
 * Lists four outcomes of sending an attachment, idle through upload error.
 */
package com.torleno.islearn.corecontent.domain.model.consts

enum class AttachmentSendState {
    IDLE,
    SENT,
    SIZE_EXCEEDED,
    UPLOAD_ERROR,
}
