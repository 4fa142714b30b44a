/*
 * Drives a homework item's info screen through a set of LiveData view states and one-shot events.
 * The use case is opened in init and closed in onCleared, and user actions are simply forwarded to
 * it. The IHomeworkInfoViewModel callbacks cache the latest content item and catalog-assignment
 * flag. They then rebuild the affected widget states through InfoViewViewStateFactory, so each
 * state always reflects both cached values. Errors and navigation requests go out as
 * SingleLiveEvents.
 */
package com.torleno.islearn.contentinfo.presentation.homework

import android.content.res.Resources

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.domain.homework.AttemptEditData
import com.torleno.islearn.contentinfo.domain.homework.IHomeworkInfoUseCase
import com.torleno.islearn.contentinfo.navigation.IContentInfoNavigator
import com.torleno.islearn.contentinfo.ui.ContentInfoMenuData
import com.torleno.islearn.contentinfo.ui.ExpertGroupState
import com.torleno.islearn.contentinfo.ui.UIContentItem
import com.torleno.islearn.contentinfo.ui.tools.InfoViewViewStateFactory
import com.torleno.islearn.contentinfo.ui.view.attachments.AttachmentsViewState
import com.torleno.islearn.contentinfo.ui.view.duration.DurationViewState
import com.torleno.islearn.contentinfo.ui.view.launchButtons.LaunchButtonsViewState
import com.torleno.islearn.contentinfo.ui.view.progress.ProgressViewState
import com.torleno.islearn.contentinfo.ui.view.status.StatusViewState
import com.torleno.islearn.contentinfo.ui.view.title.TitleViewState
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.model.HomeworkViewData
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontentui.StringPreparer
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_messaging_api.app.CourseConversation
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase

