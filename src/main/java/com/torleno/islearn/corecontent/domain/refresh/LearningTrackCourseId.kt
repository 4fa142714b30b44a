/*
 * Pairs a course id with a stage id as one value key; from wraps a raw Long and String, and
 * equality compares both parts.
 */
package com.torleno.islearn.corecontent.domain.refresh

import com.torleno.islearn.corecontent.domain.CourseId
import com.torleno.islearn.corecontent.domain.learningTrack.StageId

data class LearningTrackCourseId(val courseId: CourseId, val stageId: StageId) {

    companion object {
        fun from(courseId: Long, stageId: String): LearningTrackCourseId {
            return LearningTrackCourseId(CourseId(courseId), StageId(stageId))
        }
    }
}
