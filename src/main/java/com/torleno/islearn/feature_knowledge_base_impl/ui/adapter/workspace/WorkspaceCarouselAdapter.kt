/*
 * Feeds the workspace carousel with card and placeholder rows, choosing the view holder from each
 * item's type and diffing lists through KnowledgeBaseDiffUtil. Card clicks are forwarded to the
 * callback's onFolderClick. The adapter also keeps the size of the most recently submitted list in
 * workspacesCount for callers to read.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.workspace

import android.view.LayoutInflater
import android.view.ViewGroup

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.WrongRecycleViewItemTypeException
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbWorkspaceCardBinding
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbWorkspacePlaceholderBinding
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.IKbItemCallback
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.Diff
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.KnowledgeBaseDiffUtil

internal class WorkspaceCarouselAdapter(
    private val imageLoader: IImageLoader? = null,
    private val callback: IKbItemCallback,
) : BaseAdapter<KbItem, Diff>(KnowledgeBaseDiffUtil()) {
    /**
     * Starts at MIN_WORKSPACE_COUNT and changes only through submitList.
     */
    var workspacesCount: Int = MIN_WORKSPACE_COUNT
        private set

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): WorkspaceViewHolder {
        // View type 1 builds a card and type 2 a placeholder. Any other value throws. The types
        // come from KbItem.type through getItemViewType.
        return when(viewType) {
            1 -> {
                val binding = ItemKbWorkspaceCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WorkspaceCardViewHolder(binding, callback::onFolderClick, imageLoader)
            }
            2 -> {
                val binding = ItemKbWorkspacePlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WorkspacePlaceholderViewHolder(binding)
            }
            else -> throw WrongRecycleViewItemTypeException()
        }
    }

    override fun getItemViewType(position: Int): Int = (getItem(position) as KbItem).type

    /**
     * This overload always does a full bind, so every field of the row is set again.
     */
    override fun onBindViewHolder(holder: ViewHolder<KbItem, Diff>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun submitList(list: List<KbItem>?) {
        super.submitList(list)
        // A null list resets the count to MIN_WORKSPACE_COUNT, but an empty list records 0.
        workspacesCount = list?.size ?: MIN_WORKSPACE_COUNT
    }

    companion object {
        const val MIN_WORKSPACE_COUNT = 1
    }
}
