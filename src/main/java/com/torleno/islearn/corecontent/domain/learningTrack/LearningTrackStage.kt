/*
 * The domain form of a track stage. It is built from the stored stage by copying each field, with
 * the course list supplied by the caller.
 */
package com.torleno.islearn.corecontent.domain.learningTrack

import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.LocalStorageLearningTrackStage

data class LearningTrackStage(
    val id: StageId,
    val rowId: Long,
    val title: String,
    val isAvailable: Boolean,
    val isBuiltIn: Boolean,
    val isExpanded: Boolean,
    val progress: StageProgress,
    val courses: List<LearningTrackCourse>,
)

/**
 * The stored stage's own courses are not used; the caller's list replaces them, because the two
 * course types differ.
 */
fun LocalStorageLearningTrackStage.asLearningTrackStage(courses: List<LearningTrackCourse>) = LearningTrackStage(
    id = id,
    rowId = rowId,
    title = title,
    isAvailable = isAvailable,
    isBuiltIn = isBuiltIn,
    isExpanded = isExpanded,
    progress = progress,
    courses = courses,
)

/**
 * A plain-function form of the extension, named toLearningTrackStage on the JVM so Java can call
 * it.
 */
@JvmName("toLearningTrackStage")
fun asLearningTrackStage(stage: LocalStorageLearningTrackStage, courses: List<LearningTrackCourse>) =
    stage.asLearningTrackStage(courses)
