/*
 * Shows the playback speed choices in a RecyclerView. Each row has a speed label, a check image on
 * the selected item, and a click that passes its PlaybackSpeed to onItemClicked. ListAdapter diffs
 * the lists with PlaybackSpeedDiffCallback. An update that carries payloads redraws only the parts
 * named by the Diff values in the first payload. An update without payloads rebinds the whole row
 * through bind.
 */
package com.torleno.islearn.feature_video_player_impl.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_video_player_impl.R
import com.torleno.islearn.feature_video_player_impl.databinding.ItemPlaybackSpeedBinding
import com.torleno.islearn.feature_video_player_impl.presentation.state.PlaybackSpeed
import com.torleno.islearn.feature_video_player_impl.presentation.state.PlaybackSpeedItem

class PlaybackSpeedAdapter(private val onItemClicked: (PlaybackSpeed) -> Unit):
    ListAdapter<PlaybackSpeedItem, PlaybackSpeedAdapter.PlaybackSpeedViewHolder>(
        PlaybackSpeedDiffCallback
    ) {
    ///////////////////////////////////////////////////////////////////////////
    // RV ADAPTER
    ///////////////////////////////////////////////////////////////////////////

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlaybackSpeedViewHolder {
        return PlaybackSpeedViewHolder(
            binding = ItemPlaybackSpeedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PlaybackSpeedViewHolder, position: Int) {
        val itemState = getItem(position)
        holder.bind(itemState)
    }

    override fun onBindViewHolder(
        holder: PlaybackSpeedViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // RecyclerView's default three-argument bind forwards to the two-argument one, so an empty
        // payload list means a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val itemState = getItem(position)
            // The old listener captured the previous item, so it is rebound to the current one
            // even when neither the text nor the image changed.
            holder.setClickListener(itemState)
            // Only the first payload carries the list of changes
            val payload = payloads[0]
            // A payload of any other type is ignored, and the row's text and image stay as they
            // were. For example, a list holding only Diff.IMAGE updates just the check mark.
            if (payload is List<*>) {
                for (payloadItem in payload) {
                    if (payloadItem == Diff.TEXT){
                        holder.changeText(itemState)
                    }else if (payloadItem == Diff.IMAGE){
                        holder.changeImage(itemState)
                    }
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // ViewHolder
    ///////////////////////////////////////////////////////////////////////////

    inner class PlaybackSpeedViewHolder(
        private val binding: ItemPlaybackSpeedBinding
    ): RecyclerView.ViewHolder(binding.root){

        fun bind(itemState: PlaybackSpeedItem){
            changeText(itemState)
            changeImage(itemState)
            setClickListener(itemState)
        }

        fun changeText(itemState: PlaybackSpeedItem){
            // playbackSpeed.id is used as a string resource id for the label.
            binding.speedText.setText(itemView.context.getString(itemState.playbackSpeed.id))
        }

        fun changeImage(itemState: PlaybackSpeedItem){
            binding.isSelected.apply {
                // Resource 0 clears the image. Both branches must set it, or a recycled view could
                // keep the check from an earlier row.
                if (itemState.isSelected) {
                    setImageResource(R.drawable.ic_item_select)
                } else setImageResource(0)
            }
        }

        fun setClickListener(itemState: PlaybackSpeedItem) {
            // The click reports only the speed of the item bound at that time, not the row
            // position.
            binding.item.setOnClickListener {
                onItemClicked(itemState.playbackSpeed)
            }
        }

    }
}
