package com.torleno.islearn.feature_events_impl.ui.catalog.openMeeting

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Has no fields of its own. The adapter reaches child views through itemView.
 */
internal class OpenMeetingViewHolder(view: View) : RecyclerView.ViewHolder(view)
