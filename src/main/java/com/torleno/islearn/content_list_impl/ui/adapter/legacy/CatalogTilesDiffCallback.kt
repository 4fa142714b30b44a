package com.torleno.islearn.content_list_impl.ui.adapter.legacy

internal class CatalogTilesDiffCallback {
    enum class CatalogItemDiff {
        TITLE,
        IMAGE,
        MATERIALS_COUNT,
    }

    fun areItemsTheSame(
        oldItem: CatalogCategoryPhoneContentListItem?,
        newItem: CatalogCategoryPhoneContentListItem?,
    ) = oldItem?.identifier == newItem?.identifier

    /**
     * Any difference anywhere in uiItem counts as changed content.
     */
    fun areContentTheSame(
        oldItem: CatalogCategoryPhoneContentListItem,
        newItem: CatalogCategoryPhoneContentListItem,
    ): Boolean {
        return oldItem.uiItem == newItem.uiItem
    }

    /**
     * Returns the list bindView reads from its payloads. It can be empty when uiItem differs only
     * in fields not checked here; IMAGE is set from the default icon only.
     */
    fun getChangePayload(
        oldTile: CatalogCategoryPhoneContentListItem,
        newTile: CatalogCategoryPhoneContentListItem,
    ): Any {
        val diff: MutableList<CatalogItemDiff> = ArrayList()
        if (oldTile.uiItem.contentItem.title != newTile.uiItem.contentItem.title) {
            diff.add(CatalogItemDiff.TITLE)
        }
        if (oldTile.uiItem.defaultThumbnail.icon
            != newTile.uiItem.defaultThumbnail.icon
        ) {
            diff.add(CatalogItemDiff.IMAGE)
        }
        if (oldTile.uiItem.contentItem.size != newTile.uiItem.contentItem.size) {
            diff.add(CatalogItemDiff.MATERIALS_COUNT)
        }
        return diff
    }
}
