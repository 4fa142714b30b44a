/*
 * Feeds enrolled training rows to a RecyclerView through ListAdapter, which diffs each submitted
 * list with WithSessionTrainingsDiffCallback. Every view holder it creates gets the same open
 * callback and Glide request manager. Each bind passes the row's position and the current list
 * size, so the holder can tell whether its row is last. Binds that carry payloads go to the
 * holder's field-by-field bind, and binds without payloads go to its full bind.
 */
package com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings.withSession

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.RequestManager
import com.torleno.islearn.feature_events_impl.databinding.ItemWithSessionTrainingBinding
import com.torleno.islearn.feature_events_impl.domain.enrollment.EnrollmentId
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId

internal class WithSessionTrainingsAdapter(
    private val onOpen: (TrainingId, EnrollmentId) -> Unit,
    private val glideRequest: RequestManager?
) :
    ListAdapter<WithEnrolledSessionTrainingItem, WithSessionTrainingsViewHolder>(
        WithSessionTrainingsDiffCallback
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WithSessionTrainingsViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding =
            ItemWithSessionTrainingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WithSessionTrainingsViewHolder(binding, onOpen, glideRequest)
    }

    override fun onBindViewHolder(holder: WithSessionTrainingsViewHolder, position: Int) {
        val item = getItem(position)
        // itemCount is the current list's size, and together with position it decides whether this
        // row is the last one.
        holder.bind(item, position, itemCount)
    }

    override fun onBindViewHolder(
        holder: WithSessionTrainingsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the super call routes to the two-argument onBindViewHolder above,
        // which rebinds every field.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            holder.bind(item, payloads, position, itemCount)
        }
    }

    /**
     * A row's separator follows its position and the list's size, which the diff does not compare,
     * so every row is bound again when the size changes.
     */
    override fun onCurrentListChanged(
        previousList: List<WithEnrolledSessionTrainingItem>,
        currentList: List<WithEnrolledSessionTrainingItem>
    ) {
        if (previousList.size != currentList.size) {
            // This notifies with no payload, so each row gets a full bind. Example: when a list
            // shrinks from 3 rows to 2, the row at index 1 is rebound with itemCount 2 and hides
            // its separator.
            notifyItemRangeChanged(0, currentList.size)
        }
    }
}
