/*
 * Renders an offline meeting's details from MeetingViewModel, which is built for the id in the
 * fragment's arguments. Three streams drive the view: state fills the texts and shows each
 * optional block only when it has data, mainAction sets the primary button's label and visibility,
 * and isRefreshing drives the pull-to-refresh indicator. One-off events go through showEvent,
 * which WebinarFragment shares; it shows a toast, shows a confirmation dialog that offers the
 * calendar, or finishes the activity. progressStatusText maps a progress status to its label and
 * also serves the webinar screen.
 */
package com.torleno.islearn.feature_events_impl.ui.legacy

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.databinding.FragmentMeetingBinding
import com.torleno.islearn.feature_events_impl.di.getViewModel
import com.torleno.islearn.feature_events_impl.presentation.EventScreenEvent
import com.torleno.islearn.feature_events_impl.presentation.meeting.MeetingMainActionViewState
import com.torleno.islearn.feature_events_impl.presentation.meeting.MeetingViewModel

/**
 * An offline meeting: when and where it is, its organizer, and the enrolment or confirmation of
 * the user's participation.
 */
class MeetingFragment : BaseFragment(R.layout.fragment_meeting) {

    /**
     * Lazy, so the arguments are read only on first use, after newInstance has set them; a missing
     * id becomes an empty string.
     */
    private val mViewModel: MeetingViewModel by lazy { getViewModel(requireArguments().getString(ARG_ID).orEmpty()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentMeetingBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.swipeRefreshLayout.setOnRefreshListener(mViewModel::onRefresh)
        binding.location.onClick(mViewModel::onOpenLocation)
        binding.askExpertText.onClick(mViewModel::onOpenTrainer)
        binding.addDateTimeButton.onClick(mViewModel::onInsertToCalendar)
        binding.primaryButton.onClick(mViewModel::onMainAction)
        // Set once, outside the state observer, so it reflects isMessagingEnabled at view creation
        // only.
        binding.askExpertText.visibleIfOrGone(mViewModel.isMessagingEnabled)

        mViewModel.state.viewObserveWith { state ->
            binding.title.text = state.title
            binding.date.text = state.dateTime
            // A null status leaves the header text null.
            binding.headerProgressStatus.text = state.status?.let { getString(progressStatusText(it)) }
            binding.location.text = state.destination
            binding.location.visibleIfOrGone(state.hasLocation())
            binding.coachName.text = state.coachName
            binding.coachName.visibleIfOrGone(state.hasCoachName())
            binding.capacity.text = state.capacity
            binding.capacity.visibleIfOrGone(state.hasCapacity())
            binding.expertName.text = state.organizer
            // The organizer block is hidden when the user is the organizer, even when an organizer
            // is known.
            binding.expertGroup.visibleIfOrGone(state.hasExpert() && !state.userIsOrganizer)
            binding.descriptionText.text = state.description
            binding.descriptionText.visibleIfOrGone(state.hasDescription())
            binding.certificateGroup.visibleIfOrGone(state.awardsCertificateOnCompletion)
        }
        mViewModel.mainAction.viewObserveWith { action ->
            binding.primaryButton.visibleIfOrGone(action != MeetingMainActionViewState.HIDDEN)
            binding.primaryButton.setText(
                when (action) {
                    MeetingMainActionViewState.CAN_CONFIRM -> R.string.session_training_confirm_action
                    MeetingMainActionViewState.CAN_ENROLL -> R.string.open_training_enroll
                    MeetingMainActionViewState.CAN_UNENROLL -> R.string.open_training_unenroll
                    MeetingMainActionViewState.CAN_REVOKE -> R.string.open_training_revoke
                    // HIDDEN needs a label to keep the when exhaustive; in that case the button is
                    // gone anyway.
                    MeetingMainActionViewState.CAN_REQUEST, MeetingMainActionViewState.HIDDEN -> R.string.open_training_request
                }
            )
        }
        mViewModel.isRefreshing.viewObserveWith { binding.swipeRefreshLayout.isRefreshing = it }
        mViewModel.event.viewObserveWith { event -> showEvent(event, mViewModel::onInsertToCalendar) }
    }

    companion object {
        private const val ARG_ID = "id"
        private const val ARG_IS_CATALOG = "is_catalog"

        /**
         * The id keys the view model; the catalog flag travels in the same bundle.
         */
        fun newInstance(id: String, isCatalog: Boolean) = MeetingFragment().apply {
            arguments = bundleOf(ARG_ID to id, ARG_IS_CATALOG to isCatalog)
        }
    }
}

/**
 * A message, or, once participation is confirmed, the offer to add the event to the calendar.
 */
internal fun BaseFragment.showEvent(event: EventScreenEvent, onInsertToCalendar: () -> Unit) {
    // For Confirmed, the message replaces the title placeholder with the event's title, the
    // positive button calls the passed onInsertToCalendar, and the negative button only dismisses
    // the dialog.
    when (event) {
        is EventScreenEvent.ShowMessage -> Toast.makeText(requireContext(), event.textRes, Toast.LENGTH_SHORT).show()
        is EventScreenEvent.Confirmed -> AlertDialog.Builder(requireContext())
            .setTitle(R.string.webinar_confirmed_success_title)
            .setMessage(resources.expandTemplateToString(R.string.webinar_confirmed_success_message) { replaceTo("title", event.title) })
            .setPositiveButton(R.string.webinar_confirmed_success_positive_button) { _, _ -> onInsertToCalendar() }
            .setNegativeButton(com.torleno.islearn.coreres.R.string.no_thanks, null)
            .show()
        // Close finishes the whole host activity, not just this fragment.
        EventScreenEvent.Close -> requireActivity().finish()
    }
}

/**
 * A when over the three statuses used as an expression, so adding a status fails to compile until
 * it has a label.
 */
internal fun progressStatusText(status: com.torleno.islearn.feature_events_impl.domain.webinar.ProgressStatus) = when (status) {
    com.torleno.islearn.feature_events_impl.domain.webinar.ProgressStatus.NOT_STARTED -> R.string.event_progress_status_not_started
    com.torleno.islearn.feature_events_impl.domain.webinar.ProgressStatus.IN_PROGRESS -> R.string.event_progress_status_in_progress
    com.torleno.islearn.feature_events_impl.domain.webinar.ProgressStatus.FINISHED -> R.string.event_progress_status_finished
}
