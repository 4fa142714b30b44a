/*
 * Captures what is currently stored locally so that a later refresh can compare it with server
 * data. The flag sets the scope: for a catalog refresh it collects rows not marked as main
 * content, and otherwise rows not marked as catalog content. Content, chapter, attachment and
 * learning track rows are read straight from ObjectBox boxes. Progress, chapter progress,
 * enrollments and stored file ids come from the injected storages and are gathered only when the
 * refresh is not from the catalog. Everything is packed into one ContentDiff that holds the old
 * side of the comparison.
 */
package com.torleno.islearn.corecontent.repository.content

import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.domain.progress.ILocalChapterProgressStorage
import com.torleno.islearn.corecontent.domain.refresh.ContentDiff
import com.torleno.islearn.corecontent.domain.refresh.LearningTrackCourseId
import com.torleno.islearn.corecontent.domain.refresh.LearningTrackDiff
import com.torleno.islearn.coreobjectbox.db.attachment.DbAttachment
import com.torleno.islearn.coreobjectbox.db.attachment.DbAttachment_
import com.torleno.islearn.coreobjectbox.db.content.DbChapter
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItem
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItem_
import com.torleno.islearn.coreobjectbox.db.content.DbChapter_
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem_
import com.torleno.islearn.coreobjectbox.db.content.DbEnrollment
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrack
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackCourse
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackCourse_
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackStage
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackStage_
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrack_
import com.torleno.islearn.coreobjectbox.db.progress.DbChapterProgress
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData
import com.torleno.islearn.coreobjectbox.extensions.idSet

import io.objectbox.BoxStore

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

/**
 * Создает объекты, отражающие отличия между данными на сервере (кроме каталога)
 * и в локальном хранилище (для прогресса прохождения)
 */
