/*
 * Creates the view holders for the training-session list and shares one image loader and one click
 * callback across all session cards. Items are compared through SessionItemDiffUtil with
 * SessionItemDiff payloads, so a holder can rebind a single field instead of the whole row.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.WrongRecycleViewItemTypeException
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.ItemSessionsSubtitleBinding
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.ItemTrainingSessionBinding
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListItem

class SessionListAdapter(
    private val imageLoader: IImageLoader,
    private val onClick: (SessionListItem.Session) -> Unit
) : BaseAdapter<SessionListItem, SessionItemDiff>(SessionItemDiffUtil) {
    /**
     * A view type other than 0 or 1 throws WrongRecycleViewItemTypeException instead of falling
     * back to some default holder.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<SessionListItem, SessionItemDiff> {
        // 0 is a session card, 1 is a section subtitle
        return when (viewType) {
            // Inflation passes attachToRoot = false because the RecyclerView attaches each row
            // itself.
            0 -> SessionViewHolder(
                imageLoader,
                onClick,
                ItemTrainingSessionBinding.inflate(inflater, parent, false)
            )
            // Subtitle rows need nothing beyond their binding.
            1 -> SubtitleViewHolder(
                ItemSessionsSubtitleBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> throw WrongRecycleViewItemTypeException()
        }
    }
}
