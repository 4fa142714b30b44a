/*
 * Turns a list of KbItem into views in two layouts: onCreateViewHolder maps each KbItem item-type
 * constant to a holder and its binding. Every clickable holder is wired to the one
 * IKbItemCallback, and some also get the optional image loaders or the expand listener. Binding
 * and diffing are left to BaseAdapter with KnowledgeBaseDiffUtil. The workspaces carousel's scroll
 * state is stored in its KbItem.Workspaces: it is saved when the holder is recycled and restored
 * when it is bound, so it outlives the view. isFullSpan tells a grid which items fill a whole row.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.WrongRecycleViewItemTypeException
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbCommonTitleBinding
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbDividerBinding
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbFolderCardBinding
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbFolderListBinding
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbFolderPlaceholderBinding
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbHorizontalListBinding
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbMaterialCardBinding
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbMaterialListBinding
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbMaterialPlaceholderBinding
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbStubEmptyBinding
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbTitlePlaceholderBinding
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbTitleWithCountBinding
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbWorkspaceCardBinding
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbWorkspaceListBinding
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbWorkspacePlaceholderBinding
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.IKbItemCallback
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.folder.FolderItemCardViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.folder.FolderItemListViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.folder.FolderPlaceholderViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.material.MaterialItemCardViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.material.MaterialItemListViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.material.MaterialPlaceholderViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.workspace.WorkspaceCardViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.workspace.WorkspaceCarouselViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.workspace.WorkspaceListViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.workspace.WorkspacePlaceholderViewHolder
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.FolderImageLoader
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.MaterialImageLoader

/**
 * Every list of the knowledge base: titles, workspaces, folders and materials in either layout,
 * their placeholders, dividers and empty stubs. A workspaces row keeps its scroll in its item.
 */
