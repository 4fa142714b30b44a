/*
 * Lets a ListAdapter of department summaries match rows by id and redraw a row only when its
 * summary is no longer equal to the old one.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.chart.search

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentSummary

class DepartmentDiffUtilCallback : DiffUtil.ItemCallback<DepartmentSummary>() {
    override fun areItemsTheSame(oldItem: DepartmentSummary, newItem: DepartmentSummary) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DepartmentSummary, newItem: DepartmentSummary) = oldItem == newItem
}
