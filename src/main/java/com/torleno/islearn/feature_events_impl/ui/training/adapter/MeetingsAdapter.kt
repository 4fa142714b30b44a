/*
 * Shows MeetingState rows through a ListAdapter that uses MeetingDiffUtil, with one
 * MeetingViewHolder per row. Both bind paths tell the holder whether its position is the last
 * index of currentList. When payloads are present, the row gets a partial rebind.
 */
package com.torleno.islearn.feature_events_impl.ui.training.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleno.islearn.feature_events_impl.databinding.ItemMeetingBinding
import com.torleno.islearn.feature_events_impl.presentation.training.state.MeetingState

class MeetingsAdapter :
    ListAdapter<MeetingState, MeetingViewHolder>(MeetingDiffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemMeetingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MeetingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MeetingViewHolder, position: Int) {
        val state = getItem(position)
        // lastIndex is the list size minus one. In a list of 4 items, only position 3 is treated
        // as last.
        holder.bind(state, currentList.lastIndex == position)
    }

    override fun onBindViewHolder(
        holder: MeetingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, super does a full bind through the two-argument overload. Otherwise
        // the holder reads every payload.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else {
            val state = getItem(position)
            holder.bind(state, payloads, currentList.lastIndex == position)
        }
    }
}
