/*
 * Shows one course's info page as a thin view over CourseInfoViewModel. It builds the view model
 * from the CourseInfoArgs in its arguments, wires clicks to view model calls, and renders LiveData
 * and state slices into the layout. Dialogs are created here but driven by state flags: each
 * flag's render shows or destroys its dialog, and the dialog's buttons call back into the view
 * model to clear the flag. One-off events become toasts or the congratulation view. Injection
 * happens in onCreate, before onViewCreated reads the injected members, and everything tied to the
 * view is released in onDestroyView.
 */
package com.torleno.islearn.feature_info_course.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontentui.R as CoreContentUiR
import com.torleno.islearn.corecontentui.databinding.FragmentDownloadsMenuBinding
import com.torleno.islearn.corecontentui.ui.dialog.AppUpdateRequiredErrorDialog
import com.torleno.islearn.corecontentui.ui.dialog.DownloadingDialog
import com.torleno.islearn.corecontentui.ui.dialog.UnenrollConfirmationDialog
import com.torleno.islearn.corecontentui.ui.view.duration.CourseInfoTableViewState
import com.torleno.islearn.corecontentui.ui.viewstate.CuratorGroupState
import com.torleno.islearn.corecontentui.ui.viewstate.ToolbarBackgroundViewState
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.utils.updateDescriptionViewState
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreutils.IAppStoreNavigator
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_audio_player.AudioPlayerEvent
import com.torleno.islearn.feature_audio_player.IAudioPlayerEventProviderFactory
import com.torleno.islearn.feature_audio_player.IAudioPlayerFragmentProvider
import com.torleno.islearn.feature_info_course.R
import com.torleno.islearn.feature_info_course.databinding.FragmentInfoCourseBinding
import com.torleno.islearn.feature_info_course.di.ICourseInfoComponent
import com.torleno.islearn.feature_info_course.di.getCourseInfoViewModel
import com.torleno.islearn.feature_info_course.navigation.CourseInfoArgs
import com.torleno.islearn.feature_info_course.presentation.CourseInfoEvent
import com.torleno.islearn.feature_info_course.presentation.CourseInfoState
import com.torleno.islearn.feature_info_course.presentation.CourseInfoViewModel
import com.torleno.islearn.feature_messaging_api.CourseConversation
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * A course's info: its header and launch button, the table, description, curator, team learning
 * and unenrolment below, the offline copy's icon in the toolbar and the audio mini-player while
 * its audio plays.
 */
class CourseInfoFragment : BaseFragment(R.layout.fragment_info_course) {
    /**
     * Filled by ICourseInfoComponent in onCreate; as lateinit fields, reading them before that
     * throws.
     */
    @Inject
    lateinit var audioPlayerEventProviderFactory: IAudioPlayerEventProviderFactory

    @Inject
    lateinit var audioPlayerFragmentProvider: IAudioPlayerFragmentProvider

    @Inject
    lateinit var appStoreNavigator: IAppStoreNavigator

    @Inject
    lateinit var internalLinkHandler: ITextViewInternalLinkHandler

    /**
     * Read on first use. A fragment not built through newInstance has no arguments, and
     * requireArguments then throws.
     */
    private val args: CourseInfoArgs by lazy {
        requireArguments().getSerializable(ARG_COURSE_INFO) as CourseInfoArgs
    }

    /**
     * Built on first access from this fragment and the args; the first access comes in
     * onViewCreated.
     */
    val viewModel: CourseInfoViewModel by lazy { getCourseInfoViewModel(this, args) }

