/*
 * The ways picking attachments can fail or end without a result. Each case is a data-less
 * singleton object, so cases are matched by identity.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.attachments

sealed class AttachmentPickerError {
    object Undefined : AttachmentPickerError()
    object MaxSizeReached : AttachmentPickerError()
    object CantGetMedia : AttachmentPickerError()
    object Canceled : AttachmentPickerError()
    object MaxCountReached : AttachmentPickerError()
}
