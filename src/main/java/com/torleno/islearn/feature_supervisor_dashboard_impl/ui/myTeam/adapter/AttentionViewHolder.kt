/*
 * Binds the attention row of the team list and sends its taps as MyTeamActions through
 * onAcceptIntent. The layout is chosen once, at construction, from isPhoneLayout. The phone uses a
 * strip of icons and a tap on the whole row, while the tablet uses a flow of chips followed by a
 * single "more" cell in a ConcatAdapter. The full bind fills counts, list and empty state. The
 * diff bind refreshes only the part its AttentionDiff names and ignores any other diff or item
 * type.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamAction
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.AttentionType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.FiltersState
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter.chips.AttentionsTypeMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.BaseAttentionTypeAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.BaseTabletAttentionTypeAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.MoreAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.WithLastFlowLayoutManager
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardAttentionBinding

/**
 * The "needs attention" row: the number of learners needing attention and their attention types.
 * On a phone the first icons stand for the types and a tap opens the attention filter; on a tablet
 * each type is a chip that selects it, and what does not fit goes under "more".
 */
class AttentionViewHolder(
    private val binding: ItemDashboardAttentionBinding,
    private val attentionsTypeMapper: AttentionsTypeMapper,
    private val onAcceptIntent: (MyTeamAction) -> Unit,
) : MyTeamAdapter.MyTeamViewHolder(binding.root) {

    /**
     * Phone cells show only icons, taken from the mapper.
     */
    private val mPhoneAdapter = object : BaseAttentionTypeAdapter<AttentionType>() {
        override fun mapTypeToDrawableRes(type: AttentionType): Int =
            attentionsTypeMapper.getAttentionTypeIconRes(type)
    }

    /**
     * A tablet chip click toggles that type through ChangeAttentionSelection.
     */
    private val mTabletAdapter = BaseTabletAttentionTypeAdapter(
        onClick = { type -> onAcceptIntent(MyTeamAction.ChangeAttentionSelection(type)) },
        mapper = attentionsTypeMapper,
    )

    /**
     * The "more" cell opens the attentions filter, like the row tap on a phone.
     */
    private val mMoreAdapter = MoreAdapter { onAcceptIntent(MyTeamAction.OpenFilterWithType(FiltersState.StandaloneFilterType.ATTENTIONS)) }

    private val isPhone = binding.root.context.isPhoneLayout()

    init {
        if (isPhone) {
            // Reverse layout, so item 0 sits at the end of the strip. setList reverses its list to
            // compensate, see there.
            binding.attentions.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, true)
            binding.attentions.adapter = mPhoneAdapter
            binding.root.setOnClickListener {
                onAcceptIntent(MyTeamAction.OpenFilterWithType(FiltersState.StandaloneFilterType.ATTENTIONS))
            }
        } else {
            binding.attentions.adapter = ConcatAdapter(mTabletAdapter, mMoreAdapter)
            // Flows the chips over at most TABLET_MAX_LINES lines. The callback labels the more
            // cell with "+" and lastCount, for example 4 gives "+4".
            binding.attentions.layoutManager = WithLastFlowLayoutManager(
                true,
                binding.root.resources.getDimensionPixelSize(R.dimen.attention_spacing),
                TABLET_MAX_LINES,
            ).apply {
                setOnLastSetup { view, lastCount ->
                    view.findViewById<TextView>(R.id.more)?.text = "+$lastCount"
                }
            }
        }
        // No item animator, so rebinding the list does not animate its cells.
        binding.attentions.itemAnimator = null
    }

    override fun bind(item: MyTeamItem) {
        // Any item that is not NeedAttention is ignored.
        if (item !is MyTeamItem.NeedAttention) return
        setCounts(item)
        setList(item)
        setEmptyState(item)
    }

    override fun bind(item: MyTeamItem, diff: MyTeamItemDiff) {
        if (item !is MyTeamItem.NeedAttention || diff !is AttentionDiff) return
        when (diff) {
            AttentionDiff.LIST -> setList(item)
            // Both count diffs redraw both counts, since setCounts sets them together.
            AttentionDiff.SELECTED_COUNT, AttentionDiff.COUNT -> setCounts(item)
            AttentionDiff.IMAGE -> setEmptyState(item)
        }
    }

    private fun setCounts(item: MyTeamItem.NeedAttention) {
        binding.count.text = item.count.toString()
        binding.selectedCount.text = item.selectedAttentionTypeCount.toString()
        // The selected count is shown only when the item flags it visible.
        binding.selectedCount.isVisible = item.isSelectedAttentionTypeVisible
    }

    private fun setList(item: MyTeamItem.NeedAttention) {
        if (isPhone) {
            // For example, types A, B, C, D give the first three, A, B, C, which are reversed to
            // C, B, A. The reversed layout then draws them left to right as A, B, C, anchored at
            // the end.
            mPhoneAdapter.submitList(item.attentionFilters.map { it.attentionType }.take(PHONE_MAX_ITEMS).reversed())
        } else {
            // The more cell is always one item. Its text comes from the layout manager's callback.
            mMoreAdapter.submitList(listOf(""))
            mTabletAdapter.submitList(item.attentionFilters)
        }
    }

    private fun setEmptyState(item: MyTeamItem.NeedAttention) {
        // The empty image needs both a zero count and isImageVisible. The list hides whenever the
        // count is 0, so a count of 0 with isImageVisible false shows neither.
        binding.empty.isVisible = item.count == 0 && item.isImageVisible
        binding.attentions.isVisible = item.count != 0
    }

    private companion object {
        /**
         * The phone strip shows at most this many types.
         */
        const val PHONE_MAX_ITEMS = 3
        const val TABLET_MAX_LINES = 3
    }
}
