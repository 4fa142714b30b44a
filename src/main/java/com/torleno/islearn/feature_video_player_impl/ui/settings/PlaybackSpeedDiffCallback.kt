package com.torleno.islearn.feature_video_player_impl.ui.settings

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_video_player_impl.presentation.state.PlaybackSpeedItem

/**
 * Rows are the same speed; a change is paid for with the Diff payloads of what differs.
 */
object PlaybackSpeedDiffCallback : DiffUtil.ItemCallback<PlaybackSpeedItem>() {
    override fun areItemsTheSame(oldItem: PlaybackSpeedItem, newItem: PlaybackSpeedItem) =
        oldItem.playbackSpeed == newItem.playbackSpeed

    override fun areContentsTheSame(oldItem: PlaybackSpeedItem, newItem: PlaybackSpeedItem) = oldItem == newItem

    override fun getChangePayload(oldItem: PlaybackSpeedItem, newItem: PlaybackSpeedItem): Any =
        listOfNotNull(Diff.IMAGE.takeIf { oldItem.isSelected != newItem.isSelected })
}
