/*
 * Uploading a grade's files is two-step: getAttachmentUploadUrl registers a file and returns its
 * id and address, then uploadAttachment sends the bytes. rateAttempt submits the score, the text
 * and the collected ids last.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentUploadUrl
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.EnrollmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.sendRating.AttachmentUploadProgress
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * The portal's side of a grade: the files the curator attaches, then the grade itself.
 */
interface IRateAttemptGateway {
    /**
     * The file name and byte length are sent before any upload. The returned id is what
     * rateAttempt later expects in attachmentIds.
     */
    suspend fun getAttachmentUploadUrl(
        assignmentId: AssignmentId,
        enrollmentId: EnrollmentId,
        attachmentName: String,
        attachmentLength: Long,
    ): ApiResult<AttachmentUploadUrl>

    /**
     * This call does not suspend. It returns a Flow of progress that the caller collects to follow
     * and await the transfer.
     */
    fun uploadAttachment(file: File, uploadUrl: String): Flow<AttachmentUploadProgress>

    /**
     * attachmentIds are the ids returned by getAttachmentUploadUrl, passed in for files already
     * uploaded.
     */
    suspend fun rateAttempt(attemptId: AttemptId, score: Int, text: String, attachmentIds: List<AttachmentId>): ApiResult<Unit>
}
