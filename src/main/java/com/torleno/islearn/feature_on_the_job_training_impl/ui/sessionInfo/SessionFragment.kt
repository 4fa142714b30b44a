/*
 * Shows one session from sessionInfoState in the shared training store: a toolbar with the
 * checklist name, date, time and status, tabs in a ViewPager2, and buttons to start the review or
 * to leave. Every user action goes to the store. The popup menu and the delete dialog open and
 * close only in response to flags in the state. Each one is held in mMenu or mDeleteDialog, so a
 * second show is ignored and onDestroyView can close it. When the user dismisses one, its listener
 * clears the flag in the store, so the state and the screen stay in step.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_on_the_job_training_impl.R
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.FragmentSessionBinding
import com.torleno.islearn.feature_on_the_job_training_impl.di.IOnTheJobTrainingComponent
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.TrainingSessionStatus
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.Action
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.SessionInfoState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.SessionInfoState.ScreenType
import com.torleno.islearn.feature_on_the_job_training_impl.ui.onTheJobTrainingStore
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.adapter.SessionInfoTabAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.feature_on_the_job_training_res.R as TrainingR

/**
 * A session: when, its status, its people and checklist, and the employee's finished sessions on
 * the checklist. Its observer starts or continues the review here, and changes, repeats or
 * deletes a planned session from the menu.
 */
class SessionFragment : BaseFragment(R.layout.fragment_session) {

