/*
 * Lists conversations with a BaseAdapter that uses ChatListDiffUtil to work out updates. Every
 * row, whatever its view type, becomes a ChatViewHolder. All rows share one image loader and one
 * callback passed in at construction.
 */
package com.torleno.islearn.feature_messaging_impl.ui.chatList

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_messaging_impl.databinding.ItemConversationBinding
import com.torleno.islearn.feature_messaging_impl.ui.chatList.adapter.ChatItem
import com.torleno.islearn.feature_messaging_impl.ui.chatList.adapter.ChatItemDiff
import com.torleno.islearn.feature_messaging_impl.ui.chatList.adapter.ChatListDiffUtil
import com.torleno.islearn.feature_messaging_impl.ui.chatList.adapter.ChatViewHolder
import com.torleno.islearn.feature_messaging_impl.ui.chatList.adapter.IChatItemCallback

internal class ChatListAdapter(
    private val imageLoader: IImageLoader,
    private val callback: IChatItemCallback,
) : BaseAdapter<ChatItem, ChatItemDiff>(ChatListDiffUtil) {

    /**
     * viewType is ignored, so the list has only one row kind.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BaseAdapter.ViewHolder<ChatItem, ChatItemDiff> {
        return ChatViewHolder(
            imageLoader = imageLoader,
            binding = ItemConversationBinding.inflate(inflater, parent, false),
            callback = callback,
        )
    }
}
