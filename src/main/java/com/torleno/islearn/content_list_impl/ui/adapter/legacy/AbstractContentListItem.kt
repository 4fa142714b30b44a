/*
 * Base for the content list's FastAdapter items, generic over the RecyclerView view holder;
 * subclasses implement three accessors so a caller can narrow an item to one concrete kind without
 * casting.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.legacy

import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.content_list_impl.ui.legacy.LearningTracksListContentListItem
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * CatalogCategoryPhoneContentListItem returns itself from asCatalogCategory and null from the
 * other two accessors.
 */
abstract class AbstractContentListItem<TViewHolder : RecyclerView.ViewHolder> :
    AbstractItem<AbstractContentListItem<TViewHolder>, TViewHolder>() {

    /**
     * Each result is nullable, so a subclass can decline to be that kind.
     */
    abstract fun asLearningTracksList(): LearningTracksListContentListItem?
    abstract fun asCatalogCategory(): CatalogCategoryPhoneContentListItem?
    abstract fun asContentTile(): CourseTileContentListItem?
}
