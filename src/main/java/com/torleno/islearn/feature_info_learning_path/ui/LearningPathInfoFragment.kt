/*
 * Hosts a learning path screen: it reads its arguments, gets the path's view model, and binds the
 * header, tabs, dialogs and one-shot events to slices of that model's state. User actions go back
 * to the view model, which answers with new state or events. Dialogs are shown and torn down only
 * as the state says. Reviews and the audio player live as child fragments found by tag, so back
 * first tries the child back stack.
 */
package com.torleno.islearn.feature_info_learning_path.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontentui.R as CoreContentUiR
import com.torleno.islearn.corecontentui.databinding.FragmentDownloadsMenuBinding
import com.torleno.islearn.corecontentui.ui.dialog.AppUpdateRequiredErrorDialog
import com.torleno.islearn.corecontentui.ui.dialog.DownloadingDialog
import com.torleno.islearn.corecontentui.ui.dialog.UnenrollConfirmationDialog
import com.torleno.islearn.corecontentui.ui.viewstate.ToolbarBackgroundViewState
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.IAppStoreNavigator
import com.torleno.islearn.feature_audio_player.AudioPlayerEvent
import com.torleno.islearn.feature_audio_player.IAudioPlayerEventProviderFactory
import com.torleno.islearn.feature_audio_player.IAudioPlayerFragmentProvider
import com.torleno.islearn.feature_course_reviews_api.IReviewsListComponentProvider
import com.torleno.islearn.feature_info_learning_path.R
import com.torleno.islearn.feature_info_learning_path.databinding.FragmentLearningPathInfoBinding
import com.torleno.islearn.feature_info_learning_path.di.ILearningPathInfoComponent
import com.torleno.islearn.feature_info_learning_path.di.getLearningPathInfoViewModel
import com.torleno.islearn.feature_info_learning_path.navigation.LearningPathInfoArg
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathInfoEvent
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathInfoState
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathInfoViewModel
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathTab
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * A learning path: its header and enrol button over the structure, details and questions tabs, the
 * offline copy's icon in the toolbar, the reviews over the screen and the audio mini-player while
 * an item's audio plays.
 */
class LearningPathInfoFragment : BaseFragment(R.layout.fragment_learning_path_info) {
    @Inject
    lateinit var reviewsRootComponentProvider: IReviewsListComponentProvider

    @Inject
    lateinit var audioPlayerEventProviderFactory: IAudioPlayerEventProviderFactory

    @Inject
    lateinit var audioPlayerFragmentProvider: IAudioPlayerFragmentProvider

    @Inject
    lateinit var appStoreNavigator: IAppStoreNavigator

    /**
     * Read from the bundle that newInstance fills; a fragment created without arguments fails here
     * on first use.
     */
    private val args: LearningPathInfoArg by lazy { requireArguments().getSerializable(ARG) as LearningPathInfoArg }

    /**
     * Built on first use from the arguments, so it must not be touched before arguments are set.
     */
    val viewModel: LearningPathInfoViewModel by lazy { getLearningPathInfoViewModel(args) }

