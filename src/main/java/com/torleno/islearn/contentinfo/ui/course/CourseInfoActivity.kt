/*
 * Shows the info screen for a course item. It lazily reads the screen parameters, builds the
 * course and audio view models from them, and in initView wires the launch button, expandable
 * description and expert header before subscribing to the view models. Each state stream drives
 * one block of the layout. One-shot events open a learning path or homework screen and finish this
 * one, or show errors and a download progress dialog. Download, stop and delete callbacks from the
 * base class go to the course view model. The expert conversation and the audio player are added
 * as tagged fragments on the back stack, and back handling and activity results look the
 * conversation up by its tag.
 */
package com.torleno.islearn.contentinfo.ui.course

import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.di.ContentInfoViewModelFactory
import com.torleno.islearn.contentinfo.domain.course.ScreenCourseInfo
import com.torleno.islearn.contentinfo.presentation.course.AudioPlayerViewModel
import com.torleno.islearn.contentinfo.presentation.course.CourseInfoViewModel
import com.torleno.islearn.contentinfo.ui.ContentInfoActivity
import com.torleno.islearn.contentinfo.ui.ContentInfoMenuData
import com.torleno.islearn.contentinfo.ui.ExpertGroupState
import com.torleno.islearn.contentinfo.ui.audio.AudioPlayerFragment
import com.torleno.islearn.contentinfo.ui.extension.showSyncContentError
import com.torleno.islearn.contentinfo.ui.extension.showLaunchErrorDialog
import com.torleno.islearn.contentinfo.ui.view.duration.DurationView
import com.torleno.islearn.contentinfo.ui.view.duration.DurationViewState
import com.torleno.islearn.contentinfo.ui.view.launchButtons.LaunchButtonsView
import com.torleno.islearn.contentinfo.ui.view.launchButtons.LaunchButtonsViewState
import com.torleno.islearn.contentinfo.ui.view.progress.ProgressView
import com.torleno.islearn.contentinfo.ui.view.progress.ProgressViewState
import com.torleno.islearn.contentinfo.ui.view.status.StatusView
import com.torleno.islearn.contentinfo.ui.view.status.StatusViewState
import com.torleno.islearn.contentinfo.ui.view.title.TitleViewState
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontentui.ui.dialog.ProgressDialog
import com.torleno.islearn.corefeature.ui.ErrorActivityDelegate
import com.torleno.islearn.corefeature.ui.getScreen
import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.goneIfOrVisible
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.utils.updateDescriptionViewState
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.coreui.ui.view.getExportedExpandableTextView
import com.torleno.islearn.coreutils.getExhaustive
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_messaging_api.app.CourseConversation

class CourseInfoActivity : ContentInfoActivity(R.layout.activity_info_course) {

    private val mErrorDelegate by lazy { ErrorActivityDelegate(this) }

    private val mProgressDialog by lazy { ProgressDialog(this) }

    /**
     * The cast expects the screen passed to this activity to be a ScreenCourseInfo. Any other type
     * makes the first access throw ClassCastException.
     */
    private val mScreen by lazy { getScreen() as ScreenCourseInfo }

    /**
     * Built on first access, which also resolves mScreen. Both view models depend on the screen's
     * ids.
     */
    private val mViewModel: CourseInfoViewModel by lazy {
        ContentInfoViewModelFactory.getCourseInfoViewModel(this, mScreen)
    }

    /**
     * Scoped to the course id and the item id of this screen.
     */
    private val mAudioPlayerViewModel: AudioPlayerViewModel by uiLazy {
        ContentInfoViewModelFactory.getAudioPlayerViewModel(
            this,
            mScreen.courseId,
            mScreen.id
        )
    }

    /**
     * Holds the launch error dialog currently shown, so a later error can replace it and onDestroy
     * can dismiss it.
     */
    private var mLaunchErrorDialog: AlertDialog? = null

    override fun onDownload() {
        mViewModel.download()
    }

    override fun onStopDownload() {
        mViewModel.stopDownload()
    }

    override fun onDelete() {
        mViewModel.delete()
    }

    /**
     * The subscriptions come last. initExpert has already given the avatar its image loader by the
     * time the first expert state updates it.
     */
    override fun initView() {
        initLaunchButtons()
        initDescriptionView()
        initToolbar()
        initExpert()
        subscribeToViewModel()
    }

