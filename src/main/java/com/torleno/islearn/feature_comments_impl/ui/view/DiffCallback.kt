package com.torleno.islearn.feature_comments_impl.ui.view

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_comments_api.domain.model.ReactionStats

/**
 * The picker shows each reaction type once, so its type tells the items apart.
 */
internal object DiffCallback : DiffUtil.ItemCallback<ReactionStats>() {
    override fun areItemsTheSame(oldItem: ReactionStats, newItem: ReactionStats) = oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: ReactionStats, newItem: ReactionStats) = oldItem == newItem
}
