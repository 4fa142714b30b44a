/*
 * Drives one training screen from a TrainingStore view model. User gestures go into the store as
 * TrainingAction values. Every TrainingState the store emits redraws the whole screen and
 * resubmits the session and meeting lists. One-off TrainingEvent values become toasts or close the
 * change-session dialog. The newInstance arguments are passed to the store once, as InitArgs, in
 * onCreate. Two dialogs live in fields: the change-session dialog, built per view and shown by the
 * primary button, and the running-session warning, rebuilt only when the state's warning changes.
 * onDestroyView dismisses both.
 */
package com.torleno.islearn.feature_events_impl.ui.training

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.databinding.FragmentTrainingBinding
import com.torleno.islearn.feature_events_impl.di.IEventsComponent
import com.torleno.islearn.feature_events_impl.domain.enrollment.EnrollmentId
import com.torleno.islearn.feature_events_impl.domain.session.SessionId
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId
import com.torleno.islearn.feature_events_impl.presentation.training.TrainingAction
import com.torleno.islearn.feature_events_impl.presentation.training.TrainingEvent
import com.torleno.islearn.feature_events_impl.presentation.training.TrainingStore
import com.torleno.islearn.feature_events_impl.presentation.training.state.ErrorType
import com.torleno.islearn.feature_events_impl.presentation.training.state.InfoType
import com.torleno.islearn.feature_events_impl.presentation.training.state.SessionState
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState.FooterState
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState.WarningDialogState
import com.torleno.islearn.feature_events_impl.ui.training.adapter.ISessionCallback
import com.torleno.islearn.feature_events_impl.ui.training.adapter.MeetingsAdapter
import com.torleno.islearn.feature_events_impl.ui.training.adapter.SessionsAdapter
import com.torleno.islearn.feature_events_impl.utils.TrainingTypeUtils
import javax.inject.Inject

/**
 * A training: its enrolled session with the meetings, the sessions to choose from, and the
 * enrolment actions, which go to the portal and reload the training.
 */
class TrainingFragment : BaseFragment(R.layout.fragment_training) {

    /**
     * Set by injection in onCreate. It is first read in onViewCreated, so it must not be touched
     * before onCreate has run.
     */
    @Inject
    lateinit var internalLinkHandler: ITextViewInternalLinkHandler

    /**
     * The viewModels delegate keeps the store across view and configuration recreation. That is
     * why onCreate checks its trainingId before sending the arguments.
     */
    private val mStore: TrainingStore by viewModels { IEventsComponent.get().viewModelFactory }

    private var mWarningDialog: AlertDialog? = null
    /**
     * Records which warning state the current dialog was built for. renderWarningDialog compares
     * each state with it, so repeated renders of the same state do not reopen the dialog.
     */
    private var mShownWarning: WarningDialogState = WarningDialogState.Hidden
    /**
     * Built once per view in onViewCreated. The primary button shows it and the
     * CloseChangeSessionDialog event dismisses it.
     */
    private var mChangeSessionDialog: AlertDialog? = null