    /**
     * The unenrol dialog lives as long as the fragment, while the update and downloading dialogs
     * are rebuilt with each view. The update dialog needs the navigator, which is only injected in
     * onCreate, and the downloading dialog needs a context.
     */
    private val mUnenrollDialog = UnenrollConfirmationDialog()
    private var mAppUpdateDialog: AppUpdateRequiredErrorDialog? = null
    private var mDownloadingDialog: DownloadingDialog? = null
    private var mDeleteDialog: AlertDialog? = null
    private var mBinding: FragmentLearningPathInfoBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields; everything that reads them must run after this line.
        ILearningPathInfoComponent.get().inject(this)
        // A push about a review opens the reviews once, over the path.
        if (savedInstanceState == null && (args.reviewId != null || args.reviewCommentId != null)) {
            // After recreation the child back stack restores the reviews, which is why only a
            // fresh start asks for them.
            viewModel.openReviews(args.reviewId, args.reviewCommentId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentLearningPathInfoBinding.bind(view)
        mBinding = binding
        mAppUpdateDialog = AppUpdateRequiredErrorDialog(appStoreNavigator)
        mDownloadingDialog = DownloadingDialog(requireContext())
        initHeader(binding)
        subscribeToViewModel(binding)
        observeAudioPlayer()
        // While resumed, back first pops a reviews screen. Otherwise this callback disables itself
        // and sends back on, so the next handler runs instead of this one again, and then
        // re-enables itself for later presses.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (isResumed && onBackPressed()) return@addCallback
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

    /**
     * The reviews, on the child back stack, close as their up arrow closes them.
     */
    override fun onBackPressed() = childFragmentManager.popBackStackImmediate()

    override fun onResume() {
        super.onResume()
        viewModel.onForeground()
    }

    /**
     * Dialogs are dismissed and the binding is dropped before the view goes, so none outlives the
     * view it was shown over. The delete dialog reference is cleared so the next state builds a
     * fresh one.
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

    private fun initHeader(binding: FragmentLearningPathInfoBinding) {
        val appBar = binding.infoviewAppBarLayout
        appBar.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        appBar.toolbar.setNavigationOnClickListener { viewModel.back() }
        // Inflated against the toolbar for its layout params but added by hand with end gravity,
        // so the icon sits at the toolbar's end.
        val downloads = FragmentDownloadsMenuBinding.inflate(LayoutInflater.from(requireContext()), appBar.toolbar, false)
        appBar.toolbar.addView(downloads.root, Toolbar.LayoutParams(downloads.root.layoutParams).apply { gravity = Gravity.END })
        downloads.root.onClick { viewModel.onDownloadsIconClick() }
        // Visibility is read from the current state each time the icon status renders; it has no
        // slice of its own.
        viewModel.state.render({ it.downloadsState.iconStatus }) { status ->
            downloads.root.isVisible = viewModel.CurrentState.downloadsState.isDownloadable
            downloads.downloadStatusIcon.update(status)
        }
        val tabsAdapter = TabsAdapter(this, viewModel.getQuestionsAnswersFragment)
        binding.viewPager.adapter = tabsAdapter
        // Swiping is off, so pages change only when a tab selection goes through the view model
        // and comes back as state.
        binding.viewPager.isUserInputEnabled = false
        appBar.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = viewModel.onTabSelected(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // The questions page's buttons and answer field lie at its bottom: the header does not collapse over that page.
        val collapsingFlags = (appBar.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags
        viewModel.state.render(LearningPathInfoState::tabLayoutState) { tabs ->
            tabsAdapter.update(tabs, appBar.tabLayout)
            // With no tab selected, indexOfFirst gives -1, which coerceAtLeast turns into the
            // first page; the jump is not animated.
            binding.viewPager.setCurrentItem(tabs.indexOfFirst { it.isSelected }.coerceAtLeast(0), false)
            appBar.collapsingToolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                scrollFlags = if (tabs.firstOrNull { it.isSelected }?.type == LearningPathTab.QUESTIONS_ANSWERS) 0 else collapsingFlags
            }
        }
        binding.launchButtons.onClick { viewModel.launch() }
    }

    private fun subscribeToViewModel(binding: FragmentLearningPathInfoBinding) = with(binding) {
        val appBar = infoviewAppBarLayout
        viewModel.state.render(LearningPathInfoState::titleViewState) { appBar.infoViewTitle.update(it) }
        viewModel.state.render(LearningPathInfoState::statusViewState) { appBar.infoViewStatus.update(it) }
        viewModel.state.render(LearningPathInfoState::progressViewState) { appBar.infoViewProgress.update(it) }
        viewModel.state.render(LearningPathInfoState::buttonsViewState) { launchButtons.update(it) }
        viewModel.state.render(LearningPathInfoState::toolbarBackgroundViewState) { background ->
            if (background is ToolbarBackgroundViewState.Custom) {
                // Glide ties the load to this fragment's lifecycle; any other background clears
                // the image so a previous thumbnail does not linger.
                Glide.with(this@LearningPathInfoFragment).load(background.thumbnailUrl).centerCrop().into(appBar.toolbarBackground)
            } else {
                appBar.toolbarBackground.setImageDrawable(null)
            }
        }
        // The slice may be null; cancelling the dialog cancels the launch.
        viewModel.state.renderNullable(LearningPathInfoState::progressDialogState) { progress ->
            mDownloadingDialog?.update(progress, onCancel = viewModel::cancelLaunch)
        }
        viewModel.state.render(LearningPathInfoState::isUnenrollDialogVisible) { isVisible ->
            if (isVisible) {
                // Closing the dialog reports back so the flag in state turns false.
                mUnenrollDialog.show(requireContext(), onUnenroll = viewModel::unenroll, onClose = viewModel::hideUnenrollDialog)
            } else {
                mUnenrollDialog.destroy()
            }
        }
        // Launch buttons stay disabled while the loading flag is set.
        viewModel.state.render(LearningPathInfoState::isLoadingDialogVisible) { launchButtons.isEnabled = !it }
        viewModel.state.render(LearningPathInfoState::isAppUpdateDialogVisible) { isVisible ->
            if (isVisible) {
                mAppUpdateDialog?.show(requireContext(), onClose = viewModel::hideAppUpdateDialog)
            } else {
                mAppUpdateDialog?.destroy()
            }
        }
        viewModel.state.render({ it.downloadsState.isDeleteDialogVisible }, ::updateDeleteDialog)
        viewModel.event.viewObserveWith(::onEvent)
    }

    private fun onEvent(event: LearningPathInfoEvent) {
        // A domain error whose text comes out blank shows nothing. Server and unknown errors share
        // one message. The launch-error when has no else, so every LaunchError value has its own
        // message.
        when (event) {
            is LearningPathInfoEvent.ShowDomainError -> ErrorStrings(resources)[event.error].takeIf { it.isNotBlank() }?.let { toast(it) }
            is LearningPathInfoEvent.ShowLaunchError -> toast(
                when (event.error) {
                    LaunchError.UNSUPPORTED_ON_MOBILE -> CoreResR.string.not_supported_title
                    LaunchError.PROCTORING -> CoreResR.string.warning_proctoring_enabled
                    LaunchError.NEED_APP_UPDATE -> CoreResR.string.need_app_update
                    LaunchError.UNKNOWN -> CoreResR.string.unknown_error
                }
            )
            LearningPathInfoEvent.ShowSyncContentError -> toast(CoreResR.string.link_error_content_not_found)
            LearningPathInfoEvent.ShowNoInternetError -> toast(CoreResR.string.no_internet_connection)
            LearningPathInfoEvent.ShowServerError, LearningPathInfoEvent.ShowUnknownError -> toast(CoreResR.string.unknown_error)
            LearningPathInfoEvent.ShowUnenrollSuccess -> toast(CoreContentUiR.string.unenroll_from_course_succesfull_message)
            // Safe calls drop the congratulation when the view is gone.
            LearningPathInfoEvent.ShowCongratulation -> mBinding?.congratulationView?.show()
            is LearningPathInfoEvent.OpenReviews -> openReviews(event)
        }
    }

    /**
     * The reviews go over the whole screen, and back returns to the path.
     */
    private fun openReviews(event: LearningPathInfoEvent.OpenReviews) {
        // A reviews screen already present is not stacked again.
        if (childFragmentManager.findFragmentByTag(TAG_REVIEWS) != null) return
        // Added to the back stack under its tag so that onBackPressed can pop it.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.reviewsRootContainer,
                reviewsRootComponentProvider.getReviewsFragment(args.contentId, event.rating, event.reviewId, event.reviewCommentId),
                TAG_REVIEWS,
            )
            .addToBackStack(TAG_REVIEWS)
            .commit()
    }

    /**
     * Any previous dialog is dismissed first, so at most one exists. Cancelling it by back or an
     * outside tap also hides it in state, as Cancel does.
     */
    private fun updateDeleteDialog(isVisible: Boolean) {
        mDeleteDialog?.dismiss()
        mDeleteDialog = null
        if (!isVisible) return
        mDeleteDialog = AlertDialog.Builder(requireContext())
            .setMessage(CoreResR.string.delete_downloaded)
            .setPositiveButton(CoreResR.string.downloads_delete) { _, _ -> viewModel.deleteDownload() }
            .setNegativeButton(CoreResR.string.cancel) { _, _ -> viewModel.hideDeleteDialog() }
            .setOnCancelListener { viewModel.hideDeleteDialog() }
            .show()
    }

    /**
     * The mini-player shows below the tabs while the audio of an item of this path plays.
     */
    private fun observeAudioPlayer() {
        val events = audioPlayerEventProviderFactory.create(args.contentId, null)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; the tag checks then keep a
            // restart from adding a second player.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event becomes shown or not, and repeats are dropped. For example, SHOW,
                // SHOW, then any other event adds the player once and then removes it.
                events.events.map { it == AudioPlayerEvent.SHOW }.distinctUntilChanged().collect { isVisible ->
                    val current = childFragmentManager.findFragmentByTag(TAG_AUDIO_PLAYER)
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
         * Key under which newInstance stores the arguments that args reads back.
         */
        private const val ARG = "learning_path_info_args"
        /**
         * Tags by which the child player and the reviews screen are found again.
         */
        private const val TAG_AUDIO_PLAYER = "audio_player"
        private const val TAG_REVIEWS = "reviews"

        fun newInstance(args: LearningPathInfoArg) = LearningPathInfoFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG, args) }
        }
    }
}
