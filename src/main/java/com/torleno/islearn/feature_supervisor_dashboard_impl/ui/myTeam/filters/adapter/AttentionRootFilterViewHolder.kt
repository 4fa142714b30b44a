/*
 * Shows the attention-type chips of the team filter screen with a count heading above them, for
 * RootFilterItem.Attentions items. The nested list and its adapter are set up once in the
 * constructor. Each bind, with or without a diff, passes the item's list to that adapter and
 * rewrites the heading, without reading the diff. Chip taps go from the nested adapter straight to
 * onSelect.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.adapter

import com.torleno.islearn.coreui.extensions.dimen
import com.torleno.islearn.coreui.extensions.resources
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.RootFilterItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.AttentionType
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter.chips.AttentionsTypeMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.adapter.RootFilterAdapter.RootItemDiff
import com.torleno.islearn.feature_supervisor_dashboard_ui.BaseTabletAttentionTypeAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.WithLastFlowLayoutManager
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemRootFilterAttentionsBinding

class AttentionRootFilterViewHolder(private val binding: ItemRootFilterAttentionsBinding, onSelect: (AttentionType) -> Unit) :
    BaseAdapter.ViewHolder<RootFilterItem, RootItemDiff>(binding.root) {

    /**
     * First read in init, so the adapter exists before any bind; onSelect is passed to it
     * unchanged.
     */
    private val mAdapter by uiLazy { BaseTabletAttentionTypeAdapter(onSelect, AttentionsTypeMapper()) }

    init {
        binding.attentionsList.apply {
            adapter = mAdapter
            // With no item animator, each resubmitted chip list updates without change animations.
            itemAnimator = null
            layoutManager = WithLastFlowLayoutManager(false, resources.getDimensionPixelSize(R.dimen.attention_spacing))
        }
    }

    override fun bind(item: RootFilterItem) {
        if (item !is RootFilterItem.Attentions) return

        update(item)
    }

    override fun bind(item: RootFilterItem, diff: RootItemDiff) {
        if (item !is RootFilterItem.Attentions) return

        update(item)
    }

    private fun update(item: RootFilterItem.Attentions) {
        mAdapter.submitList(item.items)
        // Fills the "count" placeholder of the pay_attention string with item.count; if resources
        // is null, the safe call yields null and the text is cleared.
        binding.attentionsCount.text = resources?.expandTemplate(R.string.pay_attention) {
            replaceToNumber("count", item.count)
        }
    }
}
