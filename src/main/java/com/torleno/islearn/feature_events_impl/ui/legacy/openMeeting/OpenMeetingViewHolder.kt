package com.torleno.islearn.feature_events_impl.ui.legacy.openMeeting

import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_events_impl.databinding.ItemOpenMeetingBinding

/**
 * The adapter binds the row's views through its binding.
 */
class OpenMeetingViewHolder(val binding: ItemOpenMeetingBinding) : RecyclerView.ViewHolder(binding.root)
