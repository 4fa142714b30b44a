/*
 * Shows the attentions row of the root filter list: a caption with the attention count above a
 * nested list of attention types. The nested adapter is built lazily and attached in init, along
 * with a flow layout manager spaced by attention_spacing. Both bind overloads skip items that are
 * not Attentions and refresh through update, which resubmits the type list and rebuilds the
 * caption. A tap on a type in the nested list goes straight to onSelect.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.adapter

import com.torleno.islearn.coreui.extensions.dimen
import com.torleno.islearn.coreui.extensions.resources
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.AttentionType
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.RootFilterItem
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.AttentionsTypeMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.BaseTabletAttentionTypeAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.WithLastFlowLayoutManager
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemRootFilterAttentionsBinding

internal class AttentionRootFilterViewHolder(
    private val binding: ItemRootFilterAttentionsBinding,
    private val onSelect: (AttentionType) -> Unit,
) : BaseAdapter.ViewHolder<RootFilterItem, RootItemDiff>(binding.root) {

    /**
     * Each type chosen in the nested list is forwarded to onSelect, and AttentionsTypeMapper maps
     * types for display; the adapter is first created when init reads it.
     */
    private val mAdapter: BaseTabletAttentionTypeAdapter<AttentionType> by uiLazy {
        BaseTabletAttentionTypeAdapter({ onSelect(it) }, AttentionsTypeMapper())
    }

    init {
        binding.attentionsList.adapter = mAdapter
        // With no animator, lists from submitList are applied without change animations.
        binding.attentionsList.itemAnimator = null
        binding.attentionsList.layoutManager =
            WithLastFlowLayoutManager(
                spacing = binding.root.context.dimen(R.dimen.attention_spacing),
            )
    }

    override fun bind(item: RootFilterItem) {
        if (item !is RootFilterItem.Attentions) return
        binding.update(item)
    }

    /**
     * The diff is not read, so a partial rebind redraws the whole row, the same as a full bind.
     */
    override fun bind(item: RootFilterItem, diff: RootItemDiff) {
        if (item !is RootFilterItem.Attentions) return
        binding.update(item)
    }

    private fun ItemRootFilterAttentionsBinding.update(item: RootFilterItem.Attentions) {
        mAdapter.submitList(item.items)
        // If resources is null, the let yields null and the caption is set to null rather than to
        // the template.
        attentionsCount.text = resources?.let {
            it.expandTemplate(R.string.pay_attention) {
                // The "count" placeholder of pay_attention is filled with item.count, so a count
                // of 3 puts 3 into the sentence.
                replaceToNumber("count", item.count)
            }
        }
    }
}
