package com.torleno.islearn.contentinfo.presentation.learningPath

import com.torleno.islearn.contentinfo.domain.learningPath.LearningPathInfo
import com.torleno.islearn.contentinfo.domain.learningPath.LearningPathRecommendation
import com.torleno.islearn.corecontentui.ui.legacy.IErrorPresenter
import com.torleno.islearn.corecontentui.ui.legacy.IProgressPresenter2

/**
 * Learning path information presenter
 */
interface ILearningPathInfoPresenter : IProgressPresenter2, IErrorPresenter {
    /**
     * Forwards straight to the IProgressPresenter2 default, so implementers keep that behaviour
     * unless they override showProgress themselves.
     */
    override fun showProgress() {
        super.showProgress()
    }

    /**
     * Update catalog content.
     *
     * @param newContentItem new content info
     */
    fun updateContentInfo(newContentItem: LearningPathInfo?)

    /**
     * Update catalog recommendation.
     *
     * @param newRecommendation new recommendation info
     */
    fun updateRecommendation(newRecommendation: LearningPathRecommendation)

    /**
     * Update assignment state for catalog.
     *
     * @param isAssigned true if catalog is assigned
     */
    fun updateAssignmentState(isAssigned: Boolean)
}
