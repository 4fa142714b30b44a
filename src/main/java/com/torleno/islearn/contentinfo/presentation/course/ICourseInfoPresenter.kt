/*
 * Combines the launch, progress and error presenter contracts with course-specific calls. These
 * add navigation to the learning path or homework, plus updates to content and catalog assignment.
 */
package com.torleno.islearn.contentinfo.presentation.course

import com.torleno.islearn.contentinfo.domain.launch.ILaunchContentPresenter
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontentui.ui.legacy.IErrorPresenter
import com.torleno.islearn.corecontentui.ui.legacy.IProgressPresenter2

interface ICourseInfoPresenter :
    ILaunchContentPresenter,
    IProgressPresenter2,
    IErrorPresenter {
    
    fun openLearningPath()
    fun openHomework()
    fun updateContentInfo(newContentItem: BaseContentItem?)
    fun updateCatalogAssignment(isAssigned: Boolean)

}
