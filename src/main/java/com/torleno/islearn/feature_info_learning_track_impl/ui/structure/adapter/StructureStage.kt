/*
 * Draws one stage header in the learning track structure list as a Groupie item that heads an
 * expandable group. Each bind first reads the group's expansion state, which sets the arrow icon
 * and the bottom divider. It then picks the status icon, hides the top dotted line for the first
 * stage and sets the title. A tap on the expand area only calls onExpanded, so this item never
 * toggles the group itself.
 */
package com.torleno.islearn.feature_info_learning_track_impl.ui.structure.adapter

import android.view.View
import androidx.core.view.isVisible
import com.torleno.islearn.feature_info_learning_track_impl.R
import com.torleno.islearn.feature_info_learning_track_impl.databinding.ItemLearningTrackStageBinding
import com.torleno.islearn.feature_info_learning_track_impl.ui.StageStatusViewState
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

internal class StructureStage(
    id: Long,
    private val title: String,
    private val status: StageStatusViewState,
    private val isFirstStage: Boolean,
    val onExpanded: () -> Unit,
) : Item<StructureStage.ViewHolder>(id),
    IStructureTopLevelItem {

    /**
     * This must be assigned before the first bind, because bind reads it and Kotlin throws when an
     * unset lateinit property is read.
     */
    override lateinit var group: ExpandableGroup

    /**
     * This is refreshed from the group on every bind, so it holds the state as of the last bind.
     */
    override var isExpanded: Boolean = false

    /**
     * This starts as the item id but is mutable and is not kept in sync with it.
     */
    var stageId = id

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        super.setExpandableGroup(onToggleListener)
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        // The group's state is copied here so that the icon and divider below match the current
        // expansion.
        isExpanded = group.isExpanded

        val binding = viewHolder.binding

        bindExpandIcon(binding, isExpanded)
        bindStatus(binding, status)
        bindDottedLine(
            binding = binding,
            isVisibleTopPart = !isFirstStage
        )

        binding.title.text = title
        binding.expandClickableArea.setOnClickListener { onExpanded.invoke() }
    }

    override fun getLayout(): Int = R.layout.item_learning_track_stage

    override fun createViewHolder(itemView: View): ViewHolder {
        val viewBinding = ItemLearningTrackStageBinding.bind(itemView)
        return ViewHolder(viewBinding)
    }

    internal class ViewHolder(
        val binding: ItemLearningTrackStageBinding
    ) : GroupieViewHolder(binding.root)

    private fun bindStatus(binding: ItemLearningTrackStageBinding, status: StageStatusViewState) {
        with(binding) {
            statusIcon.setImageResource(
                when(status) {
                    StageStatusViewState.COMPLETED -> R.drawable.ic_stage_status_completed
                    StageStatusViewState.OPENED -> R.drawable.ic_stage_status_opened
                    StageStatusViewState.LOCKED -> R.drawable.ic_stage_status_locked
                    // INCOMPLETE reuses the opened drawable, so the two states look the same.
                    StageStatusViewState.INCOMPLETE -> R.drawable.ic_stage_status_opened
                }
            )
        }
    }

    private fun bindExpandIcon(binding: ItemLearningTrackStageBinding, isExpanded: Boolean) {
        binding.iconExpandState.setImageResource(if (isExpanded) {
            com.torleno.islearn.core_ui_kit.R.drawable.ic_arrow_up_style_1
        } else {
            com.torleno.islearn.core_ui_kit.R.drawable.ic_arrow_down_style_1
        })

        // The divider shows only while the stage is collapsed.
        binding.bottomDivider.isVisible = !isExpanded
    }

    private fun bindDottedLine(binding: ItemLearningTrackStageBinding, isVisibleTopPart: Boolean) {
        // It is hidden only when isFirstStage is true, since bind passes !isFirstStage.
        binding.topDottedLinePart.isVisible = isVisibleTopPart
    }
}
