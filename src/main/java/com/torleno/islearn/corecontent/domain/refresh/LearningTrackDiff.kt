/*
 * Gathers, during a learning track refresh, the stored track, stage and track course ids that are
 * to be deleted and the new records that are to be written. Callers fill both sides and then read
 * them.
 */
package com.torleno.islearn.corecontent.domain.refresh

import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrack
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackCourse
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackStage

/**
 * The old sets start with everything stored and lose each id a refresh sees again; what is left
 * is deleted. The new lists gather what the refresh wrote.
 */
data class LearningTrackDiff(
    val oldLearningTrackServerIds: MutableSet<Long>,
    val oldLearningTrackStageServerIds: MutableSet<String>,
    val oldLearningTrackCourseIds: MutableSet<LearningTrackCourseId>,
) {
    /**
     * These lists are private and mutable, so only the add methods change them. The public getters
     * return the same list objects typed as read-only List. Because they are body properties,
     * equals, hashCode and copy leave them out, and a copy starts with empty lists.
     */
    private val mNewLearningTracks = ArrayList<DbLearningTrack>()
    private val mNewLearningTrackStages = ArrayList<DbLearningTrackStage>()
    private val mNewLearningTrackCourses = ArrayList<DbLearningTrackCourse>()

    val newLearningTracks: List<DbLearningTrack>
        get() = mNewLearningTracks

    val newLearningTrackStages: List<DbLearningTrackStage>
        get() = mNewLearningTrackStages

    val newLearningTrackCourses: List<DbLearningTrackCourse>
        get() = mNewLearningTrackCourses

    fun addNewLearningTrack(track: DbLearningTrack) = mNewLearningTracks.add(track)

    fun addNewLearningTrackStage(stage: DbLearningTrackStage) = mNewLearningTrackStages.add(stage)

    fun addNewLearningTrackCourse(course: DbLearningTrackCourse) = mNewLearningTrackCourses.add(course)

    companion object {
        // Empty old-id sets, so nothing starts out marked for deletion.
        fun empty() = LearningTrackDiff(HashSet(), HashSet(), HashSet())
    }
}
