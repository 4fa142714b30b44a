/*
 * Reads learning path data from ObjectBox for the course screens: titles of materials and
 * trainings, catalog assignment flags, and a live chapter structure. The structure flow combines
 * four change sources and, on each emission, rebuilds the list from the chapters and chapter items
 * it received. Chapter progress and content items are read again through the two storages, so
 * their flows serve only as triggers.
 */
package com.torleno.islearn.corecontent.repository.learningPath

import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.domain.courses.CourseTrainingDescription
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.courses.ModuleDescription
import com.torleno.islearn.corecontent.domain.model.consts.CatalogStatus
import com.torleno.islearn.corecontent.domain.model.content.LearningPathStructure
import com.torleno.islearn.corecontent.domain.progress.ChapterProgressStatus
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.progress.ILocalChapterProgressStorage
import com.torleno.islearn.corecontent.repository.asChapter
import com.torleno.islearn.corecontent.repository.asChapterItem
import com.torleno.islearn.corecontent.repository.asChapterProgress
import com.torleno.islearn.coreobjectbox.db.content.DbChapter
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItem
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItemType
import com.torleno.islearn.coreobjectbox.db.content.DbChapter_
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem
import com.torleno.islearn.coreobjectbox.db.content.catalog.DbCatalogItem
import com.torleno.islearn.coreobjectbox.db.content.training.DbCourseTraining
import com.torleno.islearn.coreobjectbox.db.progress.DbChapterProgress
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_events_api.types.ITrainingTypesStorage
import io.objectbox.BoxStore
import io.objectbox.kotlin.toFlow
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

@FeatureScope
class LearningPathRepository @Inject constructor(
    boxStore: BoxStore,
    private val chapterProgressStorage: ILocalChapterProgressStorage,
    trainingTypesStorage: ITrainingTypesStorage,
    analyticsLogger: IAnalyticsLogger,
    private val localContentStorage: ILocalContentStorage,
    private val coroutineContextProvider: CoroutineContextProvider,
) : ILearningPathRepository {

    private val mContentItemBox = boxStore.boxFor(DbContentItem::class.java)
    private val mChapterBox = boxStore.boxFor(DbChapter::class.java)
    /**
     * getStructureFlow subscribes to this whole box, so a change to any course's chapter item
     * makes every open structure flow emit again.
     */
    private val mChapterItemBox = boxStore.boxFor(DbChapterItem::class.java)
    private val mCatalogItemBox = boxStore.boxFor(DbCatalogItem::class.java)
    private val mTrainingBox = boxStore.boxFor(DbCourseTraining::class.java)
    private val mChapterProgressBox = boxStore.boxFor(DbChapterProgress::class.java)

    /**
     * Ids with no stored item are dropped; the others keep their input order.
     */
    override fun getMaterialsDescription(materialsIds: List<Long>): List<ModuleDescription> =
        materialsIds.mapNotNull { id -> mContentItemBox.get(id) }
            .map { ModuleDescription(id = it.id, title = it.title, description = it.description) }

    /**
     * All trainings are loaded and then filtered in memory. The result follows stored row order,
     * not the order of trainingIds, and a null title becomes an empty string.
     */
    override fun getTrainingsDescription(trainingIds: List<String>): List<CourseTrainingDescription> =
        mTrainingBox.all
            .filter { it.trainingId in trainingIds }
            .map { CourseTrainingDescription(id = it.trainingId, title = it.title.orEmpty()) }

    /**
     * A missing catalog item is ignored.
     */
    override fun updateCategoryItemAssignment(contentId: Long, status: CatalogStatus) {
        val item = mCatalogItemBox.get(contentId) ?: return
        when (status) {
            // Granted access also clears any pending request, so the item no longer shows as
            // waiting.
            CatalogStatus.ALREADY_ASSIGNED, CatalogStatus.ACCESS_GRANTED -> {
                item.assigned = true
                item.waitingForRequestApproving = false
            }
            CatalogStatus.ACCESS_REQUESTED -> item.waitingForRequestApproving = true
            CatalogStatus.ACCESS_REQUEST_CANCELED -> item.waitingForRequestApproving = false
            else -> return
        }
        // Reached only for the four handled statuses; any other status returns early without
        // writing.
        mCatalogItemBox.put(item)
    }

    /**
     * Each chapter, in order, followed by its content items in order. Trainings of a chapter are
     * not content and are left out.
     */
    override suspend fun getStructureFlow(courseId: Long): Flow<LearningPathStructure> = combine(
        mChapterBox.query().equal(DbChapter_.contentId, courseId).build().subscribe().toFlow(),
        mChapterItemBox.query().build().subscribe().toFlow(),
        mChapterProgressBox.query().build().subscribe().toFlow(),
        localContentStorage.getContentItemFlow(courseId, null),
    ) { chapters, chapterItems, _, _ ->
        LearningPathStructure(
            chapters.sortedBy { it.orderNumber }.flatMap { chapter ->
                val progress = chapterProgressStorage[chapter.id]?.asChapterProgress()
                    ?: ChapterProgressStatus(ContentStatus.NOT_STARTED)
                // Each chapter with its progress, NOT_STARTED when none is stored, comes before
                // its content items in order. Items whose content item cannot be found for this
                // course are dropped.
                listOf<CourseItem>(chapter.asChapter(progress)) + chapterItems
                    .filter { it.chapterId == chapter.id && it.type == DbChapterItemType.CONTENT_ITEM }
                    .sortedBy { it.orderNumber }
                    .mapNotNull { item ->
                        localContentStorage.getContentItem(item.contentId, courseId)?.let { item.asChapterItem(it) }
                    }
            }
        )
    }.flowOn(coroutineContextProvider.io)
}
