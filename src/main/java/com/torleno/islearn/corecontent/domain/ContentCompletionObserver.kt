/*
 * Watches one content item and signals the moment its progress reaches a completed status. start
 * launches collection of the repository's item flow in the injected scope and compares each status
 * with the previous one. The result goes into a shared StateFlow that isCompleted hands out.
 * Because subscribing cancels any running job, callers must collect isCompleted before calling
 * start, or the observation ends at once.
 */
package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.progress.ContentStatus

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription

/**
 * Held in feature scope, so every injection site shares one state flow and one job.
 */
@FeatureScope
class ContentCompletionObserver @Inject constructor(
    private val contentRepository: IContentRepository,
    private val coroutineScope: CoroutineScope,
) : IContentCompletionObserver {

    /**
     * A StateFlow, so a true value persists until the next emission or reset overwrites it.
     */
    private val mIsCompleted = MutableStateFlow(false)
    /**
     * Null means no status has been seen yet, so the first emission can never count as a
     * completion.
     */
    private var mPrevStatus: ContentStatus? = null
    private var mJob: Job? = null

    override fun isCompleted(): Flow<Boolean> {
        // A new subscriber resets any observation in progress
        return mIsCompleted.onSubscription {
            cancelObserving()
        }
    }

    /**
     * Any earlier job is cancelled first, so only one content item is watched at a time.
     */
    fun start(contentId: Long, courseId: Long?) {
        cancelObserving()
        mJob = contentRepository
            .getContentItemFlow(contentId, courseId)
            .onEach { item ->
                checkCompleteStatus(item?.progress?.status)
            }
            .launchIn(coroutineScope)
    }

    // Reports completion only on a transition from a known non-completed status to a completed one
    private fun checkCompleteStatus(status: ContentStatus?) {
        // A missing item or progress ends observation entirely, and start must be called again to
        // resume.
        if (status == null) {
            cancelObserving()
            return
        }
        // For example, a non-completed status followed by a completed one yields true, but the
        // completed status repeated yields false.
        val isCompleted = status in ContentStatusGroups.COMPLETED_CONTENT && mPrevStatus != null
                && mPrevStatus !in ContentStatusGroups.COMPLETED_CONTENT
        mPrevStatus = status
        mIsCompleted.value = isCompleted
    }

    /**
     * Resetting mPrevStatus here also stops a later start from treating the old item's status as
     * its baseline.
     */
    private fun cancelObserving() {
        mPrevStatus = null
        mIsCompleted.value = false
        mJob?.cancel()
        mJob = null
    }
}
