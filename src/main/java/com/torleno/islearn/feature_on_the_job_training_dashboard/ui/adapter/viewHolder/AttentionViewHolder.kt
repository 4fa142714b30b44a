/*
 * Binds the dashboard's needs-attention row: the counts, an optional empty image and the attention
 * kinds. The kinds appear in one of two lists, depending on the layout. The phone adapter draws
 * each kind as an icon through the mapper. On a tablet, a ConcatAdapter shows selectable kinds
 * followed by a "more" entry that opens the attention filter. The adapters are handed to the
 * binding once in init, and every bind passes the item's attention filters to all three through
 * submitAttentionTypes.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.viewHolder

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.AttentionType
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.DashboardItem
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.IAttentionsItemCallback
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.AttentionsTypeMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.ItemDiff
import com.torleno.islearn.feature_supervisor_dashboard_ui.BaseAttentionTypeAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.BaseTabletAttentionTypeAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.MoreAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardAttentionBinding

/**
 * The "needs attention" row: how many employees had no session, and the kinds of attention. On a
 * phone a tap opens the attention filter; on a tablet each kind is a chip that selects it.
 */
internal class AttentionViewHolder(
    private val binding: ItemDashboardAttentionBinding,
    attentionsTypeMapper: AttentionsTypeMapper,
    private val itemCallback: IAttentionsItemCallback,
) : BaseAdapter.ViewHolder<DashboardItem, ItemDiff>(binding.root) {

    /**
     * The mapper from the constructor is captured here and in the tablet adapter; it is not kept
     * as a field.
     */
    private val mPhoneAdapter = object : BaseAttentionTypeAdapter<AttentionType>() {
        override fun mapTypeToDrawableRes(type: AttentionType): Int = attentionsTypeMapper.getAttentionTypeIconRes(type)
    }

    /**
     * Selecting a kind reports it straight to the callback.
     */
    private val mTabletAdapter = BaseTabletAttentionTypeAdapter(itemCallback::onAttentionTypeSelected, attentionsTypeMapper)

    private val mMoreAdapter = MoreAdapter(itemCallback::onOpenAttentionsFilter)

    init {
        // The tablet adapters are joined in this order, so the more entry always follows the
        // kinds.
        binding.init(mPhoneAdapter, ConcatAdapter(mTabletAdapter, mMoreAdapter))
        // binding.init sets a layout manager on tablets only: the phone's icons in a row, as on the learning tab.
        if (binding.root.context.isPhoneLayout()) binding.attentions.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, true)
        // With no item animator, kinds resubmitted on every bind change in place without
        // animation.
        binding.attentions.itemAnimator = null
        // On a phone the whole row is the tap target; on a tablet the chips and the more entry
        // take the taps instead.
        if (binding.root.context.isPhoneLayout()) binding.root.setOnClickListener { itemCallback.onOpenAttentionsFilter() }
    }

    override fun bind(item: DashboardItem) {
        // Items of other kinds are ignored, so this holder shows nothing useful unless it is bound
        // to NeedAttention items.
        if (item !is DashboardItem.NeedAttention) return
        // The flag is true exactly when something is selected: selectedCount 2 gives true, 0 gives
        // false.
        binding.setSelectedCounts(item.count, item.selectedCount, item.selectedCount > 0)
        binding.submitAttentionTypes(item.attentionFilters, mPhoneAdapter, mTabletAdapter, mMoreAdapter)
        binding.setEmptyState(item.count)
        // The image shows only for a zero count when the item allows it; count 0 with
        // isImageVisible false keeps it hidden.
        binding.empty.isVisible(item.count == 0 && item.isImageVisible)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view takes no space.
     */
    private fun android.view.View.isVisible(isVisible: Boolean) {
        visibility = if (isVisible) android.view.View.VISIBLE else android.view.View.GONE
    }
}
