package com.torleno.islearn.feature_content_list_api

import androidx.recyclerview.widget.RecyclerView

/**
 * Shows content rows in a RecyclerView the way the content list does, so that search results look
 * the same; the clicks hand back the item behind the row.
 */
interface IContentListController {
    fun init(recyclerView: RecyclerView, isCatalog: Boolean, onLaunchClick: (Any) -> Unit, onClick: (Any) -> Unit)

    fun update(recyclerView: RecyclerView, items: List<IBaseContentUiItem>)
}
