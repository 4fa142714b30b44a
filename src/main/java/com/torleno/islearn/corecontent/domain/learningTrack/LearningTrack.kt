/*
 * Models a learning track as immutable values: its stages, status, certificate, timing and
 * assignment flags. The companion builds a placeholder instance, and the nested AssignmentState
 * groups the three assignment flags. Only lastViewDate and expert have defaults, so callers must
 * pass every other field.
 */
package com.torleno.islearn.corecontent.domain.learningTrack

import com.torleno.islearn.corecontent.domain.courses.CourseExpert
import java.util.Date

data class LearningTrack(
    val id: LearningTrackId,
    val uid: String,
    val title: String,
    val description: String,
    val status: LearningTrackStatus,
    val thumbnailUrl: String?,
    val certificate: LearningTrackCertificate,
    val lastViewDate: Date? = null,
    val structure: List<LearningTrackStage>,
    val expert: CourseExpert? = null,
    val serverOrder: Int?,
    val spentTime: Long,
    val duration: Long,
    val assignmentState: AssignmentState,
    val fromCatalog: Boolean,
) {
    companion object {
        /**
         * The placeholder has blank strings, no stages, and zero spent time and duration. Its
         * status is Completed with a stub progress, and it counts as assigned with no confirmation
         * or pending approval.
         */
        fun empty(): LearningTrack {
            return LearningTrack(
                id = LearningTrackId.stub(),
                uid = "",
                title = "",
                description = "",
                status = LearningTrackStatus.Completed(LearningTrackProgress.stub()),
                thumbnailUrl = null,
                certificate = LearningTrackCertificate.HIDDEN,
                structure = listOf(),
                serverOrder = null,
                spentTime = 0,
                duration = 0,
                assignmentState = AssignmentState(
                    isAssigned = true,
                    needConfirmation = false,
                    waitingForRequestApproving = false
                ),
                fromCatalog = false
            )
        }
    }

    /**
     * These are three independent flags, and nothing here stops more than one from being true.
     */
    data class AssignmentState(
        val isAssigned: Boolean,
        val needConfirmation: Boolean,
        val waitingForRequestApproving: Boolean,
    )
}
