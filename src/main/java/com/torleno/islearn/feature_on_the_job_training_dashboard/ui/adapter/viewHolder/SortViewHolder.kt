/*
 * Renders the dashboard's sort header row: a learner or search-result count, an empty-team
 * message, the current sort label and a group-chat button. The full bind refreshes every part. The
 * diff bind refreshes only the part named by the ItemDiff, then always the button. Clicks on the
 * sort area and the button go to the ISortItemCallback supplied at construction.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.viewHolder

import android.view.View
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.resources
import com.torleno.islearn.coreui.extensions.string
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.SortType
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.DashboardItem
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.ISortItemCallback
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.mapToStringRes
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.ItemDiff
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardSortBinding

internal class SortViewHolder(
    private val binding: ItemDashboardSortBinding,
    private val itemCallback: ISortItemCallback
) : BaseAdapter.ViewHolder<DashboardItem, ItemDiff>(binding.root) {

    /**
     * Non-Sort items are ignored, so a holder bound to another item type keeps whatever it showed
     * before.
     */
    override fun bind(item: DashboardItem) {
        when (item) {
            is DashboardItem.Sort -> {
                updateEmployeeCount(item.employeeCount, item.itemType)
                updateSortType(item.sortType, item.isSortEnabled)
                setMessagingButton(item)
            }
            else -> return
        }
    }

    override fun bind(item: DashboardItem, diff: ItemDiff) {
        item as? DashboardItem.Sort ?: return

        // Only EMPLOYEE_COUNT and SORT_TYPE do any work here; any other diff value leaves the
        // count and sort views unchanged.
        when (diff) {
            ItemDiff.Sort.EMPLOYEE_COUNT -> updateEmployeeCount(item.employeeCount, item.itemType)
            ItemDiff.Sort.SORT_TYPE -> updateSortType(item.sortType, item.isSortEnabled)
            else -> Unit
        }
        // Runs for every partial update, whatever the diff, so the button always reflects the
        // latest item.
        setMessagingButton(item)
    }

    private fun setMessagingButton(item: DashboardItem.Sort) {
        binding.messagingButton.run {
            // Example: with chat enabled and 0 employees, the button is hidden, yet the branch
            // below still attaches the click action.
            visibility = if (item.isGroupChatEnabled && item.employeeCount > 0) View.VISIBLE else View.GONE
            if (item.isGroupChatEnabled) {
                onClick { itemCallback.openChatCreationWithFilteredEmployees(item.employeeIds) }
            } else {
                onClick(null)
            }
        }
    }

    private fun updateEmployeeCount(learnersCount: Int, type: DashboardItem.Sort.Type) {
        binding.learnersCount.text = when (type) {
            // If resources is null, the safe call yields null and the count text is set to null.
            DashboardItem.Sort.Type.List -> resources?.getQuantityString(
                R.plurals.learners_count,
                learnersCount,
                learnersCount
            )
            DashboardItem.Sort.Type.Search -> resources?.getQuantityString(
                R.plurals.search_count,
                learnersCount,
                learnersCount
            )
        }

        // Example: a count of 0 in List mode shows the empty-team text, while 0 in Search mode
        // shows only the search count. The text is blanked when hidden, so a recycled row keeps no
        // stale message.
        val isEmptyTeam = learnersCount == 0 && type is DashboardItem.Sort.Type.List

        binding.emptyText.run {
            visibility = if (isEmptyTeam) View.VISIBLE else View.GONE
            text = when {
                isEmptyTeam -> string(R.string.my_team_empty_text)
                else -> ""
            }
        }
    }

    private fun updateSortType(type: SortType, isSortEnabled: Boolean) {
        binding.sortType.visibility = if (isSortEnabled) View.VISIBLE else View.GONE
        binding.sortType.setText(type.mapToStringRes())
        // The listener is set whatever isSortEnabled is, so the layout stays clickable even when
        // the sort label is hidden.
        binding.sortTypeLayout.setOnClickListener {
            itemCallback.onOpenSort()
        }
    }
}
