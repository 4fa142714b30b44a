/*
 * Draws a Diagram item's progress: both bind paths pass item.progress to binding.diagram, and
 * items of other types are ignored.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.viewHolder

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_on_the_job_training_dashboard.databinding.ItemOnTheJobTrainingDiagramBinding
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.Progress
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.DashboardItem
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.ItemDiff

internal class DiagramViewHolder(
    private val binding: ItemOnTheJobTrainingDiagramBinding,
) : BaseAdapter.ViewHolder<DashboardItem, ItemDiff>(binding.root) {
    override fun bind(item: DashboardItem) {
        if (item !is DashboardItem.Diagram) {
            return
        }
        setValue(item.progress)
    }

    /**
     * The diff is not consulted, so any partial update redraws the whole progress.
     */
    override fun bind(item: DashboardItem, diff: ItemDiff) {
        if (item !is DashboardItem.Diagram) {
            return
        }
        setValue(item.progress)
    }

    private fun setValue(progress: Progress) {
        binding.diagram.setProgress(progress)
    }
}
