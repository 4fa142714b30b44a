/*
 * Fills the heading row that comes before a group of sessions, choosing the not-started or
 * finished subtitle string from the item's title type.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.ItemSessionsSubtitleBinding
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListItem
import com.torleno.islearn.feature_on_the_job_training_res.R

class SubtitleViewHolder(
    private val binding: ItemSessionsSubtitleBinding
) : BaseAdapter.ViewHolder<SessionListItem, SessionItemDiff>(binding.root) {
    override fun bind(item: SessionListItem) {
        // Any other item type leaves the earlier text in place.
        if (item is SessionListItem.Subtitle) {
            binding.root.setText(
                when (item.titleType) {
                    SessionListItem.Subtitle.Type.NOT_STARTED -> R.string.on_the_job_training_not_started_subtitle
                    SessionListItem.Subtitle.Type.FINISHED -> R.string.on_the_job_training_finished_subtitle
                }
            )
        }
    }
}
