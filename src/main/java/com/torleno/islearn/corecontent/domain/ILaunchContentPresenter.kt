package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.model.DocumentViewData
import com.torleno.islearn.corecontent.domain.model.HomeworkViewData
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.model.OnlineQuizData
import com.torleno.islearn.corecontent.domain.model.SpringViewData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.coredomain.model.consts.DomainError

/**
 * Where a legacy launch reports to its screen: one open call per kind of content, the wait while a
 * catalog item is requested, the progress of a file being fetched, and errors.
 */
interface ILaunchContentPresenter {
    /**
     * A launch info while the item is requested before it can open; null once the wait is over.
     */
    fun waitCanBeLaunched(contentInfo: ContentLaunchInfo?)
    fun openSpringCourse(data: SpringViewData)
    fun openScormCourse(data: ScormViewData)
    fun openLongread(data: LongreadViewData)
    fun openLink(data: UrlViewData)
    fun openHomework(data: HomeworkViewData)
    fun openMedia(data: MediaViewData)
    fun openOnlineQuiz(data: OnlineQuizData)
    fun openFile(filepath: String, data: DocumentViewData)

    /**
     * Null clears the progress.
     */
    fun updateProgress(progress: LoadingProgressData?)
    fun showError(error: LaunchError)
    fun showError(error: DomainError)
}
