/*
 * Shows the learning filter row of the team filter screen, with a fixed title and the name of the
 * currently chosen learning target, for RootFilterItem.Learning items. Both bind overloads ignore
 * the diff and re-render from item.target. Tapping the selected name only calls onOpenChecklists;
 * the choice is made elsewhere and comes back through a later bind.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.adapter

import com.torleno.islearn.core_ui_kit.databinding.ItemFilterChooserBinding
import com.torleno.islearn.coreui.extensions.getString
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.RootFilterItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.LearningFilterState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.LearningFilterState.Target.ALL
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.LearningFilterState.Target.Course
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.LearningFilterState.Target.LearningTrack
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.LearningFilterState.Target.Training
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.adapter.RootFilterAdapter.RootItemDiff
import com.torleno.islearn.feature_supervisor_dashboard_ui.R

class LearningRootFilterViewHolder(
    private val binding: ItemFilterChooserBinding,
    private val onOpenChecklists: () -> Unit,
) : BaseAdapter.ViewHolder<RootFilterItem, RootItemDiff>(binding.root) {
    init {
        binding.filterTitle.setText(R.string.learning)
    }

    override fun bind(item: RootFilterItem) {
        if (item !is RootFilterItem.Learning) return

        update(item.target)
    }

    override fun bind(item: RootFilterItem, diff: RootItemDiff) {
        if (item !is RootFilterItem.Learning) return

        update(item.target)
    }

    private fun update(target: LearningFilterState.Target) {
        // The click listener is attached on every bind rather than once in init.
        binding.selectedFilterName.onClick { onOpenChecklists() }
        // The when covers ALL and the three titled target kinds, so no else branch is needed. ALL
        // shows the generic "all" string, and every other target shows its own title; for example,
        // a Course shows its title.
        binding.selectedFilterName.text = when (target) {
            ALL -> getString(R.string.subordination_filter_type_all)
            is Training -> target.title
            is LearningTrack -> target.title
            is Course -> target.title
        }
    }
}
