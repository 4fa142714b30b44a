/*
 * Streams a learning path's structure from the repository to a presenter as a list of item
 * wrappers. refresh replaces any earlier subscription with one for the current id, and onOpen and
 * refreshFromCatalog both go through it. refreshFromCatalog swaps the id first. Each structure
 * that passes the throttle updates the analytics counts before it is mapped. close disposes the
 * subscription. The presenter and logger are assigned from outside; while either is null, its part
 * of each emission is skipped.
 */
package com.torleno.islearn.contentinfo.domain.learningPath

import com.torleno.islearn.contentinfo.presentation.learningPath.ILearningPathListPresenter
import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.domain.model.content.LearningPathStructure
import com.torleno.islearn.corecontent.repository.learningPath.ILearningPathRepository
import com.torleno.islearn.coreutils.exhaustive
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LearningPathListUseCase(
    private var learningPathId: Long,
    private val learningPathRepository: ILearningPathRepository,
) : ILearningPathListUseCase {
    var presenter: ILearningPathListPresenter? = null
    private var mDisposable: Disposable? = null
    var launchAnalyticsLogger: ILaunchPerLPSessionAnalyticsLogger? = null

    override fun onOpen() {
        refresh()
    }

    override fun refresh() {
        // Disposing first keeps a single live subscription, so structures for a previous id cannot
        // reach the presenter after a switch.
        mDisposable?.dispose()

        // Only the latest structure within each pause window reaches the presenter
        mDisposable = learningPathRepository.getStructureObservable(learningPathId)
            .throttleLast(UPDATE_LIST_PAUSE_MS, TimeUnit.MILLISECONDS)
            .doOnNext {
                // Counts come from the raw structure and are logged only for emissions that pass
                // the throttle.
                launchAnalyticsLogger?.setContentCount(it.contentCount)
                launchAnalyticsLogger?.setChapterCount(it.chaptersCount)
            }
            .map(::mapLearningPathStructure)
            .subscribe { presenter?.updateLearningPathItems(it) }
    }

    override fun refreshFromCatalog(newLpId: Long) {
        learningPathId = newLpId
        refresh()
    }

    override fun close() {
        mDisposable?.dispose()
    }

    private fun mapLearningPathStructure(learningPathStructure: LearningPathStructure?): List<LearningPathItemObservable> {
        // A null structure, or one whose items are null, yields an empty list, so the presenter is
        // cleared rather than left with stale items.
        val structure = learningPathStructure ?: return emptyList()
        return structure.items?.map {
            when (it) {
                is CourseItem.Chapter -> LearningPathItemObservable(it)
                is CourseItem.ChapterItem -> LearningPathItemObservable(it)
            }.exhaustive
        } ?: emptyList()
    }

    companion object {
        private const val UPDATE_LIST_PAUSE_MS: Long = 1500
    }
}
