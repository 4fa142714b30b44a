/*
 * Shows a chat's info header as a one-row RecyclerView list. The caller hands a single
 * ChatInfoHeader to submit, which wraps it in a list for SimpleBaseAdapter. The diff callback in
 * the companion matches rows, and ChatInfoHeaderViewHolder draws them.
 */
package com.torleno.islearn.feature_messaging_impl.ui.info.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_messaging_impl.databinding.ItemChatInfoHeaderBinding
import com.torleno.islearn.feature_messaging_impl.presentation.info.ChatInfoHeader

class ChatInfoHeaderAdapter(
    private val callback: IChatInfoHeaderItemCallback,
    private val imageLoader: IImageLoader,
    private val lifecycleOwner: LifecycleOwner
) : SimpleBaseAdapter<ChatInfoHeader>(Companion) {
    /**
     * Gives each new holder the same callback, image loader and lifecycle owner, so every header
     * row reports to one receiver.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SimpleBaseAdapter.ViewHolder<ChatInfoHeader> {
        val binding = ItemChatInfoHeaderBinding.inflate(inflater, parent, false)
        return ChatInfoHeaderViewHolder(binding, callback, imageLoader, lifecycleOwner)
    }

    /**
     * Each call replaces the whole list with this one header, so at most one header is ever shown.
     */
    fun submit(item: ChatInfoHeader) {
        submitList(listOf(item))
    }

    /**
     * Since areItemsTheSame is always true, a new header updates the row in place, and it rebinds
     * only when equals reports a change.
     */
    companion object : DiffUtil.ItemCallback<ChatInfoHeader>() {
        // The list only ever holds a single header
        override fun areItemsTheSame(
            oldItem: ChatInfoHeader,
            newItem: ChatInfoHeader
        ): Boolean = true

        override fun areContentsTheSame(
            oldItem: ChatInfoHeader,
            newItem: ChatInfoHeader
        ): Boolean = oldItem == newItem
    }
}
