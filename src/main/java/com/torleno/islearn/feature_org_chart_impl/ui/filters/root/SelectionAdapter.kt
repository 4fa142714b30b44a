/*
 * Shows each selected filter value as a chip with its title and a close button, and list updates
 * are diffed by SelectionDifUtilCallback. Pressing close sends that value's id back through
 * onCloseClicked, so the owner can remove it from the selection.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.root

import android.view.LayoutInflater
import android.view.ViewGroup

import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.feature_org_chart_impl.databinding.ItemFilterSelectionBinding
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.SelectedFilter

/** Selection in filter item adapter */
class SelectionAdapter<TKey>(
  private val onCloseClicked: (TKey) -> Unit,
) : SimpleBaseAdapter<SelectedFilter<TKey>>(SelectionDifUtilCallback()) {

  override fun onCreateViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    viewType: Int,
  ): ViewHolder<SelectedFilter<TKey>> {
    val binding = ItemFilterSelectionBinding.inflate(inflater, parent, false)
    return SelectionViewHolder(binding)
  }

  private inner class SelectionViewHolder(
    private val binding: ItemFilterSelectionBinding,
  ) : ViewHolder<SelectedFilter<TKey>>(binding.root) {

    override fun bind(item: SelectedFilter<TKey>) {
      binding.text.setText(item.title)
      // The listener is set again on every bind, so a recycled holder reports the id of the item
      // it shows now rather than one it showed before.
      binding.close.setOnClickListener { onCloseClicked(item.id) }
    }
  }
}
