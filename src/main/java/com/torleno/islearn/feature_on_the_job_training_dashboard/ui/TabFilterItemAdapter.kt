/*
 * Renders the dashboard's filter chips in a RecyclerView. Each TabFilterItem is bound to one row
 * layout, and its subtype chooses the icon, the title and which string mapper formats its value. A
 * click on a row calls the matching open method of IFiltersItemCallback. Rows are diffed by
 * subtype, and TabFilterItemMapper makes at most one chip of each subtype. So when a filter's
 * value changes, its chip is updated in place rather than replaced.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.string
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.IFiltersItemCallback
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.ChecklistFilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.SubordinationTypeFilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardTabFilterBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper
import com.torleno.islearn.feature_on_the_job_training_res.R as TrainingR
import com.torleno.islearn.feature_supervisor_dashboard_ui.R as SDR

/**
 * The chips of the dashboard's filter row: each shows its filter's value and opens that filter.
 */
internal class TabFilterItemAdapter(
    private val checklistFilterStringMapper: ChecklistFilterStringMapper,
    private val periodFilterStringMapper: PeriodFilterStringMapper,
    private val subordinationTypeFilterStringMapper: SubordinationTypeFilterStringMapper,
    private val itemCallback: IFiltersItemCallback,
) : SimpleBaseAdapter<TabFilterItem>(ItemDiffUtil) {

    /**
     * Identity is the chip's subtype, and content is data-class equality. For example, a Period
     * chip whose period changes counts as the same item with new contents, so it is rebound
     * instead of removed and reinserted.
     */
    private object ItemDiffUtil : DiffUtil.ItemCallback<TabFilterItem>() {
        override fun areItemsTheSame(oldItem: TabFilterItem, newItem: TabFilterItem) = oldItem::class == newItem::class
        override fun areContentsTheSame(oldItem: TabFilterItem, newItem: TabFilterItem) = oldItem == newItem
    }

    /**
     * viewType is ignored because every chip uses the same layout.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemDashboardTabFilterBinding.inflate(inflater, parent, false))

    inner class ViewHolder(
        private val binding: ItemDashboardTabFilterBinding,
    ) : SimpleBaseAdapter.ViewHolder<TabFilterItem>(binding.root) {

        override fun bind(item: TabFilterItem) {
            // This when and the value when below are expressions over the sealed class, so a new
            // chip type must be handled in both before this compiles.
            val (icon, title) = when (item) {
                is TabFilterItem.Checklist -> R.drawable.ic_graduate to TrainingR.string.on_the_job_training_dashboard_filter_checklist
                is TabFilterItem.Period -> R.drawable.ic_calendar_1 to SDR.string.filter_period_title
                is TabFilterItem.Subordination -> R.drawable.ic_filter_department to SDR.string.filters_subordination_type_title
            }
            binding.icon.setImageResource(icon)
            // The filter's name fills the "title" placeholder of a shared title template.
            binding.filterTitle.setTextWithTemplate(SDR.string.learner_details_item_title) { replaceTo("title", string(title)) }
            binding.filterValue.text = when (item) {
                is TabFilterItem.Checklist -> checklistFilterStringMapper.map(item.target)
                is TabFilterItem.Period -> periodFilterStringMapper.map(item.period)
                is TabFilterItem.Subordination -> subordinationTypeFilterStringMapper.map(item.type)
            }
            // The click listener is replaced on each bind, so a recycled row always opens the
            // filter of the item it shows now.
            binding.root.onClick {
                when (item) {
                    is TabFilterItem.Checklist -> itemCallback.onOpenChecklistFilter()
                    is TabFilterItem.Period -> itemCallback.onOpenPeriodFilter()
                    is TabFilterItem.Subordination -> itemCallback.onOpenSubordinationFilter()
                }
            }
        }
    }
}
