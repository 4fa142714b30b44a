/*
 * Implements FastAdapter's DiffCallback for the mixed content list by passing each comparison to a
 * type-specific check. Course tiles go to ContentTilesDiffCallback, learning track lists are
 * matched directly, and catalog categories go to CatalogTilesDiffCallback, in that order. The
 * first check whose types match returns the result, and a pair that no check matches counts as
 * different.
 */
package com.torleno.islearn.corecontentui.ui.adapters

import com.torleno.islearn.corecontentui.ui.fastadapter.AbstractContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.CatalogCategoryPhoneContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.CourseTileContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.legacy.LearningTracksListContentListItem
import com.mikepenz.fastadapter.commons.utils.DiffCallback

class ContentListDiffCallback : DiffCallback<AbstractContentListItem<*>> {

    /**
     * Both helpers hold no state here, so one instance of each serves every comparison.
     */
    private val mContentTilesDiffCallback = ContentTilesDiffCallback()
    private val mCatalogTilesDiffCallback = CatalogTilesDiffCallback()

    override fun areItemsTheSame(oldItem: AbstractContentListItem<*>?, newItem: AbstractContentListItem<*>?): Boolean {
        withContentListItems(oldItem, newItem) { oldVal, newVal -> return mContentTilesDiffCallback.areItemsTheSame(oldVal, newVal) }
        // Any old and new learning track lists count as the same row, whatever they contain.
        withLearningTrackLists(oldItem, newItem) { _, _ -> return true }
        withCatalogCategoriesItems(oldItem, newItem) { oldVal, newVal -> return mCatalogTilesDiffCallback.areItemsTheSame(oldVal, newVal) }
        return false
    }

    /**
     * Catalog categories have no case here, so unless an earlier check matches, they fall through
     * to false and count as changed.
     */
    override fun areContentsTheSame(oldItem: AbstractContentListItem<*>?, newItem: AbstractContentListItem<*>?): Boolean {
        withContentListItems(oldItem, newItem) { oldVal, newVal -> return mContentTilesDiffCallback.areContentsTheSame(oldVal, newVal) }
        // Two learning track lists always report equal contents, so a diff never rebinds them for
        // a content change.
        withLearningTrackLists(oldItem, newItem) { _, _ -> return true }
        return false
    }

    /**
     * Only course tile pairs build a payload; every other pair gets null, so their change is not
     * split into partial updates.
     */
    override fun getChangePayload(oldItem: AbstractContentListItem<*>?, oldItemPosition: Int, newItem: AbstractContentListItem<*>?, newItemPosition: Int): Any? {
        withContentListItems(oldItem, newItem) { oldVal, newVal -> return mContentTilesDiffCallback.getChangePayload(oldVal, newVal) }
        return null
    }
}

/**
 * Converts both items with asContentTile and runs block only when both are non-null. Because the
 * function is inline, a return inside block leaves the calling method, while a mismatch lets
 * control go on to the next check.
 */
private inline fun withContentListItems(oldItem: AbstractContentListItem<*>?, newItem: AbstractContentListItem<*>?, block: (oldVal: CourseTileContentListItem, newVal: CourseTileContentListItem) -> Unit) {
    val oldVal = oldItem?.asContentTile()
    val newVal = newItem?.asContentTile()
    if (oldVal != null && newVal != null) {
        block(oldVal, newVal)
    }
}

/**
 * Same pattern as withContentListItems, using asLearningTracksList.
 */
private inline fun withLearningTrackLists(oldItem: AbstractContentListItem<*>?, newItem: AbstractContentListItem<*>?, block: (oldVal: LearningTracksListContentListItem, newVal: LearningTracksListContentListItem) -> Unit) {
    val oldVal = oldItem?.asLearningTracksList()
    val newVal = newItem?.asLearningTracksList()
    if (oldVal != null && newVal != null) {
        block(oldVal, newVal)
    }
}

/**
 * Same pattern as withContentListItems, using asCatalogCategory.
 */
private inline fun withCatalogCategoriesItems(oldItem: AbstractContentListItem<*>?, newItem: AbstractContentListItem<*>?, block: (oldVal: CatalogCategoryPhoneContentListItem, newVal: CatalogCategoryPhoneContentListItem) -> Unit) {
    val oldVal = oldItem?.asCatalogCategory()
    val newVal = newItem?.asCatalogCategory()
    if (oldVal != null && newVal != null) {
        block(oldVal, newVal)
    }
}