    private fun initExpert() {
        findViewById<TextView>(R.id.expertTitle).text = resources.getString(R.string.expert)
        findViewById<AvatarView>(R.id.expertAvatar).setImageLoader(mViewModel.imageLoader)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first start.
        mViewModel.onForeground()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the launch error dialog, if one was shown, together with the activity.
        mLaunchErrorDialog?.dismissOnDestroy()
    }

    /**
     * An open conversation is closed first. Otherwise, when this screen opened as the root of the
     * new flow, back goes to the main menu instead of the previous activity, and in any other case
     * the default back handling runs.
     */
    override fun onBackPressedImpl(): Boolean =
        when {
            // The conversation fragment exists only after openConversation, which also pushes a
            // back-stack entry. Popping that entry uses up the back press.
            supportFragmentManager.findFragmentByTag(CONVERSATION_FRAGMENT_TAG) != null -> {
                supportFragmentManager.popBackStack()
                true
            }
            // Opening the main menu and finishing keeps back from simply leaving the app from the
            // root of the new flow.
            mScreen.isNewFlowRoot -> {
                mLegacyNavigator.openMainMenu(this)
                finish()
                true
            }
            else -> super.onBackPressedImpl()
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to the conversation fragment because it is hosted here. If no
        // conversation is open, nothing more happens.
        supportFragmentManager.findFragmentByTag(CONVERSATION_FRAGMENT_TAG)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    private fun initLaunchButtons() {
        findViewById<LaunchButtonsView>(R.id.launchButtons).onClick { mViewModel.launch() }
    }

    private fun initDescriptionView() {
        // The starting expanded state is read from the view model, and each toggle is written back
        // to it.
        val isExpanded = mViewModel.isDescriptionExpanded
        getExportedExpandableTextView()
            .initView(isExpanded) { isExpanded -> mViewModel.isDescriptionExpanded = isExpanded }
    }

    private fun subscribeToViewModel() {
        observeWith(mViewModel.openLearningPathEvent) { openLearningPath() }
        observeWith(mViewModel.openHomeworkEvent) { openHomework() }
        observeWith(mViewModel.showErrorEvent, mErrorDelegate::showErrorMessage)
        observeWith(
            mViewModel.showSyncContentError,
            ::onSyncContentError
        )
        observeWith(mViewModel.showLaunchErrorEvent, ::showLaunchError)

        // Unlike the other streams, this one passes null states on to the dialog. The dialog's
        // stop action cancels the running download.
        observeNullable(
            mViewModel.progressDialogState
        ) { mProgressDialog.update(it, mViewModel::stopDownload) }
        observeWith(mViewModel.titleViewState, ::updateTitle)
        observeWith(mViewModel.progressViewState, ::updateProgressBlock)
        observeWith(mViewModel.statusViewState, ::updateStatusBlock)
        observeWith(mViewModel.durationViewState, ::updateDurationWidget)
        observeWith(mViewModel.descriptionViewState, ::updateDescription)
        observeWith(mViewModel.buttonsViewState) { updateLaunchButtons(it) }
        observeWith(mViewModel.menuViewState, ::updateMenuView)
        observeWith(mAudioPlayerViewModel.showAudioPlayer) { showAudioPlayer() }
        observeWith(mViewModel.expertGroupState, ::updateExpertGroupState)
    }

    /**
     * A false value is ignored; only true shows the sync error.
     */
    private fun onSyncContentError(isError: Boolean) {
        if (isError) {
            showSyncContentError()
        }
    }

    /**
     * Opens the learning path info with the same ids and origin flags, then finishes. The course
     * screen is replaced rather than left underneath.
     */
    private fun openLearningPath() {
        mLegacyNavigator.openContentInfo(
            ContentItemType.learning_path,
            mScreen.id,
            mScreen.courseId,
            isFromCatalog = mScreen.fromCatalog,
            fromPush = mScreen.fromPush,
            courseTitle = mScreen.title,
            isNewFlowRoot = mScreen.isNewFlowRoot
        )
        finish()
    }

    /**
     * Same hand-off as openLearningPath, for the homework item type.
     */
    private fun openHomework() {
        mLegacyNavigator.openContentInfo(
            ContentItemType.homework,
            mScreen.id,
            mScreen.courseId,
            isFromCatalog = mScreen.fromCatalog,
            fromPush = mScreen.fromPush,
            courseTitle = mScreen.title,
            isNewFlowRoot =  mScreen.isNewFlowRoot
        )
        finish()
    }

    private fun updateProgressBlock(viewState: ProgressViewState) {
        // Hidden collapses the container to gone, and any other state shows it. The inner view
        // receives every state, Hidden included.
        findViewById<FrameLayout>(R.id.progressWidget).goneIfOrVisible(viewState is ProgressViewState.Hidden)
        findViewById<ProgressView>(R.id.progressView).update(viewState)
    }

    private fun updateStatusBlock(viewState: StatusViewState) {
        // Same show or hide rule as the progress block, applied to the status container.
        findViewById<FrameLayout>(R.id.statusBlock).goneIfOrVisible(viewState is StatusViewState.Hidden)
        findViewById<StatusView>(R.id.statusView).update(viewState)
    }

    private fun updateDurationWidget(viewState: DurationViewState) {
        // Same rule again, for the duration row.
        findViewById<LinearLayout>(R.id.durationWidget).goneIfOrVisible(viewState is DurationViewState.Hidden)
        findViewById<DurationView>(R.id.durationView).update(viewState)
    }

    private fun updateDescription(viewState: DescriptionViewState) {
        val descriptionTitle = findViewById<TextView>(R.id.descriptionTitle)
        updateDescriptionViewState(viewState, descriptionTitle, getExportedExpandableTextView())
    }

    /**
     * The trailing Unit in the Visible branch gives that branch the value Unit, so the when
     * expression has a single result type.
     */
    private fun updateExpertGroupState(state: ExpertGroupState) = when (state) {
        is ExpertGroupState.Gone -> {
            findViewById<FrameLayout>(R.id.courseExpertGroup).gone()
        }
        is ExpertGroupState.Visible -> {
            val conversation = state.courseConversation
            findViewById<TextView>(R.id.expertName).text = conversation.expertName
            findViewById<AvatarView>(R.id.expertAvatar).update(
                AvatarView.ViewState(
                    conversation.expertAvatarURL,
                    conversation.expertName
                )
            )
            // The listener is replaced on each Visible state, so a click opens the most recent
            // conversation.
            findViewById<FrameLayout>(R.id.clickableArea).setOnClickListener {
                openConversation(conversation)
            }
            // The group is shown only after its name, avatar and click target are filled in.
            findViewById<FrameLayout>(R.id.courseExpertGroup).visible()
            Unit
        }
    }

    /**
     * The messaging provider's result is cast to Fragment, so a non-Fragment result throws here.
     * The fragment is added over the container, not in place of its content. The back-stack entry
     * under the same tag is the one onBackPressedImpl pops.
     */
    internal fun openConversation(courseConversation: CourseConversation) {
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.container,
                mViewModel.messagingFragmentProvider.invoke(courseConversation) as Fragment,
                CONVERSATION_FRAGMENT_TAG
            )
            .addToBackStack(CONVERSATION_FRAGMENT_TAG)
            .commit()
    }

