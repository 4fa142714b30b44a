/*
 * Shows one enrolled training row and rebinds it either fully or field by field. The full bind
 * runs every private update helper. The payload bind runs only the helpers named by TrainingsDiff
 * entries, plus the separator helper. Because both paths share these helpers, a field looks the
 * same whichever path set it. The instructor line is a nested Groupie list whose adapter is made
 * once per holder and attached in init.
 */
package com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings.withSession

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.databinding.ItemWithSessionTrainingBinding
import com.torleno.islearn.feature_events_impl.domain.enrollment.EnrollmentId
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId
import com.torleno.islearn.feature_events_impl.ui.catalog.adapter.ItemSubtitleInstructor
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

internal class WithSessionTrainingsViewHolder(
    private val binding: ItemWithSessionTrainingBinding,
    private val onClick: (TrainingId, EnrollmentId) -> Unit,
    private val glideRequest: RequestManager?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept for the holder's whole life, and update swaps in each bind's items.
     */
    private val mSubtitleAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * The binding lives as long as the holder, so the adapter is attached only once.
     */
    init {
        binding.subtitle.adapter = mSubtitleAdapter
    }

    fun bind(item: WithEnrolledSessionTrainingItem, position: Int, itemCount: Int) {
        with(binding) {
            title.text = item.title
            updateType(binding, item.type)
            updateStartDate(binding, item.date)
            updateInstructor(binding, item.instructor)
            updateThumbnail(binding, item.thumbnailUrl)
            updateDescription(binding, item.description)
            updateDaysCount(binding, item.daysCount)
            updateBottomSeparator(binding, position, itemCount)
            updateSupervisorRecommendation(binding, item.isRecommended)
            // The listener is set again on every bind because a recycled holder would otherwise
            // open the item it showed before.
            root.onClick {
                onClick(item.trainingId, item.enrollmentId)
            }
        }
    }

    fun bind(
        item: WithEnrolledSessionTrainingItem,
        payloads: List<Any>,
        position: Int,
        itemCount: Int
    ) {
        with(binding) {
            // The separator is refreshed on every payload bind because a change in list size
            // alters it even when no field differs.
            updateBottomSeparator(binding, position, itemCount)
            // Every payload is read. A payload that is not a list, or an entry that is not a
            // TrainingsDiff, rebinds nothing.
            val diffs = payloads.filterIsInstance<List<*>>().flatten()

            // Example: the payloads [[TITLE, DAYS_COUNT]] flatten to two entries, so only the
            // title and the days count are rewritten. A duplicated entry rewrites the same field
            // twice.
            diffs.forEach { diff ->
                when (diff) {
                    TrainingsDiff.TITLE -> {
                        title.text = item.title
                    }
                    TrainingsDiff.TYPE -> {
                        updateType(binding, item.type)
                    }
                    TrainingsDiff.START_DATE -> {
                        updateStartDate(binding, item.date)
                    }
                    TrainingsDiff.INSTRUCTOR -> {
                        updateInstructor(binding, item.instructor)
                    }
                    TrainingsDiff.THUMBNAIL_URL -> {
                        updateThumbnail(binding, item.thumbnailUrl)
                    }
                    TrainingsDiff.DESCRIPTION -> {
                        updateDescription(binding, item.description)
                    }
                    TrainingsDiff.DAYS_COUNT -> {
                        updateDaysCount(binding, item.daysCount)
                    }
                    TrainingsDiff.RECOMMENDED -> {
                        updateSupervisorRecommendation(binding, item.isRecommended)
                    }
                }
            }

            // Set again here too, because the listener from an earlier bind captured the old item.
            root.onClick {
                onClick(item.trainingId, item.enrollmentId)
            }
        }
    }

    private fun updateType(binding: ItemWithSessionTrainingBinding, type: String) {
        with(binding) {
            this.type.text = type
        }
    }

    private fun updateStartDate(binding: ItemWithSessionTrainingBinding, startDate: String) {
        // A blank date hides the date and the dot beside it. The text is still set, so the hidden
        // view holds the blank value.
        val isShow = startDate.isNotBlank()
        binding.date.isVisible = isShow
        binding.dot1.isVisible = isShow
        binding.date.text = startDate
    }

    private fun updateDaysCount(binding: ItemWithSessionTrainingBinding, count: String) {
        // Follows the same rule as the start date, with dot2 as the dot that hides along with the
        // count.
        val isShow = count.isNotBlank()
        binding.daysCount.isVisible = isShow
        binding.dot2.isVisible = isShow
        binding.daysCount.text = count
    }

    private fun updateInstructor(binding: ItemWithSessionTrainingBinding, instructor: String?) {
        // A null, empty or whitespace instructor hides the subtitle list and also empties it, so a
        // recycled row drops the earlier instructor.
        val hasSubtitle = instructor?.isNotBlank() == true
        binding.subtitle.isVisible = hasSubtitle
        val items = if (instructor?.isNotBlank() == true) {
            listOf(ItemSubtitleInstructor(instructor))
        } else {
            emptyList()
        }
        mSubtitleAdapter.update(items)
    }

    private fun updateThumbnail(binding: ItemWithSessionTrainingBinding, thumbnailUrl: String?) {
        // Without a usable URL, any pending Glide load on the view is cleared before the
        // placeholder is set, so an older request cannot replace it later. With a null
        // glideRequest, only this else branch changes the image.
        if (thumbnailUrl?.isNotBlank() == true) {
            glideRequest?.load(thumbnailUrl)
                ?.placeholder(R.drawable.thumb_training)
                ?.centerCrop()
                ?.into(binding.thumbnail)
        } else {
            glideRequest?.clear(binding.thumbnail)
            binding.thumbnail.setImageDrawable(binding.root.context.drawable(R.drawable.thumb_training))
        }
    }

    private fun updateDescription(binding: ItemWithSessionTrainingBinding, description: String?) {
        // Shown only when the text is non-blank and the layout is not a phone layout. The text is
        // set either way.
        binding.description.isVisible =
            !description.isNullOrBlank() && !itemView.context.isPhoneLayout()
        binding.description.text = description
    }

    // The last item in the list hides its separator
    private fun updateBottomSeparator(
        binding: ItemWithSessionTrainingBinding,
        position: Int,
        itemCount: Int
    ) {
        // Example: with 5 items, position 4 is last. isInvisible keeps the separator's space
        // instead of removing it from the layout.
        binding.bottomSeparator.isInvisible = position == itemCount - 1
    }

    private fun updateSupervisorRecommendation(
        binding: ItemWithSessionTrainingBinding,
        isRecommended: Boolean
    ) {
        binding.supervisorRecommendationBadge.isVisible = isRecommended
    }
}
