/*
 * A fixed label row with no data or binding logic: it contributes only its view type id, the label
 * layout and a holder that wraps the view. Each as-cast method returns null, so code that
 * downcasts list items treats it as none of those kinds.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter.emptytile

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.corecontentui.ui.fastadapter.AbstractContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.CatalogCategoryPhoneContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.CourseTileContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.legacy.LearningTracksListContentListItem

class LabelTileContentListItem: AbstractContentListItem<LabelTileContentListItem.LabelTileViewHolder>() {
    class LabelTileViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun asCatalogCategory(): CatalogCategoryPhoneContentListItem? = null
    override fun asContentTile(): CourseTileContentListItem? = null
    override fun asLearningTracksList(): LearningTracksListContentListItem? = null

    override fun getLayoutRes() = R.layout.item_label

    /**
     * The type id must differ from those of other rows so the list keeps label holders in their
     * own recycling pool.
     */
    override fun getType() = R.id.fastadapter_type_label_tile

    override fun getViewHolder(v: View) = LabelTileViewHolder(v)
}
