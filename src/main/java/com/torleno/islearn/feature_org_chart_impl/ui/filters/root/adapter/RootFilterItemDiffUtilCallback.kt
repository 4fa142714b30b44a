package com.torleno.islearn.feature_org_chart_impl.ui.filters.root.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.RootFilterItemState

/**
 * A row is the same while it is the same filter (a user field by its id); a changed row is bound again.
 */
class RootFilterItemDiffUtilCallback : BaseDiffUnit<RootFilterItemState.Item, BaseDiff>() {
    override fun areItemsTheSame(oldItem: RootFilterItemState.Item, newItem: RootFilterItemState.Item) =
        oldItem.type == newItem.type &&
            (oldItem as? RootFilterItemState.Item.UserField)?.userFieldId == (newItem as? RootFilterItemState.Item.UserField)?.userFieldId
}