@FeatureScope
internal class ContentDiffBuilder @Inject constructor(
    boxStore: BoxStore,
    private val enrollmentStorage: ILocalEnrollmentStorage,
    private val enrollmentPropertiesStorage: ILocalEnrollmentPropertiesStorage,
    private val chapterProgressStorage: ILocalChapterProgressStorage,
    private val fileStorage: ILocalFilesStorage
) {
    /**
     * The boxes are opened once per instance and shared by every query below. Each query is built
     * fresh on each call, so nothing is cached between create calls.
     */
    private val mContentItemBox = boxStore.boxFor(DbContentItem::class.java)
    private val mChapterBox = boxStore.boxFor(DbChapter::class.java)
    private val mChapterItemBox = boxStore.boxFor(DbChapterItem::class.java)
    private val mAttachmentBox = boxStore.boxFor(DbAttachment::class.java)
    private val mLearningTracksBox = boxStore.boxFor(DbLearningTrack::class.java)
    private val mLearningTrackStagesBox = boxStore.boxFor(DbLearningTrackStage::class.java)
    private val mLearningTrackCoursesBox = boxStore.boxFor(DbLearningTrackCourse::class.java)

    /**
     * Every collection is loaded at the time of the call, so the result reflects local storage at
     * that moment. Chapter items are loaded first because the training sessions are derived from
     * them.
     */
    fun create(fromCatalog: Boolean): ContentDiff {
        val chapterItemPairList = getChapterItems(fromCatalog)
        // Follows each chapter item's training relation to its session and drops items with no
        // training or no session. Sessions are keyed by id, so items that share a session give a
        // single entry.
        val sessions = chapterItemPairList.values.asSequence().mapNotNull {
            it.training.target?.session?.target
        }.associateByTo(HashMap()) { it.id }
        // Fields not passed here keep the values from ContentDiff.empty(). Each id set is copied
        // into a mutable set.
        return ContentDiff.empty().copy(
            oldContentIds = getContentIds(fromCatalog).toMutableSet(),
            oldChaptersIds = getChapterIds(fromCatalog).toMutableSet(),
            oldChapterItems = chapterItemPairList,
            oldAttachmentIds = getAttachmentsIds(fromCatalog).toMutableSet(),
            oldProgress = getProgress(fromCatalog),
            oldChapterProgress = getChapterProgress(fromCatalog),
            oldEnrollments = getEnrollments(fromCatalog),
            learningTrackDiff = getLearningTrackDiff(fromCatalog),
            oldStoredFileIds = getStoredFileIds(fromCatalog),
            oldTrainingSessions = sessions
        )
    }

    /**
     * Collects server ids of tracks and stages, and composite keys of track courses, with the same
     * scope flag as the other queries. mapTo(LinkedHashSet) keeps the query order and merges
     * repeated server ids.
     */
    private fun getLearningTrackDiff(fromCatalog: Boolean): LearningTrackDiff {
        val learningTracks = if (fromCatalog) {
            mLearningTracksBox.query().equal(DbLearningTrack_.mainContent, false)
        } else {
            mLearningTracksBox.query().equal(DbLearningTrack_.catalogContent, false)
        }.build().find().mapTo(LinkedHashSet()) { it.serverId }

        val learningTrackStages = if (fromCatalog) {
            mLearningTrackStagesBox.query().equal(DbLearningTrackStage_.mainContent, false)
        } else {
            mLearningTrackStagesBox.query().equal(DbLearningTrackStage_.catalogContent, false)
        }.build().find().mapTo(LinkedHashSet()) { it.serverId }

        // A course is keyed by its course id together with its stage server id, so the same course
        // in two stages gives two distinct entries.
        val learningTrackCourses = if (fromCatalog) {
            mLearningTrackCoursesBox.query().equal(DbLearningTrackCourse_.mainContent, false)
        } else {
            mLearningTrackCoursesBox.query().equal(DbLearningTrackCourse_.catalogContent, false)
        }.build().find().mapTo(LinkedHashSet()) { LearningTrackCourseId.from(it.courseId, it.stageServerId) }

        return LearningTrackDiff(
            learningTracks,
            learningTrackStages,
            learningTrackCourses
        )
    }

    /**
     * Only ids are kept here, not entities, for the content items in scope.
     */
    private fun getContentIds(fromCatalog: Boolean): Set<Long> {
        return if (fromCatalog) {
            mContentItemBox.query().equal(DbContentItem_.mainContent, false).build().idSet()
        } else {
            mContentItemBox.query().equal(DbContentItem_.catalogContent, false).build().idSet()
        }
    }

    private fun getChapterIds(fromCatalog: Boolean): Set<Long> {
        return if (fromCatalog) {
            mChapterBox.query().equal(DbChapter_.mainContent, false).build().idSet()
        } else {
            mChapterBox.query().equal(DbChapter_.catalogContent, false).build().idSet()
        }
    }

    /**
     * Unlike the other content queries, this one keeps whole entities keyed by id, because create
     * also reads their training relations.
     */
    private fun getChapterItems(fromCatalog: Boolean): MutableMap<Long, DbChapterItem> {
        return if (fromCatalog) {
            mChapterItemBox.query().equal(DbChapterItem_.mainContent, false)
        } else {
            mChapterItemBox.query().equal(DbChapterItem_.catalogContent, false)
        }.build().find().associateBy { it.id }.toMutableMap()
    }

    private fun getAttachmentsIds(fromCatalog: Boolean): Set<Long> {
        return if (fromCatalog) {
            mAttachmentBox.query().equal(DbAttachment_.mainContent, false).build().idSet()
        } else {
            mAttachmentBox.query().equal(DbAttachment_.catalogContent, false).build().idSet()
        }
    }

    /**
     * When fromCatalog is true, this returns an empty list without reading storage. Otherwise it
     * returns every enrollment property, with no mainContent or catalogContent filtering. The next
     * three methods follow the same pattern.
     */
    private fun getProgress(fromCatalog: Boolean): MutableList<DbProgressData> {
        return if (fromCatalog) {
            mutableListOf()
        } else enrollmentPropertiesStorage.getAll().toMutableList()
    }

    private fun getChapterProgress(fromCatalog: Boolean): MutableList<DbChapterProgress> {
        return if (fromCatalog) {
            mutableListOf()
        } else chapterProgressStorage.getAll().toMutableList()
    }

    private fun getEnrollments(fromCatalog: Boolean): MutableList<DbEnrollment> {
        return if (fromCatalog) {
            mutableListOf()
        } else enrollmentStorage.getAll().toMutableList()
    }

    /**
     * Stored file ids follow the same rule: a catalog refresh starts from an empty set.
     */
    private fun getStoredFileIds(fromCatalog: Boolean): MutableSet<Long> {
        return if (fromCatalog) {
            mutableSetOf()
        } else fileStorage.getStoredFileIds().toMutableSet()
    }
}
