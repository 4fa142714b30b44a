/*
 * Defines what the learning-path info screen's view model receives: chapter structure, loading
 * progress, errors, content info, recommendations and assignment state.
 */
package com.torleno.islearn.contentinfo.presentation.learningPath

import com.torleno.islearn.contentinfo.domain.learningPath.LearningPathInfo
import com.torleno.islearn.contentinfo.domain.learningPath.LearningPathRecommendation
import com.torleno.islearn.contentinfo.ui.learningPath.StructureChapter
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.coredomain.model.consts.DomainError

interface ILearningPathInfoViewModel {
    fun updateLearningPathItems(newItems: List<StructureChapter>)

    /**
     * The presenter passes null here to hide progress.
     */
    fun updateProgress(newProgressData: LoadingProgressData?)

    fun showError(error: DomainError?)

    fun updateContentInfo(info: LearningPathInfo?)

    fun updateRecommendation(newRecommendation: LearningPathRecommendation)

    fun updateCatalogAssignment(isAssigned: Boolean)

    /**
     * Separate overload for launch failures; unlike the DomainError overload, it does not accept
     * null.
     */
    fun showError(error: LaunchError)
}
