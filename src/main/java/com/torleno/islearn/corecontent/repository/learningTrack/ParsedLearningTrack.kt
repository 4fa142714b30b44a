/*
 * Holds one parsed learning track; id, uid and stages are required, while the other fields may be
 * null.
 */
package com.torleno.islearn.corecontent.repository.learningTrack

import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId

data class ParsedLearningTrack(
    var id: LearningTrackId,
    var uid: String,
    var title: String?,
    var description: String?,
    var completedCoursesCount: Int?,
    var completedCoursesPercent: Int?,
    var overdueCoursesCount: Int?,
    var coursesCount: Int?,
    var awardsCertificateOnCompletion: Boolean?,
    var backgroundImageURL: String?,
    var stages: List<ParsedLearningTrackStage>,
) {
    /**
     * True only when the title has non-whitespace text, so a null or blank title means no updates
     * whatever the other fields hold.
     */
    fun hasUpdates(): Boolean {
        return !title.isNullOrBlank()
    }
}
