/*
 * Defines a content launcher that reports to three optional, swappable presenters. Launch info is
 * passed as a function that may return null, so it is fetched only when the launch runs.
 */
package com.torleno.islearn.contentinfo.domain.launch

import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontentui.ui.legacy.IErrorPresenter
import com.torleno.islearn.corecontentui.ui.legacy.IProgressPresenter2

interface ILaunchContentUseCase {
    var presenter: ILaunchContentPresenter?
    var progressPresenter: IProgressPresenter2?
    var errorPresenter: IErrorPresenter?

    fun launchContent(getContentInfo: () -> ContentLaunchInfo?)
    /**
     * This is the counterpart of launchContent and stops a launch that is still running.
     */
    fun cancelContentLaunching()
}
