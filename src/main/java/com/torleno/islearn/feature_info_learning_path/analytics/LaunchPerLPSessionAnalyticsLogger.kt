/*
 * Wraps a content presenter to count launches within one learning path visit. Kotlin delegation
 * forwards every ILaunchContentPresenter member to presenter except the eight open methods. Those
 * go through counted, which raises the launch count before calling the presenter. chapterCount and
 * contentCount are written from outside, and finishSession logs all three counts as one event and
 * then zeroes them.
 */
package com.torleno.islearn.feature_info_learning_path.analytics

import com.torleno.islearn.corecontent.domain.ILaunchContentPresenter
import com.torleno.islearn.corecontent.domain.model.DocumentViewData
import com.torleno.islearn.corecontent.domain.model.HomeworkViewData
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.model.OnlineQuizData
import com.torleno.islearn.corecontent.domain.model.SpringViewData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

/**
 * Passes every launch report on to the presenter, counting the items opened through it, so that a
 * learning path's visit is reported with its launches, chapters and items.
 */
internal class LaunchPerLPSessionAnalyticsLogger(
    private val presenter: ILaunchContentPresenter,
    private val analyticsLogger: IAnalyticsLogger,
) : ILaunchContentPresenter by presenter, ILaunchPerLPSessionAnalyticsLogger {

    /**
     * Launches since the last finishSession; only counted raises it and only finishSession clears
     * it.
     */
    private var mLaunchCount = 0
    override var chapterCount = 0
    override var contentCount = 0

    override fun openSpringCourse(data: SpringViewData) = counted { presenter.openSpringCourse(data) }
    override fun openScormCourse(data: ScormViewData) = counted { presenter.openScormCourse(data) }
    override fun openLongread(data: LongreadViewData) = counted { presenter.openLongread(data) }
    override fun openLink(data: UrlViewData) = counted { presenter.openLink(data) }
    override fun openHomework(data: HomeworkViewData) = counted { presenter.openHomework(data) }
    override fun openMedia(data: MediaViewData) = counted { presenter.openMedia(data) }
    override fun openOnlineQuiz(data: OnlineQuizData) = counted { presenter.openOnlineQuiz(data) }
    override fun openFile(filepath: String, data: DocumentViewData) =
        counted { presenter.openFile(filepath, data) }

    /**
     * A visit without launches is reported too; the counts then start over.
     */
    override fun finishSession() {
        // Example: three launches in a path of two chapters and nine items logs launch_count 3,
        // chapter_count 2 and content_count 9.
        analyticsLogger.log(EVENT) {
            putInt("launch_count", mLaunchCount)
            putInt("chapter_count", chapterCount)
            putInt("content_count", contentCount)
        }
        // Counts are zeroed only after log returns, so if log throws they carry into the next
        // visit.
        mLaunchCount = 0
        chapterCount = 0
        contentCount = 0
    }

    private fun counted(open: () -> Unit) {
        // Raised before open runs, so a launch whose presenter call throws is still counted.
        mLaunchCount++
        open()
    }

    private companion object {
        const val EVENT = "content_per_learning_path_session"
    }
}
