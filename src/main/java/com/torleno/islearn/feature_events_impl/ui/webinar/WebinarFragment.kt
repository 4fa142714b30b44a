/*
 * Shows one webinar event and lets the user act on it. The view model is built from the event id
 * argument, and the setup methods wire the toolbar, pull-to-refresh, expert row, date row and
 * description to it. Then subscribeToViewModel connects its streams (details, main action,
 * confirmation, short messages, refresh flag, messaging flag, finish signal) to the rendering
 * methods, which only set text, images and visibility. Taps go back to the view model as calls.
 * onAttach must create the dialog and Glide manager before onViewCreated subscribes, and onResume
 * asks for fresh data each time the screen is shown.
 */
package com.torleno.islearn.feature_events_impl.ui.webinar

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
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
import kotlinx.android.synthetic.main.fragment_webinar.*
import org.jetbrains.anko.setTextResource

class WebinarFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_webinar

    /**
     * Both need a Context, so onAttach assigns them. The dialog is also bound into a view model
     * subscription, so it has to exist before onViewCreated runs.
     */
    private lateinit var mConfirmationDialog: ConfirmationDialog
    private lateinit var mGlideRequest: RequestManager

    /**
     * Lazy, so the arguments are read on first use. The first direct call comes from
     * initDescription during onViewCreated. A missing id reaches getViewModel as null.
     */
    private val mViewModel: WebinarViewModel by lazy {
        getViewModel(this, arguments?.getString(ARGS_EVENT_ID))
    }

    /**
     * The lambda reads the fragment's view each time the controller calls it, not once when the
     * field is created, since no view exists at that point.
     */
    private val mSnackBarController = SnackBarController { view }

    /**
     * Set in initToolbar. Reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appBarAnimationHelper: EventAppBarAnimationHelper
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mConfirmationDialog = ConfirmationDialog(context)
        mGlideRequest = Glide.with(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initRefresher()
        initExpertGroup()
        initDateTime()
        initDescription()
        subscribeToViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Captured once, before any insets arrive. Each inset pass then resets the spinner end
        // offset to this same value instead of building on one changed by an earlier pass.
        val initialRefresherEndOffset = refresher.progressViewEndOffset
        // Edge-to-edge. Shift elements down so they are not overlapped by system bars.
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout) { _, insets ->
            (toolbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Moves the toolbar below the status bar.
                topMargin = insets.systemWindowInsetTop
                toolbar.layoutParams = this
            }
            (appBarContentContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Puts the header content under both the status bar and the toolbar. For example,
                // an inset of 24 and a measured toolbar of 56 give a margin of 80. If the toolbar
                // has not been measured yet, measuredHeight is 0.
                topMargin = insets.systemWindowInsetTop + toolbar.measuredHeight
                appBarContentContainer.layoutParams = this
            }
            (refresher.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Side insets keep the scrolling content clear of bars or cutouts on the left and
                // right.
                leftMargin = insets.systemWindowInsetLeft
                rightMargin = insets.systemWindowInsetRight
                refresher.layoutParams = this
            }
            refresher.setProgressViewOffset(
                false,
                refresher.progressViewStartOffset,
                initialRefresherEndOffset
            )
            (buttonsGroup.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = insets.systemWindowInsetLeft
                rightMargin = insets.systemWindowInsetRight
                // The bottom inset lifts the action buttons above the navigation bar.
                bottomMargin = insets.systemWindowInsetBottom
                buttonsGroup.layoutParams = this
            }
            // Returns the insets as consumed, so views further down do not apply the same system
            // window insets again.
            return@setOnApplyWindowInsetsListener insets.consumeSystemWindowInsets()
        }
    }

    private fun initDescription() {
        // The expanded flag lives in the view model. It is read back each time the view is built,
        // and every toggle writes it there.
        val isExpanded = mViewModel.isDescriptionExpanded()
        descriptionView.initView(isExpanded) { expanded ->
            mViewModel.setDescriptionExpanded(expanded)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the state is reloaded after the user returns from another
        // screen, not only on first display.
        mViewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog lives as long as the fragment, so it is closed along with the view it belongs
        // to.
        mConfirmationDialog.dismiss()
    }

    private fun initToolbar() {
        // Hide default toolbar title
        collapsingToolbar.title = ""
        toolbar.title = ""

        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // Configure title animation
        appBarAnimationHelper = EventAppBarAnimationHelper(
            appBarLayout,
            toolbar,
            toolbarTitle,
            typeGroup,
            title,
            attendedGroup
        )
        // Places the toolbar title between the two layout guidelines.
        appBarAnimationHelper.adjustToolbarTitlePosition(
            guidelineLeft,
            guidelineRight
        )

        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // disable pulling to refresh if toolbar is moving
            refresher.isEnabled = mViewModel.isRefreshing().value ?: false || verticalOffset == 0
        })
    }

    private fun initRefresher() {
        refresher.setOnRefreshListener { mViewModel.onRefresh() }
        refresher.setColorSchemeResources(R.color.DownloadIndicator2_Progress)
    }

    private fun initExpertGroup() {
        // If the fragment is detached, this returns early and neither the avatar loader nor the
        // click listener is set.
        val context = context ?: return
        expertAvatar.setImageLoader(GlideImageLoader.fromContext(context))
        separator.visibility = View.GONE
        // This listener makes the area clickable. isMessagingEnabled can clear that flag later,
        // which works only because the listener is set first.
        openExpertClickableArea.setOnClickListener { mViewModel.onOpenTrainer() }
    }

    private fun initDateTime() {
        dateTimeClickableArea.setOnClickListener { mViewModel.onInsertToCalendar() }
    }

    private fun subscribeToViewModel() {
        // Bound references such as mConfirmationDialog::update capture the instance assigned in
        // onAttach at the moment this line runs.
        viewObserveWith(mViewModel.isRefreshing(), refresher::setRefreshing)
        viewObserveWith(mViewModel.webinarViewState, ::updateWebinarView)
        viewObserveWith(mViewModel.confirmationViewState, mConfirmationDialog::update)
        viewObserveWith(mViewModel.mainActionViewState, ::updateMainAction)
        viewObserveWith(mViewModel.showShortMessage, mSnackBarController::showSnackBar)
        viewObserveWith(mViewModel.isMessagingEnabled(), ::isMessagingEnabled)
        // The finish signal is handled as a back press, not by finishing the activity directly.
        viewObserveWith(mViewModel.finishActivity) { activity?.onBackPressed() }
    }

    private fun updateWebinarView(viewState: WebinarViewState) {
        // Update event title
        title.text = viewState.title
        // The large header title and the collapsed toolbar title get the same text, and the
        // animation helper switches between them.
        toolbarTitle.text = viewState.title

        // Update toolbar background
        if (viewState.hasCustomToolbarBackGround()) {
            // The darkening filter is shown only over a custom cover image. The standard header
            // drawable is shown without it.
            filter.visible()
            // Use custom toolbar image background if provided
            mGlideRequest
                .load(viewState.coverImageUrl)
                .placeholder(R.drawable.background_event_header)
                .error(R.drawable.background_event_header)
                .into(webinarToolbarBackground)
        } else {
            filter.gone()
            // Use standard toolbar image for this kind of event
            context?.let {
                webinarToolbarBackground.setImageDrawable(
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.background_event_header
                    )
                )
            }
        }

        // Update date and time
        contentDateTime.text = viewState.dateTime

        // Update capacity
        webinarCapacityGroup.visibility =
            if (viewState.hasCapacity() && arguments?.getBoolean(ARGS_IS_CATALOG_FRAGMENT) == true) View.VISIBLE else View.GONE
        // The row is visible only when a capacity exists and the fragment was created with
        // isCatalogFragment true. A missing argument counts as false. The text is set even when
        // the row is hidden.
        webinarCapacity.text = viewState.capacity

        // Update coach
        webinarCoachGroup.visibility = if (viewState.hasCoachName()) View.VISIBLE else View.GONE
        webinarCoachName.text = viewState.coachName

        // Update description
        descriptionGroup.visibility = if (viewState.hasDescription()) View.VISIBLE else View.GONE
        descriptionView.update(viewState.description.toString())

        // Update organizer
        webinarExpertGroup.visibility = if (viewState.hasExpert()) View.VISIBLE else View.GONE
        expertName.text = viewState.organizer
        // The avatar is updated even when the expert row is hidden.
        expertAvatar.update(viewState.organizerAvatar)

        // Update certificate visibility
        certificateGroup.visibility = if (viewState.awardsCertificateOnCompletion) View.VISIBLE else View.GONE

        // Update status and its representation
        updateProgressStatus(viewState.status)

        // Update attended status
        when (viewState.attended) {
            AttendedStateViewState.ATTENDED -> {
                attendedGroup.visible()
                // Without a context the drawable is null, which clears the icon.
                attendedIcon.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_attended
                        )
                    }
                )
                attendedText.text = getString(R.string.event_attended)
            }
            AttendedStateViewState.MISSED -> {
                attendedGroup.visible()
                attendedIcon.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_missed
                        )
                    }
                )
                attendedText.text = getString(R.string.event_missed)
            }
            AttendedStateViewState.NOT_ATTENDED -> {
                attendedGroup.gone()
            }
        }.exhaustive
    }

    private fun updateProgressStatus(status: ProgressStatus?) {
        // Both views are made visible first, so a status arriving after a null one undoes the
        // earlier hiding.
        progressStatusSeparator.visibility = View.VISIBLE
        progressStatusGroup.visibility = View.VISIBLE

        if (status == null) {
            progressStatusSeparator.visibility = View.GONE
            progressStatusGroup.visibility = View.GONE
            return
        }

        when (status) {
            ProgressStatus.NOT_STARTED -> {
                progressStatus.setTextResource(R.string.event_progress_status_not_started)
                // Only a webinar that has not started uses its own location text. IN_PROGRESS and
                // FINISHED share the regular one.
                location.text = getString(R.string.webinar_not_started_location_text)
            }
            ProgressStatus.IN_PROGRESS -> {
                progressStatus.setTextResource(R.string.event_progress_status_in_progress)
                location.text = getString(R.string.webinar_location_text)
            }
            ProgressStatus.FINISHED -> {
                progressStatus.setTextResource(R.string.event_progress_status_finished)
                location.text = getString(R.string.webinar_location_text)
            }
        }.exhaustive
    }

    private fun updateMainAction(viewState: WebinarMainActionViewState) {
        // Every state sets both button groups, so the buttons never show a mix of two states.
        when (viewState) {
            WebinarMainActionViewState.HIDDEN -> {
                primaryButtonGroup.visibility = View.GONE
                secondaryButtonGroup.visibility = View.GONE
            }
            WebinarMainActionViewState.WAIT -> {
                primaryButtonGroup.visibility = View.VISIBLE
                // While waiting, a spinner replaces the label. INVISIBLE keeps the button's size,
                // and removing the listener makes taps do nothing.
                primaryProgressBar.visibility = View.VISIBLE
                primaryButtonText.visibility = View.INVISIBLE
                primaryClickableArea.setOnClickListener(null)
                secondaryButtonGroup.gone()
            }
            WebinarMainActionViewState.CAN_CONFIRM -> {
                primaryButtonGroup.visibility = View.VISIBLE
                primaryProgressBar.visibility = View.INVISIBLE
                primaryButtonText.visibility = View.VISIBLE
                primaryButtonText.setTextResource(R.string.session_training_confirm_action)
                primaryClickableArea.setOnClickListener { mViewModel.onConfirmParticipation() }
                secondaryButtonGroup.gone()
            }
            WebinarMainActionViewState.CAN_JOIN -> {
                primaryButtonGroup.visibility = View.VISIBLE
                primaryProgressBar.visibility = View.INVISIBLE
                primaryButtonText.visibility = View.VISIBLE
                primaryButtonText.setTextResource(R.string.webinar_join_action)
                primaryClickableArea.setOnClickListener { mViewModel.onJoinToWebinar() }
                secondaryButtonGroup.gone()
            }
            WebinarMainActionViewState.CAN_REVOKE -> {
                // The revoke and unenroll states show only the secondary button with an info line,
                // and both call onUneroll. CAN_ENROLL and CAN_REQUEST differ only in their label,
                // and both call onEnroll.
                secondaryButtonGroup.visibility = View.VISIBLE
                primaryButtonText.visibility = View.VISIBLE
                secondaryButtonInfoText.setTextResource(R.string.event_requested)
                secondaryButtonText.setTextResource(R.string.open_training_revoke)
                secondaryClickableArea.setOnClickListener { mViewModel.onUneroll() }
                primaryButtonGroup.gone()
            }
            WebinarMainActionViewState.CAN_ENROLL -> {
                primaryButtonGroup.visibility = View.VISIBLE
                primaryProgressBar.visibility = View.INVISIBLE
                primaryButtonText.visibility = View.VISIBLE
                primaryButtonText.setTextResource(R.string.open_training_enroll)
                primaryClickableArea.setOnClickListener { mViewModel.onEnroll() }
                secondaryButtonGroup.gone()
            }
            WebinarMainActionViewState.CAN_REQUEST -> {
                primaryButtonGroup.visibility = View.VISIBLE
                primaryProgressBar.visibility = View.INVISIBLE
                primaryButtonText.visibility = View.VISIBLE
                primaryButtonText.setTextResource(R.string.open_training_request)
                primaryClickableArea.setOnClickListener { mViewModel.onEnroll() }
                secondaryButtonGroup.gone()
            }
            WebinarMainActionViewState.CAN_UNENROLL -> {
                secondaryButtonGroup.visibility = View.VISIBLE
                primaryButtonText.visibility = View.VISIBLE
                secondaryButtonInfoText.setTextResource(R.string.event_enrolled)
                secondaryButtonText.setTextResource(R.string.open_training_unenroll)
                secondaryClickableArea.setOnClickListener { mViewModel.onUneroll() }
                primaryButtonGroup.gone()
            }
        }
    }

    private fun isMessagingEnabled(isEnabled: Boolean) {
        // This turns off clickability but keeps the listener set in initExpertGroup. If
        // setOnClickListener ran again, it would make the area clickable once more.
        openExpertClickableArea.isClickable = isEnabled
        askExpertIcon.visibility = if (isEnabled) View.VISIBLE else View.GONE
        askExpertText.visibility = if (isEnabled) View.VISIBLE else View.GONE
        expertSubtitle.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    companion object {

        /**
         * Stores the two arguments that are read later: the id by the view model factory and the
         * catalog flag by updateWebinarView.
         */
        fun newInstance(id: String, isCatalogFragment: Boolean) =
            WebinarFragment().apply {
                arguments =
                    Bundle().apply {
                        putString(ARGS_EVENT_ID, id)
                        putBoolean(ARGS_IS_CATALOG_FRAGMENT, isCatalogFragment)
                    }
            }

        private const val ARGS_EVENT_ID = "args:event_id"
        private const val ARGS_IS_CATALOG_FRAGMENT = "args:is_catalog"
    }
}
