/*
 * Shows a list of points entries, each row copying an item's points, title and date into an
 * inflated item layout. The companion object is the diff callback handed to the base adapter,
 * matching rows by id and treating a row as changed when the items are not equal.
 */
package com.torleno.islearn.achievements.ui.points

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.achievements.databinding.ItemPointBinding
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter

class PointsAdapter : SimpleBaseAdapter<PointsItem>(PointsDiffUtil) {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SimpleBaseAdapter.ViewHolder<PointsItem> = PointsViewHolder(ItemPointBinding.inflate(inflater, parent, false))

    companion object PointsDiffUtil : DiffUtil.ItemCallback<PointsItem>() {
        override fun areItemsTheSame(
            oldItem: PointsItem,
            newItem: PointsItem
        ) = oldItem.id == newItem.id

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: PointsItem,
            newItem: PointsItem
        ) = oldItem == newItem
    }

    /**
     * Nested rather than inner, since binding needs nothing from the adapter.
     */
    class PointsViewHolder(
        val binding: ItemPointBinding
    ) : SimpleBaseAdapter.ViewHolder<PointsItem>(binding.root) {
        override fun bind(item: PointsItem) {
            binding.count.text = item.points
            binding.title.text = item.title
            binding.date.text = item.date
        }
    }
}
