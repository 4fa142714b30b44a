/*
 * Submits a grade for an attempt and reports its progress as a flow of states. First, each picked
 * attachment is uploaded in turn, with byte and file counts sent as they arrive. Then the score,
 * text and collected attachment ids are sent to the rating use case. On success the attempt is
 * refreshed before Complete is sent. Any upload or rating error sends Error and closes the
 * channel, and the rating step checks for that before going on. All work runs on the io context
 * from the provider.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.sendRating

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.EnrollmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Progress
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.AttemptRefresher
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentSource
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId as PickedAttachmentId

class AttemptRatingSender @Inject constructor(
    private val uploadAttachment: UploadAttachmentUseCase,
    private val rateAttempt: RateAttemptUseCase,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val attemptRefresher: AttemptRefresher
) {

    /**
     * Holds everything one submission needs: the attempt, assignment and enrollment ids, the
     * comment text, the score, and the attachments to upload before rating.
     */
    data class Draft(
        val attemptId: AttemptId,
        val assignmentId: AssignmentId,
        val enrollmentId: EnrollmentId,
        val text: String,
        val score: Int,
        val attachments: List<PickedAttachment>
    )

    /**
     * Each collection starts a new run, since channelFlow is cold. The rating call waits until all
     * uploads have finished.
     */
    suspend operator fun invoke(draft: Draft): Flow<SendAttemptRatingState> = channelFlow {
        val attachmentIds = uploadAttachments(draft)
        /**
         * An upload error has already sent Error and closed the channel, so the rating is skipped
         * rather than sent without those files.
         */
        if (isClosedForSend) return@channelFlow
        /**
         * With no uploaded ids, the collector still gets one InProgress state before the rating
         * call, though it may have seen no upload progress at all.
         */
        if (attachmentIds.isEmpty()) {
            send(SendAttemptRatingState.InProgress(Progress(0L, 0L, 0, 0, Progress.Mode.DOWNLOAD)))
        }

        val result = rateAttempt(
            attemptId = draft.attemptId,
            score = draft.score,
            text = draft.text,
            attachmentIds = attachmentIds
        )

        when (result) {
            is ApiResult.Success -> {
                // The refresh finishes before Complete is sent, so collectors reacting to
                // completion see reloaded attempt data.
                attemptRefresher.refresh()
                send(SendAttemptRatingState.Complete)
                close()
            }

            is ApiResult.Error -> {
                send(SendAttemptRatingState.Error(result.errorType))
                close()
            }
        }
    }.flowOn(coroutineContextProvider.io)

    /**
     * Uploads run one after another, because collect() suspends until each attachment's flow ends.
     * Returns the ids in the order their uploads completed.
     */
    private suspend fun ProducerScope<SendAttemptRatingState>.uploadAttachments(
        draft: Draft
    ): List<AttachmentId> {
        var loadedFiles = 0
        val attachmentIds = mutableListOf<AttachmentId>()
        val loadedBytesPerAttachment = mutableMapOf<PickedAttachmentId, Long>()
        // Remote sources add 0 bytes, so the byte total counts only local files. File.length()
        // gives 0 for a path that does not exist.
        val totalBytes = draft.attachments
            .sumOf { attachment ->
                when (val source = attachment.source) {
                    is PickedAttachmentSource.Local -> File(source.path).length()
                    is PickedAttachmentSource.Remote -> 0L
                }
            }
        val totalFiles: Int = draft.attachments.count { it.source is PickedAttachmentSource.Local }
        draft.attachments.forEach { attachment ->
            uploadAttachment(draft, attachment)
                .onEach {
                    // Once an error has closed the channel, later states are dropped, but each
                    // remaining upload flow is still collected to its end.
                    if (isClosedForSend) return@onEach
                    when (it) {
                        is UploadAttachmentState.Complete -> {
                            attachmentIds += it.attachmentId
                            loadedFiles++
                            send(
                                SendAttemptRatingState.InProgress(
                                    Progress(
                                        loaded = loadedBytesPerAttachment.values.sum(),
                                        total = totalBytes,
                                        currentFile = loadedFiles,
                                        totalFiles = totalFiles,
                                        mode = Progress.Mode.UPLOAD
                                    )
                                )
                            )
                        }

                        is UploadAttachmentState.Error -> {
                            // Closing here makes invoke return before rating. The states for the
                            // remaining attachments are ignored by the check above.
                            send(SendAttemptRatingState.Error(it.type))
                            close()
                        }

                        is UploadAttachmentState.InProgress -> {
                            // Only the latest byte count per attachment is kept, so the sum never
                            // counts bytes twice. For example, A at 300 and B at 200 of a 1000
                            // total report 500/1000.
                            loadedBytesPerAttachment[attachment.id] = it.loaded
                            send(
                                SendAttemptRatingState.InProgress(
                                    Progress(
                                        loaded = loadedBytesPerAttachment.values.sum(),
                                        total = totalBytes,
                                        currentFile = loadedFiles,
                                        totalFiles = totalFiles,
                                        mode = Progress.Mode.UPLOAD
                                    )
                                )
                            )
                        }
                    }
                }.collect()
        }
        return attachmentIds
    }
}
