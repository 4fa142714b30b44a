/*
 * Routes learning-path events between domain code, a content launcher and the screen's view model.
 * Requests to open media, links, courses, longreads, files and homework pass straight to the
 * launcher on the calling thread. Every view update, error and progress change is instead launched
 * as a coroutine in the injected context, so it may reach the view model after the call returns.
 * Structure items are mapped to chapters before that hop.
 */
package com.torleno.islearn.contentinfo.presentation.learningPath

import com.torleno.islearn.contentinfo.domain.launch.ILaunchContentPresenter
import com.torleno.islearn.contentinfo.domain.learningPath.LearningPathInfo
import com.torleno.islearn.contentinfo.domain.learningPath.LearningPathItemObservable
import com.torleno.islearn.contentinfo.domain.learningPath.LearningPathRecommendation
import com.torleno.islearn.contentinfo.tools.IContentLauncher
import com.torleno.islearn.contentinfo.tools.ILearningPathStructureMapper
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.model.HomeworkViewData
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.model.content.SpringViewData
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.coredomain.model.consts.DomainError

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * coroutineContext is the scope for every view-model update; its dispatcher decides which thread
 * the view model is called on.
 */
class LearningPathInfoPresenter(
    private val viewModel: ILearningPathInfoViewModel,
    private val contentLauncher: IContentLauncher,
    private val structureMapper: ILearningPathStructureMapper,
    override val coroutineContext: CoroutineContext
) : ILearningPathInfoPresenter, ILearningPathListPresenter, ILaunchContentPresenter, CoroutineScope {

    /**
     * Launcher calls are direct synchronous delegations; unlike the view updates below, they are
     * not wrapped in launch.
     */
    override fun openMedia(data: MediaViewData) {
        contentLauncher.openMedia(data)
    }

    override fun openLink(data: UrlViewData) {
        contentLauncher.openLink(data)
    }

    override fun openSpringCourse(data: SpringViewData) {
        contentLauncher.openSpringCourse(data)
    }

    override fun openScormCourse(data: ScormViewData) {
        contentLauncher.openScormCourse(data)
    }

    override fun openLongread(data: LongreadViewData) {
        contentLauncher.openLongread(data)
    }

    override fun openFile(filepath: String) {
        contentLauncher.openContentFile(filepath)
    }

    override fun openHomework(data: HomeworkViewData) {
        contentLauncher.openHomework(data)
    }

    /**
     * Each update starts its own coroutine, so the caller does not wait for the view model.
     */
    override fun showError(error: DomainError) {
        launch {
            viewModel.showError(error)
        }
    }

    override fun showError(error: LaunchError) {
        launch {
            viewModel.showError(error)
        }
    }

    override fun updateContentInfo(newContentItem: LearningPathInfo?) {
        launch {
            viewModel.updateContentInfo(newContentItem)
        }
    }

    override fun updateProgress(newProgressData: LoadingProgressData?) {
        launch {
            viewModel.updateProgress(newProgressData)
        }
    }

    /**
     * Goes through updateProgress, so hiding is also launched in the coroutine context rather than
     * done at once.
     */
    override fun hideProgress() {
        updateProgress(null)
    }

    /**
     * A non-null launch info shows the catalog-content request progress while waiting; null clears
     * the progress, the same as hideProgress.
     */
    override fun waitCanBeLaunched(contentInfo: ContentLaunchInfo?) {
        if (contentInfo != null) {
            updateProgress(LoadingProgressData.newRequestCatalogContentData())
        } else {
            updateProgress(null)
        }
    }

    override fun updateRecommendation(newRecommendation: LearningPathRecommendation) {
        launch {
            viewModel.updateRecommendation(newRecommendation)
        }
    }

    override fun updateAssignmentState(isAssigned: Boolean) {
        launch {
            viewModel.updateCatalogAssignment(isAssigned)
        }
    }

    override fun updateLearningPathItems(newItems: List<LearningPathItemObservable>) {
        // Mapping runs on the calling thread before the launch, so only the finished chapter list
        // is handed to the coroutine.
        val chapters = structureMapper.map(newItems)
        launch {
            viewModel.updateLearningPathItems(chapters)
        }
    }
}
