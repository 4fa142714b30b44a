/*
 * Reads stored tracks, their stages and their courses, flips a stage's expanded flag, and clears
 * the store. The data classes are the stored shapes, and asLearningTrackStage turns a stage into
 * its domain form.
 */
package com.torleno.islearn.corecontent.domain.learningTrack.localStorage

import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.learningTrack.StageId
import com.torleno.islearn.corecontent.domain.learningTrack.StageProgress
import java.util.Date

/**
 * Learning tracks as the last sync stored them.
 */
interface ILocalLearningTrackStorage {
    /**
     * May be null when no track is stored under this id.
     */
    fun getLearningTrack(id: LearningTrackId): LocalStorageLearningTrack?
    fun getStages(id: LearningTrackId): List<LocalStorageLearningTrackStage>
    /**
     * Takes a raw Long, not a LearningTrackId.
     */
    fun getCourses(id: Long): List<LocalStorageLearningTrackCourse>
    /**
     * Takes the stage's rowId and the track's raw id. No new value is passed, so the call itself
     * decides the flag.
     */
    fun updateStageExpanded(stageId: Long, trackId: Long)

    /**
     * The server id of the track that holds the stage, or null.
     */
    fun getLearningTrackServerId_u1GE_Jc(stageId: String): Long?
    fun clear()
}

/**
 * Keeps the track's counts and completion percent as stored.
 */
data class LocalStorageLearningTrack(
    val id: LearningTrackId,
    val uid: String,
    val title: String,
    val description: String,
    val thumbnailUrl: String?,
    val awardsCertificateOnCompletion: Boolean,
    val courseCount: Int,
    val completedCoursesCount: Int,
    val overdueCourseCount: Int,
    val completedCoursePercent: Int,
)

/**
 * Has the same fields as LearningTrackStage, but holds stored courses.
 */
data class LocalStorageLearningTrackStage(
    val id: StageId,
    val rowId: Long,
    val title: String,
    val isAvailable: Boolean,
    val isBuiltIn: Boolean,
    val isExpanded: Boolean,
    val progress: StageProgress,
    val courses: List<LocalStorageLearningTrackCourse>,
)

/**
 * accessDate is a java.util.Date, unlike the ZonedDateTime of the restriction types.
 */
data class LocalStorageLearningTrackCourse(
    val id: Long,
    val isAvailable: Boolean,
    val accessDate: Date?,
)
