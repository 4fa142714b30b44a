/*
 * Shows the My Team filter chips in a RecyclerView. Each TabFilterItem variant gets an icon, a
 * title built from a shared template, and a value text from its mapper. Tapping a chip sends a
 * MyTeamAction through onAcceptIntent. Item identity and content are both compared by full
 * equality, so an item whose value changes is diffed as a removal plus an insertion rather than an
 * in-place update. ViewHolder is an inner class so it can reach the adapter's mappers and
 * callback.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreui.extensions.getString
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.string
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamAction
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.EnrollmentTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.FiltersState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.LearningFilterState
import com.torleno.islearn.feature_supervisor_dashboard_ui.SubordinationTypeFilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardTabFilterBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.R as SDR

/**
 * The four mappers turn filter state into display text. onAcceptIntent is the only way a chip tap
 * reaches the presentation layer.
 */
internal class TabFilterItemAdapter(
    private val learningFilterStringMapper: LearningFilterStringMapper,
    private val periodFilterStringMapper: PeriodFilterStringMapper,
    private val subordinationTypeFilterStringMapper: SubordinationTypeFilterStringMapper,
    private val enrollmentTypeFilterStringMapper: EnrollmentTypeFilterStringMapper,
    private val onAcceptIntent: (MyTeamAction) -> Unit
) : SimpleBaseAdapter<TabFilterItem>(
    diffCallback = ItemDiffUtil
) {

    companion object ItemDiffUtil : DiffUtil.ItemCallback<TabFilterItem>() {

        /**
         * Identity here is full equality, so a Period item whose period changes counts as a
         * different item and is animated as removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: TabFilterItem, newItem: TabFilterItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: TabFilterItem,
            newItem: TabFilterItem
        ): Boolean {
            // DiffUtil only calls this after areItemsTheSame has returned true. Since that check
            // is the same equality, this result is effectively always true.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        return ViewHolder(
            ItemDashboardTabFilterBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    inner class ViewHolder(
        private val binding: ItemDashboardTabFilterBinding
    ) : SimpleBaseAdapter.ViewHolder<TabFilterItem>(
        view = binding.root
    ) {

        /**
         * Every branch follows the same three steps: set the icon, fill the "title" placeholder of
         * learner_details_item_title, then delegate to a helper that sets the value text and the
         * click action.
         */
        override fun bind(item: TabFilterItem) {
            when (item) {
                is TabFilterItem.Learning -> {
                    binding.icon.setImageResource(R.drawable.ic_graduate)
                    // The template's "title" placeholder gets the localized filter name, so all
                    // chips share one title format.
                    binding.filterTitle.setTextWithTemplate(
                        SDR.string.learner_details_item_title
                    ) { replaceTo("title", string(SDR.string.learning)) }
                    updateChecklist(binding, item.target)
                }

                is TabFilterItem.Period -> {
                    binding.icon.setImageResource(R.drawable.ic_calendar_1)
                    binding.filterTitle.setTextWithTemplate(
                        SDR.string.learner_details_item_title
                    ) { replaceTo("title", string(SDR.string.filter_period_title)) }
                    updatePeriod(binding, item.period)
                }

                is TabFilterItem.Subordination -> {
                    binding.icon.setImageResource(R.drawable.ic_filter_department)
                    binding.filterTitle.setTextWithTemplate(
                        SDR.string.learner_details_item_title
                    ) {
                        replaceTo("title", string(SDR.string.filters_subordination_type_title))
                    }
                    updateSubordination(binding, item.type)
                }

                is TabFilterItem.Enrollment -> {
                    // Enrollment uses the same graduate icon as Learning, so the two chips differ
                    // only by their title text.
                    binding.icon.setImageResource(R.drawable.ic_graduate)
                    binding.filterTitle.setTextWithTemplate(
                        SDR.string.learner_details_item_title
                    ) {
                        replaceTo("title", string(SDR.string.filters_enrollment_type_title))
                    }
                    updateEnrollment(binding, item.type)
                }
            }
        }

        private fun updateEnrollment(
            binding: ItemDashboardTabFilterBinding,
            types: List<EnrollmentTypeFilter>
        ) {
            // The value text is chosen by how many enrollment types are selected. No types shows
            // the "all" label, one type shows that type's mapped name, and two or more show a
            // pluralized count.
            binding.filterValue.text = when {
                types.isEmpty() -> getString(SDR.string.enrollment_filter_type_all)

                types.size == 1 -> {
                    enrollmentTypeFilterStringMapper.map(types.first())
                }

                else -> {
                    // The size is passed twice: first to pick the plural form, then as the format
                    // argument. For example, 3 selected types use the plural form for 3 and insert
                    // 3 into the text.
                    binding.root.context.resources.getQuantityString(
                        SDR.plurals.enrollment_filter_count,
                        types.size,
                        types.size
                    )
                }
            }
            // The listener is set on every bind because a recycled holder may previously have
            // shown another variant. Its tap must open the enrollment filter for this item.
            binding.root.onClick {
                onAcceptIntent(
                    MyTeamAction.OpenFilterWithType(
                        FiltersState.StandaloneFilterType.ENROLLMENT_TYPE
                    )
                )
            }
        }

        private fun updateChecklist(
            binding: ItemDashboardTabFilterBinding,
            filter: LearningFilterState.Target
        ) {
            // Learning and Period have their own dedicated open actions. Enrollment and
            // Subordination instead share OpenFilterWithType, which carries a standalone filter
            // type.
            binding.filterValue.text = learningFilterStringMapper.map(filter)
            binding.root.onClick { onAcceptIntent(MyTeamAction.OpenLearningFilter) }
        }

        private fun updatePeriod(
            binding: ItemDashboardTabFilterBinding,
            filter: Period
        ) {
            binding.filterValue.text = periodFilterStringMapper.map(filter)
            binding.root.onClick { onAcceptIntent(MyTeamAction.OpenPeriodFilter) }
        }

        private fun updateSubordination(
            binding: ItemDashboardTabFilterBinding,
            filter: SubordinationTypeFilter
        ) {
            binding.filterValue.text = subordinationTypeFilterStringMapper.map(filter)
            // Tapping opens the generic filter screen set to SUBORDINATION_TYPE, just as the
            // enrollment chip passes ENROLLMENT_TYPE.
            binding.root.onClick {
                onAcceptIntent(
                    MyTeamAction.OpenFilterWithType(
                        FiltersState.StandaloneFilterType.SUBORDINATION_TYPE
                    )
                )
            }
        }
    }
}
