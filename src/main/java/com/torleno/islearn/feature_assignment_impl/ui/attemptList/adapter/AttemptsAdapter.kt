/*
 * Shows a list of AttemptUIData rows in a RecyclerView. Submitted lists are diffed by attempt id,
 * so a changed attempt updates its row in place rather than being removed and re-inserted. Each
 * bound row passes taps to the onClick given to the constructor.
 */
package com.torleno.islearn.feature_assignment_impl.ui.attemptList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_assignment_impl.databinding.ItemAttemptBinding
import com.torleno.islearn.feature_assignment_impl.presentation.AttemptUIData

/**
 * The learner's attempts of an assignment, newest first; a tap opens the attempt.
 */
internal class AttemptsAdapter(
    private val onClick: (AttemptUIData) -> Unit,
) : ListAdapter<AttemptUIData, AttemptsAdapter.ViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemAttemptBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    /**
     * An inner class so that bind can reach the adapter's onClick.
     */
    inner class ViewHolder(private val binding: ItemAttemptBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(attempt: AttemptUIData) = with(binding) {
            tvAttemptNum.text = attempt.title
            tvAttemptStatus.text = attempt.statusWithDescription
            tvAttemptStatus.setTextColor(ContextCompat.getColor(root.context, attempt.statusColorRes))
            // A blank answerTime hides the date view. The status colour is a colour resource id,
            // resolved against the row's own context.
            tvAttemptDate.isVisible = attempt.answerTime.isNotBlank()
            tvAttemptDate.text = attempt.answerTime
            // The listener is set again on each bind and captures the attempt being bound, so a
            // recycled holder reports the attempt it shows now.
            clickableArea.setOnClickListener { onClick(attempt) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<AttemptUIData>() {
        /**
         * Rows count as the same item when their attemptId matches, whatever else changed.
         */
        override fun areItemsTheSame(oldItem: AttemptUIData, newItem: AttemptUIData) =
            oldItem.data.attemptId == newItem.data.attemptId

        /**
         * Uses ==, so any difference that AttemptUIData's equals sees makes the row bind again.
         */
        override fun areContentsTheSame(oldItem: AttemptUIData, newItem: AttemptUIData) = oldItem == newItem
    }
}
