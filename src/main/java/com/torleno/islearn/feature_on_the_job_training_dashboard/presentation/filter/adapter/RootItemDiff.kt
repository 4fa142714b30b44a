package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.RootFilterItem

/** A row of the filters sheet changed; its holder redraws it in full. */
internal object RootItemDiff : BaseDiff

internal object RootItemDiffUtil : BaseDiffUnit<RootFilterItem, RootItemDiff>() {
    override fun getDiff(oldItem: RootFilterItem, newItem: RootFilterItem) = listOf(RootItemDiff)
}
