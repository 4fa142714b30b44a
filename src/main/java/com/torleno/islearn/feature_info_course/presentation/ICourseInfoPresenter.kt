package com.torleno.islearn.feature_info_course.presentation

import com.torleno.islearn.corecontent.domain.ILaunchContentPresenter
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem

/**
 * What the course info use case reports, besides the launch: the item (null until known) and
 * whether the learner is enrolled in it.
 */
interface ICourseInfoPresenter : ILaunchContentPresenter {
    fun updateContentInfo(item: BaseContentItem?)
    fun updateCatalogAssignment(isAssigned: Boolean)
}