    private fun updateLaunchButtons(viewState: LaunchButtonsViewState) {
        // The gradient is visible only when a launch button is shown. A warning or hidden state
        // removes it. getExhaustive makes the when list every state.
        when (viewState) {
            is LaunchButtonsViewState.ShowButton -> {
                findViewById<ImageView>(R.id.gradient).visible()
            }
            is LaunchButtonsViewState.ShowWarning,
            LaunchButtonsViewState.Hidden -> {
                findViewById<ImageView>(R.id.gradient).gone()
            }
        }.getExhaustive()

        // The buttons view gets every state after the gradient is set.
        findViewById<LaunchButtonsView>(R.id.launchButtons).update(viewState)
    }

    private fun showLaunchError(error: LaunchError) {
        // Any earlier dialog is dismissed first, so at most one launch error dialog is tracked and
        // shown.
        mLaunchErrorDialog?.dismissOnDestroy()
        mLaunchErrorDialog = showLaunchErrorDialog(error)
    }

    private fun showAudioPlayer() {
        // If the player was already added, a repeated event does nothing, which prevents a second
        // player fragment.
        if (supportFragmentManager.findFragmentByTag(AUDIO_PLAYER_FRAGMENT_TAG) != null) return

        supportFragmentManager.beginTransaction()
            .add(
                R.id.audioContainer,
                AudioPlayerFragment.newInstance(),
                AUDIO_PLAYER_FRAGMENT_TAG
            )
            .addToBackStack(AUDIO_PLAYER_FRAGMENT_TAG)
            .commit()
    }

    companion object {
        /**
         * Each tag is used both to add its fragment and to find it later, so the two uses must
         * match.
         */
        private const val AUDIO_PLAYER_FRAGMENT_TAG = "audio_player"
        private const val CONVERSATION_FRAGMENT_TAG = "conversation_fragment"
    }
}
