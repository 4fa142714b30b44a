/*
 * Holds the UI state of a course info screen as LiveData and receives callbacks from a course use
 * case. The use case is told onOpen when the model is built and close when it is cleared. In
 * between, the use case pushes content, assignment, progress and errors back through the
 * ICourseInfoViewModel methods. Each content or assignment change is turned into per-widget view
 * states by InfoViewViewStateFactory, using the content item and assignment flag kept in two
 * private fields. User actions are forwarded straight to the use case.
 */
package com.torleno.islearn.contentinfo.presentation.course

import android.content.res.Resources

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.domain.course.ICourseInfoUseCase
import com.torleno.islearn.contentinfo.navigation.IContentInfoNavigator
import com.torleno.islearn.contentinfo.ui.ContentInfoMenuData
import com.torleno.islearn.contentinfo.ui.ExpertGroupState
import com.torleno.islearn.contentinfo.ui.UIContentItem
import com.torleno.islearn.contentinfo.ui.tools.InfoViewViewStateFactory
import com.torleno.islearn.contentinfo.ui.view.duration.DurationViewState
import com.torleno.islearn.contentinfo.ui.view.launchButtons.LaunchButtonsViewState
import com.torleno.islearn.contentinfo.ui.view.progress.ProgressViewState
import com.torleno.islearn.contentinfo.ui.view.status.StatusViewState
import com.torleno.islearn.contentinfo.ui.view.title.TitleViewState
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontentui.StringPreparer
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_messaging_api.app.CourseConversation
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase

