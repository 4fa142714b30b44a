/*
 * Shows TrainingWithEnrolledSessionSummary items as RecyclerView rows through a ListAdapter, which
 * diffs each submitted list with WithSessionTrainingsDiffCallback. A full bind fills the title,
 * type, next start date, instructor, thumbnail, description, bottom separator and row click. A
 * payload bind runs only the helpers whose TrainingsDiff entries it finds, and always resets the
 * click and the separator. Both paths share the update helpers. Holders are recycled, so each
 * helper must set its views from the current item alone. When the list size changes, every row is
 * bound again so the separator follows the new last row.
 */
package com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter

import com.bumptech.glide.RequestManager
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.feature_events_api.types.TrainingType
import com.torleno.islearn.feature_events_api.utils.TrainingTypeUtils
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.domain.training.TrainingWithEnrolledSessionSummary

import kotlinx.android.synthetic.main.item_with_session_training.view.*

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * When glideRequest is null, URL thumbnails are neither loaded nor cleared; only the blank-URL
 * branch still sets the default drawable.
 */
class WithSessionTrainingsAdapter(
    private val onOpen: (TrainingWithEnrolledSessionSummary) -> Unit,
    private val glideRequest: RequestManager?
) : ListAdapter<TrainingWithEnrolledSessionSummary, WithSessionTrainingsViewHolder>(WithSessionTrainingsDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WithSessionTrainingsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_with_session_training, parent, false)
        return WithSessionTrainingsViewHolder(view)
    }

    override fun onBindViewHolder(holder: WithSessionTrainingsViewHolder, position: Int) {
        val training = getItem(position)
        holder.itemView.title.text = training.title
        updateType(holder, training.type)
        updateStartDate(holder, training.enrolledSession.nextStartDate)
        updateInstructor(holder, training.enrolledSession.instructor)
        updateThumbnail(holder, training.thumbnailUrl)
        updateDescription(holder, training.description)
        updateBottomSeparator(holder, position)
        // The listener captures this item, so it must be set again whenever the row is rebound to
        // new data.
        holder.itemView.clickableArea.setOnClickListener { onOpen(training) }
    }

    /**
     * Empty payloads fall back to the full bind. Otherwise every payload that is a List is read;
     * values that are not TrainingsDiff entries are skipped.
     */
    override fun onBindViewHolder(
        holder: WithSessionTrainingsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val training = getItem(position)
            // Set on every partial bind because the captured item and the row's position can
            // change even when no field differs.
            holder.itemView.clickableArea.setOnClickListener { onOpen(training) }
            updateBottomSeparator(holder, position)
            // For example, payloads [[TITLE], [TYPE, TITLE]] flatten to TITLE, TYPE, TITLE, so the
            // title is written twice with the same value.
            payloads.filterIsInstance<List<*>>().flatten().forEach { diff ->
                if (diff == TrainingsDiff.TITLE) {
                    holder.itemView.title.text = training.title
                }
                if (diff == TrainingsDiff.TYPE) {
                    updateType(holder, training.type)
                }
                if (diff == TrainingsDiff.START_DATE) {
                    updateStartDate(holder, training.enrolledSession.nextStartDate)
                }
                if (diff == TrainingsDiff.INSTRUCTOR) {
                    updateInstructor(holder, training.enrolledSession.instructor)
                }
                if (diff == TrainingsDiff.THUMBNAIL_URL) {
                    updateThumbnail(holder, training.thumbnailUrl)
                }
                if (diff == TrainingsDiff.DESCRIPTION) {
                    updateDescription(holder, training.description)
                }
            }
        }
    }

    /**
     * A row's separator follows its position and the list's size, which the diff does not compare,
     * so every row is bound again when the size changes.
     */
    override fun onCurrentListChanged(
        previousList: List<TrainingWithEnrolledSessionSummary>,
        currentList: List<TrainingWithEnrolledSessionSummary>
    ) {
        if (previousList.size != currentList.size) {
            // No payload is passed, so each row takes the full-bind path. For example, going from
            // 3 to 4 rows turns row 2's separator from invisible to visible.
            notifyItemRangeChanged(0, currentList.size)
        }
    }

    private fun updateType(
        viewHolder: WithSessionTrainingsViewHolder,
        type: TrainingType
    ) {
        viewHolder.itemView.type.text = TrainingTypeUtils.getTypeName(viewHolder.itemView, type)
    }

    private fun updateStartDate(
        holder: WithSessionTrainingsViewHolder,
        startDate: ZonedDateTime?
    ) {
        // The middle dot is hidden with the date so no separator is left dangling.
        if (startDate == null) {
            holder.itemView.date.gone()
            holder.itemView.middleDot.gone()
        } else {
            holder.itemView.date.visible()
            holder.itemView.middleDot.visible()
            // The result is the resource-pattern date, a space, then a 24-hour time such as 14:05,
            // all in the value's own zone.
            holder.itemView.date.text = "${formatDate(startDate, holder.itemView.resources)} ${formatTime(startDate)}"
        }
    }

    private fun formatDate(zonedDateTime: ZonedDateTime, resources: Resources): String {
        // A new formatter is built on each call. A malformed pattern in the string resource makes
        // ofPattern throw IllegalArgumentException.
        val formatter = DateTimeFormatter.ofPattern(resources.getString(R.string.event_date_format))
        return zonedDateTime.format(formatter)
    }

    private fun formatTime(zonedDateTime: ZonedDateTime): String {
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        return zonedDateTime.format(formatter)
    }

    private fun updateInstructor(
        holder: WithSessionTrainingsViewHolder,
        instructor: String?
    ) {
        // A null, empty or whitespace-only name hides both the icon and the text.
        val isInstructorAvailable = instructor.isNullOrBlank().not()
        holder.itemView.instructorIcon.visibleIfOrGone(isInstructorAvailable)
        holder.itemView.instructor.visibleIfOrGone(isInstructorAvailable)
        // The text is filled even when hidden; a null name is passed as an empty string.
        holder.itemView.instructor.setTextWithTemplate(R.string.event_coach_prefix) {
            replaceTo("name", instructor ?: "")
        }
    }

    private fun updateThumbnail(
        holder: WithSessionTrainingsViewHolder,
        thumbnailUrl: String?
    ) {
        if (thumbnailUrl.isNullOrBlank()) {
            // Clearing cancels any pending load into this recycled view, so an earlier URL's image
            // cannot replace the default drawable later.
            glideRequest?.clear(holder.itemView.thumbnail)
            val drawable = ContextCompat.getDrawable(holder.itemView.context, R.drawable.thumb_training)
            holder.itemView.thumbnail.setImageDrawable(drawable)
        } else {
            // The default thumbnail shows until the image arrives, and the image is center-cropped
            // to the view.
            glideRequest?.load(thumbnailUrl)
                ?.placeholder(R.drawable.thumb_training)
                ?.centerCrop()
                ?.into(holder.itemView.thumbnail)
        }
    }

    private fun updateDescription(
        holder: WithSessionTrainingsViewHolder,
        description: String?
    ) {
        // On phone layouts the description view is left as inflated and is never written.
        if (holder.itemView.context.isPhoneLayout().not()) {
            holder.itemView.description.apply {
                visibility = if (description.isNullOrBlank()) View.GONE else View.VISIBLE
                text = description
            }
        }
    }

    private fun updateBottomSeparator(holder: WithSessionTrainingsViewHolder, position: Int) {
        // Uses itemCount at bind time. With 5 items, only position 4 gets INVISIBLE, which hides
        // the line but keeps its space.
        holder.itemView.bottomSeparator.visibility = if (position == itemCount - 1) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }
}
