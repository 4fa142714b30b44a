/*
 * Shows recent search queries under a title row and passes taps on a query or on its delete button
 * back as the query text. submitList puts an empty string in front of any non-null list, so
 * position 0 is the header slot and every later position is a query. getItemViewType depends on
 * that layout and looks only at the position. The diff callback compares items by their text.
 */
package com.torleno.islearn.search.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.WrongRecycleViewItemTypeException
import com.torleno.islearn.feature_search_impl.databinding.ItemRecentQueriesTitleBinding
import com.torleno.islearn.feature_search_impl.databinding.ItemRecentQueryBinding

class RecentQueriesAdapter(
    private val onClick: (String) -> Unit,
    private val onDelete: (String) -> Unit
) : ListAdapter<String, RecentQueriesAdapter.ViewHolder>(RecentQueriesDiffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        with(LayoutInflater.from(parent.context)) {
            when (viewType) {
                // The header holder keeps the inherited bind, which does nothing, so the empty
                // placeholder string is never shown.
                HEADER -> ItemRecentQueriesTitleBinding.inflate(this, parent, false).run(::HeaderViewHolder)
                QUERY -> ItemRecentQueryBinding.inflate(this, parent, false).run(::QueryViewHolder)
                else -> throw WrongRecycleViewItemTypeException()
            }
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    // An empty first item stands for the header row.
    override fun submitList(list: List<String>?) =
        super.submitList(list?.toMutableList()?.apply { add(0, "") })

    /**
     * The row type depends on the position and not on the text, so a query that is itself empty
     * still gets a query row. For example, after submitList of [a, b], position 0 is HEADER and
     * positions 1 and 2 are QUERY.
     */
    override fun getItemViewType(position: Int) = if (position == 0) HEADER else QUERY

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(item: String) {}
    }

    class HeaderViewHolder(binding: ItemRecentQueriesTitleBinding) : ViewHolder(binding.root)

    inner class QueryViewHolder(private val binding: ItemRecentQueryBinding) : ViewHolder(binding.root) {
        override fun bind(item: String) = with(binding) {
            queryText.text = item
            // Both listeners are set again on every bind, so a recycled row reports the query it
            // shows now.
            root.setOnClickListener { onClick(item) }
            queryDeleteButton.setOnClickListener { onDelete(item) }
        }
    }

    companion object RecentQueriesDiffUtil : DiffUtil.ItemCallback<String>() {
        private const val HEADER = 0
        private const val QUERY = 1

        /**
         * Identity and content are both the query text, so equal queries in one list count as the
         * same item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
