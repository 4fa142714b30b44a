/*
 * Binds one learner's requests into RecyclerView rows through a ListAdapter. Its DiffUtil callback
 * matches rows by request id and rebinds only rows whose data changed. Each row shows a title, a
 * kind icon, a status label, an optional creation date and an options button. A click on that
 * button goes to the fragment's callback with the row's request and the button as anchor.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.learners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.corecontentui.ContentItemIconType
import com.torleno.islearn.corecontentui.ContentItemTypeMapper
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.ItemLearnerRequestBinding
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.LearnerRequests
import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.RequestStatus

/**
 * A learner's requests: what was requested, its status and date; a pending one can be cancelled
 * from its options button.
 */
internal class LearnerRequestsAdapter(
    private val currentDateProvider: IThreeTenDateProvider,
    private val isEnrollmentTypeV2Enabled: Boolean,
    private val onOptionsClick: (LearnerRequests, android.view.View) -> Unit,
) : ListAdapter<LearnerRequests, LearnerRequestsAdapter.ViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemLearnerRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
        val request = getItem(position)
        title.text = request.title
        // Only courses carry a content type to map to an icon; every other request kind uses the
        // training icon.
        val icon = when (request) {
            is LearnerRequests.Course -> ContentItemTypeMapper.map(request.type)
            else -> ContentItemIconType.TRAINING
        }
        contentIconImage.setImageResource(icon.drawableResId)
        status.setText(
            when (request.status) {
                RequestStatus.APPROVED -> R.string.supervisor_requests_learner_recommendation_status_approved
                RequestStatus.REJECTED -> R.string.supervisor_requests_learner_recommendation_status_rejected
                else -> R.string.supervisor_requests_learner_recommendation_status_waiting
            }
        )
        // withZoneSameInstant keeps the moment and only changes the zone, so 23:30 UTC shows as
        // the next day in UTC+2. A null date hides the date view.
        val created = request.creationDate?.withZoneSameInstant(currentDateProvider.timeZone())
        recommendationDate.isVisible = created != null
        if (created != null) {
            // The flag only picks which template wraps the date; the template's "date" placeholder
            // is filled with the medium-format date.
            recommendationDate.setTextWithTemplate(
                if (isEnrollmentTypeV2Enabled) R.string.supervisor_requests_learner_request_date
                else R.string.supervisor_requests_learner_recommendation_date
            ) { replaceTo("date", ZonedDateTimeFormatter.formatMediumDate(created)) }
        }
        // Only pending requests show the options button. The listener is still set on every row,
        // but a hidden button takes no clicks.
        optionsButton.isVisible = request.status == RequestStatus.REQUESTED
        optionsButton.setOnClickListener { onOptionsClick(request, it) }
        // Every row but the last shows a separator: with three items, positions 0 and 1.
        separator.isVisible = position < itemCount - 1
    }

    class ViewHolder(val binding: ItemLearnerRequestBinding) : RecyclerView.ViewHolder(binding.root)

    private object Diff : DiffUtil.ItemCallback<LearnerRequests>() {
        override fun areItemsTheSame(oldItem: LearnerRequests, newItem: LearnerRequests) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: LearnerRequests, newItem: LearnerRequests) = oldItem == newItem
    }
}
