/*
 * Renders a webinar's details from WebinarViewModel, which is built for the id in the fragment's
 * arguments. It works like the meeting screen but shows a webinar link where the meeting shows a
 * location. state fills the texts and toggles the optional blocks, mainAction labels and enables
 * the primary button, isRefreshing drives the refresh indicator, and events go to the shared
 * showEvent. The main action has one extra case: WAIT shows the join label on a disabled button,
 * while CAN_JOIN shows the same label enabled.
 */
package com.torleno.islearn.feature_events_impl.ui.legacy

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.databinding.FragmentWebinarBinding
import com.torleno.islearn.feature_events_impl.di.getViewModel
import com.torleno.islearn.feature_events_impl.presentation.webinar.WebinarMainActionViewState
import com.torleno.islearn.feature_events_impl.presentation.webinar.WebinarViewModel

/**
 * A webinar: when it is, its organizer, the confirmation of participation, and joining it in the
 * webinar's app while it runs.
 */
class WebinarFragment : BaseFragment(R.layout.fragment_webinar) {

    /**
     * Lazy, so requireArguments is called only on first use, after newInstance has set the bundle;
     * a missing id becomes an empty string.
     */
    private val mViewModel: WebinarViewModel by lazy { getViewModel(requireArguments().getString(ARG_ID).orEmpty()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentWebinarBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.swipeRefreshLayout.setOnRefreshListener(mViewModel::onRefresh)
        binding.askExpertText.onClick(mViewModel::onOpenTrainer)
        binding.addDateTimeButton.onClick(mViewModel::onInsertToCalendar)
        binding.primaryButton.onClick(mViewModel::onMainAction)
        // Read once at view creation, not on each state change.
        binding.askExpertText.visibleIfOrGone(mViewModel.isMessagingEnabled)

        mViewModel.state.viewObserveWith { state ->
            binding.title.text = state.title
            binding.date.text = state.dateTime
            binding.headerProgressStatus.text = state.status?.let { getString(progressStatusText(it)) }
            binding.webinarLink.text = state.link
            // The link row is hidden when hasLink is false, though its text is still set.
            binding.webinarLink.visibleIfOrGone(state.hasLink())
            binding.coachName.text = state.coachName
            binding.coachName.visibleIfOrGone(state.hasCoachName())
            binding.capacity.text = state.capacity
            binding.capacity.visibleIfOrGone(state.hasCapacity())
            binding.expertName.text = state.organizer
            // The organizer block is hidden when the user is the organizer.
            binding.expertGroup.visibleIfOrGone(state.hasExpert() && !state.userIsOrganizer)
            binding.descriptionText.text = state.description
            binding.descriptionText.visibleIfOrGone(state.hasDescription())
            binding.certificateGroup.visibleIfOrGone(state.awardsCertificateOnCompletion)
        }
        mViewModel.mainAction.viewObserveWith { action ->
            binding.primaryButton.visibleIfOrGone(action != WebinarMainActionViewState.HIDDEN)
            // Only WAIT disables the button; HIDDEN leaves it enabled but gone.
            binding.primaryButton.isEnabled = action != WebinarMainActionViewState.WAIT
            binding.primaryButton.setText(
                when (action) {
                    WebinarMainActionViewState.CAN_CONFIRM -> R.string.session_training_confirm_action
                    // WAIT and CAN_JOIN share a label, so only the enabled flag tells them apart.
                    WebinarMainActionViewState.CAN_JOIN, WebinarMainActionViewState.WAIT -> R.string.webinar_join_action
                    WebinarMainActionViewState.CAN_ENROLL -> R.string.open_training_enroll
                    WebinarMainActionViewState.CAN_UNENROLL -> R.string.open_training_unenroll
                    WebinarMainActionViewState.CAN_REVOKE -> R.string.open_training_revoke
                    // HIDDEN needs a label to keep the when exhaustive; the button is gone then.
                    WebinarMainActionViewState.CAN_REQUEST, WebinarMainActionViewState.HIDDEN -> R.string.open_training_request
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
         * The keys match MeetingFragment's, so both screens take the same arguments.
         */
        fun newInstance(id: String, isCatalog: Boolean) = WebinarFragment().apply {
            arguments = bundleOf(ARG_ID to id, ARG_IS_CATALOG to isCatalog)
        }
    }
}
