/*
 * Shows each string as a row with that text; tapping any row runs the one onClick callback, which
 * gets no argument, so callers cannot tell rows apart.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemMoreBinding

class MoreAdapter(private val onClick: () -> Unit) :
    SimpleBaseAdapter<String>(MoreDiffUtilCallback()) {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ) = MoreViewHolder(ItemMoreBinding.inflate(inflater, parent, false))

    inner class MoreViewHolder(
        val binding: ItemMoreBinding,
    ) :
        ViewHolder<String>(binding.root) {

        override fun bind(item: String) {
            binding.more.text = item
            // Set again on every bind, so a reused holder replaces its old listener.
            binding.root.setOnClickListener { onClick.invoke() }
        }
    }
}