internal class CourseInfoViewModel(
    private val useCase: ICourseInfoUseCase,
    private val stringPreparer: StringPreparer,
    private val resources: Resources,
    private val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase,
    private val navigator: IContentInfoNavigator,
    val messagingFragmentProvider: (CourseConversation) -> Fragment,
    val imageLoader: IImageLoader,
) : ViewModel(), ICourseInfoViewModel {

    // region SingleLiveEvents

    // Fragment navigation events
    val openLearningPathEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val openHomeworkEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    // Show errors
    val showErrorEvent: SingleLiveEvent<DomainError> = SingleLiveEvent()
    /**
     * Unlike the events, this is a plain MutableLiveData that starts false. A CONTENT_NOT_FOUND
     * error sets it true and nothing here resets it, so it also acts as a latch in showError.
     */
    val showSyncContentError: MutableLiveData<Boolean> = MutableLiveData(false)
    val showLaunchErrorEvent: SingleLiveEvent<LaunchError> = SingleLiveEvent()

    // endregion

    private val mExpertGroupStateDelegate = uiLazy { MutableLiveData<ExpertGroupState>() }
    private val mExpertGroupState by mExpertGroupStateDelegate
    /**
     * Exposes the same MutableLiveData as mExpertGroupState under the read-only LiveData type, so
     * only updateExpert writes to it.
     */
    private val expertGroupStateDelegate = uiLazy { mExpertGroupState }
    val expertGroupState: LiveData<ExpertGroupState> by expertGroupStateDelegate

    val progressDialogState = MutableLiveData<LoadingProgressData?>()
    val titleViewState = MutableLiveData<TitleViewState>(TitleViewState.Waiting)
    val progressViewState = MutableLiveData<ProgressViewState>(ProgressViewState.Waiting)
    val statusViewState = MutableLiveData<StatusViewState>(StatusViewState.Waiting)
    val durationViewState = MutableLiveData<DurationViewState>(DurationViewState.Waiting)
    val descriptionViewState =
        MutableLiveData<DescriptionViewState>(DescriptionViewState.Waiting)
    val menuViewState = MutableLiveData<ContentInfoMenuData>()
    val buttonsViewState =
        MutableLiveData<LaunchButtonsViewState>(LaunchButtonsViewState.Hidden)

    var isDescriptionExpanded = false

    /**
     * Last content received by updateContentInfo, wrapped for display. It stays null until then,
     * or after a null item arrives, and every update method reads it instead of taking an
     * argument.
     */
    private var mUIContentItem: UIContentItem? = null
    /**
     * Set only by updateCatalogAssignment. It starts false, so views built before the first
     * assignment call get false.
     */
    private var mIsContentAssigned = false

    /**
     * Pairs with useCase.close in onCleared, so the use case stays open for the lifetime of this
     * model.
     */
    init {
        useCase.onOpen()
    }

    override fun openLearningPath() {
        openLearningPathEvent.postValue(Unit)
    }

    override fun openHomework() {
        openHomeworkEvent.postValue(Unit)
    }

    override fun showError(error: DomainError) {
        // Once the content-not-found flag is set, every later domain error is ignored. Before
        // that, CONTENT_NOT_FOUND raises the flag and any other error goes out as a one-off event.
        if (showSyncContentError.value != true) {
            if (error == DomainError.CONTENT_NOT_FOUND) {
                showSyncContentError.postValue(true)
            } else {
                showErrorEvent.postValue(error)
            }
        }
    }

    override fun showError(error: LaunchError) {
        showLaunchErrorEvent.postValue(error)
    }

    override fun updateContentInfo(contentItem: BaseContentItem?) {
        // A null item clears the wrapped content, so the factory calls below receive null for the
        // title, progress, status, duration, description and buttons.
        mUIContentItem = if (contentItem != null) {
            UIContentItem(contentItem, stringPreparer)
        } else {
            null
        }
        updateTitleView()
        updateProgressView()
        updateStatusView()
        updateDurationView()
        updateMenuView()
        updateDescriptionView()
        updateButtonsView()
        // The safe cast gives null for items that are not UserContentItem, which sets the expert
        // group to Gone.
        updateExpert(contentItem as? UserContentItem?)
    }

    /**
     * Refreshes only the views that read mIsContentAssigned or that come after it. The title,
     * description and expert keep their current state.
     */
    override fun updateCatalogAssignment(isAssigned: Boolean) {
        mIsContentAssigned = isAssigned
        updateProgressView()
        updateStatusView()
        updateDurationView()
        updateMenuView()
        updateButtonsView()
    }

    override fun updateProgress(newProgressData: LoadingProgressData?) {
        // Uses setValue rather than postValue, so this must run on the main thread, unlike the
        // postValue calls in the event methods.
        progressDialogState.value = newProgressData
    }

    fun launch() {
        useCase.launch()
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

    /**
     * After notifying the use case, opens the privacy policy screen whenever the check returns
     * true, on every return to the foreground.
     */
    fun onForeground() {
        useCase.onForeground()
        if(checkPrivacyPolicyUseCase.invoke()) {
            navigator.openPrivacyPolicy()
        }
    }

    override fun onCleared() {
        useCase.close()
    }

    private fun updateTitleView() {
        titleViewState.value = InfoViewViewStateFactory.getTitleViewState(mUIContentItem)
    }

    private fun updateProgressView() {
        progressViewState.value = InfoViewViewStateFactory.getProgressViewState(mUIContentItem?.contentItem, mIsContentAssigned, resources)
    }

    private fun updateStatusView() {
        statusViewState.value =
            InfoViewViewStateFactory.getStatusViewState(resources, mUIContentItem?.contentItem)
    }

    private fun updateDurationView() {
        durationViewState.value = InfoViewViewStateFactory.getDurationViewState(mUIContentItem)
    }

    private fun updateMenuView() {
        val uiContentItem = mUIContentItem
        // Without a wrapped item or its content item, the menu keeps its previous value. Because
        // menuViewState has no initial value, it stays unset until real content arrives.
        if (uiContentItem == null) return
        val contentItem = uiContentItem.contentItem
        if (contentItem == null) return
        menuViewState.value =
            InfoViewViewStateFactory.getDownloadMenuData(contentItem, mIsContentAssigned)
    }

    private fun updateDescriptionView() {
        val descTitle = resources.getString(R.string.description_course)
        descriptionViewState.value = InfoViewViewStateFactory.getDescriptionViewState(mUIContentItem, descTitle)
    }

    private fun updateButtonsView() {
        buttonsViewState.value =
            InfoViewViewStateFactory.getLaunchButtonsViewState(mUIContentItem?.buttonsViewState)
    }

    private fun updateExpert(contentItem: UserContentItem?) {
        val expert = contentItem?.expert
        // Visible only when the item is a UserContentItem with an expert. The conversation pairs
        // that expert's uid, name and avatar with this course's id and title.
        mExpertGroupState.value =
            if (contentItem != null && expert != null) {
                val conversation = CourseConversation(
                    expert.uid,
                    expert.name,
                    expert.avatarURL,
                    contentItem.id,
                    contentItem.title,
                )
                ExpertGroupState.Visible(conversation)
            } else {
                ExpertGroupState.Gone
            }
    }

}
