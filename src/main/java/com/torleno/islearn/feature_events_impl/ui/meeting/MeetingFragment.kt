/*
 * Shows the details screen for one meeting event, driven by a view model looked up from the event
 * id in the fragment arguments. onViewCreated wires taps to view model calls and then subscribes
 * to the view model's observable values through viewObserveWith. Each emission rebinds one region
 * of the screen: the header and details, the main action buttons, the confirmation dialog, the
 * snackbar or the messaging controls. The dialog and Glide request manager are created in
 * onAttach, so they exist before subscribeToViewModel uses them, and the window insets listener is
 * installed in onActivityCreated.
 */
package com.torleno.islearn.feature_events_impl.ui.meeting

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.material.appbar.AppBarLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.di.getViewModel
import com.torleno.islearn.feature_events_impl.domain.webinar.ProgressStatus
import com.torleno.islearn.feature_events_impl.ui.AttendedStateViewState
import com.torleno.islearn.feature_events_impl.ui.ConfirmationDialog
import com.torleno.islearn.feature_events_impl.ui.EventAppBarAnimationHelper
import com.torleno.islearn.feature_events_impl.ui.SnackBarController
import com.torleno.islearn.coreutils.exhaustive
import kotlinx.android.synthetic.main.fragment_meeting.*
import org.jetbrains.anko.textResource

class MeetingFragment : BaseFragment() {

