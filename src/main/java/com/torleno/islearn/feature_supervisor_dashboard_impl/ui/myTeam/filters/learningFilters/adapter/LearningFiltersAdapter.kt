/*
 * Renders the UILearningFilter rows that the learning filter screen builds, using ListAdapter.
 * Each item's own itemType picks one of three holders. A click on any row calls onClick with the
 * item bound at that moment, and the caller decides what each kind means. Diff identifies rows by
 * course id, training id, header title, or as the single All row. It compares contents by equality
 * and attaches a change payload from LearningFiltersDiffUtilPayloads only when that payload is not
 * empty.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.learningFilters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemLearningFilterContentBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemLearningFilterGroupBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemLearningFilterSingleBinding

/**
 * The learning chooser's rows: "all learning", the courses and trainings headers that fold their
 * groups, and one row a course or a training, each marked when chosen.
 */
internal class LearningFiltersAdapter(
    private val onClick: (UILearningFilter) -> Unit,
) : ListAdapter<UILearningFilter, LearningFiltersAdapter.ViewHolder>(Diff) {

    /**
     * The view type comes from the item itself, so one view type value serves every course or
     * training row.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // HEADER and ALL get their own layouts; every other type shares the content layout.
        return when (viewType) {
            UILearningFilter.HEADER -> HeaderViewHolder(ItemLearningFilterGroupBinding.inflate(inflater, parent, false))
            UILearningFilter.ALL -> AllViewHolder(ItemLearningFilterSingleBinding.inflate(inflater, parent, false))
            else -> ContentViewHolder(ItemLearningFilterContentBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * No payload overload is overridden here. RecyclerView's default payload overload calls this
     * method, so every change rebinds the whole row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The listener is set again on every bind, so it always captures the item now at this
        // position.
        holder.itemView.setOnClickListener { onClick(item) }
        holder.bind(item)
    }

    abstract class ViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: UILearningFilter)
    }

    private class HeaderViewHolder(private val binding: ItemLearningFilterGroupBinding) : ViewHolder(binding.root) {
        override fun bind(item: UILearningFilter) {
            // Each holder returns early for items of another kind rather than failing.
            if (item !is UILearningFilter.Header) return
            binding.textViewTitle.text = item.title
            // The arrow points up for an expanded group and down for a collapsed one.
            binding.imageViewArrow.setImageResource(if (item.isExpanded) R.drawable.ic_arrow_up_small else R.drawable.ic_arrow_down_small)
        }
    }

    private class AllViewHolder(private val binding: ItemLearningFilterSingleBinding) : ViewHolder(binding.root) {
        override fun bind(item: UILearningFilter) {
            if (item !is UILearningFilter.All) return
            binding.textViewTitle.text = item.title
            binding.selectedIcon.setImageResource(selectedIcon(item.isSelected))
        }
    }

    private class ContentViewHolder(private val binding: ItemLearningFilterContentBinding) : ViewHolder(binding.root) {
        override fun bind(item: UILearningFilter) {
            // Courses and trainings bind the same three views and differ only in where the title
            // comes from. Any other item leaves the row unchanged.
            when (item) {
                is UILearningFilter.Course -> {
                    binding.contentImageView.setImageResource(item.icon)
                    binding.textViewTitle.text = item.course.title
                    binding.selectedIcon.setImageResource(selectedIcon(item.isSelected))
                }
                is UILearningFilter.Training -> {
                    binding.contentImageView.setImageResource(item.icon)
                    binding.textViewTitle.text = item.training.title
                    binding.selectedIcon.setImageResource(selectedIcon(item.isSelected))
                }
                else -> Unit
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<UILearningFilter>() {
        /**
         * Courses match by course id, trainings by training id and headers by title. Any other
         * pair counts as the same only when both are the All row, so a Course and a Training with
         * equal ids compare as different.
         */
        override fun areItemsTheSame(oldItem: UILearningFilter, newItem: UILearningFilter): Boolean = when {
            oldItem is UILearningFilter.Course && newItem is UILearningFilter.Course -> oldItem.course.id == newItem.course.id
            oldItem is UILearningFilter.Training && newItem is UILearningFilter.Training -> oldItem.training.id == newItem.training.id
            oldItem is UILearningFilter.Header && newItem is UILearningFilter.Header -> oldItem.title == newItem.title
            else -> oldItem.itemType == newItem.itemType && oldItem.itemType == UILearningFilter.ALL
        }

        /**
         * Uses equals, so any differing field, such as isSelected, counts as changed content.
         */
        override fun areContentsTheSame(oldItem: UILearningFilter, newItem: UILearningFilter): Boolean = oldItem == newItem

        /**
         * An empty payload becomes null, which RecyclerView treats as a full change of the row.
         */
        override fun getChangePayload(oldItem: UILearningFilter, newItem: UILearningFilter): Any? =
            LearningFiltersDiffUtilPayloads.getChangePayload(oldItem, newItem).takeIf { it.isNotEmpty() }
    }

    private companion object {
        /**
         * Shared by the All row and the content rows to draw the chosen and not-chosen marks.
         */
        fun selectedIcon(isSelected: Boolean) = if (isSelected) R.drawable.ic_item_selected else R.drawable.ic_item_unselected
    }
}
