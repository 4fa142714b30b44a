/*
 * Holds the catalog course label row. Its only work happens at creation: on phone layouts, it pads
 * the row sideways to the grid margin with a fixed top gap.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.viewHolder

import com.torleno.islearn.content_list_impl.ui.adapter.ContentItemDiff
import com.torleno.islearn.content_list_impl.ui.adapter.ContentListItem
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.ui.MainGridHelper
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreutils.extensions.getDp
import com.torleno.islearn.feature_content_list_impl.databinding.ItemContentListCatalogCourseLabelBinding

internal class CatalogLabelViewHolder(
    val binding: ItemContentListCatalogCourseLabelBinding
) : BaseAdapter.ViewHolder<ContentListItem, ContentItemDiff>(binding.root) {

    init {
        // Horizontal padding uses the grid margin, top padding is 20dp, and the existing bottom
        // padding is kept. Other layouts keep the padding from the layout file.
        if (itemView.resources.isPhoneLayout()) {
            val margin = MainGridHelper.getMargin(itemView.context)
            binding.root.setPadding(margin, 20.getDp(), margin, binding.root.paddingBottom)
        }
    }

    /**
     * Nothing here reads the item, so binding does not change the view.
     */
    override fun bind(item: ContentListItem) {
    }

}
