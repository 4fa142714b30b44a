/*
 * Renders open meetings as list rows and keeps the rows current with minimal redraws. A full bind
 * fills every view through the private update helpers and attaches a tap handler that calls onOpen
 * with the bound meeting. When DiffCallback reports a changed item, its payload is a list of
 * OpenMeetingDiff values. The payload bind then reruns only the matching helpers, so both bind
 * paths share the same drawing code. Thumbnails are loaded through the injected imageLoader.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog.openMeeting

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_events_api.EventType
import com.torleno.islearn.feature_events_api.filters.CatalogTrainingType
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.domain.catalog.openMeeting.OpenMeeting
import com.torleno.islearn.coreutils.exhaustive
import kotlinx.android.synthetic.main.item_open_meeting.view.*
import org.jetbrains.anko.setTextResource
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class OpenMeetingListAdapter(
    private val onOpen: (OpenMeeting) -> Unit,
    private val imageLoader: IImageLoader
) : ListAdapter<OpenMeeting, OpenMeetingViewHolder>(DiffCallback) {
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenMeetingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_open_meeting, parent, false)
        return OpenMeetingViewHolder(view)
    }
    
    override fun onBindViewHolder(holder: OpenMeetingViewHolder, position: Int) {
        val meeting = getItem(position)
        
        holder.itemView.title.text = meeting.title
        updateType(holder, meeting.type)
        updateStartDate(holder, meeting.start)
        updateCoach(holder, meeting.coachName)
        updateThumbnail(holder, meeting.thumbnailUrl)
        updateDescription(holder, meeting.description)
        
        // The listener captures this meeting, so it must be reset on every bind because holders
        // are recycled across positions.
        holder.itemView.clickableArea.setOnClickListener { onOpen(meeting) }
    }
    
    override fun onBindViewHolder(
        holder: OpenMeetingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The payload is the list from DiffCallback.getChangePayload, and only the views it names
        // are redrawn. The click listener is reset to the current meeting.
        if (payloads.isNotEmpty()) {
            val item = getItem(position)
            holder.itemView.clickableArea.setOnClickListener { onOpen(item) }
            // Only the first payload is read, and anything that is not a List is ignored, so the
            // row stays as it is apart from the fresh click listener.
            payloads[0].let { it as? List<*> }?.forEach {
                if (it == OpenMeetingDiff.TITLE) holder.itemView.title.text = item.title
                if (it == OpenMeetingDiff.TYPE) updateType(holder, item.type)
                if (it == OpenMeetingDiff.START_DATE) updateStartDate(holder, item.start)
                if (it == OpenMeetingDiff.COACH) updateCoach(holder, item.coachName)
                if (it == OpenMeetingDiff.THUMBNAIL_URL) updateThumbnail(holder, item.thumbnailUrl)
                if (it == OpenMeetingDiff.DESCRIPTION) updateDescription(holder, item.description)
            }
        } else {
            // With no payload, the base implementation falls through to the full two-argument
            // bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
    
    
    /**
     * Maps the meeting kind to a label: MEETING shows the offline meeting string and WEBINAR shows
     * the webinar string.
     */
    private fun updateType(holder: OpenMeetingViewHolder, type: CatalogTrainingType) {
        when (type) {
            is CatalogTrainingType.TrainingType -> TODO()
            is CatalogTrainingType.OpenMeetingType -> {
                val textView = holder.itemView.type
                
                when (type.type) {
                    EventType.MEETING -> textView.setTextResource(R.string.event_type_offline_meeting)
                    EventType.WEBINAR -> textView.setTextResource(R.string.event_type_webinar)
                }
            }
        }.exhaustive
    }
    
    private fun updateStartDate(holder: OpenMeetingViewHolder, startDate: ZonedDateTime) {
        // Joins the date, formatted with the resource pattern, and a 24-hour time with a single
        // space. A start at 9:05 pm gives the date text followed by 21:05.
        holder.itemView.date.text = formatDate(startDate, holder.itemView.resources).plus(" ").plus(formatTime(startDate))
    }
    
    private fun formatDate(zonedDateTime: ZonedDateTime, resources: Resources): String {
        // The pattern comes from resources, so the date layout can vary by locale. The formatter
        // is rebuilt on each call.
        val formatter = DateTimeFormatter.ofPattern(resources.getString(R.string.event_date_format))
        return zonedDateTime.format(formatter)
    }
    
    private fun formatTime(zonedDateTime: ZonedDateTime): String {
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        return zonedDateTime.format(formatter)
    }
    
    
    private fun updateCoach(holder: OpenMeetingViewHolder, coachName: String?) {
        // A null, empty or whitespace-only name hides both the icon and the label. The text is
        // still set with an empty name, so a recycled row keeps no old coach.
        val isVisible = !coachName.isNullOrBlank()
        
        holder.itemView.coachIcon.visibleIfOrGone(isVisible)
        holder.itemView.instructor.visibleIfOrGone(isVisible)
        holder.itemView.instructor
            .setTextWithTemplate(R.string.event_coach_prefix) { replaceTo("name", coachName.orEmpty()) }
    }
    
    private fun updateThumbnail(holder: OpenMeetingViewHolder, thumbnailUrl: String) {
        val imageView = holder.itemView.thumbnail
        when {
            // A blank URL shows the bundled placeholder image, replacing whatever a recycled row
            // displayed before.
            thumbnailUrl.isBlank() -> {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.thumb_training)
                )
            }
            else -> imageLoader.load(thumbnailUrl, imageView)
        }
    }
    
    private fun updateDescription(holder: OpenMeetingViewHolder, description: String) {
        val context = holder.itemView.context
        // On phone layouts the description view is left untouched and keeps whatever state the
        // layout gives it.
        if (context.isPhoneLayout())
            return
        
        val hasDescription = description.isNotBlank()
        
        // A blank description collapses the view to gone instead of leaving an empty space.
        holder.itemView.description.visibleIfOrGone(hasDescription)
        holder.itemView.description.text = description
    }
}
