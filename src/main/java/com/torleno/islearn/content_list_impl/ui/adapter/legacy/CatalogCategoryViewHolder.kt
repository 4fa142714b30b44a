/*
 * Holds the generated binding of one catalog category row for a RecyclerView, plus mutable
 * per-holder state about which thumbnail URL is loading and whether that load failed.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.legacy

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_content_list_impl.databinding.ItemContentListCatalogCategoryLegacyBinding

/**
 * Holds the views of one catalog category row.
 */
class CatalogCategoryViewHolder(val binding: ItemContentListCatalogCategoryLegacyBinding) : RecyclerView.ViewHolder(binding.root) {

    val resources: Resources?
        get() = itemView.resources

    /**
     * Starts empty and lives with the holder, so a recycled holder keeps its last value until
     * something reassigns it.
     */
    var loadingThumbnailUrl: String = ""
    var thumbnailLoadingFailed: Boolean = false

}
