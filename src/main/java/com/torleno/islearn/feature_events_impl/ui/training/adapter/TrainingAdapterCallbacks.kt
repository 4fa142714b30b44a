/*
 * Holds what the training screen's lists share. ISessionCallback is how session cards report
 * gestures. The two DiffUtil callbacks match items by id and, when an item's data changes, return
 * a list of enum values naming the changed fields, in the order the checks run. A view holder
 * receiving that payload can update just those parts. When equals differs only on fields not
 * checked, the payload is an empty list.
 */
package com.torleno.islearn.feature_events_impl.ui.training.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_events_impl.domain.session.SessionId
import com.torleno.islearn.feature_events_impl.presentation.training.state.MeetingState
import com.torleno.islearn.feature_events_impl.presentation.training.state.SessionState

/**
 * What the session cards of the training screen ask the screen to do.
 */
internal interface ISessionCallback {
    fun onEnroll(sessionId: SessionId)
    fun onUnenroll(sessionId: SessionId)
    fun onRequest(sessionId: SessionId)
    fun onRevoke(sessionId: SessionId)
    /**
     * Unlike the other gestures this one takes the whole session. TrainingFragment's handler uses
     * only its id.
     */
    fun onChoose(session: SessionState)
    /**
     * Flips the card between expanded and collapsed; the fragment sends ChangeSessionExpandState
     * for it.
     */
    fun onChangeCollapseState(sessionId: SessionId)
}

/**
 * Cards match by session; a change names the fields that differ, as SessionStateDiff values.
 */
internal object SessionsDiffCallback : DiffUtil.ItemCallback<SessionState>() {
    override fun areItemsTheSame(oldItem: SessionState, newItem: SessionState) = oldItem.sessionId == newItem.sessionId

    override fun areContentsTheSame(oldItem: SessionState, newItem: SessionState) = oldItem == newItem

    /**
     * Called by DiffUtil only for the same session with different contents. Several changed fields
     * give several entries.
     */
    override fun getChangePayload(oldItem: SessionState, newItem: SessionState): Any {
        val diff = mutableListOf<SessionStateDiff>()
        if (oldItem.isExpanded != newItem.isExpanded) diff.add(SessionStateDiff.EXPANDED)
        if (oldItem.isRefreshing != newItem.isRefreshing) diff.add(SessionStateDiff.REFRESHING)
        if (oldItem.mainActionButtonState != newItem.mainActionButtonState) diff.add(SessionStateDiff.MAIN_ACTION_BUTTON_STATE)
        if (oldItem.capacityState != newItem.capacityState) diff.add(SessionStateDiff.CAPACITY)
        if (oldItem.instructor != newItem.instructor) diff.add(SessionStateDiff.INSTRUCTOR)
        // Meetings are compared only by their flags, position by position. For example, canJoin
        // [true, false] becoming [false, false] adds CAN_JOIN. A different meeting count also adds
        // it, since lists of different size are unequal. Locations are checked the same way below.
        if (oldItem.meetingsState.map { it.canJoin } != newItem.meetingsState.map { it.canJoin }) diff.add(SessionStateDiff.CAN_JOIN)
        if (oldItem.meetingsState.map { it.location } != newItem.meetingsState.map { it.location }) diff.add(SessionStateDiff.LOCATION)
        if (oldItem.duration != newItem.duration) diff.add(SessionStateDiff.DURATION)
        if (oldItem.title != newItem.title) diff.add(SessionStateDiff.TITLE)
        if (oldItem.status != newItem.status) diff.add(SessionStateDiff.STATUS)
        return diff
    }
}

/**
 * Rows match by meeting; a change names the fields that differ, as MeetingStateDiff values.
 */
object MeetingDiffUtil : DiffUtil.ItemCallback<MeetingState>() {
    override fun areItemsTheSame(oldItem: MeetingState, newItem: MeetingState) = oldItem.meetingId == newItem.meetingId

    override fun areContentsTheSame(oldItem: MeetingState, newItem: MeetingState) = oldItem == newItem

    /**
     * Same pattern for meetings; DiffUtil calls it only for the same meeting with different
     * contents.
     */
    override fun getChangePayload(oldItem: MeetingState, newItem: MeetingState): Any {
        val diff = mutableListOf<MeetingStateDiff>()
        if (oldItem.day != newItem.day) diff.add(MeetingStateDiff.DAY)
        if (oldItem.month != newItem.month) diff.add(MeetingStateDiff.MONTH)
        if (oldItem.number != newItem.number) diff.add(MeetingStateDiff.NUMBER)
        if (oldItem.time != newItem.time) diff.add(MeetingStateDiff.TIME)
        if (oldItem.location != newItem.location) diff.add(MeetingStateDiff.LOCATION)
        if (oldItem.status != newItem.status) diff.add(MeetingStateDiff.STATUS)
        // A change in canJoin is reported as IS_ONLINE.
        if (oldItem.canJoin != newItem.canJoin) diff.add(MeetingStateDiff.IS_ONLINE)
        return diff
    }
}
