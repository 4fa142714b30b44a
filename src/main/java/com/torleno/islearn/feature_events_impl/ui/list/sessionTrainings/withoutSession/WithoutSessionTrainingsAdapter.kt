/*
 * Shows training summaries that have no enrolled session as RecyclerView rows, and hands each
 * row's tap to the given callback. A full bind passes the row its position, the list size and the
 * isExpandable flag, so the row can pick its border shape. A bind with payloads updates only what
 * the payloads name. When the list size changes, every row is bound again so the shapes match the
 * new size.
 */
package com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings.withoutSession

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleno.islearn.feature_events_impl.databinding.ItemWithoutSessionBinding
import com.torleno.islearn.feature_events_impl.domain.training.TrainingWithoutEnrolledSessionSummary

internal class WithoutSessionTrainingsAdapter(
    private val onOpenSessionChooseScreen: (TrainingWithoutEnrolledSessionSummary) -> Unit,
) : ListAdapter<TrainingWithoutEnrolledSessionSummary, WithoutSessionTrainingsViewHolder>(
    WithoutSessionTrainingsDiffCallback,
) {
    /**
     * This is read only during full binds. Setting it does not trigger a rebind, so rows already
     * on screen keep their old shape until they are bound again.
     */
    var isExpandable: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WithoutSessionTrainingsViewHolder {
        val binding = ItemWithoutSessionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return WithoutSessionTrainingsViewHolder(binding, onOpenSessionChooseScreen)
    }

    override fun onBindViewHolder(holder: WithoutSessionTrainingsViewHolder, position: Int) {
        holder.bind(getItem(position), position, itemCount, isExpandable)
    }

    override fun onBindViewHolder(holder: WithoutSessionTrainingsViewHolder, position: Int, payloads: MutableList<Any>) {
        // With an empty payload list, the base adapter falls back to the two-argument overload,
        // which does a full bind.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else holder.bind(getItem(position), payloads)
    }

    /**
     * A row's shape follows its position and the list's size, which the diff does not compare, so
     * every row is bound again when the size changes.
     */
    override fun onCurrentListChanged(
        previousList: List<TrainingWithoutEnrolledSessionSummary>,
        currentList: List<TrainingWithoutEnrolledSessionSummary>,
    ) {
        // For example, going from 2 items to 3 rebinds all three rows, so the old last row redraws
        // as a middle row.
        if (previousList.size != currentList.size) notifyItemRangeChanged(0, currentList.size)
    }
}