internal class KnowledgeBaseAdapter(
    private val callback: IKbItemCallback,
    private val materialImageLoader: MaterialImageLoader? = null,
    private val folderImageLoader: FolderImageLoader? = null,
    private val imageLoader: IImageLoader? = null,
    private val expandableItemListener: ExpandableItemListener? = null,
) : BaseAdapter<KbItem, Diff>(KnowledgeBaseDiffUtil()) {

    /**
     * viewType is one of KbItem's ITEM_ constants and any other value throws
     * WrongRecycleViewItemTypeException. The optional loaders and listener are handed on as they
     * are, so a holder can receive null when the adapter was built without them.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewHolder<KbItem, Diff> =
        when (viewType) {
            // Only the counted title gets expandableItemListener, so its section toggles have
            // nothing to call unless the adapter was given one.
            KbItem.ITEM_TITLE -> TitleViewHolder(ItemKbTitleWithCountBinding.inflate(inflater, parent, false), expandableItemListener)
            KbItem.ITEM_COMMON_TITLE -> CommonTitleViewHolder(ItemKbCommonTitleBinding.inflate(inflater, parent, false))
            KbItem.ITEM_TITLE_PLACEHOLDER -> TitlePlaceholderViewHolder(ItemKbTitlePlaceholderBinding.inflate(inflater, parent, false))
            KbItem.ITEM_DIVIDER -> DividerViewHolder(ItemKbDividerBinding.inflate(inflater, parent, false))
            // Both empty stubs inflate the same layout and differ only by the EmptyStubType passed
            // with it.
            KbItem.ITEM_RECENTLY_VIEWED_EMPTY ->
                EmptyStubViewHolder(ItemKbStubEmptyBinding.inflate(inflater, parent, false), EmptyStubType.RECENT_MATERIALS)
            KbItem.ITEM_BOOKMARKS_EMPTY -> EmptyStubViewHolder(ItemKbStubEmptyBinding.inflate(inflater, parent, false), EmptyStubType.BOOKMARKS)
            // The carousel holder gets the whole callback and imageLoader because it hosts a row
            // of workspaces of its own; its scroll state is handled in onBindViewHolder and
            // onViewRecycled.
            KbItem.ITEM_MAIN_PAGE_WORKSPACES ->
                WorkspaceCarouselViewHolder(callback, imageLoader, ItemKbHorizontalListBinding.inflate(inflater, parent, false))
            // The workspace card gets imageLoader, but the list row on the next branch gets only
            // the click.
            KbItem.ITEM_WORKSPACE_CARD ->
                WorkspaceCardViewHolder(ItemKbWorkspaceCardBinding.inflate(inflater, parent, false), callback::onFolderClick, imageLoader)
            KbItem.ITEM_WORKSPACE_LIST -> WorkspaceListViewHolder(ItemKbWorkspaceListBinding.inflate(inflater, parent, false), callback::onFolderClick)
            KbItem.ITEM_WORKSPACE_PLACEHOLDER -> WorkspacePlaceholderViewHolder(ItemKbWorkspacePlaceholderBinding.inflate(inflater, parent, false))
            // The card's click is adapted so that a null name reaches onFolderClick as an empty
            // string, while the list row passes callback::onFolderClick directly.
            KbItem.ITEM_FOLDER_CARD -> FolderItemCardViewHolder(
                binding = ItemKbFolderCardBinding.inflate(inflater, parent, false),
                onClick = { id, name, description, settings, mode -> callback.onFolderClick(id, name.orEmpty(), description, settings, mode) },
                folderImageLoader = folderImageLoader,
            )
            KbItem.ITEM_FOLDER_LIST -> FolderItemListViewHolder(
                binding = ItemKbFolderListBinding.inflate(inflater, parent, false), onClick = callback::onFolderClick, folderImageLoader = folderImageLoader
            )
            // Card and list placeholders share one layout, and the Appearance passed decides which
            // one the holder stands for.
            KbItem.ITEM_FOLDER_PLACEHOLDER_CARD -> FolderPlaceholderViewHolder(Appearance.CARD, ItemKbFolderPlaceholderBinding.inflate(inflater, parent, false))
            KbItem.ITEM_FOLDER_PLACEHOLDER_LIST -> FolderPlaceholderViewHolder(Appearance.LIST, ItemKbFolderPlaceholderBinding.inflate(inflater, parent, false))
            // Material holders get two callbacks, one for opening the material and one for
            // stopping its download.
            KbItem.ITEM_MATERIAL_CARD -> MaterialItemCardViewHolder(
                binding = ItemKbMaterialCardBinding.inflate(inflater, parent, false),
                onClick = callback::onMaterialClick, onStopDownload = callback::onStopDownloadMaterial, materialImageLoader = materialImageLoader,
            )
            KbItem.ITEM_MATERIAL_LIST -> MaterialItemListViewHolder(
                binding = ItemKbMaterialListBinding.inflate(inflater, parent, false),
                onClick = callback::onMaterialClick, onStopDownload = callback::onStopDownloadMaterial, materialImageLoader = materialImageLoader,
            )
            KbItem.ITEM_MATERIAL_PLACEHOLDER_CARD ->
                MaterialPlaceholderViewHolder(Appearance.CARD, ItemKbMaterialPlaceholderBinding.inflate(inflater, parent, false))
            KbItem.ITEM_MATERIAL_PLACEHOLDER_LIST ->
                MaterialPlaceholderViewHolder(Appearance.LIST, ItemKbMaterialPlaceholderBinding.inflate(inflater, parent, false))
            else -> throw WrongRecycleViewItemTypeException()
        }

    /**
     * super binds the item first, and only then does the carousel get its saved scroll state back.
     * The type check on both holder and item keeps other items from being touched.
     */
    override fun onBindViewHolder(holder: ViewHolder<KbItem, Diff>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        if (holder is WorkspaceCarouselViewHolder && item is KbItem.Workspaces) holder.onRestoreInstanceState(item.state)
    }

    /**
     * bindingAdapterPosition is -1 once the holder no longer belongs to a position, so the range
     * check skips saving then. The safe cast skips saving when the item now at that position is
     * not a Workspaces item.
     */
    override fun onViewRecycled(holder: ViewHolder<KbItem, Diff>) {
        super.onViewRecycled(holder)
        val position = holder.bindingAdapterPosition
        if (holder is WorkspaceCarouselViewHolder && position in 0 until itemCount) {
            (getItem(position) as? KbItem.Workspaces)?.state = holder.onSaveInstanceState()
        }
    }

    /** Whether the item at [position] takes a whole row of a grid. */
    fun isFullSpan(position: Int): Boolean = when (val item = getItem(position)) {
        is KbItem.Folder.Item -> item.appearance == Appearance.LIST
        is KbItem.Material.Item -> item.appearance == Appearance.LIST
        // Folder and material card placeholders take one span. Items in CARD appearance take one
        // span through the branches above. Everything else, including titles, dividers, stubs,
        // workspaces and LIST items, fills the row. With the two spans BaseFolderFragment uses,
        // two folder cards sit side by side, while a LIST folder takes a row alone.
        KbItem.Folder.CardPlaceholder, KbItem.Material.CardPlaceholder -> false
        else -> true
    }
}
