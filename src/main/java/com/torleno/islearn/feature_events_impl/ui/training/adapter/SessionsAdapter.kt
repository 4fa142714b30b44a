/*
 * Renders training sessions as list rows and passes the user's actions to ISessionCallback.
 * SessionsAdapter is a ListAdapter: a full bind redraws every group of a row, while a payload bind
 * redraws only the groups named by the SessionStateDiff values it carries. Each row holds a nested
 * list of meetings, and all those nested lists take item views from one shared pool. Rows share
 * one tooltip held by the adapter, so opening another one, tapping a row or pressing an action
 * closes the open one. On phone layouts every row counts as expanded, whatever its state says.
 */
package com.torleno.islearn.feature_events_impl.ui.training.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.R as UiCoreR
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.invisible
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.visible
import com.github.florent37.viewtooltip.ViewTooltip
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.databinding.ItemSessionBinding
import com.torleno.islearn.feature_events_impl.domain.session.Session
import com.torleno.islearn.feature_events_impl.domain.session.SessionId
import com.torleno.islearn.feature_events_impl.presentation.training.state.SessionState
import com.torleno.islearn.feature_events_impl.presentation.training.state.SessionState.Capacity
import com.torleno.islearn.feature_events_impl.presentation.training.state.SessionState.MainActionButtonState

/**
 * callback receives every enroll, unenroll, request, revoke, choose and collapse action from every
 * row. The inner view holders reach it through the adapter.
 */
