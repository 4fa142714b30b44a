/*
 * Adapts the use case's reports to the view and the content launcher. Each method wraps the target
 * call in a coroutine launched on the provider's main context and returns without waiting for it.
 * The view and launcher are therefore always called on the main thread, whatever thread the use
 * case reports from. One scope holds all these coroutines. Its SupervisorJob keeps a failing call
 * from cancelling the scope, so later reports still run.
 */
package com.torleno.islearn.feature_info_learning_path.presentation

import com.torleno.islearn.corecontent.domain.IContentLauncher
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
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Passes the learning path use case's reports to the view on the main thread, and content ready
 * to open to the content launcher. Each call returns at once.
 */
class LearningPathInfoPresenter(
    private val view: ILearningPathInfoView,
    private val contentLauncher: IContentLauncher,
    coroutineContextProvider: CoroutineContextProvider,
) : ILearningPathInfoPresenter {
    /**
     * SupervisorJob plus the main context: children run on the main thread, and one child's
     * failure does not cancel its siblings or the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineContextProvider.main)

    /**
     * The action is a suspend lambda run inside scope.launch. The call is queued and runs after
     * this method returns.
     */
    private fun onMain(action: suspend () -> Unit) {
        scope.launch { action() }
    }

    /**
     * The item is passed as it is, null included; the view decides what a null item shows.
     */
    override fun updateContentInfo(item: BaseContentItem?) = onMain { view.updateContentInfo(item) }
    override fun updateAssignmentState(isAssigned: Boolean) = onMain { view.updateAssignmentState(isAssigned) }
    /**
     * Also used by waitCanBeLaunched. Null launch info becomes null progress here, and a catalog
     * item becomes the catalog request's progress data.
     */
    override fun updateProgress(progress: LoadingProgressData?) = onMain { view.updateProgress(progress) }
    override fun showError(error: LaunchError) = onMain { view.showError(error) }
    /**
     * Both error kinds keep their own overload all the way to the view.
     */
    override fun showError(error: DomainError) = onMain { view.showError(error) }

    /**
     * A catalog item is asked for before it opens: its wait shows as the catalog request's progress.
     */
    override fun waitCanBeLaunched(contentInfo: ContentLaunchInfo?) =
        updateProgress(contentInfo?.let { LoadingProgressData.newRequestCatalogContentData() })

    /**
     * Every open… call goes to the content launcher rather than the view, also on the main thread.
     */
    override fun openSpringCourse(data: SpringViewData) = onMain { contentLauncher.openSpringCourse(data) }
    override fun openScormCourse(data: ScormViewData) = onMain { contentLauncher.openScormCourse(data) }
    override fun openLongread(data: LongreadViewData) = onMain { contentLauncher.openLongread(data) }
    override fun openLink(data: UrlViewData) = onMain { contentLauncher.openLink(data) }
    override fun openHomework(data: HomeworkViewData) = onMain { contentLauncher.openHomework(data) }
    override fun openMedia(data: MediaViewData) = onMain { contentLauncher.openMedia(data) }
    override fun openOnlineQuiz(data: OnlineQuizData) = onMain { contentLauncher.openOnlineQuiz(data) }
    /**
     * The file's path and its view data are passed to the launcher's openContentFile.
     */
    override fun openFile(filepath: String, data: DocumentViewData) = onMain { contentLauncher.openContentFile(filepath, data) }
}
