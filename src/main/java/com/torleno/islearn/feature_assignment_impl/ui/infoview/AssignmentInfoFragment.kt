/*
 * Hosts an assignment's info screen. It reads an AssignmentInfoArg from its arguments and builds
 * the view model through the feature component's factory. onViewCreated sets up the toolbar with a
 * downloads icon, the tab pager and the launch button, then binds slices of AssignmentInfoState to
 * views and dialogs. One-off events from the view model become toasts. The dialogs are kept in
 * fields so that onDestroyView can close them. onResume reports each return to the foreground to
 * the view model.
 */
package com.torleno.islearn.feature_assignment_impl.ui.infoview

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontentui.R as CoreContentUiR
import com.torleno.islearn.corecontentui.databinding.FragmentDownloadsMenuBinding
import com.torleno.islearn.corecontentui.ui.dialog.DownloadingDialog
import com.torleno.islearn.corecontentui.ui.dialog.UnenrollConfirmationDialog
import com.torleno.islearn.corecontentui.ui.viewstate.ToolbarBackgroundViewState
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_assignment_impl.R
import com.torleno.islearn.feature_assignment_impl.databinding.FragmentAssignmentInfoBinding
import com.torleno.islearn.feature_assignment_impl.di.IAssignmentComponent
import com.torleno.islearn.feature_assignment_impl.navigation.AssignmentInfoArg
import com.torleno.islearn.feature_assignment_impl.presentation.infoview.AssignmentInfoEvent
import com.torleno.islearn.feature_assignment_impl.presentation.infoview.AssignmentInfoState
import com.torleno.islearn.feature_assignment_impl.presentation.infoview.AssignmentInfoViewModel
import com.torleno.islearn.feature_assignment_impl.ui.adapter.TabsAdapter

/**
 * An assignment's info: its header with the tabs of its details and the learner's attempts, the
 * "add attempt" button, the offline copy's icon in the toolbar. The details tab shares this
 * screen's view model.
 */
class AssignmentInfoFragment : BaseFragment(R.layout.fragment_assignment_info) {

