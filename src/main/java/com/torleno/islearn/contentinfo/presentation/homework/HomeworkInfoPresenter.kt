/*
 * Routes the homework info screen's actions: requests to open content go to the content launcher,
 * while opening a homework and every screen-state update (progress, attachments, catalog
 * assignment, errors, the user content item) go to the view model. Each call only starts a
 * coroutine in the injected context and returns, so the real work runs whenever that context's
 * dispatcher schedules it. The progress helpers all end up in updateProgress, so a single
 * view-model method owns the progress state.
 */
package com.torleno.islearn.contentinfo.presentation.homework

import com.torleno.islearn.contentinfo.tools.IContentLauncher
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.model.HomeworkViewData
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.SpringViewData
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.coredomain.model.consts.DomainError
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Acts as its own CoroutineScope over the given context; if that context holds a Job, cancelling
 * it also cancels any forwards still pending.
 */
class HomeworkInfoPresenter(
    private val viewModel: IHomeworkInfoViewModel,
    private val contentLauncher: IContentLauncher,
    override val coroutineContext: CoroutineContext,
) : IHomeworkInfoPresenter, CoroutineScope {

    override fun openMedia(data: MediaViewData) {
        launch { contentLauncher.openMedia(data) }
    }

    override fun openLink(data: UrlViewData) {
        launch {  contentLauncher.openLink(data) }
    }

    override fun openSpringCourse(data: SpringViewData) {
        launch {  contentLauncher.openSpringCourse(data) }
    }

    override fun openScormCourse(data: ScormViewData) {
        launch {  contentLauncher.openScormCourse(data) }
    }

    override fun openLongread(data: LongreadViewData) {
        launch {  contentLauncher.openLongread(data) }
    }

    override fun openFile(filepath: String) {
        launch {  contentLauncher.openFile(filepath) }
    }

    /**
     * Unlike the other open actions, a homework does not go through the launcher: it asks the view
     * model to open the attempt flow.
     */
    override fun openHomework(data: HomeworkViewData) {
        launch { viewModel.openMakeAttempt(data) }
    }

    /**
     * A non-null launch info shows the catalog-content request progress state. A null one clears
     * progress, just as hideProgress does.
     */
    override fun waitCanBeLaunched(contentInfo: ContentLaunchInfo?) {
        if ( contentInfo != null ) {
            updateProgress(LoadingProgressData.newRequestCatalogContentData())
        } else {
            updateProgress(null)
        }
    }

    /**
     * Uses the default body from IHomeworkInfoPresenter rather than going through updateProgress.
     */
    override fun showProgress() {
        super.showProgress()
    }

    override fun hideProgress() {
        updateProgress(null)
    }

    /**
     * A null value means no progress should be shown.
     */
    override fun updateProgress(newProgressData: LoadingProgressData?) {
        launch { viewModel.updateProgress(newProgressData) }
    }

    override fun updateAttachments(newAttachments: List<Attachment>) {
        launch { viewModel.updateAttachments(newAttachments) }
    }

    override fun updateCatalogAssignment(isAssigned: Boolean) {
        launch { viewModel.updateCatalogAssignment(isAssigned) }
    }

    override fun showError(error: LaunchError) {
        launch { viewModel.showError(error)}
    }

    override fun showError(error: DomainError) {
        launch { viewModel.showError(error)}
    }

    override fun updateUserContentItem(newContentItem: BaseContentItem?) {
        launch { viewModel.updateUserContentItem(newContentItem) }
    }

}
