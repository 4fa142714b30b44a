package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo

/**
 * The launch that the info screens use: it reports through the presenter the screen sets, not
 * through flows as ILaunchContentUseCase does.
 */
interface ILaunchContentLegacyUseCase {
    /**
     * Replaces the presenter; null detaches the screen, and later reports are dropped.
     */
    fun setPresenter(presenter: ILaunchContentPresenter?)

    /**
     * The supplier is asked once; a null launch info means there is nothing to launch yet.
     */
    fun launchContent(getContentInfo: () -> ContentLaunchInfo?)
    fun cancelContentLaunching()
}