class HomeworkInfoViewModel(
    private val useCase: IHomeworkInfoUseCase,
    private val stringPreparer: StringPreparer,
    private val resources: Resources,
    private val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase,
    private val navigator: IContentInfoNavigator,
    val messagingFragmentProvider: (CourseConversation) -> Fragment,
    val imageLoader: IImageLoader
) :
    ViewModel(),
    IHomeworkInfoViewModel {
    // region Live Data
    val openMakeAttemptEvent: SingleLiveEvent<AttemptEditData> = SingleLiveEvent()

    /**
     * Carries every DomainError except CONTENT_NOT_FOUND, and only while showSyncContentError is
     * not true.
     */
    val showErrorEvent: SingleLiveEvent<DomainError> = SingleLiveEvent()
    val showLaunchErrorEvent: SingleLiveEvent<LaunchError> = SingleLiveEvent()
    /**
     * Starts false; showError sets it true on CONTENT_NOT_FOUND and nothing in this class sets it
     * back, so from then on every later DomainError is dropped.
     */
    val showSyncContentError = MutableLiveData(false)

    /**
     * Has no initial value; updateProgress may also set it to null.
     */
    val progressDialogState = MutableLiveData<LoadingProgressData>()

    /**
     * Has no initial value and is only written once a non-null content item exists (see
     * updateMenuView).
     */
    val menuViewState = MutableLiveData<ContentInfoMenuData>()
    /**
     * Each widget state starts at a placeholder (Waiting, Hidden or Closed) until the first
     * content item update replaces it.
     */
    val titleViewState = MutableLiveData<TitleViewState>(TitleViewState.Waiting)
    val progressViewState = MutableLiveData<ProgressViewState>(ProgressViewState.Waiting)
    val statusViewState = MutableLiveData<StatusViewState>(StatusViewState.Waiting)
    val durationViewState = MutableLiveData<DurationViewState>(DurationViewState.Waiting)
    val descriptionViewState = MutableLiveData<DescriptionViewState>(DescriptionViewState.Waiting)
    val buttonsViewState = MutableLiveData<LaunchButtonsViewState>(LaunchButtonsViewState.Hidden)
    val attachmentsViewState = MutableLiveData<AttachmentsViewState>(AttachmentsViewState.Closed)

    /**
     * Created on first access through the uiLazy delegate; views observe it via the read-only
     * expertGroupState.
     */
    private val mExpertGroupState: MutableLiveData<ExpertGroupState> by uiLazy { MutableLiveData<ExpertGroupState>() }
    val expertGroupState: LiveData<ExpertGroupState>
        get() = mExpertGroupState

    /**
     * One-shot event set by onOpenConversation and exposed read-only as openConversation.
     */
    private val mOpenConversation: SingleLiveEvent<CourseConversation> by uiLazy { SingleLiveEvent<CourseConversation>() }
    val openConversation: LiveData<CourseConversation>
        get() = mOpenConversation

    /**
     * Held here so it outlives the view; nothing in this class reads or writes it.
     */
    var isDescriptionExpanded: Boolean = false

    // endregion

    // region ViewModel Impl
    init {
        // Runs once per ViewModel instance and is paired with useCase.close() in onCleared.
        useCase.onOpen()
    }

    override fun onCleared() {
        useCase.close()
    }

    fun onForeground() {
        // The privacy-policy use case is invoked as a function, and navigation happens only when
        // it returns true.
        if (checkPrivacyPolicyUseCase()) {
            navigator.openPrivacyPolicy()
        }
    }

    // endregion

    fun makeAttempt() {
        // These action methods keep no state of their own; each one forwards straight to the use
        // case.
        useCase.makeAttempt()
    }

    fun download() {
        useCase.download()
    }

    fun stopDownload() {
        useCase.stopDownload()
    }

    fun delete() {
        useCase.delete()
    }

    fun openAttachment(id: Long) {
        useCase.openAttachment(id)
    }

    fun downloadAttachment(id: Long) {
        useCase.downloadAttachment(id)
    }

    fun stopOpenAttachment() {
        useCase.stopOpenAttachment()
    }

    // region IHomeworkInfoViewModel

    private var mUIContentItem: UIContentItem? = null
    /**
     * Stays false until updateCatalogAssignment is called; the progress and menu builders read it
     * alongside the cached item.
     */
    private var mIsContentAssigned = false

    override fun openMakeAttempt(data: HomeworkViewData) {
        // Copies contentId, courseId and serverAttemptId from the view data and always passes true
        // as the last argument.
        openMakeAttemptEvent.value = AttemptEditData(
            data.contentId,
            data.courseId,
            data.serverAttemptId,
            true
        )
    }

    override fun showError(error: DomainError) {
        // Using != true also covers the null case. Example: CONTENT_NOT_FOUND arrives first and
        // raises the flag, so any later error, including another CONTENT_NOT_FOUND, is ignored.
        if (showSyncContentError.value != true) { // if show sync content error, don't show other errors
            if (error == DomainError.CONTENT_NOT_FOUND) {
                showSyncContentError.postValue(true)
            } else {
                showErrorEvent.postValue(error)
            }
        }
    }

    /**
     * Launch errors skip the sync-error filter and are always posted.
     */
    override fun showError(error: LaunchError) {
        showLaunchErrorEvent.postValue(error)
    }

    override fun updateUserContentItem(contentItem: BaseContentItem?) {
        // A null item clears the cache, and every update below still runs with null.
        mUIContentItem = if (contentItem != null) UIContentItem(
            contentItem,
            stringPreparer
        ) else null

        // Rebuilds every widget state from the new item, including the expert group.
        updateTitleView()
        updateProgressView()
        updateStatusView()
        updateMenuView()
        updateDescriptionView()
        updateButtonsView()
        updateDurationView()
        updateExpertGroup()
    }

    override fun updateAttachments(newAttachments: List<Attachment>) {
        // Uses setValue, unlike the postValue calls in showError, so it must be called on the main
        // thread, as must the other update callbacks.
        attachmentsViewState.value = InfoViewViewStateFactory.getAttachmentsViewState(newAttachments)
    }

    override fun updateProgress(newProgress: LoadingProgressData?) {
        progressDialogState.value = newProgress
    }

    override fun updateCatalogAssignment(isAssigned: Boolean) {
        // Title, description and expert group are not rebuilt here, because the assignment flag
        // does not feed their factory calls.
        mIsContentAssigned = isAssigned
        updateProgressView()
        updateStatusView()
        updateMenuView()
        updateButtonsView()
        updateDurationView()
    }

    // endregion

    private fun updateTitleView() {
        // The factory receives the item even when it is null.
        titleViewState.value = InfoViewViewStateFactory.getTitleViewState(mUIContentItem)
    }

    private fun updateProgressView() {
        // Progress depends on both the raw content item and the assignment flag.
        progressViewState.value = InfoViewViewStateFactory.getProgressViewState(
            contentItem = mUIContentItem?.contentItem,
            isContentAssigned = mIsContentAssigned,
            resources = resources
        )
    }

    private fun updateStatusView() {
        statusViewState.value = InfoViewViewStateFactory.getStatusViewState(
            resources,
            contentItem = mUIContentItem?.contentItem
        )
    }

    private fun updateDurationView() {
        durationViewState.value = InfoViewViewStateFactory.getDurationViewState(mUIContentItem)
    }

    private fun updateMenuView() {
        // With no item the menu keeps its previous value rather than being cleared.
        mUIContentItem?.contentItem?.let {
            menuViewState.value = InfoViewViewStateFactory.getDownloadMenuData(
                it,
                mIsContentAssigned
            )
        }
    }

    private fun updateDescriptionView() {
        // The homework description string is looked up on every rebuild and handed to the factory
        // along with the item.
        val description = resources.getString(R.string.homework_description)
        descriptionViewState.value = InfoViewViewStateFactory.getDescriptionViewState(mUIContentItem, description)
    }

    private fun updateButtonsView() {
        // Passes null when there is no item.
        buttonsViewState.value = InfoViewViewStateFactory.getLaunchButtonsViewState(mUIContentItem?.buttonsViewState)
    }

    private fun updateExpertGroup() {
        // The state is Visible only when both the item and its expert are non-null; otherwise the
        // elvis falls through to Gone.
        mExpertGroupState.value = mUIContentItem?.contentItem?.let { contentItem ->
            contentItem.expert?.let {
                // The conversation combines the expert's uid, name and avatar URL with the content
                // item's id and title.
                val conversation = CourseConversation(
                    it.uid,
                    it.name,
                    it.avatarURL,
                    contentItem.id,
                    contentItem.title
                )
                ExpertGroupState.Visible(conversation)
            }
        } ?: ExpertGroupState.Gone
    }

    fun onOpenConversation(courseConversation: CourseConversation) {
        // Single-shot event, so a given conversation is delivered to observers once.
        mOpenConversation.value = courseConversation
    }
}