    /**
     * Shared by the main session list and the change-session dialog, so both send the same
     * actions. Enroll, Request and Choose go out with the running-status check on. The warning
     * dialog later resends them with the check off.
     */
    private val mSessionCallback = object : ISessionCallback {
        override fun onEnroll(sessionId: SessionId) = mStore.accept(TrainingAction.Enroll(sessionId.value, needCheckRunningStatus = true))
        override fun onUnenroll(sessionId: SessionId) = mStore.accept(TrainingAction.UnEnroll(sessionId.value))
        override fun onRequest(sessionId: SessionId) = mStore.accept(TrainingAction.Request(sessionId.value, needCheckRunningStatus = true))
        override fun onRevoke(sessionId: SessionId) = mStore.accept(TrainingAction.Revoke(sessionId.value))
        override fun onChoose(session: SessionState) =
            mStore.accept(TrainingAction.ChooseSession(session.sessionId.value, needCheckRunningStatus = true))
        override fun onChangeCollapseState(sessionId: SessionId) = mStore.accept(TrainingAction.ChangeSessionExpandState(sessionId.value))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before onViewCreated, which uses internalLinkHandler.
        IEventsComponent.get().inject(this)
        // An empty trainingId means the store has not been initialised yet. A store kept from an
        // earlier instance already has its id, so the arguments are not sent again and its state
        // is not reset.
        if (mStore.currentState.trainingId.value.isEmpty()) {
            val args = requireArguments()
            // The screen type and training id must be present, because the !! throws otherwise.
            // The screen type must also be a valid enum name, or valueOf throws. A missing
            // enrolment id becomes null.
            mStore.accept(
                TrainingAction.InitArgs(
                    screenType = TrainingState.ScreenType.valueOf(args.getString(ARG_SCREEN_TYPE)!!),
                    trainingId = TrainingId(args.getString(ARG_TRAINING_ID)!!),
                    enrollmentId = args.getString(ARG_ENROLLMENT_ID)?.let(::EnrollmentId),
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentTrainingBinding.bind(view)
        val sessionsAdapter = SessionsAdapter(mSessionCallback)
        val meetingsAdapter = MeetingsAdapter()
        // A second adapter for the change-session dialog. Unlike the main list, it always receives
        // all available sessions, even on a single-session screen.
        val changeSessionAdapter = SessionsAdapter(mSessionCallback)
        // The dialog is only created here. renderFooter's primary button shows it when the footer
        // offers a session change.
        mChangeSessionDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.session_training_choose_session_title)
            .setView(RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context); adapter = changeSessionAdapter })
            .create()
        binding.sessions.layoutManager = LinearLayoutManager(requireContext())
        binding.sessions.adapter = sessionsAdapter
        binding.meetingsList.layoutManager = LinearLayoutManager(requireContext())
        binding.meetingsList.adapter = meetingsAdapter
        // These listeners only send actions; the store decides what each one does.
        binding.toolbar.setNavigationOnClickListener { mStore.accept(TrainingAction.Back) }
        binding.swipeRefreshLayout.setOnRefreshListener { mStore.accept(TrainingAction.Refresh) }
        binding.askExpertText.onClick { mStore.accept(TrainingAction.OpenTrainerConversation) }
        binding.addDateTimeButton.onClick { mStore.accept(TrainingAction.InsertToCalendar) }
        binding.secondaryButtonText.onClick { mStore.accept(TrainingAction.SelfUnEnroll) }
        internalLinkHandler.handleOn(binding.descriptionText)

        mStore.state.onEachWithViewLifecycle { state ->
            render(binding, state)
            // A single-session screen submits an empty list, which removes any session cards shown
            // before.
            sessionsAdapter.submitList(if (state.isMultiSessionScreen) state.availableSessions else emptyList())
            changeSessionAdapter.submitList(state.availableSessions)
            // With no enrolled session, the meetings list becomes empty.
            meetingsAdapter.submitList(state.enrolledSession?.meetingsState.orEmpty())
        }
        mStore.event.onEachWithViewLifecycle { event ->
            when (event) {
                is TrainingEvent.ShowError -> toast(errorText(event.type))
                is TrainingEvent.ShowInfo -> toast(
                    when (event.type) {
                        InfoType.ENROLLED -> R.string.session_training_success_enrolled
                        InfoType.UNENROLLED -> R.string.session_training_unenrolled
                    }
                )
                // The safe call covers the dialog field being null.
                TrainingEvent.CloseChangeSessionDialog -> mChangeSessionDialog?.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // Both dialogs are dismissed and released together with the view. With mShownWarning back
        // to Hidden, the next view's first render builds the warning dialog again if the state
        // still asks for it.
        mWarningDialog?.dismiss()
        mWarningDialog = null
        mShownWarning = WarningDialogState.Hidden
        mChangeSessionDialog?.dismiss()
        mChangeSessionDialog = null
        super.onDestroyView()
    }

    /**
     * Every view is set from the state on every call, so a view hidden by one state is restored by
     * the next. Texts that are blank in the state hide their view instead of showing empty.
     */
    private fun render(binding: FragmentTrainingBinding, state: TrainingState) = with(binding) {
        // Any loading state other than SHOW_DATA shows the progress bar in place of the content.
        val isLoaded = state.loadingDataState == TrainingState.LoadingDataState.SHOW_DATA
        initProgressBar.visibleIfOrGone(!isLoaded)
        scrollView.visibleIfOrGone(isLoaded)
        swipeRefreshLayout.isRefreshing = state.isRefreshing
        title.text = state.title
        type.text = TrainingTypeUtils.getTypeName(resources, state.type)
        date.text = state.dateTime
        date.visibleIfOrGone(state.dateTime.isNotBlank())
        statusView.text = state.status
        statusView.visibleIfOrGone(state.status.isNotBlank())
        infoText.text = state.infoText
        infoText.visibleIfOrGone(state.infoText.isNotBlank())
        descriptionText.text = state.description
        descriptionText.visibleIfOrGone(!state.description.isNullOrBlank())
        // The expert group shows only when there is an organizer. The ask-expert link is hidden
        // when the user is that organizer.
        expertGroup.visibleIfOrGone(state.organizer != null)
        expertName.text = state.organizer?.name
        askExpertText.visibleIfOrGone(!state.userIsOrganizer)
        // The name is clickable only when there is an organizer and public profiles are enabled.
        // Otherwise onClick receives null.
        expertName.onClick(state.organizer?.takeIf { state.isPublicProfileIsEnabled }?.let { organizer ->
            { mStore.accept(TrainingAction.OnOpenPublicProfile(organizer.id.value)) }
        })
        certificateGroup.visibleIfOrGone(state.awardsCertificate)
        renderCourseGroup(binding, state.courseGroupState)
        attendedGroup.visibleIfOrGone(state.attendedGroupState != TrainingState.AttendedGroupState.HIDDEN)
        // ATTENDED and ATTENDED_AND_LOCKED read as attended, and OVERDUE_AND_LOCKED reads as
        // overdue. Every other value reads as missed, including HIDDEN, but then the group is
        // gone.
        attendedText.setText(
            when (state.attendedGroupState) {
                TrainingState.AttendedGroupState.ATTENDED, TrainingState.AttendedGroupState.ATTENDED_AND_LOCKED -> R.string.event_attended
                TrainingState.AttendedGroupState.OVERDUE_AND_LOCKED -> R.string.session_training_overdue
                else -> R.string.event_missed
            }
        )
        val enrollInfo = state.enrollmentInfoState
        // Shown only on a multi-session screen that carries enrolment info. The three info kinds
        // fill the same title and text views.
        enrollInfoGroup.visibleIfOrGone(state.isMultiSessionScreen && enrollInfo != TrainingState.EnrollmentInfoState.HiddenView)
        when (enrollInfo) {
            is TrainingState.EnrollmentInfoState.CanChoose -> { enrollInfoTitle.text = enrollInfo.title; enrollInfoText.text = enrollInfo.text }
            is TrainingState.EnrollmentInfoState.CanEnroll -> { enrollInfoTitle.text = enrollInfo.title; enrollInfoText.text = enrollInfo.text }
            is TrainingState.EnrollmentInfoState.CanRequest -> { enrollInfoTitle.text = enrollInfo.title; enrollInfoText.text = enrollInfo.text }
            // HiddenView leaves the old texts in place; the group is gone in that case.
            TrainingState.EnrollmentInfoState.HiddenView -> Unit
        }
        chooseSessionInfo.visibleIfOrGone(state.isChooseSessionInfoVisible)
        meetingsList.visibleIfOrGone(state.enrolledSession != null)
        sessions.visibleIfOrGone(state.isMultiSessionScreen)
        // The calendar button appears only when the state has a date to insert.
        addDateTimeButton.visibleIfOrGone(state.calendarDate != null)
        renderFooter(binding, state)
        renderWarningDialog(state.warningDialogState)
    }

    private fun renderCourseGroup(binding: FragmentTrainingBinding, courseGroupState: SessionState.CourseGroupState) {
        binding.courseGroup.visibleIfOrGone(courseGroupState != SessionState.CourseGroupState.Hidden)
        // The expanded form lists the nearest course first, then the others, one per line. For
        // example, nearest "A" with titles ["B", "C"] gives "A\nB\nC".
        binding.courseInfoText.text = when (courseGroupState) {
            is SessionState.CourseGroupState.SingleCourseLink -> courseGroupState.courseTitle
            is SessionState.CourseGroupState.MultiCourseLinkCollapsed -> courseGroupState.nearestCourseTitle
            is SessionState.CourseGroupState.MultiCourseLinkExpanded ->
                (listOf(courseGroupState.nearestCourseTitle) + courseGroupState.courseTitles).joinToString("\n")
            SessionState.CourseGroupState.Hidden -> ""
        }
        // Only the collapsed multi-course text is clickable, and a click asks the store to expand
        // it. takeIf passes null for every other state.
        binding.courseInfoText.onClick(
            { mStore.accept(TrainingAction.ExpandCourseGroupView) }.takeIf { courseGroupState is SessionState.CourseGroupState.MultiCourseLinkCollapsed }
        )
    }

    private fun renderFooter(binding: FragmentTrainingBinding, state: TrainingState) = with(binding) {
        val enrolledSession = state.enrolledSession
        // This is the action the primary button sends. CAN_CONFIRM and CAN_UNENROLL act on the
        // enrolled session; CAN_JOIN acts on its first joinable meeting. Without an enrolled
        // session, or without a joinable meeting for CAN_JOIN, the action is null. Every other
        // footer state also gives null.
        val action: TrainingAction? = when (state.footerState) {
            FooterState.CAN_CONFIRM -> enrolledSession?.let { TrainingAction.Confirm(it.sessionId.value) }
            FooterState.CAN_JOIN -> enrolledSession?.meetingsState?.firstOrNull { it.canJoin }?.let { TrainingAction.Join(it.meetingId.value) }
            FooterState.CAN_UNENROLL -> enrolledSession?.let { TrainingAction.UnEnroll(it.sessionId.value) }
            else -> null
        }
        primaryButton.setText(
            when (state.footerState) {
                FooterState.CAN_CONFIRM -> R.string.session_training_confirm_action
                FooterState.CAN_JOIN -> R.string.webinar_join_action
                FooterState.CAN_UNENROLL -> R.string.session_training_unenroll_from_session_button
                FooterState.CAN_CHANGE_SESSION, FooterState.CAN_CHANGE_SESSION_AND_SELF_UNENROLL -> R.string.session_training_change_session_button
                else -> R.string.session_training_already_enrolled_text
            }
        )
        // The change-session states have no action. Their click shows the change-session dialog
        // instead.
        val isChangeSession = state.footerState == FooterState.CAN_CHANGE_SESSION ||
            state.footerState == FooterState.CAN_CHANGE_SESSION_AND_SELF_UNENROLL
        // While the primary action is refreshing, the button gives way to its progress bar.
        primaryButton.visibleIfOrGone(state.footerState != FooterState.HIDDEN && !state.isPrimeButtonRefreshing)
        // Enabled only when a click has something to do. For example, CAN_JOIN with no joinable
        // meeting, or any non-hidden state that falls to the already-enrolled text, shows a
        // disabled button.
        primaryButton.isEnabled = action != null || isChangeSession
        // The listener is replaced on each render, so it captures the action of the current state.
        primaryButton.onClick {
            if (action != null) mStore.accept(action) else mChangeSessionDialog?.show()
        }
        primaryProgressBar.visibleIfOrGone(state.isPrimeButtonRefreshing)
        secondaryButtonText.visibleIfOrGone(
            state.footerState == FooterState.CAN_CHANGE_SESSION_AND_SELF_UNENROLL && !state.isSecondaryButtonRefreshing
        )
        secondaryProgressBar.visibleIfOrGone(state.isSecondaryButtonRefreshing)
    }

    /**
     * A session that has started asks once more before the enrolment is sent.
     */
    private fun renderWarningDialog(dialogState: WarningDialogState) {
        // Skips the rebuild when the state is unchanged and either its dialog is still held or no
        // dialog is needed. A Visible state whose dialog was released in onDestroyView gets built
        // again.
        if (dialogState == mShownWarning && (mWarningDialog != null || dialogState == WarningDialogState.Hidden)) return
        mShownWarning = dialogState
        // Any other change first closes the previous state's dialog, so at most one warning dialog
        // is open.
        mWarningDialog?.dismiss()
        mWarningDialog = null
        if (dialogState !is WarningDialogState.Visible) return
        val sessionId = dialogState.sessionId.value
        mWarningDialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.training_running_session_enroll_warning)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                mStore.accept(TrainingAction.HideWarningDialog)
                mStore.accept(
                    when (dialogState.type) {
                        WarningDialogState.Type.ENROLL -> TrainingAction.Enroll(sessionId, needCheckRunningStatus = false)
                        WarningDialogState.Type.REQUEST -> TrainingAction.Request(sessionId, needCheckRunningStatus = false)
                        WarningDialogState.Type.CHOOSE -> TrainingAction.ChooseSession(sessionId, needCheckRunningStatus = false)
                    }
                )
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> mStore.accept(TrainingAction.HideWarningDialog) }
            .setOnCancelListener { mStore.accept(TrainingAction.HideWarningDialog) }
            .show()
    }

