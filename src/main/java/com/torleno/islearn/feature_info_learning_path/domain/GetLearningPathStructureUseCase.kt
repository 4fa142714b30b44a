/*
 * Turns a learning path's stored structure into a flow of display items, and saves chapter
 * expansion states. invoke collects the repository's structure flow and maps it, with both steps,
 * including the logger writes, running on the io context through flowOn. For each emitted
 * structure the counts are written into the logger, if one is set, before every item becomes a
 * LearningPathItem. The logger field is read on each emission, so a logger set after collection
 * starts counts only later structures.
 */
package com.torleno.islearn.feature_info_learning_path.domain

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.repository.learningPath.ILearningPathRepository
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_info_learning_path.analytics.ILaunchPerLPSessionAnalyticsLogger
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.emitAll

/**
 * A learning path's chapters and items in their order, as they change. Items of a path the learner
 * is not enrolled in can be neither opened nor downloaded.
 */
class GetLearningPathStructureUseCase @Inject constructor(
    private val learningPathRepository: ILearningPathRepository,
    private val catalogRepository: ICatalogRepository,
    private val contentRepository: IContentRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    private var mLaunchAnalyticsLogger: ILaunchPerLPSessionAnalyticsLogger? = null

    /**
     * The visit's counts of chapters and items follow each structure given.
     */
    fun setLaunchAnalyticsLogger(logger: ILaunchPerLPSessionAnalyticsLogger?) {
        mLaunchAnalyticsLogger = logger
    }

    /**
     * flow with emitAll defers the repository call until collection, so each collector gets its
     * own call.
     */
    operator fun invoke(learningPathId: Long, isAssigned: Boolean): Flow<List<LearningPathItem>> = flow {
        emitAll(learningPathRepository.getStructureFlow(learningPathId))
    }.map { structure ->
        mLaunchAnalyticsLogger?.let { logger ->
            logger.chapterCount = structure.items.count { it is CourseItem.Chapter }
            // Example: items Chapter, ChapterItem, ChapterItem, Chapter, ChapterItem give
            // chapterCount 2 and contentCount 3.
            logger.contentCount = structure.items.count { it is CourseItem.ChapterItem }
        }
        // The when has no else branch, so Chapter and ChapterItem cover every CourseItem. Download
        // needs both isAssigned and the item's own downloadable flag.
        structure.items.map { item ->
            when (item) {
                is CourseItem.Chapter -> LearningPathItem(
                    chapter = item,
                    coursesCanBeOpened = isAssigned,
                    canBeDownloaded = isAssigned,
                )
                is CourseItem.ChapterItem -> LearningPathItem(
                    chapterItem = item,
                    coursesCanBeOpened = isAssigned,
                    canBeDownloaded = isAssigned && item.downloadable,
                )
            }
        }
    }.flowOn(coroutineContextProvider.io)

    /**
     * Whether a chapter shows its items, kept for the next visit.
     */
    fun saveChapterExpandedState(learningPathId: Long, chapterId: Long, isExpanded: Boolean) {
        // Passes a one-entry map holding only this chapter's state.
        contentRepository.saveLPChapterExpandedStates(learningPathId, mapOf(chapterId to isExpanded))
    }
}