    /**
     * Set in onCreate; it decides whether the empty and error screens show an image.
     */
    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    private val mBinding by viewBindings(FragmentSessionBinding::bind)
    private val mStore by onTheJobTrainingStore()
    /**
     * Non-null while the popup is open; it is reset to null when the popup is dismissed.
     */
    private var mMenu: PopupMenu? = null
    /**
     * Non-null while the delete dialog is open; it is reset to null when the dialog is dismissed.
     */
    private var mDeleteDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IOnTheJobTrainingComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab adapter is tied to this fragment; update below feeds it the tabs from the state.
        val adapter = SessionInfoTabAdapter(this)
        mBinding.viewPager.adapter = adapter
        mBinding.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
        mBinding.toolbar.setNavigationOnClickListener { mStore.accept(Action.Back) }
        mBinding.openMenuButton.setOnClickListener { mStore.accept(Action.SessionInfo.ShowSessionMenu) }
        mBinding.startReviewButton.setOnClickListener { mStore.accept(Action.SessionInfo.StartReview) }
        mBinding.okButton.setOnClickListener { mStore.accept(Action.Back) }
        // Tabs and pager follow each other in both directions: a tab tap moves the pager, and a
        // page change selects the matching tab.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mBinding.viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Skips a tab that is already selected, as after a tab tap that moved the pager,
                // so selection does not bounce back to the tab layout.
                mBinding.tabLayout.getTabAt(position)?.takeIf { !it.isSelected }?.select()
                // SelectTab is sent for every page change, including changes started by a tab tap.
                mStore.accept(Action.SessionInfo.SelectTab(position))
            }
        })

        // Each map below subscribes on its own, and distinctUntilChanged keeps each part from
        // redrawing when only another part changes.
        val info = mStore.state.map { it.sessionInfoState }
        // Built again with the chosen tab, which is then drawn selected.
        info.map { it.tabs }.distinctUntilChanged().onEachWithViewLifecycle { adapter.update(it, mBinding.tabLayout) }
        info.map { it.screenType }.distinctUntilChanged().onEachWithViewLifecycle(::renderScreenType)
        info.map { it.toolbarState }.distinctUntilChanged().onEachWithViewLifecycle(::renderToolbar)
        // While loading, the start button stays in place but is disabled, with the progress shown
        // over the button layout.
        info.map { it.isLoading }.distinctUntilChanged().onEachWithViewLifecycle { isLoading ->
            mBinding.buttonProgress.isVisible = isLoading
            mBinding.startReviewButton.isEnabled = !isLoading
        }
        // true opens the popup, and showMenu ignores a popup that is already open; false closes
        // any popup still held.
        info.map { it.isMenuVisible }.distinctUntilChanged().onEachWithViewLifecycle { if (it) showMenu() else mMenu?.dismiss() }
        info.map { it.isDeleteWarningDialogVisible }.distinctUntilChanged().onEachWithViewLifecycle {
            if (it) showDeleteWarning() else mDeleteDialog?.dismiss()
        }
    }

    /**
     * The dismiss listeners are removed before dismissing, so closing the view sends no Close or
     * Hide action; the flags stay set, and the popup or dialog opens again when a new view
     * subscribes.
     */
    override fun onDestroyView() {
        mMenu?.setOnDismissListener(null)
        mMenu?.dismiss()
        mMenu = null
        mDeleteDialog?.setOnDismissListener(null)
        mDeleteDialog?.dismiss()
        mDeleteDialog = null
        super.onDestroyView()
    }

    /** Shows the toolbar in full, as for a session just opened. */
    fun resetToolbar() {
        // Does nothing when the fragment has no view; the toolbar expands at once, without
        // animation.
        if (view != null) mBinding.appBarLayout.setExpanded(true, false)
    }

    private fun renderScreenType(type: ScreenType) {
        // The toggle is read on every render rather than cached.
        val isImageEnabled = emptyListImageFeatureToggle.isEnabled()
        val refresh = { mStore.accept(Action.SessionInfo.RefreshSession) }
        // CONTENT shows the pager and tabs, SESSION_NOT_FOUND shows only layError, and LOADING and
        // both error types show only emptyScreenView.
        mBinding.emptyScreenView.isVisible = type != ScreenType.CONTENT && type != ScreenType.SESSION_NOT_FOUND
        mBinding.layError.isVisible = type == ScreenType.SESSION_NOT_FOUND
        mBinding.viewPager.isVisible = type == ScreenType.CONTENT
        mBinding.tabLayout.isVisible = type == ScreenType.CONTENT
        when (type) {
            ScreenType.LOADING -> mBinding.emptyScreenView.setLoadingState()
            ScreenType.NO_CONNECTION -> mBinding.emptyScreenView.setNoInternetState(isImageEnabled, refresh)
            ScreenType.SERVER_ERROR -> mBinding.emptyScreenView.setServerErrorState(isImageEnabled, refresh)
            // The two types handled by the visibility settings above need no empty-screen state.
            ScreenType.CONTENT, ScreenType.SESSION_NOT_FOUND -> Unit
        }
    }

    private fun renderToolbar(state: SessionInfoState.ToolbarState) {
        mBinding.title.text = state.checklistName
        // Joins the non-blank parts with a comma; a date "D" and a time "T" give "D, T", a blank
        // time gives "D", and both blank give an empty subtitle.
        mBinding.subTitle.text = listOf(state.date, state.time).filter { it.isNotBlank() }.joinToString(", ")
        // With no status the text is hidden and keeps whatever it showed before.
        mBinding.statusText.isVisible = state.status != null
        state.status?.let {
            mBinding.statusText.setText(
                when (it) {
                    TrainingSessionStatus.NotStarted -> TrainingR.string.on_the_job_training_session_status_not_started
                    TrainingSessionStatus.InProgress -> TrainingR.string.on_the_job_training_session_status_in_progress
                    is TrainingSessionStatus.Finished -> TrainingR.string.on_the_job_training_session_status_finished
                }
            )
        }
        // The button layout shows only when the state allows a review; the label is "continue" for
        // InProgress and "start" for every other status.
        mBinding.buttonLayout.isVisible = state.canStartReview
        mBinding.startReviewButton.setText(
            if (state.status == TrainingSessionStatus.InProgress) TrainingR.string.on_the_job_training_continue_review
            else TrainingR.string.on_the_job_training_start_review
        )
        // The menu button shows only when the session may be changed.
        mBinding.openMenuButton.isVisible = state.canChange
    }

    private fun showMenu() {
        // Only one popup is open at a time.
        if (mMenu != null) return
        mMenu = PopupMenu(requireContext(), mBinding.openMenuButton).apply {
            inflate(R.menu.menu_session_info)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // Edit and repeat only send their action; the popup then closes, and its
                    // dismiss listener clears the flag if it is still set.
                    R.id.editMenu -> mStore.accept(Action.SessionInfo.EditSession)
                    R.id.repeatMenu -> mStore.accept(Action.SessionInfo.RepeatSession)
                    R.id.deleteMenu -> {
                        // The menu flag is cleared before the dialog is asked for, so when the
                        // popup's dismiss listener runs it finds the flag already false and sends
                        // nothing more.
                        mStore.accept(Action.SessionInfo.CloseSessionMenu)
                        mStore.accept(Action.SessionInfo.ShowDeleteSessionWarningDialog)
                    }
                }
                // Returning true consumes the click for every item, including an id not listed
                // above.
                true
            }
            setOnDismissListener {
                // The reference is cleared first, so the next true flag builds a new popup instead
                // of being ignored.
                mMenu = null
                // Close is sent only when the store still shows the menu, as when the user taps
                // outside it; a dismissal caused by the state itself sends nothing.
                if (mStore.currentState.sessionInfoState.isMenuVisible) mStore.accept(Action.SessionInfo.CloseSessionMenu)
            }
            show()
        }
    }

    private fun showDeleteWarning() {
        // Only one delete dialog is open at a time.
        if (mDeleteDialog != null) return
        mDeleteDialog = AlertDialog.Builder(requireContext())
            .setTitle(TrainingR.string.on_the_job_training_session_delete_warning_title)
            .setMessage(TrainingR.string.on_the_job_training_session_delete_warning_message)
            .setPositiveButton(TrainingR.string.on_the_job_training_session_menu_delete) { _, _ -> mStore.accept(Action.SessionInfo.DeleteSession) }
            .setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener {
                // Cleared before checking the state, so a later true flag opens a new dialog.
                mDeleteDialog = null
                if (mStore.currentState.sessionInfoState.isDeleteWarningDialogVisible) {
                    // Hide is sent only when the store still shows the dialog, as after cancel or
                    // a tap outside, so the store and the screen agree.
                    mStore.accept(Action.SessionInfo.HideDeleteSessionWarningDialog)
                }
            }
            .show()
    }

    companion object {
        fun newInstance() = SessionFragment()
    }
}
