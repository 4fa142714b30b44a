/*
 * Merges parsed learning tracks into the ObjectBox store in two phases. update is called once per
 * parsed track. It looks up or creates the track, its stages and their courses, removes each id it
 * sees from the diff's old-id sets and queues changed entities in the diff. After all tracks are
 * processed, applyDiff deletes the entities whose ids were never seen and then writes the queued
 * ones. Nothing is stored during update itself; the diff is the shared state linking the two
 * phases.
 */
package com.torleno.islearn.corecontent.repository.content

import com.torleno.islearn.corecontent.domain.learningTrack.StageProgress
import com.torleno.islearn.corecontent.domain.refresh.LearningTrackCourseId
import com.torleno.islearn.corecontent.domain.refresh.LearningTrackDiff
import com.torleno.islearn.corecontent.repository.learningTrack.ParsedLearningTrack
import com.torleno.islearn.corecontent.repository.learningTrack.ParsedLearningTrackStage
import com.torleno.islearn.corecontent.repository.learningTrack.ParsedLearningTrackCourse
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrack
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackCourse
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackCourse_
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackStage
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackStage_
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrack_
import com.torleno.islearn.coreobjectbox.extensions.caseSensitive
import com.torleno.islearn.coreobjectbox.extensions.find
import com.torleno.islearn.coreutils.time.DateUtils

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class LearningTrackUpdater @Inject constructor(
    boxStore: BoxStore
) {

    /**
     * There is one box per entity kind. Stages refer to their track through learningTrackServerId,
     * and courses refer to their stage through stageServerId.
     */
    private val mLearningTracksBox: Box<DbLearningTrack> = boxStore.boxFor()
    private val mLearningTrackStagesBox: Box<DbLearningTrackStage> = boxStore.boxFor()
    private val mLearningTrackCoursesBox: Box<DbLearningTrackCourse> = boxStore.boxFor()

    /**
     * Removing the server id from oldLearningTrackServerIds marks the track as still present, so
     * applyDiff will not delete it. The catalog or main flag is set only when the track is first
     * created. The track is queued for saving only when hasUpdates is true, but its stages and
     * courses are processed either way.
     */
    fun update(
        parsedLearningTrack: ParsedLearningTrack,
        diff: LearningTrackDiff,
        fromCatalog: Boolean
    ) {
        parsedLearningTrack.id.value.run {
            diff.oldLearningTrackServerIds.remove(this)
            var track = mLearningTracksBox.find(DbLearningTrack_.serverId, this)
                .firstOrNull()
            if (track == null) {
                track = DbLearningTrack(
                    serverId = this,
                    uid = parsedLearningTrack.uid
                )

                if (fromCatalog) {
                    track.catalogContent = true
                } else {
                    track.mainContent = true
                }
            }

            if (parsedLearningTrack.hasUpdates()) {
                track.run {
                    title = parsedLearningTrack.title ?: title
                    description = parsedLearningTrack.description ?: description
                    awardsCertificateOnCompletion =
                        parsedLearningTrack.awardsCertificateOnCompletion
                            ?: awardsCertificateOnCompletion
                    // Unlike the other fields, a missing image URL clears the stored one instead
                    // of keeping it.
                    backgroundImageURL = parsedLearningTrack.backgroundImageURL ?: ""
                    completedCoursesCount =
                        parsedLearningTrack.completedCoursesCount ?: completedCoursesCount
                    completedCoursesPercent =
                        parsedLearningTrack.completedCoursesPercent ?: completedCoursesPercent
                    overdueCoursesCount = parsedLearningTrack.overdueCoursesCount ?: overdueCoursesCount
                    courseCount = parsedLearningTrack.coursesCount ?: courseCount
                }

                diff.addNewLearningTrack(track)
            }

            // A built-in stage is always shown open, so the first stage that is not built in is the
            // one expanded.
            val firstStageIndex = parsedLearningTrack.stages.indexOfFirst { it.isBuiltIn != true }
            parsedLearningTrack.stages.forEachIndexed { index, stage ->
                updateLearningTrackStage(this, stage, diff, index == firstStageIndex, fromCatalog)
            }
        }
    }

    /**
     * Deletion runs before the puts, so the rows queued in the diff are written after the delete
     * queries and cannot be removed by them when ids overlap.
     */
    fun applyDiff(
        diff: LearningTrackDiff,
        learningTrackCourseIds: List<Long>,
        learningTrackStageIds: List<String>
    ) {
        removeOldLearningTracks(diff, learningTrackCourseIds, learningTrackStageIds)
        setNewLearningTracks(diff)
    }

    /**
     * Stages are looked up by server id alone, and the catalog or main flag is set on every call,
     * not only on creation. The stage itself is queued only when isNeedToUpdate holds, while its
     * courses are always visited with the stage's server id.
     */
    private fun updateLearningTrackStage(
        learningTrackId: Long,
        stage: ParsedLearningTrackStage,
        diff: LearningTrackDiff,
        isFirstStage: Boolean,
        fromCatalog: Boolean
    ) {
        stage.id.value.run {
            diff.oldLearningTrackStageServerIds.remove(this)
            var oldStage = find(mLearningTrackStagesBox, DbLearningTrackStage_.serverId, this)
                .firstOrNull()
            if (oldStage == null) {
                oldStage = DbLearningTrackStage(
                    serverId = this,
                    learningTrackServerId = learningTrackId
                )
            }
            if (fromCatalog) {
                oldStage.catalogContent = true
            } else {
                oldStage.mainContent = true
            }

            setFirstStageExpandingIfNeed(oldStage, isFirstStage)
            if (isNeedToUpdate(oldStage, stage)) {
                updateStage(oldStage, stage, diff)
            }

            stage.courses.forEach {
                updateLearningTrackCourse(this, it, diff, fromCatalog)
            }
        }
    }

    private fun setFirstStageExpandingIfNeed(oldStage: DbLearningTrackStage, isFirstStage: Boolean) {
        // An id of 0 means the stage has not yet been put into ObjectBox, so a stage that is
        // already stored keeps its saved expanded state.
        if (oldStage.id == 0L && isFirstStage) {
            // A newly created first stage is expanded by default
            oldStage.isExpanded = true
        }
    }

    /**
     * A changed order or availability forces an update even when hasUpdates is false, for example
     * a stage that moved from index 1 to index 0.
     */
    private fun isNeedToUpdate(
        oldStage: DbLearningTrackStage,
        newStage: ParsedLearningTrackStage
    ): Boolean =
        newStage.hasUpdates() ||
                oldStage.order != newStage.order ||
                oldStage.isAvailable != newStage.isAvailable

    private fun updateStage(
        oldStage: DbLearningTrackStage,
        newStage: ParsedLearningTrackStage,
        diff: LearningTrackDiff
    ) {
        with(oldStage) {
            isAvailable = newStage.isAvailable ?: isAvailable
            title = newStage.title ?: title
            isBuiltIn = newStage.isBuiltIn ?: isBuiltIn
            order = newStage.order
            progress = getProgress(newStage.progress, progress)
        }
        diff.addNewLearningTrackStage(oldStage)
    }

    /**
     * A null status keeps the stored progress. Because the when is an expression over
     * StageProgress, a new enum value will not compile until it is mapped here.
     */
    private fun getProgress(
        progress: StageProgress?,
        oldProgress: DbLearningTrackStage.Progress
    ): DbLearningTrackStage.Progress =
        when (progress) {
            null -> oldProgress
            StageProgress.NOT_STARTED -> DbLearningTrackStage.Progress.NOT_STARTED
            StageProgress.IN_PROGRESS -> DbLearningTrackStage.Progress.IN_PROGRESS
            StageProgress.COMPLETED -> DbLearningTrackStage.Progress.COMPLETED
            StageProgress.INCOMPLETE -> DbLearningTrackStage.Progress.INCOMPLETE
        }

    /**
     * A course row is identified by the pair of course id and stage server id, so the same course
     * in two stages gives two rows. Every visited course is queued whether or not it changed, and
     * its access date is always replaced by the parsed value.
     */
    private fun updateLearningTrackCourse(
        stageId: String,
        course: ParsedLearningTrackCourse,
        diff: LearningTrackDiff,
        fromCatalog: Boolean
    ) {
        course.id.run {
            val id = LearningTrackCourseId.from(this, stageId)
            diff.oldLearningTrackCourseIds.remove(id)
            var oldCourse = mLearningTrackCoursesBox.query()
                .equal(DbLearningTrackCourse_.courseId, this)
                .equal(DbLearningTrackCourse_.stageServerId, stageId, caseSensitive())
                .build().findFirst()
            if (oldCourse == null) {
                oldCourse = DbLearningTrackCourse(
                    courseId = this,
                    stageServerId = stageId
                )
            }
            if (fromCatalog) {
                oldCourse.catalogContent = true
            } else {
                oldCourse.mainContent = true
            }

            with(oldCourse) {
                isAvailable = course.isAvailable ?: isAvailable
                accessDate = DateUtils.iso8601toDate(course.accessDate)
                order = course.order
            }

            diff.addNewLearningTrackCourse(oldCourse)
        }
    }

    /**
     * Tracks and stages are deleted by the ids left in the diff after update removed every one it
     * saw. Courses are instead matched against both passed lists independently: ids [5, 7] and
     * stages [a, b] remove every stored pair among them, including (5, b) and (7, a).
     */
    private fun removeOldLearningTracks(
        diff: LearningTrackDiff,
        learningTrackCourseIds: List<Long>,
        learningTrackStageIds: List<String>
    ) {
        mLearningTracksBox.query()
            .`in`(
                DbLearningTrack_.serverId,
                diff.oldLearningTrackServerIds.toLongArray()
            )
            .build()
            .remove()

        mLearningTrackStagesBox.query()
            .`in`(
                DbLearningTrackStage_.serverId,
                diff.oldLearningTrackStageServerIds.toTypedArray(),
                caseSensitive()
            )
            .build()
            .remove()

        mLearningTrackCoursesBox.query()
            .`in`(DbLearningTrackCourse_.courseId, learningTrackCourseIds.toLongArray())
            .and()
            .`in`(
                DbLearningTrackCourse_.stageServerId,
                learningTrackStageIds.toTypedArray(),
                caseSensitive()
            )
            .build()
            .remove()
    }

    /**
     * put inserts rows whose id is 0 and overwrites rows already stored, so new and changed
     * entities are saved in the same way.
     */
    private fun setNewLearningTracks(diff: LearningTrackDiff) {
        mLearningTracksBox.put(diff.newLearningTracks)
        mLearningTrackStagesBox.put(diff.newLearningTrackStages)
        mLearningTrackCoursesBox.put(diff.newLearningTrackCourses)
    }

}
