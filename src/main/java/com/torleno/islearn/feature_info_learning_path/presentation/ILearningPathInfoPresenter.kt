package com.torleno.islearn.feature_info_learning_path.presentation

import com.torleno.islearn.corecontent.domain.ILaunchContentPresenter
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem

/**
 * What the learning path's use case reports, besides the launch: the path (null until known) and
 * whether the learner is enrolled in it.
 */
interface ILearningPathInfoPresenter : ILaunchContentPresenter {
    fun updateContentInfo(item: BaseContentItem?)
    fun updateAssignmentState(isAssigned: Boolean)
}
