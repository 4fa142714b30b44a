/*
 * Lists the calls a course info view model accepts: navigation requests, content and assignment
 * updates, and download progress. It also declares two showError overloads, one taking a
 * DomainError and one a LaunchError.
 */
package com.torleno.islearn.contentinfo.presentation.course

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.coredomain.model.consts.DomainError

interface ICourseInfoViewModel {

    fun openLearningPath()
    fun openHomework()
    fun updateContentInfo(contentItem: BaseContentItem?)
    fun updateCatalogAssignment(isAssigned: Boolean)
    fun updateProgress(newProgressData: LoadingProgressData?)
    fun showError(error: DomainError)
    fun showError(error: LaunchError)
}