internal class SessionsAdapter(
    private val callback: ISessionCallback
) : ListAdapter<SessionState, SessionsAdapter.SessionViewHolder>(SessionsDiffCallback) {

    /**
     * At most one tooltip is tracked for all rows. showTooltip replaces it and closeTooltip
     * dismisses it. The reference is kept after closing, so a later close goes to the same tooltip
     * again.
     */
    private var mTooltip: ViewTooltip? = null
    /**
     * One pool is shared by the nested meetings list of every row, so meeting item views released
     * by one row can be reused by another.
     */
    private val mViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder {
        val itemBinding = ItemSessionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Each holder gets the shared pool and wires it into its nested list in its init block.
        return SessionViewHolder(itemBinding, mViewPool)
    }

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: SessionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind. RecyclerView's base implementation then calls
        // the two-argument onBindViewHolder above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // A non-empty payload list comes from the diff callback and carries only the changed
            // parts.
            holder.bind(getItem(position), payloads)
        }
    }

    /**
     * Public so the host can dismiss the tooltip, for example when the list changes. It does
     * nothing when no tooltip has been shown.
     */
    fun closeTooltip() {
        mTooltip?.close()
    }

    private fun showTooltip(anchorView: View, @StringRes message: Int) {
        // Closing first keeps a single tooltip on screen when an info button in a different row is
        // tapped.
        mTooltip?.close()
        mTooltip = anchorView.create(message)
        mTooltip?.show()
    }

    inner class SessionViewHolder(
        private val binding: ItemSessionBinding,
        private val viewPool: RecyclerView.RecycledViewPool
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder owns its own meetings adapter. Only the meeting item views come from the
         * shared pool.
         */
        private val mMeetingsAdapter = MeetingsAdapter()

        init {
            with(binding.meetings) {
                // All rows' nested lists draw from the adapter-wide pool instead of each keeping
                // its own.
                setRecycledViewPool(viewPool)
                adapter = mMeetingsAdapter
            }
        }

        fun bind(state: SessionState) {
            binding.title.text = state.title
            binding.date.text = state.duration
            // Phone layouts force rows open, so the stored collapse state only matters on other
            // layouts. For example, isExpanded false on a phone still gives true here.
            val isExpanded = state.isExpanded || itemView.context.isPhoneLayout()
            // The info label is redrawn only on a full bind, because the payload path has no case
            // for it.
            updateInfoLabelGroup(binding, state.isInfoLabelVisible)
            updateLocationGroup(binding, state, isExpanded)
            updateCapacityGroup(binding, state.capacityState, isExpanded)
            updateInstructorGroup(binding, state.instructor, isExpanded)
            updateMeetingsCountGroup(binding, state, isExpanded)
            updateWebinarLinkGroup(binding, state, isExpanded)
            // hasExpandablePart decides whether the info separator of the already-* states keeps
            // its space when hidden.
            updateMainActionButtonGroup(
                binding,
                state,
                state.isRefreshing,
                state.mainActionButtonState,
                hasExpandablePart(state)
            )
            // The expand arrow and its tap area are active only when expanding would reveal
            // something.
            updateExpandButton(binding, state.sessionId, isExpanded, hasExpandablePart(state))
            setStatus(binding, state)
            // Tapping anywhere on the row dismisses the shared tooltip.
            binding.root.setOnClickListener { closeTooltip() }
            bindMeetings(binding, state)
        }

        fun bind(state: SessionState, payloads: MutableList<Any>) {
            // Every payload that is a List is read; any other payload changes nothing here
            // except the meetings rebind below.
            val isExpanded = state.isExpanded || itemView.context.isPhoneLayout()
            // Lists from several pending payloads are flattened into one sequence. A value that
            // appears twice redraws its group twice, and values matched by no branch below are
            // skipped.
            payloads.filterIsInstance<List<*>>().flatten().let { diffTypes ->
                diffTypes.forEach { diffType ->
                    when (diffType) {
                        SessionStateDiff.TITLE -> binding.title.text = state.title
                        SessionStateDiff.DURATION -> binding.date.text = state.duration
                        // EXPANDED redraws every group whose visibility depends on isExpanded,
                        // plus the arrow. It does not redraw the action button, info label or
                        // status.
                        SessionStateDiff.EXPANDED -> {
                            updateLocationGroup(binding, state, isExpanded)
                            updateCapacityGroup(binding, state.capacityState, isExpanded)
                            updateInstructorGroup(binding, state.instructor, isExpanded)
                            updateWebinarLinkGroup(binding, state, isExpanded)
                            updateMeetingsCountGroup(binding, state, isExpanded)
                            updateExpandButton(
                                binding,
                                state.sessionId,
                                isExpanded,
                                hasExpandablePart(state)
                            )
                        }
                        // Both changes go through the same redraw, because the progress bar and
                        // the action views share one area.
                        SessionStateDiff.MAIN_ACTION_BUTTON_STATE,
                        SessionStateDiff.REFRESHING ->
                            updateMainActionButtonGroup(
                                binding,
                                state,
                                state.isRefreshing,
                                state.mainActionButtonState,
                                hasExpandablePart(state)
                            )
                        SessionStateDiff.LOCATION -> updateLocationGroup(binding, state, isExpanded)
                        SessionStateDiff.INSTRUCTOR -> updateInstructorGroup(binding, state.instructor, isExpanded)
                        SessionStateDiff.CAPACITY -> updateCapacityGroup(binding, state.capacityState, isExpanded)
                        SessionStateDiff.CAN_JOIN -> updateWebinarLinkGroup(binding, state, isExpanded)
                        SessionStateDiff.STATUS -> setStatus(binding, state)
                    }
                }
            }
            // Meetings are resubmitted on every payload bind, whatever the payload, so the nested
            // list's visibility follows expansion changes.
            bindMeetings(binding, state)
        }

        private fun setStatus(binding: ItemSessionBinding, state: SessionState) {
            // Only a RUNNING session shows the status view. Every other status removes it from the
            // layout.
            binding.sessionStatus.visibility =
                if (state.status == Session.Status.RUNNING) View.VISIBLE else View.GONE
        }

        private fun bindMeetings(binding: ItemSessionBinding, state: SessionState) {
            // Example: three meetings on an expanded row show the list and its divider. One
            // meeting, or a collapsed row on a non-phone layout, hides both.
            val multipleMeetings = state.meetingsState.size > 1
            val isExpanded = state.isExpanded || itemView.context.isPhoneLayout()
            val isVisible = multipleMeetings && isExpanded
            binding.meetings.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.meetingsDivider.visibility = if (isVisible) View.VISIBLE else View.GONE
            // The list is submitted even while hidden, so the nested adapter is already current
            // when the row expands.
            mMeetingsAdapter.submitList(state.meetingsState)
        }

        private fun updateMeetingsCountGroup(
            binding: ItemSessionBinding,
            state: SessionState,
            isExpanded: Boolean
        ) {
            // The count appears only for sessions with several meetings, and only when the row is
            // expanded.
            if (!state.hasMultipleMeetings) {
                binding.meetingsCountGroup.gone()
            } else {
                binding.meetingsCountGroup.visibility = if (isExpanded) View.VISIBLE else View.GONE
                val meetingsCount = state.meetingsState.size
                // meetingsCount serves as both the plural quantity and the format argument. For
                // example, 3 picks the plural form for 3 and inserts 3.
                binding.meetingsCount.text =
                    itemView.resources.getQuantityString(CoreResR.plurals.session_days_count, meetingsCount, meetingsCount)
            }
        }

        private fun updateInfoLabelGroup(binding: ItemSessionBinding, isInfoLabelVisible: Boolean) {
            val visibility = if (isInfoLabelVisible) View.VISIBLE else View.GONE
            binding.infoLabel.visibility = visibility
            // The listener is replaced on every full bind. It shows a long Snackbar anchored to
            // the tapped label, styled with the app's snackbar colours.
            binding.infoLabel.setOnClickListener {
                val snackbar = Snackbar.make(
                    it,
                    R.string.session_training_label_text,
                    Snackbar.LENGTH_LONG
                )
                with(snackbar) {
                    setBackgroundTint(context.color(UiCoreR.color.Snackbar_Background))
                    setTextColor(context.color(UiCoreR.color.Snackbar_Text))
                    // A large elevation draws the Snackbar above sibling views with lower
                    // elevation.
                    view.elevation = SNACKBAR_ELEVATION
                    show()
                }
            }
        }

        /**
         * Returns true when expanding would reveal something: several meetings, or, for one
         * meeting, a join link, a non-blank location, visible capacity or a non-blank instructor.
         * Example: one meeting with a blank location, canJoin false, Capacity.Hidden and an empty
         * instructor gives false.
         */
        private fun hasExpandablePart(state: SessionState): Boolean {
            return if (state.hasMultipleMeetings) {
                true
            } else {
                // With no meetings at all, firstOrNull gives null. Then only capacity and the
                // instructor can make the part expandable.
                val meetingState = state.meetingsState.firstOrNull()
                meetingState?.canJoin == true ||
                    meetingState?.location.isNullOrBlank().not() ||
                    state.capacityState is Capacity.Visible ||
                    state.instructor.isNotBlank()
            }
        }

        private fun updateWebinarLinkGroup(
            binding: ItemSessionBinding,
            state: SessionState,
            isExpanded: Boolean
        ) {
            if (!state.hasMultipleMeetings) {
                val meetingState = state.meetingsState.firstOrNull()
                // A missing meeting counts as not joinable. So the webinar group shows only for a
                // single joinable meeting on an expanded row.
                val canJoin = meetingState?.canJoin ?: false
                with(binding.webinarGroup) {
                    visibility = if (canJoin && isExpanded) View.VISIBLE else View.GONE
                }
            } else {
                binding.webinarGroup.gone()
            }
        }

        private fun updateLocationGroup(binding: ItemSessionBinding, state: SessionState, isExpanded: Boolean) {
            if (!state.hasMultipleMeetings) {
                val meetingState = state.meetingsState.firstOrNull()
                val location = meetingState?.location
                // A null, empty or whitespace-only location hides the group. The text is still
                // assigned, so a null location clears the old text.
                val isLocationExists = !location.isNullOrBlank()
                with(binding.locationGroup) {
                    visibility = if (isLocationExists && isExpanded) View.VISIBLE else View.GONE
                }
                binding.location.text = location
            } else {
                binding.locationGroup.gone()
            }
        }

        private fun updateCapacityGroup(
            binding: ItemSessionBinding,
            capacity: Capacity,
            isExpanded: Boolean
        ) {
            // On a collapsed row the capacity details always hide. The no-place note still shows
            // for Hidden, so a full session is visible without expanding.
            if (!isExpanded) {
                binding.capacityGroup.gone()
                if (capacity == Capacity.Hidden) {
                    binding.noPlaceInfo.visible()
                } else {
                    binding.noPlaceInfo.gone()
                }
            } else {
                // Expanded: Hidden shows only the no-place note, Visible shows only the capacity
                // text, and Disable hides both.
                when (capacity) {
                    Capacity.Hidden -> {
                        binding.capacityGroup.gone()
                        binding.noPlaceInfo.visible()
                    }
                    is Capacity.Visible -> {
                        binding.noPlaceInfo.gone()
                        binding.capacityGroup.visible()
                        binding.capacity.text = capacity.text
                    }
                    Capacity.Disable -> {
                        binding.capacityGroup.gone()
                        binding.noPlaceInfo.gone()
                    }
                }
            }
        }

        private fun updateInstructorGroup(binding: ItemSessionBinding, instructor: String, isExpanded: Boolean) {
            // A blank instructor hides the group even when the row is expanded. The text is set
            // either way.
            binding.instructorGroup.visibility =
                if (instructor.isNotBlank() && isExpanded) View.VISIBLE else View.GONE
            binding.instructor.text = instructor
        }

        private fun updateMainActionButtonGroup(
            binding: ItemSessionBinding,
            session: SessionState,
            isRefreshing: Boolean,
            mainActionButtonState: SessionState.MainActionButtonState,
            isSessionExpandable: Boolean
        ) {
            val sessionId = session.sessionId
            // Every bind first resets alpha, clickability and the info views. The holder may last
            // have shown a disabled or already-* state, and each setter below touches only the
            // views it changes.
            with(binding) {
                enrollButton.alpha = ENABLE_BUTTON_ALPHA
                enrollButton.isClickable = true
                alreadyEnrolledInfo?.gone()
                infoSeparator?.gone()
                infoButton?.gone()
                // While refreshing, the button turns INVISIBLE rather than GONE, so it keeps its
                // space while the progress bar shows. The early return skips both the state switch
                // and hiding the progress bar.
                if (isRefreshing) {
                    enrollButton.invisible()
                    enrollText.gone()
                    enrollImage.gone()
                    progressBar.visible()
                    return
                }
                progressBar.gone()
                // Reading exhaustive makes this when an expression, so the compiler requires a
                // branch for every MainActionButtonState value.
                when (mainActionButtonState) {
                    MainActionButtonState.CAN_ENROLL -> setCanEnrollState(binding, sessionId)
                    MainActionButtonState.CAN_UNENROLL -> setCanUnenrollState(binding, sessionId)
                    MainActionButtonState.CAN_NOT_UNENROLL -> setCanNotUnenrollState(binding)
                    MainActionButtonState.CAN_REQUEST -> setCanRequestState(binding, sessionId)
                    MainActionButtonState.CAN_REVOKE -> setCanRevokeState(binding, sessionId)
                    MainActionButtonState.CAN_CHOOSE -> setCanChooseState(binding, session)
                    MainActionButtonState.HIDDEN -> setHiddenState(binding)
                    MainActionButtonState.ENROLL_DISABLE -> setEnrollDisableState(binding)
                    MainActionButtonState.REQUEST_DISABLE -> setRequestDisableState(binding)
                    MainActionButtonState.CHOOSE_DISABLE -> setChooseDisableState(binding)
                    MainActionButtonState.ALREADY_REQUESTED_FOR_TRAINING ->
                        setAlreadyRequestedForTrainingState(binding, isSessionExpandable)
                    MainActionButtonState.ALREADY_ENROLLED_FOR_TRAINING ->
                        setAlreadyEnrolledForTrainingState(binding, isSessionExpandable)
                    MainActionButtonState.ALREADY_VISITED ->
                        setAlreadyVisitedState(binding, isSessionExpandable)
                    MainActionButtonState.ADMINISTRATOR_ALREADY_ENROLLED_YOU_FOR_TRAINING ->
                        setAdministratorAlreadyEnrolledYouForTrainingState(
                            binding,
                            isSessionExpandable
                        )
                }.exhaustive
            }
        }

        /**
         * The listener captures the sessionId from this bind and closes the tooltip before calling
         * back. A later bind replaces the listener.
         */
        private fun setCanEnrollState(binding: ItemSessionBinding, sessionId: SessionId) {
            with(binding) {
                enrollText.gone()
                enrollImage.gone()
                enrollButton.visible()
                enrollButton.setText(R.string.session_training_enroll)
                enrollButton.setOnClickListener {
                    closeTooltip()
                    callback.onEnroll(sessionId)
                }
            }
        }

        /**
         * Shows the unenroll button together with the explanatory text and image.
         */
        private fun setCanUnenrollState(binding: ItemSessionBinding, sessionId: SessionId) {
            with(binding) {
                enrollButton.visible()
                enrollText.visible()
                enrollImage.visible()
                enrollButton.setText(R.string.open_training_unenroll)
                enrollText.setText(R.string.session_training_unenroll_text)
                enrollButton.setOnClickListener {
                    closeTooltip()
                    callback.onUnenroll(sessionId)
                }
            }
        }

        /**
         * The button hides but, on phones, keeps its space (INVISIBLE). Elsewhere it leaves the
         * layout (GONE). The text and image explain why unenrolling is unavailable.
         */
        private fun setCanNotUnenrollState(binding: ItemSessionBinding) {
            with(binding) {
                if (root.context.isPhoneLayout()) {
                    enrollButton.invisible()
                } else {
                    enrollButton.gone()
                }
                enrollText.visible()
                enrollImage.visible()
                enrollText.setText(R.string.session_training_unenroll_text)
            }
        }

        private fun setCanRequestState(binding: ItemSessionBinding, sessionId: SessionId) {
            with(binding) {
                enrollText.gone()
                enrollImage.gone()
                enrollButton.visible()
                enrollButton.setText(R.string.open_training_request)
                enrollButton.setOnClickListener {
                    closeTooltip()
                    callback.onRequest(sessionId)
                }
            }
        }

        /**
         * Revoking withdraws a pending request. The text and image show that the session was
         * requested.
         */
        private fun setCanRevokeState(binding: ItemSessionBinding, sessionId: SessionId) {
            with(binding) {
                enrollButton.visible()
                enrollText.visible()
                enrollImage.visible()
                enrollButton.setText(R.string.session_training_cancel)
                enrollText.setText(R.string.session_training_requested_text)
                enrollButton.setOnClickListener {
                    closeTooltip()
                    callback.onRevoke(sessionId)
                }
            }
        }

        /**
         * Unlike the other actions, choose passes the whole SessionState captured at bind time,
         * not just its id.
         */
        private fun setCanChooseState(binding: ItemSessionBinding, session: SessionState) {
            with(binding) {
                enrollText.gone()
                enrollImage.gone()
                enrollButton.visible()
                enrollButton.setText(R.string.session_training_choose)
                enrollButton.setOnClickListener {
                    closeTooltip()
                    callback.onChoose(session)
                }
            }
        }

        /**
         * Hides all three action views. The info views were already hidden by the reset in
         * updateMainActionButtonGroup.
         */
        private fun setHiddenState(binding: ItemSessionBinding) {
            with(binding) {
                enrollText.gone()
                enrollImage.gone()
                enrollButton.gone()
            }
        }

        /**
         * The enroll label shows dimmed to DISABLE_BUTTON_ALPHA and not clickable.
         * updateMainActionButtonGroup restores alpha and clickability on the next bind.
         */
        private fun setEnrollDisableState(binding: ItemSessionBinding) {
            with(binding) {
                enrollText.gone()
                enrollImage.gone()
                enrollButton.visible()
                enrollButton.setText(R.string.session_training_enroll)
                enrollButton.alpha = DISABLE_BUTTON_ALPHA
                enrollButton.isClickable = false
            }
        }

        /**
         * Same dimmed, non-clickable pattern as the disabled enroll state, with the request label.
         */
        private fun setRequestDisableState(binding: ItemSessionBinding) {
            with(binding) {
                enrollText.gone()
                enrollImage.gone()
                enrollButton.visible()
                enrollButton.alpha = DISABLE_BUTTON_ALPHA
                enrollButton.setText(R.string.open_training_request)
                enrollButton.isClickable = false
            }
        }

        /**
         * Same dimmed, non-clickable pattern, with the choose label.
         */
        private fun setChooseDisableState(binding: ItemSessionBinding) {
            with(binding) {
                enrollText.gone()
                enrollImage.gone()
                enrollButton.visible()
                enrollButton.alpha = DISABLE_BUTTON_ALPHA
                enrollButton.setText(R.string.session_training_choose)
                enrollButton.isClickable = false
            }
        }

        /**
         * The already-* states share one shape: an info text, an info button that repeats the same
         * text in the shared tooltip, and hidden action views. The separator turns INVISIBLE
         * rather than GONE when nothing can expand, so it keeps its space. These views are
         * nullable bindings, so each call is skipped in layouts without them.
         */
        private fun setAlreadyRequestedForTrainingState(
            binding: ItemSessionBinding,
            isSessionExpandable: Boolean
        ) {
            with(binding) {
                alreadyEnrolledInfo?.visible()
                alreadyEnrolledInfo?.setText(R.string.session_training_already_requested_info)
                infoSeparator?.visibility = if (isSessionExpandable) View.VISIBLE else View.INVISIBLE
                infoButton?.visible()
                infoButton?.setOnClickListener {
                    showTooltip(it, R.string.session_training_already_requested_info)
                }
                enrollText.gone()
                enrollImage.gone()
                enrollButton.gone()
            }
        }

        /**
         * Same shape as the already-requested state, with the already-enrolled text.
         */
        private fun setAlreadyEnrolledForTrainingState(
            binding: ItemSessionBinding,
            isSessionExpandable: Boolean
        ) {
            with(binding) {
                alreadyEnrolledInfo?.visible()
                alreadyEnrolledInfo?.setText(R.string.session_training_already_enrolled_info)
                infoSeparator?.visibility = if (isSessionExpandable) View.VISIBLE else View.INVISIBLE
                infoButton?.visible()
                infoButton?.setOnClickListener { view ->
                    view?.let {
                        showTooltip(it, R.string.session_training_already_enrolled_info)
                    }
                }
                enrollText.gone()
                enrollImage.gone()
                enrollButton.gone()
            }
        }

        /**
         * Same shape, with the already-visited text.
         */
        private fun setAlreadyVisitedState(
            binding: ItemSessionBinding,
            isSessionExpandable: Boolean
        ) {
            with(binding) {
                alreadyEnrolledInfo?.visible()
                alreadyEnrolledInfo?.setText(R.string.session_training_already_visited_info)
                infoButton?.visible()
                infoSeparator?.visibility = if (isSessionExpandable) View.VISIBLE else View.INVISIBLE
                infoButton?.setOnClickListener { view ->
                    view?.let {
                        showTooltip(it, R.string.session_training_already_visited_info)
                    }
                }
                enrollText.gone()
                enrollImage.gone()
                enrollButton.gone()
            }
        }

        /**
         * Same shape, with the text saying an administrator enrolled the user.
         */
        private fun setAdministratorAlreadyEnrolledYouForTrainingState(
            binding: ItemSessionBinding,
            isSessionExpandable: Boolean
        ) {
            with(binding) {
                alreadyEnrolledInfo?.visible()
                alreadyEnrolledInfo?.setText(R.string.session_training_administrator_already_enrolled_you_info)
                infoSeparator?.visibility = if (isSessionExpandable) View.VISIBLE else View.INVISIBLE
                infoButton?.visible()
                infoButton?.setOnClickListener {
                    it?.let {
                        showTooltip(it, R.string.session_training_administrator_already_enrolled_you_info)
                    }
                }
                enrollText.gone()
                enrollImage.gone()
                enrollButton.gone()
            }
        }

        /**
         * isButtonVisible comes from hasExpandablePart. A false value leaves the arrow INVISIBLE
         * and the tap area inert, but keeps the layout space.
         */
        private fun updateExpandButton(
            binding: ItemSessionBinding,
            sessionId: SessionId,
            isExpanded: Boolean,
            isButtonVisible: Boolean
        ) {
            with(binding) {
                expandButton?.visibility = if (isButtonVisible) View.VISIBLE else View.INVISIBLE
                // A tap closes the tooltip and asks the callback to toggle this session. The new
                // isExpanded arrives through a later bind.
                expandClickableArea?.setOnClickListener {
                    closeTooltip()
                    callback.onChangeCollapseState(sessionId)
                }
                // Setting a click listener makes a view clickable, so this assignment comes after
                // it. Otherwise rows with nothing to expand would still respond to taps.
                expandClickableArea?.isClickable = isButtonVisible
                // The arrow points up on an expanded row and down on a collapsed one. On phones it
                // always points up.
                expandButton?.setImageResource(
                    if (isExpanded) {
                        UiKitR.drawable.ic_arrow_up_3
                    } else {
                        UiKitR.drawable.ic_arrow_down_style_1
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Used as the Snackbar view's elevation so it draws above neighbouring views.
         */
        private const val SNACKBAR_ELEVATION = 1000f
        private const val ENABLE_BUTTON_ALPHA = 1f
        /**
         * Alpha for the dimmed action button in the disabled states. ENABLE_BUTTON_ALPHA restores
         * full opacity on every bind.
         */
        private const val DISABLE_BUTTON_ALPHA = 0.4f
    }
}
