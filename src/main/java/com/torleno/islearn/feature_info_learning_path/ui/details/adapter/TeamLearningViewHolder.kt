/*
 * Binds the team learning row so that tapping anywhere on it calls the supplied callback. Items
 * other than DetailsItem.TeamLearning are ignored.
 */
package com.torleno.islearn.feature_info_learning_path.ui.details.adapter

import com.torleno.islearn.corecontentui.databinding.ItemTeamLearningBinding
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_info_learning_path.presentation.state.DetailsItem

internal class TeamLearningViewHolder(
    private val binding: ItemTeamLearningBinding,
    private val onClick: () -> Unit,
) : BaseAdapter.ViewHolder<DetailsItem, DetailsDiff>(binding.root) {

    override fun bind(item: DetailsItem) {
        if (item !is DetailsItem.TeamLearning) return

        // The listener is set again on each bind, replacing the previous one. The callback
        // receives no item data.
        binding.root.setOnClickListener { onClick() }
    }
}
