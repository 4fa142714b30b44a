/*
 * Holds either the picked data of type T or an error; Error fits any T through Nothing.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.attachments

sealed class AttachmentsPickerResult<out T> {
    class Success<out T>(val data: T) : AttachmentsPickerResult<T>()
    class Error(val type: AttachmentPickerError) : AttachmentsPickerResult<Nothing>()
}
