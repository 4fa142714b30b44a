/*
 * Maps repository and attachment picker errors to user-facing strings from resources, with domain
 * errors resolved through ErrorStrings. Neither when expression has an else branch, so a new error
 * case will not compile until it is given a string here.
 */
package com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList

import android.content.res.Resources

import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreres.R
import com.torleno.islearn.feature_questions_answers_impl.domain.RepoError
import com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.attachments.AttachmentPickerError

import javax.inject.Inject

class ErrorsTextProvider @Inject constructor(
    private val resources: Resources
) {

    /**
     * Built once from the injected resources and reused for every domain error.
     */
    private val mErrorStrings = ErrorStrings(resources)

    fun from(repoError: RepoError): String = when (repoError) {
        is RepoError.Unknown -> resources.getString(R.string.unknown_error)
        is RepoError.NoConnection -> resources.getString(R.string.no_internet_connection)
        is RepoError.AttachmentMaxSizeReached -> resources.getString(R.string.file_size_limit)
        is RepoError.Domain -> mErrorStrings.get(repoError.value)
    }

    fun from(pickerError: AttachmentPickerError): String = when (pickerError) {
        AttachmentPickerError.Undefined -> resources.getString(R.string.unknown_error)
        AttachmentPickerError.MaxSizeReached -> resources.getString(R.string.attachment_max_size_exceeded)
        AttachmentPickerError.CantGetMedia -> resources.getString(R.string.cant_get_media)
        AttachmentPickerError.Canceled -> resources.getString(R.string.operation_canceled)
        // Uses the feature module's own string, the same text maxAttachmentsExceed returns, rather
        // than the shared resources used by the other cases.
        AttachmentPickerError.MaxCountReached -> resources.getString(com.torleno.islearn.feature_questions_answers_impl.R.string.max_attachments_exceed)
    }

    fun maxAttachmentsExceed(): String = resources.getString(com.torleno.islearn.feature_questions_answers_impl.R.string.max_attachments_exceed)
}