    /**
     * Read lazily on first use. It throws if newInstance did not set the arguments or the value
     * has another type. The deprecation is suppressed for the untyped getSerializable.
     */
    private val mArg: AssignmentInfoArg by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getSerializable(ARG_ASSIGNMENT_INFO) as AssignmentInfoArg
    }

    /**
     * Internal so that AssignmentDetailsFragment can share it. The factory ignores modelClass and
     * always builds an AssignmentInfoViewModel from mArg. By the usual viewModels rules, the
     * lambda runs only when no instance is stored yet, so an existing view model is reused.
     */
    internal val viewModel: AssignmentInfoViewModel by viewModels {
        val factory = IAssignmentComponent.get().getAssignmentInfoViewModelFactory()
        object : androidx.lifecycle.ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = factory.get(mArg) as T
        }
    }

    /**
     * One instance for the fragment's whole life. Each view's teardown destroys what it showed.
     */
    private val mUnenrollDialog = UnenrollConfirmationDialog()
    /**
     * Needs a context, so it is created per view in onViewCreated and dropped in onDestroyView.
     */
    private var mDownloadingDialog: DownloadingDialog? = null
    private var mDeleteDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the property creates the lazy view model in onCreate, not at its first use in
        // onViewCreated.
        viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAssignmentInfoBinding.bind(view)
        mDownloadingDialog = DownloadingDialog(requireContext())
        initToolbar(binding)
        initTabs(binding)
        // Launching is left to the view model. While the loading dialog is visible, the button is
        // disabled by the render further down.
        binding.launchButtons.onClick { viewModel.launch() }
        subscribeToViewModel(binding)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including returns from screens opened from here.
        viewModel.onForeground()
    }

    override fun onDestroyView() {
        // Tears down the dialogs tied to the old view. It also clears the field references, so a
        // later view does not update a dialog built on the old context.
        mUnenrollDialog.destroy()
        mDownloadingDialog?.update(null)
        mDownloadingDialog = null
        mDeleteDialog?.dismiss()
        mDeleteDialog = null
        super.onDestroyView()
    }

    private fun initToolbar(binding: FragmentAssignmentInfoBinding) {
        val toolbar = binding.infoviewAppBarLayout.toolbar
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { viewModel.back() }
        // attachToRoot is false, so the inflated root keeps its XML layout params. These are
        // copied into Toolbar.LayoutParams, and gravity END places the icon at the toolbar's end.
        val downloads = FragmentDownloadsMenuBinding.inflate(LayoutInflater.from(requireContext()), toolbar, false)
        toolbar.addView(downloads.root, Toolbar.LayoutParams(downloads.root.layoutParams).apply { gravity = Gravity.END })
        downloads.root.onClick { viewModel.onDownloadsIconClick() }
        // Runs when the icon status renders. Visibility comes from
        // CurrentState.downloadsState.isDownloadable as it stands at that moment.
        viewModel.state.render({ it.downloadsState.iconStatus }) { status ->
            downloads.root.isVisible = viewModel.CurrentState.downloadsState.isDownloadable
            downloads.downloadStatusIcon.update(status)
        }
    }

    private fun initTabs(binding: FragmentAssignmentInfoBinding) {
        // The pages are built once from contentInfo in the state current at view creation.
        val adapter = TabsAdapter(viewModel.CurrentState.contentInfo, requireContext(), this)
        binding.viewPager.adapter = adapter
        // attach links the tab layout to the pager. Each tab uses the adapter's custom view for
        // its position.
        TabLayoutMediator(binding.infoviewAppBarLayout.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = adapter.getPageTabView(position)
        }.attach()
    }

    private fun subscribeToViewModel(binding: FragmentAssignmentInfoBinding) = with(binding) {
        val appBar = infoviewAppBarLayout
        viewModel.state.render(AssignmentInfoState::titleViewState) { appBar.infoViewTitle.update(it) }
        viewModel.state.render(AssignmentInfoState::statusViewState) { appBar.infoViewStatus.update(it) }
        viewModel.state.render(AssignmentInfoState::progressViewState) { appBar.infoViewProgress.update(it) }
        viewModel.state.render(AssignmentInfoState::buttonsViewState) { launchButtons.update(it) }
        // A Custom background loads its thumbnail center-cropped. Any other state clears the
        // image, so an earlier thumbnail does not stay.
        viewModel.state.render(AssignmentInfoState::toolbarBackgroundViewState) { background ->
            if (background is ToolbarBackgroundViewState.Custom) {
                Glide.with(this@AssignmentInfoFragment).load(background.thumbnailUrl).centerCrop().into(appBar.toolbarBackground)
            } else {
                appBar.toolbarBackground.setImageDrawable(null)
            }
        }
        // Forwards the progress state to the downloading dialog. Cancelling there calls
        // cancelLaunch.
        viewModel.state.render(AssignmentInfoState::progressDialogState) { progress ->
            mDownloadingDialog?.update(progress, onCancel = viewModel::cancelLaunch)
        }
        viewModel.state.render(AssignmentInfoState::isLoadingDialogVisible) { launchButtons.isEnabled = !it }
        // true shows the dialog and false destroys it. Unenrol and close both go through the view
        // model, which then renders the flag again.
        viewModel.state.render(AssignmentInfoState::isUnenrollDialogVisible) { isVisible ->
            if (isVisible) {
                mUnenrollDialog.show(requireContext(), onUnenroll = viewModel::unenroll, onClose = viewModel::hideUnenrollDialog)
            } else {
                mUnenrollDialog.destroy()
            }
        }
        // The delete dialog follows downloadsState.isDeleteDialogVisible, through
        // updateDeleteDialog.
        viewModel.state.render({ it.downloadsState.isDeleteDialogVisible }, ::updateDeleteDialog)
        // One-off events go to onEvent.
        viewModel.event.viewObserveWith(::onEvent)
    }

    /**
     * A domain error is shown only when ErrorStrings gives a non-blank text for it. Launch errors
     * map one to one onto strings. Server and unknown errors share one message.
     */
    private fun onEvent(event: AssignmentInfoEvent) {
        when (event) {
            is AssignmentInfoEvent.ShowDomainError -> ErrorStrings(resources)[event.error].takeIf { it.isNotBlank() }?.let { toast(it) }
            is AssignmentInfoEvent.ShowLaunchError -> toast(
                when (event.error) {
                    LaunchError.UNSUPPORTED_ON_MOBILE -> CoreResR.string.not_supported_title
                    LaunchError.PROCTORING -> CoreResR.string.warning_proctoring_enabled
                    LaunchError.NEED_APP_UPDATE -> CoreResR.string.need_app_update
                    LaunchError.UNKNOWN -> CoreResR.string.unknown_error
                }
            )
            AssignmentInfoEvent.ShowSyncContentError -> toast(CoreResR.string.link_error_content_not_found)
            AssignmentInfoEvent.ShowNoInternetError -> toast(CoreResR.string.no_internet_connection)
            AssignmentInfoEvent.ShowServerError, AssignmentInfoEvent.ShowUnknownError -> toast(CoreResR.string.unknown_error)
            AssignmentInfoEvent.ShowUnenrollSuccess -> toast(CoreContentUiR.string.unenroll_from_course_succesfull_message)
        }
    }

    /**
     * Any existing dialog is dismissed first, so repeated renders of true never stack dialogs.
     * Back or an outside tap cancels the dialog, which hides it just like the negative button.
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

    companion object {
        private const val ARG_ASSIGNMENT_INFO = "assignment_info_arg"

        /**
         * Stores the arg as Serializable under the key that mArg reads.
         */
        fun newInstance(arg: AssignmentInfoArg) = AssignmentInfoFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_ASSIGNMENT_INFO, arg) }
        }
    }
}
