/*
 * Reads and updates learning tracks kept in an ObjectBox store, split over three boxes: tracks,
 * their stages and the stages' courses. Stages point to their track by the track's server id, and
 * courses point to their stage by the stage's server id string. Every lookup is therefore a query
 * on those fields rather than a relation. Results are mapped to local-storage domain objects, with
 * stages and courses sorted by their order field, and clear empties all three boxes.
 */
package com.torleno.islearn.corecontent.repository.learningTrack

import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.learningTrack.StageId
import com.torleno.islearn.corecontent.domain.learningTrack.StageProgress
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.LocalStorageLearningTrack
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.LocalStorageLearningTrackCourse
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.LocalStorageLearningTrackStage
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrack
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackCourse
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackCourse_
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackStage
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackStage_
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrack_
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * Tracks are keyed by their server id, which is also the id of the track's content item.
 */
@FeatureScope
class LocalLearningTrackStorage @Inject constructor(boxStore: BoxStore) : ILocalLearningTrackStorage {

    private val mTracksBox = boxStore.boxFor(DbLearningTrack::class.java)
    private val mStagesBox = boxStore.boxFor(DbLearningTrackStage::class.java)
    private val mCoursesBox = boxStore.boxFor(DbLearningTrackCourse::class.java)

    /**
     * Null when no track row has this server id; a blank background image URL becomes a null
     * thumbnail, and a null uid becomes an empty string.
     */
    override fun getLearningTrack(id: LearningTrackId): LocalStorageLearningTrack? =
        mTracksBox.query().equal(DbLearningTrack_.serverId, id.value).build().findFirst()?.let {
            LocalStorageLearningTrack(
                id = LearningTrackId(it.serverId),
                uid = it.uid.orEmpty(),
                title = it.title,
                description = it.description,
                thumbnailUrl = it.backgroundImageURL.ifBlank { null },
                awardsCertificateOnCompletion = it.awardsCertificateOnCompletion,
                courseCount = it.courseCount,
                completedCoursesCount = it.completedCoursesCount,
                overdueCourseCount = it.overdueCoursesCount,
                completedCoursePercent = it.completedCoursesPercent,
            )
        }

    /**
     * Each stage carries its own courses, read with one course query per stage.
     * StageProgress.valueOf matches by name, so the stored progress enum and the domain enum must
     * share constant names; a name missing from the domain enum throws IllegalArgumentException.
     */
    override fun getStages(id: LearningTrackId): List<LocalStorageLearningTrackStage> = stagesOf(id.value).map { stage ->
        LocalStorageLearningTrackStage(
            id = StageId(stage.serverId),
            rowId = stage.id,
            title = stage.title,
            isAvailable = stage.isAvailable,
            isBuiltIn = stage.isBuiltIn,
            isExpanded = stage.isExpanded,
            progress = StageProgress.valueOf(stage.progress.name),
            courses = coursesOf(stage.serverId),
        )
    }

    /**
     * id is a track server id; the result holds every course of the track, grouped by stage in
     * stage order, then in course order within each stage.
     */
    override fun getCourses(id: Long): List<LocalStorageLearningTrackCourse> =
        stagesOf(id).flatMap { coursesOf(it.serverId) }

    /**
     * stageId is the stage's row id; a stage of another track is left as it is.
     */
    override fun updateStageExpanded(stageId: Long, trackId: Long) {
        // A row id with no row also ends the call without a write.
        val stage = mStagesBox.get(stageId)?.takeIf { it.learningTrackServerId == trackId } ?: return
        // This toggles the flag, so two calls restore the first state; put writes the whole stage
        // row back.
        stage.isExpanded = !stage.isExpanded
        mStagesBox.put(stage)
    }

    /**
     * Matches the stage server id case-sensitively and gives null when no stage has it.
     */
    override fun getLearningTrackServerId_u1GE_Jc(stageId: String): Long? = mStagesBox.query()
        .equal(DbLearningTrackStage_.serverId, stageId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build()
        .findFirst()
        ?.learningTrackServerId

    override fun clear() {
        mTracksBox.removeAll()
        mStagesBox.removeAll()
        mCoursesBox.removeAll()
    }

    /**
     * Stages are matched by the track's server id, not its row id, and sorted ascending by order.
     */
    private fun stagesOf(trackId: Long): List<DbLearningTrackStage> = mStagesBox.query()
        .equal(DbLearningTrackStage_.learningTrackServerId, trackId)
        .order(DbLearningTrackStage_.order)
        .build()
        .find()

    /**
     * Course rows must match the stage server id exactly, case included, and are sorted by order
     * before mapping.
     */
    private fun coursesOf(stageServerId: String): List<LocalStorageLearningTrackCourse> = mCoursesBox.query()
        .equal(DbLearningTrackCourse_.stageServerId, stageServerId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .order(DbLearningTrackCourse_.order)
        .build()
        .find()
        .map { LocalStorageLearningTrackCourse(id = it.courseId, isAvailable = it.isAvailable, accessDate = it.accessDate) }
}
