/*
 * Tells the list adapter how open meetings changed between submitted lists. Rows match by eventId
 * and count as unchanged only when the whole meeting is equal. For a matched but changed meeting,
 * getChangePayload lists the changed displayed fields in a fixed order; for example, a new title
 * and coach give [TITLE, COACH]. If none of those fields differ, the inherited null payload forces
 * a full rebind.
 */
package com.torleno.islearn.feature_events_impl.ui.legacy.openMeeting

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_events_impl.domain.catalog.openMeeting.OpenMeeting

object DiffCallback: DiffUtil.ItemCallback<OpenMeeting>() {
    
    override fun areItemsTheSame(oldItem: OpenMeeting, newItem: OpenMeeting): Boolean {
        return oldItem.eventId == newItem.eventId
    }
    
    override fun areContentsTheSame(oldItem: OpenMeeting, newItem: OpenMeeting): Boolean {
        return oldItem == newItem
    }
    
    override fun getChangePayload(oldItem: OpenMeeting, newItem: OpenMeeting): Any? {
        val diff = mutableListOf<Any>()
        if (oldItem.title != newItem.title) diff.add(OpenMeetingDiff.TITLE)
        if (oldItem.type != newItem.type) diff.add(OpenMeetingDiff.TYPE)
        if (oldItem.start != newItem.start) diff.add(OpenMeetingDiff.START_DATE)
        if (oldItem.coachName != newItem.coachName) diff.add(OpenMeetingDiff.COACH)
        if (oldItem.thumbnailUrl != newItem.thumbnailUrl) diff.add(OpenMeetingDiff.THUMBNAIL_URL)
        if (oldItem.description != newItem.description) diff.add(OpenMeetingDiff.DESCRIPTION)
        
        if (diff.isNotEmpty()) return diff
        
        return super.getChangePayload(oldItem, newItem)
    }
}
