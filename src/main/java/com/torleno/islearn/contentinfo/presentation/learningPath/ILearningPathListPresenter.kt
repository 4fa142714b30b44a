package com.torleno.islearn.contentinfo.presentation.learningPath

import com.torleno.islearn.contentinfo.domain.learningPath.LearningPathItemObservable

/**
 * Receives raw item observables and leaves it to the implementation to turn them into chapters.
 */
interface ILearningPathListPresenter {
    /**
     * Update learning path items list
     *
     * @param newItems new learning path items
     */
    fun updateLearningPathItems(newItems: List<LearningPathItemObservable>)
}
