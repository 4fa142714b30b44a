/*
 * Talks to the portal's assessment endpoints through RequestWrapper. Each suspend method builds
 * one HttpRequest and passes a lambda that maps the parsed JSON class to a domain model through
 * JsonDataMapper, so every result comes back as an ApiResult. Assignment-level calls share the
 * path from assignmentPath, and attempt-level calls start from ATTEMPTS. The file upload is the
 * exception: it goes through BasicApi with a listener and is exposed as a Flow of progress.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.data

import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.api.IUploadAttachmentListener
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_assignment_assessment_impl.data.json.AssignmentSummaryJson
import com.torleno.islearn.feature_assignment_assessment_impl.data.json.AttachmentUploadUrlJson
import com.torleno.islearn.feature_assignment_assessment_impl.data.json.AttemptJson
import com.torleno.islearn.feature_assignment_assessment_impl.data.json.AttemptSummaryJson
import com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces.IAssignmentAssessmentGateway
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentSummary
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentUploadUrl
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Attempt
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptSummary
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.EnrollmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.sendRating.AttachmentUploadProgress
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * The portal's assessment API (assignment_assessment/...): the attempts to grade, an assignment and
 * a learner's attempts as graded, the grade's files and the grade.
 */
class AssignmentAssessmentGateway @Inject constructor(
    private val requestWrapper: RequestWrapper,
    private val mapper: JsonDataMapper,
) : IAssignmentAssessmentGateway {

    /**
     * Whose attempts these are to grade is left to AssignmentListDomainMapper.
     */
    override suspend fun getAttemptsToGrade(): ApiResult<List<AttemptSummary>> =
        requestWrapper({ list: Array<AttemptSummaryJson> -> list.map { with(mapper) { it.asDomain(isMine = false) } } }) {
            // The response is parsed as an array, so an empty JSON array maps to an empty list.
            HttpRequest.get(Array<AttemptSummaryJson>::class.java, ATTEMPTS)
        }

    override suspend fun getAssignmentSummary(assignmentId: AssignmentId, enrollmentId: EnrollmentId): ApiResult<AssignmentSummary> =
        requestWrapper({ json: AssignmentSummaryJson -> with(mapper) { json.asDomain() } }) {
            // Example: an enrollment whose value is 12 and an assignment whose value is 5 give
            // assignment_assessment/enrollments/12/assignments/5.
            HttpRequest.get(AssignmentSummaryJson::class.java, assignmentPath(assignmentId, enrollmentId))
        }

    override suspend fun getAttempts(assignmentId: AssignmentId, enrollmentId: EnrollmentId): ApiResult<List<Attempt>> =
        requestWrapper({ list: Array<AttemptJson> -> list.map { with(mapper) { it.asDomain() } } }) {
            // This is the same path with /attempts appended, for example
            // .../enrollments/12/assignments/5/attempts.
            HttpRequest.get(Array<AttemptJson>::class.java, assignmentPath(assignmentId, enrollmentId) + "/attempts")
        }

    override suspend fun getAttachmentUploadUrl(
        assignmentId: AssignmentId,
        enrollmentId: EnrollmentId,
        attachmentName: String,
        attachmentLength: Long,
    ): ApiResult<AttachmentUploadUrl> =
        requestWrapper({ json: AttachmentUploadUrlJson -> with(mapper) { json.asDomain() } }) {
            // The POST body carries the file's name and its length under size, e.g. name
            // report.pdf with size 2048.
            HttpRequest.post(
                AttachmentUploadUrlJson::class.java,
                assignmentPath(assignmentId, enrollmentId) + "/attachments",
                body = JSONObject().put("name", attachmentName).put("size", attachmentLength),
            )
        }

    /**
     * callbackFlow is cold: the upload starts each time the flow is collected, so every collection
     * uploads the file again.
     */
    override fun uploadAttachment(file: File, uploadUrl: String): Flow<AttachmentUploadProgress> = callbackFlow {
        BasicApi.uploadAttachmentFile(file, uploadUrl, object : IUploadAttachmentListener {
            override fun onProgress(bytesDownloaded: Long, bytesTotal: Long) {
                // trySend does not suspend, so it can be called from the listener's thread;
                // InProgress takes the total first, then the bytes so far.
                trySend(AttachmentUploadProgress.InProgress(bytesTotal, bytesDownloaded))
            }

            override fun onComplete() {
                // Complete is sent before close(), so collectors receive it and then the flow ends
                // normally.
                trySend(AttachmentUploadProgress.Complete)
                close()
            }

            override fun onError(cause: Throwable) {
                // Closing with the cause makes collection of the flow throw that error.
                close(cause)
            }
        })
        // Keeps the producer open until a listener callback calls close() or the collector is
        // cancelled; callbackFlow throws if its block returns without this.
        awaitClose()
    }

    override suspend fun rateAttempt(attemptId: AttemptId, score: Int, text: String, attachmentIds: List<AttachmentId>): ApiResult<Unit> =
        requestWrapper({ _: Any -> }) {
            // The response is parsed as Any and discarded by the mapping lambda, so only success
            // or failure reaches the caller. The attachment ids' values go out as a JSON array,
            // e.g. ids a1 and a2 become [a1, a2], and no attachments give an empty array.
            HttpRequest.post(
                Any::class.java,
                "$ATTEMPTS/$attemptId/grade",
                body = JSONObject()
                    .put("score", score)
                    .put("text", text)
                    .put("attachments", JSONArray(attachmentIds.map { it.value })),
            )
        }

    /**
     * Shared prefix of the three assignment-level calls; each id is inserted through its value
     * property.
     */
    private fun assignmentPath(assignmentId: AssignmentId, enrollmentId: EnrollmentId) =
        "assignment_assessment/enrollments/${enrollmentId.value}/assignments/${assignmentId.value}"

    private companion object {
        /**
         * Base path for both the attempt list and the grading of a single attempt.
         */
        const val ATTEMPTS = "assignment_assessment/attempts"
    }
}