    /**
     * Unlike the other dialogs, this object lives as long as the fragment. It is destroyed, not
     * nulled, together with the view.
     */
    private val mUnenrollDialog = UnenrollConfirmationDialog()
    /**
     * These need the context or the injected navigator, so they are made per view: the first two
     * in onViewCreated and the delete dialog in updateDeleteDialog.
     */
    private var mAppUpdateDialog: AppUpdateRequiredErrorDialog? = null
    private var mDownloadingDialog: DownloadingDialog? = null
    private var mDeleteDialog: AlertDialog? = null
    /**
     * Null outside the view's lifetime. The event and curator handlers read the binding through
     * this field and do nothing when it is null.
     */
    private var mBinding: FragmentInfoCourseBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ICourseInfoComponent.get().inject(this)
    }

    /**
     * The dialogs are created before subscribeToViewModel, because its renders may show them for
     * the current state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentInfoCourseBinding.bind(view)
        mBinding = binding
        mAppUpdateDialog = AppUpdateRequiredErrorDialog(appStoreNavigator)
        mDownloadingDialog = DownloadingDialog(requireContext())
        initToolbar(binding)
        initContent(binding)
        subscribeToViewModel(binding)
        observeAudioPlayer()
    }

    override fun onResume() {
        super.onResume()
        // Each resume reruns the use case's foreground hook and the privacy-policy check.
        viewModel.onForeground()
    }

    /**
     * Dialogs are torn down before the binding is dropped so that none outlives the view. The
     * delete dialog is nulled so a recreated view starts without one.
     */
    override fun onDestroyView() {
        mUnenrollDialog.destroy()
        mAppUpdateDialog?.destroy()
        mDownloadingDialog?.dismiss()
        mDeleteDialog?.dismiss()
        mDeleteDialog = null
        mBinding = null
        super.onDestroyView()
    }

    private fun initToolbar(binding: FragmentInfoCourseBinding) {
        val appBar = binding.infoviewAppBarLayout
        appBar.tabLayout.isVisible = false
        appBar.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        appBar.toolbar.setNavigationOnClickListener { viewModel.back() }
        // The downloads icon is a separate layout, added by hand at the end of the toolbar.
        val downloads = FragmentDownloadsMenuBinding.inflate(LayoutInflater.from(requireContext()), appBar.toolbar, false)
        appBar.toolbar.addView(downloads.root, Toolbar.LayoutParams(downloads.root.layoutParams).apply { gravity = Gravity.END })
        downloads.root.onClick { viewModel.onDownloadsIconClick() }
        // Keyed on the icon status. Visibility is read from the current state inside the callback,
        // not from the key.
        viewModel.state.render({ it.downloadsState.iconStatus }) { status ->
            downloads.root.isVisible = viewModel.CurrentState.downloadsState.isDownloadable
            downloads.downloadStatusIcon.update(status)
        }
    }

    private fun initContent(binding: FragmentInfoCourseBinding) = with(binding) {
        launchButtons.onClick { viewModel.launch() }
        // Restores the expanded flag kept in the view model and writes every toggle back to it.
        expandableTextView.initView(viewModel.isDescriptionExpanded) { viewModel.isDescriptionExpanded = it }
        expandableTextView.textView?.let(internalLinkHandler::handleOn)
        infoViewExpert.expertAvatar.setImageLoader(GlideImageLoader.fromContext(requireContext()))
        teamLearningGroupLayout.clickableArea.onClick { viewModel.openTeamLearning() }
        infoviewUnenroll.unenrollText.setText(CoreContentUiR.string.unenroll_from_course_message_description)
        infoviewUnenroll.unenrollButton.setText(CoreContentUiR.string.unenroll_from_course_confirmation_positive_button_text)
        // Both the row and its button only open the confirmation; unenrolment itself runs only
        // from that dialog.
        infoviewUnenroll.root.onClick { viewModel.showUnenrollDialog() }
        infoviewUnenroll.unenrollButton.onClick { viewModel.showUnenrollDialog() }
    }

    private fun subscribeToViewModel(binding: FragmentInfoCourseBinding) = with(binding) {
        val appBar = infoviewAppBarLayout
        viewModel.titleViewState.viewObserveWith(appBar.infoViewTitle::update)
        viewModel.statusViewState.viewObserveWith { appBar.infoViewStatus.update(it) }
        viewModel.progressViewState.viewObserveWith(appBar.infoViewProgress::update)
        viewModel.buttonsViewState.viewObserveWith { launchButtons.update(it) }
        viewModel.descriptionViewState.viewObserveWith {
            updateDescriptionViewState(it, descriptionTitle, expandableTextView)
        }
        viewModel.durationViewState.viewObserveWith {
            infoViewDuration.update(it)
            // The table's container is hidden only for the Hidden state; the Waiting and filled
            // states keep it visible.
            durationWidget.isVisible = it != CourseInfoTableViewState.Hidden
        }
        // Custom loads the cover, cropped to fill. Any other state clears the image, so no earlier
        // cover is left behind.
        viewModel.toolbarBackgroundViewState.viewObserveWith { background ->
            if (background is ToolbarBackgroundViewState.Custom) {
                Glide.with(this@CourseInfoFragment).load(background.thumbnailUrl).centerCrop().into(appBar.toolbarBackground)
            } else {
                appBar.toolbarBackground.setImageDrawable(null)
            }
        }
        viewModel.curatorGroupState.viewObserveWith(::updateCuratorGroup)
        viewModel.isTeamLearningVisible.viewObserveWith { teamLearningGroup.isVisible = it }
        // Observed with its nulls, which close the dialog (viewObserveWith drops them).
        viewModel.progressDialogState.observe(viewLifecycleOwner) { progress ->
            mDownloadingDialog?.update(progress, onCancel = viewModel::cancelLaunch)
        }
        // The dialog renders below show their dialog on true and destroy it on false, so the view
        // model's state is what opens and closes them.
        viewModel.state.render(CourseInfoState::isUnenrollEnabled) { unenrollGroup.isVisible = it }
        viewModel.state.render(CourseInfoState::isUnenrollDialogVisible) { isVisible ->
            if (isVisible) {
                mUnenrollDialog.show(requireContext(), onUnenroll = viewModel::unenroll, onClose = viewModel::hideUnenrollDialog)
            } else {
                mUnenrollDialog.destroy()
            }
        }
        // The launch buttons are disabled while the unenrolment request runs.
        viewModel.state.render(CourseInfoState::isLoadingDialogVisible) { launchButtons.isEnabled = !it }
        viewModel.state.render(CourseInfoState::isAppUpdateDialogVisible) { isVisible ->
            if (isVisible) {
                mAppUpdateDialog?.show(requireContext(), onClose = viewModel::hideAppUpdateDialog)
            } else {
                mAppUpdateDialog?.destroy()
            }
        }
        viewModel.state.render({ it.downloadsState.isDeleteDialogVisible }, ::updateDeleteDialog)
        viewModel.event.viewObserveWith(::onEvent)
    }

    private fun onEvent(event: CourseInfoEvent) {
        // Domain errors whose message string is blank are skipped. Server and unknown unenrolment
        // failures share one message.
        when (event) {
            is CourseInfoEvent.ShowDomainError -> ErrorStrings(resources)[event.error].takeIf { it.isNotBlank() }?.let { toast(it) }
            is CourseInfoEvent.ShowLaunchError -> toast(
                when (event.error) {
                    LaunchError.UNSUPPORTED_ON_MOBILE -> CoreResR.string.not_supported_title
                    LaunchError.PROCTORING -> CoreResR.string.warning_proctoring_enabled
                    LaunchError.NEED_APP_UPDATE -> CoreResR.string.need_app_update
                    LaunchError.UNKNOWN -> CoreResR.string.unknown_error
                }
            )
            CourseInfoEvent.ShowSyncContentError -> toast(CoreResR.string.link_error_content_not_found)
            CourseInfoEvent.ShowNoInternetError -> toast(CoreResR.string.no_internet_connection)
            CourseInfoEvent.ShowServerError, CourseInfoEvent.ShowUnknownError -> toast(CoreResR.string.unknown_error)
            CourseInfoEvent.ShowUnenrollSuccess -> toast(CoreContentUiR.string.unenroll_from_course_succesfull_message)
            // The congratulation is dropped if the view is already gone.
            CourseInfoEvent.ShowCongratulation -> mBinding?.congratulationView?.show()
        }
    }

    private fun updateDeleteDialog(isVisible: Boolean) {
        // Every render dismisses the current dialog first, so at most one delete dialog exists,
        // and false leaves none.
        mDeleteDialog?.dismiss()
        mDeleteDialog = null
        if (!isVisible) return
        // Cancelling by button, by back or by touching outside clears the flag. Only the positive
        // button deletes, and deleteDownload clears the flag itself.
        mDeleteDialog = AlertDialog.Builder(requireContext())
            .setMessage(CoreResR.string.delete_downloaded)
            .setPositiveButton(CoreResR.string.downloads_delete) { _, _ -> viewModel.deleteDownload() }
            .setNegativeButton(CoreResR.string.cancel) { _, _ -> viewModel.hideDeleteDialog() }
            .setOnCancelListener { viewModel.hideDeleteDialog() }
            .show()
    }

    /**
     * The curator's title, contact button and avatar; the button is off where the curator takes no
     * messages.
     */
    private fun updateCuratorGroup(state: CuratorGroupState) {
        val binding = mBinding ?: return
        binding.courseExpertGroup.isVisible = state is CuratorGroupState.Visible
        if (state !is CuratorGroupState.Visible) return
        val conversation: CourseConversation = state.courseConversation
        val isCurator = viewModel.isCuratorEnabled()
        with(binding.infoViewExpert) {
            expertName.text = conversation.expertName
            expertAvatar.update(AvatarView.State(conversation.expertAvatarURL, conversation.expertName))
            expertTitle.setText(if (isCurator) CoreContentUiR.string.course_curator else CoreContentUiR.string.course_expert)
            contactButton.setText(if (isCurator) CoreContentUiR.string.contact_curator else CoreContentUiR.string.contact_the_expert)
            // The button is disabled, and the click handler checks the same flag again before
            // opening the conversation.
            contactButton.isEnabled = conversation.canSendMessage
            contactButton.onClick { if (conversation.canSendMessage) viewModel.onOpenConversation(conversation) }
            // The avatar listener is set or cleared on every update, so a state without public
            // profiles leaves no earlier click behind.
            if (viewModel.isPublicProfileEnabled()) {
                expertAvatar.setOnClickListener { viewModel.openPublicProfile(conversation.expertId) }
            } else {
                expertAvatar.setOnClickListener(null)
            }
        }
    }

    /**
     * The mini-player shows below the content while this course's audio plays.
     */
    private fun observeAudioPlayer() {
        // A parent course id of -1 is passed on as null.
        val events = audioPlayerEventProviderFactory.create(args.contentId, args.parentCourseId.takeIf { it != -1L })
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start. distinctUntilChanged
            // then passes only changes between shown and hidden, starting afresh with each
            // restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.events.map { it == AudioPlayerEvent.SHOW }.distinctUntilChanged().collect { isVisible ->
                    val current = childFragmentManager.findFragmentByTag(TAG_AUDIO_PLAYER)
                    // The player is looked up by tag, so an existing one is not added twice, and
                    // removal happens only when one exists.
                    if (isVisible && current == null) {
                        childFragmentManager.beginTransaction()
                            .replace(R.id.audioContainer, audioPlayerFragmentProvider.get(), TAG_AUDIO_PLAYER)
                            .commit()
                    } else if (!isVisible && current != null) {
                        childFragmentManager.beginTransaction().remove(current).commit()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The key for the arguments bundle and the tag for the player's child fragment.
         */
        private const val ARG_COURSE_INFO = "course_info_args"
        private const val TAG_AUDIO_PLAYER = "audio_player"

        /**
         * The args are stored as Serializable under the same key that the lazy args property reads
         * back.
         */
        fun newInstance(args: CourseInfoArgs) = CourseInfoFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_COURSE_INFO, args) }
        }
    }
}
