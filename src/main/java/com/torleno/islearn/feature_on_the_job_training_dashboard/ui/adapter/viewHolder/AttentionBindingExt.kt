/*
 * Extension functions on the attention-row binding that switch between a phone and a tablet
 * layout, each choosing its branch by isPhoneLayout on the root context. init wires the list once,
 * and submitAttentionTypes then fills the adapters of the same branch, so the two calls must be
 * given matching adapters. setCounts, setSelectedCounts and setEmptyState update the count texts
 * and how the row looks when it has nothing in it.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.viewHolder

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.invisible
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.feature_supervisor_dashboard_api.AttentionFilter
import com.torleno.islearn.feature_supervisor_dashboard_ui.AttentionItemDecorator
import com.torleno.islearn.feature_supervisor_dashboard_ui.BaseAttentionTypeAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.BaseTabletAttentionTypeAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.MoreAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.WithLastFlowLayoutManager
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardAttentionBinding

private const val PHONE_MAX_ITEMS = 3
private const val TABLET_MAX_LINES = 3

@Suppress("MagicNumber")
private const val THIRD = 1f / 3f

internal fun ItemDashboardAttentionBinding.init(
    phoneAdapter: ListAdapter<*, *>,
    tabletAdapter: ConcatAdapter,
) {
    // The phone adapter is set first and stays on phone; the tablet branch below replaces it
    // together with the layout manager.
    attentions.adapter = phoneAdapter
    if (root.context.isPhoneLayout()) {
        // The icon width dimension is added to itself and a third is taken, so a 30 px icon gives
        // 60 * 1/3 = 20 px, truncated by toInt before it reaches the decorator.
        val width = root.resources.getDimensionPixelSize(R.dimen.attention_type_icon_width) +
            root.resources.getDimensionPixelSize(R.dimen.attention_type_icon_width)
        val maxVisibleWidth = width * THIRD
        attentions.addItemDecoration(AttentionItemDecorator(maxVisibleWidth.toInt()))
    } else {
        attentions.adapter = tabletAdapter
        attentions.layoutManager = WithLastFlowLayoutManager(
            true,
            root.resources.getDimensionPixelSize(R.dimen.attention_spacing),
            TABLET_MAX_LINES,
        ).apply {
            // The layout manager calls this with a view and a count, and that view's TextView with
            // id more then reads, for example, +4 for a count of 4.
            setOnLastSetup { view, lastCount ->
                view.findViewById<TextView>(R.id.more).text = "+$lastCount"
            }
        }
    }
}

internal fun ItemDashboardAttentionBinding.setCounts(count: Int) {
    this.count.text = count.toString()
}

internal fun ItemDashboardAttentionBinding.setSelectedCounts(
    count: Int,
    selectedAttentionTypeCount: Int,
    isSelectedAttentionTypeVisible: Boolean,
) {
    this.count.text = count.toString()
    selectedCount.text = selectedAttentionTypeCount.toString()
    selectedCount.isVisible = isSelectedAttentionTypeVisible
}

internal fun <Type : Any> ItemDashboardAttentionBinding.submitAttentionTypes(
    attentionFilters: List<AttentionFilter<Type>>,
    phoneAdapter: BaseAttentionTypeAdapter<Type>,
    tabletAdapter: BaseTabletAttentionTypeAdapter<Type>,
    // fake data for result
    moreAdapter: MoreAdapter,
) {
    // On phone the first PHONE_MAX_ITEMS types are kept and reversed, so types A, B, C, D become
    // C, B, A. On tablet moreAdapter gets a one-element list and tabletAdapter gets the full,
    // uncapped filters.
    if (root.context.isPhoneLayout()) {
        phoneAdapter.submitList(
            attentionFilters.map { it.attentionType }
                .take(PHONE_MAX_ITEMS)
                .reversed()
        )
    } else {
        moreAdapter.submitList(listOf(""))
        tabletAdapter.submitList(attentionFilters)
    }
}

internal fun ItemDashboardAttentionBinding.setEmptyState(count: Int) {
    if (root.context.isPhoneLayout()) {
        // On phone an empty row is hidden and given 0 x 0 layout params so it takes no space in
        // the list; a nonzero count restores full width and wrapping height.
        if (count == 0) {
            root.invisible()
            root.layoutParams = RecyclerView.LayoutParams(
                0, 0
            )
        } else {
            root.visible()
            root.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT,
            )
        }
    } else {
        // On tablet the row keeps its size and swaps the title for the empty view instead; empty
        // is nullable and is only toggled when the binding has it.
        title.isVisible = count != 0
        empty?.isVisible = count == 0
    }
}
