/*
 * Shows one learning track. It gets the view model through the feature component's factory and
 * starts it once with the track id from the arguments. It then sends toolbar, tab, pull-to-refresh
 * and launch-button input to view model calls, and draws each slice of the view model's state onto
 * its own view. One-off events from the view model become toasts. The unenroll dialog is shown or
 * destroyed as the state's flag changes, and it is destroyed again when the view goes.
 */
package com.torleno.islearn.feature_info_learning_track_impl.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontentui.ui.dialog.UnenrollConfirmationDialog
import com.torleno.islearn.corecontentui.ui.viewstate.ToolbarBackgroundViewState
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.feature_info_learning_track_impl.R
import com.torleno.islearn.feature_info_learning_track_impl.databinding.FragmentLearningTrackBinding
import com.torleno.islearn.feature_info_learning_track_impl.di.ILearningTrackInfoComponent
import com.torleno.islearn.feature_info_learning_track_impl.presentation.LearningTrackEvent
import com.torleno.islearn.feature_info_learning_track_impl.presentation.LearningTrackViewModel

/**
 * A learning track: its header and launch (enrol) button over the structure and description tabs.
 */
class LearningTrackFragment : BaseFragment(R.layout.fragment_learning_track) {

    /**
     * Built on first access with the feature component's factory and kept in this fragment's view
     * model store, so a recreated fragment gets back the same instance and its loaded state.
     */
    val viewModel: LearningTrackViewModel by lazy {
        ViewModelProvider(this, ILearningTrackInfoComponent.get().viewModelFactory)[LearningTrackViewModel::class.java]
    }
    /**
     * A single dialog object for the fragment's whole life; the state's dialog flag decides
     * whether it is shown or destroyed.
     */
    private val mUnenrollDialog = UnenrollConfirmationDialog(
        titleRes = R.string.learning_track_unenroll_title,
        messageRes = R.string.learning_track_unenroll_subtitle,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A track id of 0 means the view model has not been started yet. After recreation the kept
        // view model already holds its id, so init is not called again and the loaded state stays.
        if (viewModel.CurrentState.learningTrackId.value == 0L) {
            // requireArguments throws when the fragment has no arguments, so the fragment must be
            // made through newInstance, which stores the id under ARG_ID.
            viewModel.init(LearningTrackId(requireArguments().getLong(ARG_ID)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentLearningTrackBinding.bind(view)
        val toolbar = binding.infoviewAppBarLayout
        val tabsAdapter = LearningTrackTabsAdapter(this)
        binding.viewPager.adapter = tabsAdapter
        // Swiping is turned off, so the page changes only through the tab layout. Its selection
        // goes to the view model and comes back as the tabs state.
        binding.viewPager.isUserInputEnabled = false
        toolbar.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.toolbar.setNavigationOnClickListener { viewModel.back() }
        toolbar.infoViewTitle.showLearningTrackIcon()
        toolbar.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only a new selection reaches the view model; unselecting or reselecting a tab does
            // nothing.
            override fun onTabSelected(tab: TabLayout.Tab) = viewModel.onTabSelected(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        binding.refresher.setOnRefreshListener { viewModel.onRefresh() }
        binding.launchButtons.onClick { viewModel.onAssign() }

        viewModel.state.render({ it.tabs }) { tabs ->
            tabsAdapter.update(tabs, toolbar.tabLayout)
            // The page follows the tab marked selected. With none marked, indexOfFirst gives -1,
            // which is clamped to page 0. The page switch is not animated.
            binding.viewPager.setCurrentItem(tabs.indexOfFirst { it.isSelected }.coerceAtLeast(0), false)
        }
        viewModel.state.render({ it.titleViewState }) { toolbar.infoViewTitle.update(it) }
        viewModel.state.render({ it.isRefreshing }) { binding.refresher.isRefreshing = it }
        viewModel.state.render({ it.launchButtonsViewState }) { binding.launchButtons.update(it) }
        viewModel.state.render({ it.toolbarBackgroundViewState }) { background ->
            if (background is ToolbarBackgroundViewState.Custom) {
                // Glide ties this load to the fragment's lifecycle and crops the thumbnail to fill
                // the toolbar background.
                Glide.with(this).load(background.thumbnailUrl).centerCrop().into(toolbar.toolbarBackground)
            } else {
                // Clearing the image keeps an earlier track's thumbnail from staying when the
                // state has no custom background.
                toolbar.toolbarBackground.setImageDrawable(null)
            }
        }
        viewModel.state.render({ it.isUnenrollDialogVisible }) { isVisible ->
            if (isVisible) {
                // The dialog's buttons call back into the view model. Closing clears the flag, and
                // this render then destroys the dialog.
                mUnenrollDialog.show(requireContext(), onUnenroll = viewModel::unenroll, onClose = viewModel::hideEnrollConfirmationDialog)
            } else {
                mUnenrollDialog.destroy()
            }
        }
        // While the loading flag is set, the launch buttons are disabled, so onAssign cannot be
        // triggered again meanwhile.
        viewModel.state.render({ it.isLoadingDialogVisible }) { binding.launchButtons.isEnabled = !it }
        viewModel.event.viewObserveWith { event ->
            when (event) {
                is LearningTrackEvent.ShowError -> event.error.takeIf { it.isNotEmpty() }?.let { toast(it) }
                LearningTrackEvent.ShowNoInternetError -> toast(CoreResR.string.no_internet_connection)
                // Server and unknown errors share one generic message.
                LearningTrackEvent.ShowServerError, LearningTrackEvent.ShowUnknownError -> toast(CoreResR.string.unknown_error)
                LearningTrackEvent.ShowUnenrollSuccess -> toast(R.string.learning_track_unenroll_success)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model is told each time the screen returns to the foreground.
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // The dialog is destroyed before the view goes, so it is not left showing after the views
        // it was opened from are gone.
        mUnenrollDialog.destroy()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_ID = "learning_track_id"

        /**
         * The track id is stored as its raw Long under ARG_ID. onCreate reads it back only while
         * the view model has no id yet.
         */
        fun newInstance(id: LearningTrackId) = LearningTrackFragment().apply {
            arguments = Bundle().apply { putLong(ARG_ID, id.value) }
        }
    }
}