    /**
     * Feature errors map to this module's strings. UNKNOWN and the two connection errors use the
     * shared core strings.
     */
    private fun errorText(type: ErrorType) = when (type) {
        ErrorType.CATALOG_DISABLED -> R.string.session_training_catalog_disabled
        ErrorType.CANNOT_SELF_ENROLL -> R.string.session_training_cannot_self_enroll
        ErrorType.CANNOT_SELF_UNENROLL -> R.string.session_training_cannot_self_unenroll
        ErrorType.MEETING_NOT_FOUND -> R.string.event_meeting_not_found
        ErrorType.CAPACITY_EXCEEDED -> R.string.session_training_capacity_exceeded
        ErrorType.SESSION_NOT_FOUND -> R.string.session_training_session_not_found
        ErrorType.TRAINING_NOT_FOUND -> R.string.session_training_not_found
        ErrorType.UNKNOWN -> CoreResR.string.unknown_error
        ErrorType.NO_CONNECTION -> CoreResR.string.no_internet_connection
        ErrorType.NO_CONNECTION_TO_SERVER -> CoreResR.string.no_connection_to_server
    }

    private fun toast(textRes: Int) = Toast.makeText(requireContext(), textRes, Toast.LENGTH_SHORT).show()

    companion object {
        private const val ARG_TRAINING_ID = "training_id"
        private const val ARG_ENROLLMENT_ID = "enrollment_id"
        private const val ARG_SCREEN_TYPE = "screen_type"

        // The screen type is stored as its enum name and read back with valueOf in onCreate. A
        // null enrolment id is stored as null and read back as null.
        fun newInstance(trainingId: String, enrollmentId: String?, screenType: TrainingState.ScreenType) =
            TrainingFragment().apply {
                arguments = bundleOf(
                    ARG_TRAINING_ID to trainingId,
                    ARG_ENROLLMENT_ID to enrollmentId,
                    ARG_SCREEN_TYPE to screenType.name,
                )
            }
    }
}
