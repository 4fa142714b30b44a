/*
 * Shows a single "show more" row whose text gives the number of hidden trainings. Assigning
 * hiddenTrainingCount submits a one-element list, and the diff callback decides how that list is
 * rebound. Both bind paths read the count from index 0 rather than from the given position, so
 * they rely on the list holding exactly one element.
 */
package com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.databinding.ItemShowMoreTrainingsBinding

class ShowMoreTrainingsAdapter(
    private val onItemClicked: () -> Unit
) : ListAdapter<Int, ShowMoreTrainingsAdapter.ShowMoreTrainingsViewHolder>(ShowMoreTrainingsDiff) {

    inner class ShowMoreTrainingsViewHolder(val binding: ItemShowMoreTrainingsBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Payload marker that the partial bind looks for. It is private, so only this adapter's
         * diff callback produces it.
         */
        private const val HIDDEN_TRAININGS_COUNT = "hidden_trainings_count"
    }

    /**
     * The initial 0 is never submitted; the list stays empty, and no row is shown, until this
     * setter is first called.
     */
    var hiddenTrainingCount: Int = 0
        set(value) {
            field = value
            submitList(listOf(value))
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowMoreTrainingsViewHolder {
        return ShowMoreTrainingsViewHolder(
            ItemShowMoreTrainingsBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_show_more_trainings,
                    parent,
                    false
                )
            )
        )
    }

    override fun onBindViewHolder(holder: ShowMoreTrainingsViewHolder, position: Int) {
        with(holder.binding) {
            clickableArea.setOnClickListener { onItemClicked() }
            // Reads index 0, the only item the setter ever submits.
            val hiddenTrainingsCount = getItem(0)
            setHiddenTrainingCountText(this, hiddenTrainingsCount)
        }
    }

    override fun onBindViewHolder(
        holder: ShowMoreTrainingsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        (payloads[0] as? List<*>)?.forEach {
            with(holder.binding) {
                if (it == HIDDEN_TRAININGS_COUNT) {
                    val hiddenTrainingsCount = getItem(0)
                    setHiddenTrainingCountText(this, hiddenTrainingsCount)
                }
            }
        }
    }

    private fun setHiddenTrainingCountText(
        binding: ItemShowMoreTrainingsBinding,
        hiddenTrainingsCount: Int
    ) {
        // The count selects the plural form and also fills the format argument.
        binding.showMore.text = binding.root.resources.getQuantityString(
            R.plurals.session_training_hidden_training_count,
            hiddenTrainingsCount,
            hiddenTrainingsCount
        )
    }

    private object ShowMoreTrainingsDiff : DiffUtil.ItemCallback<Int>() {

        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            // Counts are compared by value, so two lists count as the same item only when their
            // counts are equal.
            return oldItem == newItem
        }

        // Always reports a change so that getChangePayload is consulted.
        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return false
        }

        override fun getChangePayload(oldItem: Int, newItem: Int): Any? {
            // Returns an empty list when the counts are equal. The partial bind then finds no
            // marker and leaves the row as it is.
            return buildList {
                if (oldItem != newItem) {
                    add(HIDDEN_TRAININGS_COUNT)
                }
            }
        }
    }
}
