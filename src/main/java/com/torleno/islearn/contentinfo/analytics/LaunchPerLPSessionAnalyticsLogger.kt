/*
 * Wraps a launch presenter so that each content launch in a learning path session is counted
 * before the call is forwarded unchanged. Each of the seven open methods adds one to the launch
 * counter and then delegates, while showError and waitCanBeLaunched delegate without counting.
 * Chapter and content counts are set from outside through the session logger interface.
 * finishSession reports all three values as one event and then zeroes them.
 */
package com.torleno.islearn.contentinfo.analytics

import com.torleno.islearn.contentinfo.domain.launch.ILaunchContentPresenter
import com.torleno.islearn.contentinfo.domain.learningPath.ILaunchPerLPSessionAnalyticsLogger
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.model.HomeworkViewData
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.model.content.SpringViewData
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData

internal class LaunchPerLPSessionAnalyticsLogger(
    private val presenter: ILaunchContentPresenter,
    private val analyticsLogger: IAnalyticsLogger
) : ILaunchContentPresenter, ILaunchPerLPSessionAnalyticsLogger {

    /**
     * The launch counter is private and changed only by this class, while the chapter and content
     * counts are public vars that callers set.
     */
    private var mLaunchCount: Int = 0

    override var chapterCount: Int = 0
    override var contentCount: Int = 0

    override fun openFile(filepath: String) {
        mLaunchCount++
        presenter.openFile(filepath)
    }

    override fun openHomework(data: HomeworkViewData) {
        mLaunchCount++
        presenter.openHomework(data)
    }

    override fun openLink(data: UrlViewData) {
        mLaunchCount++
        presenter.openLink(data)
    }

    override fun openLongread(data: LongreadViewData) {
        mLaunchCount++
        presenter.openLongread(data)
    }

    override fun openMedia(data: MediaViewData) {
        mLaunchCount++
        presenter.openMedia(data)
    }

    override fun openScormCourse(data: ScormViewData) {
        mLaunchCount++
        presenter.openScormCourse(data)
    }

    override fun openSpringCourse(data: SpringViewData) {
        mLaunchCount++
        presenter.openSpringCourse(data)
    }

    override fun finishSession() {
        analyticsLogger.logContentPerLearningPathSessionEvent(
            launchCount = mLaunchCount,
            chapterCount = chapterCount,
            contentCount = contentCount
        )
        // Resetting after the event is logged makes the next session start from zero. For example,
        // two openLink calls and one openMedia report 3, and the next session counts from 0 again.
        mLaunchCount = 0
        chapterCount = 0
        contentCount = 0
    }

    override fun showError(error: LaunchError) {
        presenter.showError(error)
    }

    override fun waitCanBeLaunched(contentInfo: ContentLaunchInfo?) {
        presenter.waitCanBeLaunched(contentInfo)
    }
}
