package com.torleno.islearn.feature_info_learning_path.presentation

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.coredomain.model.consts.DomainError

/**
 * The screen side of the learning path's presenter; called on the main thread.
 */
interface ILearningPathInfoView {
    fun updateContentInfo(item: BaseContentItem?)
    fun updateAssignmentState(isAssigned: Boolean)
    fun updateProgress(progress: LoadingProgressData?)
    fun showError(error: DomainError)
    fun showError(error: LaunchError)
}
