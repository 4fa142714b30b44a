/*
 * Holds one parsed track stage with its order and courses; most other fields may be null.
 */
package com.torleno.islearn.corecontent.repository.learningTrack

import com.torleno.islearn.corecontent.domain.learningTrack.StageId
import com.torleno.islearn.corecontent.domain.learningTrack.StageProgress

data class ParsedLearningTrackStage(
    var id: StageId,
    var title: String?,
    var isAvailable: Boolean?,
    var isBuiltIn: Boolean?,
    var progress: StageProgress?,
    var order: Int,
    var courses: List<ParsedLearningTrackCourse>,
) {
    /**
     * Any non-null title, even an empty or blank one, counts as an update, unlike the track's
     * blank check.
     */
    fun hasUpdates(): Boolean {
        return title != null
    }
}
