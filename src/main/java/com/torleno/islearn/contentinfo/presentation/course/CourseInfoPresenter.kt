/*
 * Routes course-screen actions either to a content launcher or to a view model, starting each call
 * in its own coroutine on the supplied context. Requests to open media, links, Spring and SCORM
 * courses, longreads and files go to the launcher. Navigation, errors, content and assignment
 * updates and loading progress go to the view model. The progress helpers all reduce to
 * updateProgress. No state is held beyond the two collaborators, so each method returns without
 * waiting for the forwarded work.
 */
package com.torleno.islearn.contentinfo.presentation.course

import com.torleno.islearn.contentinfo.tools.IContentLauncher
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.model.HomeworkViewData
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.SpringViewData
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.coredomain.model.consts.DomainError

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CourseInfoPresenter(
    private val viewModel: ICourseInfoViewModel,
    private val contentLauncher: IContentLauncher,
    override val coroutineContext: CoroutineContext
) : ICourseInfoPresenter, CoroutineScope {

    override fun openMedia(data: MediaViewData) {
        launch {
            contentLauncher.openMedia(data)
        }
    }

    override fun openLink(data: UrlViewData) {
        launch {
            contentLauncher.openLink(data)
        }
    }

    override fun openSpringCourse(data: SpringViewData) {
        launch {
            contentLauncher.openSpringCourse(data)
        }
    }

    override fun openScormCourse(data: ScormViewData) {
        launch {
            contentLauncher.openScormCourse(data)
        }
    }

    override fun openLongread(data: LongreadViewData) {
        launch {
            contentLauncher.openLongread(data)
        }
    }

    override fun openFile(filepath: String) {
        launch {
            contentLauncher.openContentFile(filepath)
        }
    }

    override fun openHomework(data: HomeworkViewData) {
        launch {
            viewModel.openHomework()
        }
    }

    override fun openLearningPath() {
        launch {
            viewModel.openLearningPath()
        }
    }

    override fun openHomework() {
        launch {
            viewModel.openHomework()
        }
    }

    override fun showError(error: DomainError) {
        launch {
            viewModel.showError(error)
        }
    }

    override fun updateContentInfo(newContentItem: BaseContentItem?) {
        launch {
            viewModel.updateContentInfo(newContentItem)
        }
    }

    override fun updateCatalogAssignment(isAssigned: Boolean) {
        launch {
            viewModel.updateCatalogAssignment(isAssigned)
        }
    }

    override fun updateProgress(newProgressData: LoadingProgressData?) {
        launch {
            viewModel.updateProgress(newProgressData)
        }
    }

    /**
     * Reuses updateProgress with null, so clearing progress takes the same coroutine path as
     * setting it.
     */
    override fun hideProgress() {
        updateProgress(null)
    }

    /**
     * A non-null launch info sets the catalog-request progress state built by LoadingProgressData;
     * a null info passes null, the same as hideProgress.
     */
    override fun waitCanBeLaunched(contentInfo: ContentLaunchInfo?) {
        if (contentInfo != null) {
            updateProgress(LoadingProgressData.newRequestCatalogContentData())
        } else {
            updateProgress(null)
        }
    }

    /**
     * Kotlin picks between the two showError overloads by the argument's static type, so a
     * LaunchError comes here and a DomainError goes to the earlier one.
     */
    override fun showError(error: LaunchError) {
        launch {
            viewModel.showError(error)
        }
    }
}
