/*
 * Sealed set of status cases for a learning track course, so a when over StatusState can cover
 * every case without an else branch.
 */
package com.torleno.islearn.feature_info_learning_track_impl.ui.structure.adapter

import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourseProgress
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourseRestrictions

/**
 * Every case except Completed carries restrictions; Passed and Failed also carry a percent.
 */
sealed class StatusState {
    class Hidden(val restrictions: LearningTrackCourseRestrictions): StatusState()
    /**
     * InProgress is the only case that carries a LearningTrackCourseProgress.
     */
    class InProgress(val progress: LearningTrackCourseProgress, val restrictions: LearningTrackCourseRestrictions): StatusState()
    /**
     * Completed holds no data, so it is a single shared object and is matched by identity.
     */
    object Completed: StatusState()
    class Passed(val percent: Int, val restrictions: LearningTrackCourseRestrictions): StatusState()
    class Failed(val percent: Int, val restrictions: LearningTrackCourseRestrictions): StatusState()
    class Incomplete(val restrictions: LearningTrackCourseRestrictions): StatusState()
}
