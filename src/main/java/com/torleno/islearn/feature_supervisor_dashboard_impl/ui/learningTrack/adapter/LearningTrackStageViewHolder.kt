/*
 * Draws a stage heading row by setting only its title. Items that are not a StageItem are ignored.
 * In the diff bind, only STAGE_TITLE redraws the row, and every other change value leaves it as it
 * is.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learningTrack.adapter

import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemStageBinding

internal class LearningTrackStageViewHolder(
    private val binding: ItemStageBinding
) : LearningTrackViewHolder(binding.root) {

    override fun bind(item: LearningTrackItem) {
        if (item !is StageItem) return
        setTitle(item.title)
    }

    override fun bind(item: LearningTrackItem, diff: LearningTrackItemDiff) {
        if (item !is StageItem) return
        when (diff) {
            LearningTrackItemDiff.STAGE_TITLE -> {
                setTitle(item.title)
            }
            else -> {
                // nothing to do
            }
        }
    }

    private fun setTitle(stageTitle: String) {
        binding.title.text = stageTitle
    }
}
