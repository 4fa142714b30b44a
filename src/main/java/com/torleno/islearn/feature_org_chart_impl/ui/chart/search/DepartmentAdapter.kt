/*
 * Lists department search results in a RecyclerView, one row per DepartmentSummary showing a
 * colored icon and the name. DepartmentDiffUtilCallback is given to SimpleBaseAdapter to compare
 * items. onCreateViewHolder inflates a row, and DepartmentViewHolder fills it on each bind and
 * sends taps to the openDepartment callback.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.chart.search

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.feature_org_chart_impl.databinding.ItemDepartmentSummaryBinding
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentSummary

class DepartmentAdapter(
    private val openDepartment: (DepartmentId) -> Unit
) : SimpleBaseAdapter<DepartmentSummary>(DepartmentDiffUtilCallback()) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewHolder<DepartmentSummary> {
        val binding = ItemDepartmentSummaryBinding.inflate(inflater, parent, false)
        return DepartmentViewHolder(binding)
    }

    private inner class DepartmentViewHolder(private val binding: ItemDepartmentSummaryBinding) : ViewHolder<DepartmentSummary>(binding.root) {
        override fun bind(item: DepartmentSummary) {
            updateIcon(item)
            updateName(item)

            // The listener is set again on every bind so that a recycled row opens its current
            // department, not the one it showed before.
            binding.clickableArea.setOnClickListener { openDepartment.invoke(item.id) }
        }

        private fun updateIcon(item: DepartmentSummary) {
            // The stored color has no leading '#', so one is added. Color.parseColor throws on an
            // empty or malformed value, and runCatching turns that into null. For example,
            // "FF0000" parses, while "zz" gives null.
            val hexColor = runCatching { Color.parseColor("#${item.hexColor}") }.getOrNull()
            // The color is cleared to transparent here so that a recycled row never keeps the
            // previous item's color.
            if (hexColor == null) {
                binding.icon.setCardBackgroundColor(Color.TRANSPARENT)
            } else {
                binding.icon.setCardBackgroundColor(hexColor)
            }
        }

        private fun updateName(item: DepartmentSummary) {
            binding.name.setText(item.name)
        }
    }
}