    companion object {
        private const val ARGS_EVENT_ID = "args:event_id"
        private const val ARGS_IS_CATALOG_FRAGMENT = "args:is_catalog"

        /**
         * Stores the event id and catalog flag in the arguments bundle; the lazy view model lookup
         * and the capacity visibility read them back.
         */
        fun newInstance(eventId: String, isCatalog: Boolean): MeetingFragment {
            return MeetingFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_EVENT_ID, eventId)
                    putBoolean(ARGS_IS_CATALOG_FRAGMENT, isCatalog)
                }
            }
        }
    }

    override val layoutRes = R.layout.fragment_meeting

    /**
     * Lazy, so the arguments are read on first use rather than at construction; if the fragment
     * was built without newInstance, the id passed here is null.
     */
    private val mViewModel: MeetingViewModel by lazy {
        getViewModel(arguments?.getString(ARGS_EVENT_ID))
    }

    /**
     * The lambda reads the fragment's view each time it is invoked, since at construction time
     * there is no view yet.
     */
    private val mSnackBarController = SnackBarController { view }

    private lateinit var mConfirmationDialog: ConfirmationDialog

    private lateinit var mAppBarAnimationHelper: EventAppBarAnimationHelper

    private lateinit var mGlideRequest: RequestManager

    /**
     * These lateinit fields must be set before onViewCreated, because subscribeToViewModel binds
     * mConfirmationDialog::update and updateMeetingView uses mGlideRequest.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mConfirmationDialog = ConfirmationDialog(context)
        mGlideRequest = Glide.with(context)
    }

    /**
     * Subscribing comes last, so the click handlers and the animation helper are already in place
     * before any emission updates the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initRefresher()
        initLocation()
        initDateTime()
        initExpert()
        initDescription()
        subscribeToViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Captured once, before any insets pass, so every call of the listener below reapplies the
        // layout's original spinner end offset.
        val initialRefresherEndOffset = refresher.progressViewEndOffset
        // Shift the toolbar, content and buttons away from the system bars
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout) { _, insets ->
            toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.systemWindowInsetTop
            }
            appBarContentContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Places the content below the toolbar. For example, a 56px toolbar and a 24px
                // status bar inset give a top margin of 80px.
                topMargin = toolbar.measuredHeight + insets.systemWindowInsetTop
            }
            refresher.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = insets.systemWindowInsetLeft
                rightMargin = insets.systemWindowInsetRight
            }
            refresher.setProgressViewOffset(
                false,
                refresher.progressViewStartOffset,
                initialRefresherEndOffset
            )
            buttonsGroup.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = insets.systemWindowInsetLeft
                rightMargin = insets.systemWindowInsetRight
                bottomMargin = insets.systemWindowInsetBottom
            }
            // The listener returns consumed insets, so the app bar's children do not receive the
            // system window insets again.
            insets.consumeSystemWindowInsets()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog was created in onAttach with the context, so it is dismissed here, where the
        // views it was shown over go away.
        mConfirmationDialog.dismiss()
    }

    private fun initToolbar() {
        // Clears the built-in titles because the title text is shown through the toolbarTitle and
        // title views that the animation helper moves.
        collapsingToolbar.title = ""
        toolbar.title = ""

        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        mAppBarAnimationHelper = EventAppBarAnimationHelper(
            appBarLayout,
            toolbar,
            toolbarTitle,
            typeGroup,
            title,
            attendedGroup
        )

        mAppBarAnimationHelper.adjustToolbarTitlePosition(guidelineLeft, guidelineRight)

        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            refresher.setEnabled(mViewModel.isRefreshing.value ?: false || verticalOffset == 0)
        })
    }

    private fun initRefresher() {
        refresher.setOnRefreshListener(mViewModel::onRefresh)
        refresher.setColorSchemeResources(R.color.DownloadIndicator2_Progress)
    }

    private fun initLocation() {
        locationClickableArea.setOnClickListener { mViewModel.onOpenLocation() }
    }

    private fun initDateTime() {
        dateTimeClickableArea.setOnClickListener { mViewModel.onInsertToCalendar() }
    }

    private fun initExpert() {
        // Returns early when detached, leaving the avatar loader, the separator and the expert
        // click handler untouched.
        val loader = context?.let { GlideImageLoader.fromContext(it) } ?: return
        expertAvatar.setImageLoader(loader)
        separator.isVisible = false
        openExpertClickableArea.setOnClickListener { mViewModel.onOpenTrainer() }
    }

    private fun initDescription() {
        // The expanded flag is kept in the view model and written back on each toggle, so a
        // rebuilt view starts in the stored state.
        descriptionView.initView(mViewModel.isDescriptionExpanded) {
            mViewModel.isDescriptionExpanded = it
        }
    }

    private fun subscribeToViewModel() {
        viewObserveWith(mViewModel.isRefreshing, refresher::setRefreshing)
        viewObserveWith(mViewModel.meetingViewState, ::updateMeetingView)
        viewObserveWith(mViewModel.mainActionViewState, ::updateMainAction)
        viewObserveWith(mViewModel.confirmationViewState, mConfirmationDialog::update)
        viewObserveWith(mViewModel.showShortMessage) { mSnackBarController.showSnackBar(it) }
        viewObserveWith(mViewModel.isMessagingEnabled, ::isMessagingEnabled)
        // Closing is done through a back press, which runs the same handling as the toolbar's
        // navigation button.
        viewObserveWith(mViewModel.finishActivity) { activity?.onBackPressed() }
    }

    private fun updateMeetingView(viewState: MeetingViewState) {
        title.text = viewState.title
        toolbarTitle.text = viewState.title

        // With a cover image, the header drawable is shown while Glide loads it and again if the
        // load fails, and the filter overlay is shown above it.
        if (viewState.hasCustomToolbarBackGround()) {
            filter.visible()
            mGlideRequest.load(viewState.coverImageUrl)
                .placeholder(R.drawable.background_event_header)
                .error(R.drawable.background_event_header)
                .into(toolbarBackground)
        } else {
            filter.gone()
            // Without a context the previous background stays as it is.
            context?.let {
                toolbarBackground.setImageDrawable(
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.background_event_header
                    )
                )
            }
        }

        locationGroup.isVisible = viewState.hasLocation()
        locationClickableArea.isVisible = viewState.hasLocation()
        location.text = viewState.destination
        contentDateTime.text = viewState.dateTime
        // Capacity appears only when the screen was opened from the catalog. A missing flag or
        // missing arguments compares as not true, which hides it.
        capacityGroup.isVisible =
            viewState.hasCapacity() && arguments?.getBoolean(ARGS_IS_CATALOG_FRAGMENT) == true
        capacity.text = viewState.capacity
        coachGroup.isVisible = viewState.hasCoachName()
        coachName.text = viewState.coachName
        expertGroup.isVisible = viewState.hasExpert()
        expertName.text = viewState.organizer
        expertAvatar.update(viewState.organizerAvatar)
        descriptionGroup.isVisible = viewState.hasDescription()
        descriptionView.update(viewState.description.toString())
        certificateGroup.isVisible = viewState.awardsCertificateOnCompletion
        updateProgressStatus(viewState.status)

        // ATTENDED and MISSED share one layout and differ only in icon and text; NOT_ATTENDED
        // hides the whole group.
        when (viewState.attended) {
            AttendedStateViewState.ATTENDED -> {
                attendedGroup.visible()
                attendedIcon.setImageDrawable(
                    context?.let { ContextCompat.getDrawable(it, R.drawable.ic_attended) }
                )
                attendedText.text = getString(R.string.event_attended)
            }
            AttendedStateViewState.MISSED -> {
                attendedGroup.visible()
                attendedIcon.setImageDrawable(
                    context?.let { ContextCompat.getDrawable(it, R.drawable.ic_missed) }
                )
                attendedText.text = getString(R.string.event_missed)
            }
            AttendedStateViewState.NOT_ATTENDED -> {
                attendedGroup.gone()
            }
        }.exhaustive
    }

    private fun updateProgressStatus(status: ProgressStatus?) {
        // Both views are reset to visible first, because an earlier null status may have hidden
        // them; only a null status hides them again.
        progressStatusSeparator.visibility = View.VISIBLE
        progressStatusGroup.visibility = View.VISIBLE

        when (status) {
            null -> {
                progressStatusSeparator.visibility = View.GONE
                progressStatusGroup.visibility = View.GONE
            }
            ProgressStatus.NOT_STARTED -> progressStatus.textResource = R.string.event_progress_status_not_started
            ProgressStatus.IN_PROGRESS -> progressStatus.textResource = R.string.event_progress_status_in_progress
            ProgressStatus.FINISHED -> progressStatus.textResource = R.string.event_progress_status_finished
        }.exhaustive
    }

    /**
     * Each state shows the primary group, the secondary group or neither, never both. The click
     * listener is replaced on every update, so a tap always calls the action of the latest state.
     * CAN_REQUEST shares onEnroll with CAN_ENROLL, and CAN_REVOKE shares onUnenroll with
     * CAN_UNENROLL; only the labels differ. The secondary states leave primaryProgressBar
     * untouched because its group is hidden.
     */
    private fun updateMainAction(viewState: MeetingMainActionViewState) {
        when (viewState) {
            MeetingMainActionViewState.HIDDEN -> {
                primaryButtonGroup.isVisible = false
                secondaryButtonGroup.isVisible = false
            }
            MeetingMainActionViewState.CAN_CONFIRM -> {
                primaryButtonGroup.isVisible = true
                primaryProgressBar.isVisible = false
                primaryButtonText.textResource = R.string.session_training_confirm_action
                primaryClickableArea.setOnClickListener { mViewModel.onConfirmParticipation() }
                secondaryButtonGroup.isVisible = false
            }
            MeetingMainActionViewState.CAN_ENROLL -> {
                primaryButtonGroup.isVisible = true
                primaryProgressBar.isVisible = false
                primaryButtonText.textResource = R.string.open_training_enroll
                primaryClickableArea.setOnClickListener { mViewModel.onEnroll() }
                secondaryButtonGroup.isVisible = false
            }
            MeetingMainActionViewState.CAN_UNENROLL -> {
                secondaryButtonGroup.isVisible = true
                secondaryButtonInfoText.textResource = R.string.event_enrolled
                secondaryButtonText.textResource = R.string.open_training_unenroll
                secondaryClickableArea.setOnClickListener { mViewModel.onUnenroll() }
                primaryButtonGroup.isVisible = false
            }
            MeetingMainActionViewState.CAN_REQUEST -> {
                primaryButtonGroup.isVisible = true
                primaryProgressBar.isVisible = false
                primaryButtonText.textResource = R.string.open_training_request
                primaryClickableArea.setOnClickListener { mViewModel.onEnroll() }
                secondaryButtonGroup.isVisible = false
            }
            MeetingMainActionViewState.CAN_REVOKE -> {
                secondaryButtonGroup.isVisible = true
                secondaryButtonInfoText.textResource = R.string.event_requested
                secondaryButtonText.textResource = R.string.open_training_revoke
                secondaryClickableArea.setOnClickListener { mViewModel.onUnenroll() }
                primaryButtonGroup.isVisible = false
            }
        }
    }

    /**
     * When messaging is off, the expert row stops taking clicks and the ask prompt is replaced by
     * the subtitle. When it is on, the prompt shows and the subtitle is gone.
     */
    private fun isMessagingEnabled(isEnabled: Boolean) {
        openExpertClickableArea.isClickable = isEnabled
        askExpertIcon.isVisible = isEnabled
        askExpertText.isVisible = isEnabled
        expertSubtitle.isGone = !isEnabled
    }
}
