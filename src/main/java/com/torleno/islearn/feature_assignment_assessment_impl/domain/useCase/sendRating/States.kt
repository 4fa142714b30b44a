package com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.sendRating

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Progress

/** A file's upload to the address the portal gave for it. */
sealed interface AttachmentUploadProgress {
    data class InProgress(val total: Long, val loaded: Long) : AttachmentUploadProgress
    data object Complete : AttachmentUploadProgress
}

/** A picked file's way to the portal: its upload, then the id the grade names it by. */
sealed interface UploadAttachmentState {
    data class InProgress(val total: Long, val loaded: Long) : UploadAttachmentState
    data class Complete(val attachmentId: AttachmentId) : UploadAttachmentState
    data class Error(val type: ApiResult.ErrorType) : UploadAttachmentState
}

/** Sending a grade: the files' upload, then the grade's end. */
sealed interface SendAttemptRatingState {
    data class InProgress(val data: Progress) : SendAttemptRatingState
    data object Complete : SendAttemptRatingState
    data class Error(val type: ApiResult.ErrorType) : SendAttemptRatingState
}
