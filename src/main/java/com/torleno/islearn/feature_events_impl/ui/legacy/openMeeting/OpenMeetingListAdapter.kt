/*
 * Binds open meetings into list rows, either fully or partially. A full bind fills every field
 * through the update helpers and sets the click handler. A partial bind reads payloads as lists of
 * OpenMeetingDiff values and reruns only the helpers they name. Both paths fetch the current item
 * by position and reset the click listener, so the callback gets the item now shown. The date line
 * joins a date pattern taken from resources with a fixed 24-hour time.
 */
package com.torleno.islearn.feature_events_impl.ui.legacy.openMeeting

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.feature_events_api.EventType
import com.torleno.islearn.feature_events_api.filters.CatalogTrainingType
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.databinding.ItemOpenMeetingBinding
import com.torleno.islearn.feature_events_impl.domain.catalog.openMeeting.OpenMeeting
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class OpenMeetingListAdapter(
    private val onOpen: (OpenMeeting) -> Unit,
    private val imageLoader: IImageLoader
) : ListAdapter<OpenMeeting, OpenMeetingViewHolder>(DiffCallback) {

    /**
     * Inflates item_open_meeting without attaching it to the parent, because RecyclerView attaches
     * rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenMeetingViewHolder {
        return OpenMeetingViewHolder(
            ItemOpenMeetingBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_open_meeting,
                    parent,
                    false
                )
            )
        )
    }

    /**
     * Full bind. Every row field is set, so a recycled holder keeps nothing from the item it
     * showed before.
     */
    override fun onBindViewHolder(holder: OpenMeetingViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            title.text = item.title
            updateType(this, item.type)
            updateStartDate(this, item.start)
            updateCoach(this, item.coachName)
            updateThumbnail(this, item.thumbnailUrl)
            updateDescription(this, item.description)

            // The listener captures this item, so it must be set again on every bind; otherwise a
            // reused holder would open the meeting it showed earlier.
            clickableArea.setOnClickListener { onOpen.invoke(item) }
        }
    }

    override fun onBindViewHolder(
        holder: OpenMeetingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the base class calls the two-argument onBindViewHolder, which gives a
        // full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Every payload that is a list is read, in order; a non-list payload updates nothing.
        val item = getItem(position)
        // The listener is reset even on a partial update, because the item at this position may be
        // a new instance while the holder stays the same.
        holder.binding.clickableArea.setOnClickListener { onOpen.invoke(item) }
        // Flattening merges several queued payloads. For example, [[TITLE], [COACH, TITLE]] sets
        // the title twice and the coach once. Elements that are not OpenMeetingDiff values match
        // no branch.
        payloads.filterIsInstance<List<*>>().flatten().forEach {
            with(holder.binding) {
                if (it == OpenMeetingDiff.TITLE) {
                    title.text = item.title
                }
                if (it == OpenMeetingDiff.TYPE) {
                    updateType(this, item.type)
                }
                if (it == OpenMeetingDiff.START_DATE) {
                    updateStartDate(this, item.start)
                }
                if (it == OpenMeetingDiff.COACH) {
                    updateCoach(this, item.coachName)
                }
                if (it == OpenMeetingDiff.THUMBNAIL_URL) {
                    updateThumbnail(this, item.thumbnailUrl)
                }
                if (it == OpenMeetingDiff.DESCRIPTION) {
                    updateDescription(this, item.description)
                }
            }
        }
    }

    /**
     * Maps the type of an open meeting to its label string; meetings and webinars get separate
     * strings.
     */
    private fun updateType(binding: ItemOpenMeetingBinding, type: CatalogTrainingType) {
        when (type) {
            is CatalogTrainingType.OpenMeetingType -> {
                when (type.type) {
                    EventType.MEETING -> binding.type.setText(
                        R.string.event_type_offline_meeting
                    )
                    EventType.WEBINAR -> binding.type.setText(R.string.event_type_webinar)
                }.exhaustive
            }
            is CatalogTrainingType.TrainingType -> {
                throw NotImplementedError()
            }
        }
    }

    private fun updateStartDate(binding: ItemOpenMeetingBinding, startDate: ZonedDateTime) {
        // The text is the formatted date and the formatted time, separated by one space.
        binding.date.text =
            "${formatDate(startDate, binding.root.resources)} ${formatTime(startDate)}"
    }

    private fun formatDate(zonedDateTime: ZonedDateTime, resources: Resources): String {
        // The pattern is read from resources on every call. A malformed pattern makes ofPattern
        // throw IllegalArgumentException.
        val format = resources.getString(com.torleno.islearn.coreutils.R.string.date_format_1)
        return zonedDateTime.format(DateTimeFormatter.ofPattern(format))
    }

    private fun formatTime(zonedDateTime: ZonedDateTime): String {
        // HH is the zero-padded 24-hour clock, so 9:05 in the evening shows as 21:05.
        return zonedDateTime.format(DateTimeFormatter.ofPattern("HH:mm"))
    }

    private fun updateCoach(binding: ItemOpenMeetingBinding, coachName: String?) {
        // Null, empty and whitespace-only names all hide both the coach icon and the coach text.
        val showInstructor = !coachName.isNullOrBlank()
        binding.coachIcon.isVisible = showInstructor
        binding.instructor.isVisible = showInstructor
        // The template is set even while hidden, with null passed as an empty string, so the view
        // does not keep the coach of a previous row.
        binding.instructor.setTextWithTemplate(R.string.event_coach_prefix) {
            replaceTo("name", coachName ?: "")
        }
    }

    private fun updateThumbnail(binding: ItemOpenMeetingBinding, thumbnailUrl: String) {
        // A blank URL shows the bundled placeholder drawable and skips the image loader.
        if (thumbnailUrl.isBlank()) {
            binding.thumbnail.setImageDrawable(
                binding.root.context.drawable(R.drawable.thumb_training)
            )
        } else {
            imageLoader.load(thumbnailUrl, binding.thumbnail)
        }
    }

    private fun updateDescription(binding: ItemOpenMeetingBinding, description: String) {
        // The description view exists only in the non-phone layout.
        if (!binding.root.context.isPhoneLayout()) {
            // A blank description hides the view but is still assigned to it.
            val showDescription = !description.isBlank()
            binding.description?.isVisible = showDescription
            binding.description?.text = description
        }
    }
}
