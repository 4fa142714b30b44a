package com.torleno.islearn.feature_info_course.presentation

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.coredomain.model.consts.DomainError

/**
 * The screen side of the course info presenter; called on the main thread.
 */
interface ICourseInfoView {
    fun updateContentInfo(item: BaseContentItem?)
    fun updateCatalogAssignment(isAssigned: Boolean)
    fun updateProgress(progress: LoadingProgressData?)
    fun showError(error: DomainError)
    fun showError(error: LaunchError)
}
