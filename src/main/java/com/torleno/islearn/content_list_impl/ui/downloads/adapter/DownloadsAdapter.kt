/*
 * Shows a list of downloaded content as rows and creates each row holder with the three click
 * callbacks. It binds each item in one of two ways: a full bind that sets every view, or a partial
 * bind that refreshes only the parts named in change payloads. Payloads that are lists are merged
 * into one list and passed to the holder's two-argument bind.
 */
package com.torleno.islearn.content_list_impl.ui.downloads.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleno.islearn.content_list_impl.presentation.downloads.list.DownloadedContent
import com.torleno.islearn.feature_content_list_impl.databinding.ItemDownloadsBinding

internal class DownloadsAdapter(
    private val onLongClick: (contentId: Long) -> Unit,
    private val onClick: (content: DownloadedContent) -> Unit,
    private val onLaunchClick: (content: DownloadedContent) -> Unit
) : ListAdapter<DownloadedContent, DownloadsViewHolder>(DownloadedContentDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadsViewHolder {
        // Each row gets its own binding; passing false lets RecyclerView attach the view itself.
        val binding =
            ItemDownloadsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DownloadsViewHolder(binding, onLongClick, onClick, onLaunchClick)
    }

    override fun onBindViewHolder(holder: DownloadsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: DownloadsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the base RecyclerView implementation falls through to the two-argument
        // onBindViewHolder, which does a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Every payload that is a List is read; with none, only the click listeners and launch
            // button are rebound.
            holder.bind(getItem(position), payloads.filterIsInstance<List<*>>().flatten())
        }
    }

}
