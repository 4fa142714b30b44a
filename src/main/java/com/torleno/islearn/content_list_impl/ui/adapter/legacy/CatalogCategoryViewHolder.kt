package com.torleno.islearn.corecontentui.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.corecontentui.R

/**
 * Holds the thumbnail views of one catalog category row. Views are looked up once, on first
 * access, then reused.
 */
class CatalogCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val thumbnail: ImageView by lazy { view.findViewById<ImageView>(R.id.thumbnail) }
    val defaultThumbnail: ImageView by lazy { view.findViewById<ImageView>(R.id.defaultThumbnail) }
    val defaultThumbnailIcon: ImageView by lazy { view.findViewById<ImageView>(R.id.defaultThumbnailIcon) }
    val defaultThumbnailLayout: ViewGroup by lazy { view.findViewById<ViewGroup>(R.id.defaultThumbnailLayout) }
    /**
     * Per-holder loading state. Nothing here resets it, so it carries over when the holder is
     * recycled.
     */
    var loadingThumbnailUrl: String = ""
    var thumbnailLoadingFailed: Boolean = false

}
