/*
 * A content list row that carries no data: it supplies only its view type id, the empty layout and
 * a holder with no bindings. It returns null from every as-cast method, so code that downcasts
 * list items passes over it.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter.emptytile

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.corecontentui.ui.fastadapter.AbstractContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.CatalogCategoryPhoneContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.CourseTileContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.legacy.LearningTracksListContentListItem

internal class EmptyTileContentListItem :
    AbstractContentListItem<EmptyTileContentListItem.EmptyTileViewHolder>() {

    override fun asCatalogCategory(): CatalogCategoryPhoneContentListItem? = null
    override fun asContentTile(): CourseTileContentListItem? = null
    override fun asLearningTracksList(): LearningTracksListContentListItem? = null

    override fun getType() = R.id.fastadapter_type_empty_tile

    override fun getLayoutRes() = R.layout.item_empty

    override fun getViewHolder(v: View) = EmptyTileViewHolder(v)

    /**
     * The holder only wraps the inflated view, since nothing is bound into it.
     */
    class EmptyTileViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
