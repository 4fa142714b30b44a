/*
 * Declares the callbacks a launch flow uses to hand results to the UI. There is one opener for
 * each kind of content, a path-based file opener, an error sink, and a waiting hook.
 */
package com.torleno.islearn.contentinfo.domain.launch

import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.model.HomeworkViewData
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.model.content.SpringViewData
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData

interface ILaunchContentPresenter {
    /**
     * The launch info is nullable, so an implementation must accept a call that carries nothing.
     */
    fun waitCanBeLaunched(contentInfo: ContentLaunchInfo?)
    fun openSpringCourse(data: SpringViewData)
    fun openScormCourse(data: ScormViewData)
    fun openLongread(data: LongreadViewData)
    fun openLink(data: UrlViewData)
    fun openHomework(data: HomeworkViewData)
    fun openMedia(data: MediaViewData)
    /**
     * Unlike the other openers, this one receives a plain path string instead of a view-data
     * object.
     */
    fun openFile(filepath: String)
    fun showError(error: LaunchError)
}
