/*
 * Binds a MeetingState into one meeting row, either fully or only for the fields named in
 * MeetingStateDiff payloads. Both bind paths set the divider and bottom padding from isLastItem
 * first. Each field is then routed to a single private setter, so a full bind and a partial bind
 * of the same field leave the views identical. Each setter writes only its own views, so a partial
 * rebind leaves every other field untouched.
 */
package com.torleno.islearn.feature_events_impl.ui.training.adapter

import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.view.StatusChip
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.databinding.ItemMeetingBinding
import com.torleno.islearn.feature_events_impl.domain.training.Meeting
import com.torleno.islearn.feature_events_impl.presentation.training.state.MeetingState
import com.torleno.islearn.coreui.R as CoreUiR

class MeetingViewHolder(private val binding: ItemMeetingBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * This is the full bind: every setter runs once.
     */
    fun bind(state: MeetingState, isLastItem: Boolean) = with(binding) {
        setDivider(binding, isLastItem)
        setDay(binding, state.day)
        setMonth(binding, state.month)
        setNumber(binding, state.number)
        setTime(binding, state.time)
        setLocation(binding, state.location)
        setStatus(binding, state.status)
        setOnlineMeeting(binding, state.canJoin)
    }

    fun bind(
        state: MeetingState,
        payloads: MutableList<Any>,
        isLastItem: Boolean
    ) = with(binding) {
        // Runs on every partial bind because the last item can change through inserts or removals
        // even when no field payload is sent. Every payload is read: each must be a List, and
        // entries that are not MeetingStateDiff are ignored.
        setDivider(binding, isLastItem)
        // Flattening merges all payloads, so a field named twice is set twice. For example, [[DAY,
        // STATUS], [STATUS]] runs setDay once and setStatus twice, which is harmless because the
        // setters only assign values.
        payloads.filterIsInstance<List<*>>().flatten().forEach {
            when (it) {
                MeetingStateDiff.DAY -> setDay(binding, state.day)
                MeetingStateDiff.MONTH -> setMonth(binding, state.month)
                MeetingStateDiff.NUMBER -> setNumber(binding, state.number)
                MeetingStateDiff.TIME -> setTime(binding, state.time)
                MeetingStateDiff.LOCATION -> setLocation(binding, state.location)
                MeetingStateDiff.STATUS -> setStatus(binding, state.status)
                MeetingStateDiff.IS_ONLINE -> setOnlineMeeting(binding, state.canJoin)
            }
        }
    }

    private fun setDay(binding: ItemMeetingBinding, day: String) = with(binding) {
        dateDay.text = day
    }

    private fun setMonth(binding: ItemMeetingBinding, month: String) = with(binding) {
        dateMonth.text = month
    }

    private fun setNumber(binding: ItemMeetingBinding, number: Int) = with(binding) {
        // Replaces the count placeholder in the session_day_number template with the number in
        // decimal, so 3 becomes "3".
        title.setTextWithTemplate(R.string.session_day_number) { replaceTo("count", "$number") }
    }

    private fun setTime(binding: ItemMeetingBinding, time: String) = with(binding) {
        dayTime.text = time
    }

    private fun setLocation(binding: ItemMeetingBinding, location: String) = with(binding) {
        // A location that is empty or only whitespace hides the row. The text is still assigned
        // either way.
        dayLocation.isVisible = location.isNotBlank()
        dayLocation.text = location
    }

    private fun setOnlineMeeting(binding: ItemMeetingBinding, isOnlineMeeting: Boolean) =
        with(binding) {
            dayIsOnline.isVisible = isOnlineMeeting
            // This text is always the same. Only its visibility depends on canJoin.
            dayIsOnline.setText(R.string.session_training_has_webinar_text)
        }

    /**
     * The return type is pinned to Unit because the apply branches yield the chip itself, and the
     * when expression would otherwise take a common supertype.
     */
    private fun setStatus(binding: ItemMeetingBinding, status: Meeting.Status): Unit = with(binding) {
        when (status) {
            Meeting.Status.CREATED -> dayStatus.gone()
            // The RUNNING and ENDED branches call visible() because a recycled holder may still
            // have the chip hidden from an earlier CREATED row.
            Meeting.Status.RUNNING -> dayStatus.apply {
                visible()
                setText(R.string.session_day_running_status)
                setColor(CoreUiR.color.Message_Link)
                setTextStyle(StatusChip.TextStyle.BOLD)
            }

            Meeting.Status.ENDED -> dayStatus.apply {
                visible()
                setText(R.string.session_day_finished_status)
                setColor(CoreUiR.color.Page_Paragraph)
                setTextStyle(StatusChip.TextStyle.NORMAL)
            }
        }
    }

    private fun setDivider(binding: ItemMeetingBinding, isLastItem: Boolean) = with(binding) {
        root.apply {
            // The 20 is in raw pixels, not dp. Every other row resets the padding to 0, because a
            // holder that was once the last row can be recycled to another position.
            if (isLastItem) updatePadding(bottom = 20)
            else updatePadding(bottom = 0)
        }

        // The divider is shown between rows and hidden under the last one.
        divider.isVisible = !isLastItem
    }

}
