/*
 * A FastAdapter list item for a catalog category on phones: it binds the category title and loads
 * its thumbnail with Glide. Each bind first loads the local default thumbnail. It shows the
 * default layout and stops when the item has no thumbnail URL. Otherwise it starts a remote load
 * whose listener changes the default layout only while the item is still bound. The bound flag and
 * the holder's loadingThumbnailUrl and thumbnailLoadingFailed fields are shared with those
 * asynchronous callbacks. The holder fields are reset on every bind because holders are reused
 * across items.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.corecontentui.UIContentListItem
import com.torleno.islearn.corecontentui.ui.adapters.CatalogCategoryViewHolder
import com.torleno.islearn.corecontentui.ui.fastadapter.legacy.LearningTracksListContentListItem
import com.bumptech.glide.RequestBuilder
import com.torleno.islearn.coreutils.extensions.forceHttps

class CatalogCategoryPhoneContentListItem(val uiItem: UIContentListItem, private val glideRequest: RequestBuilder<Drawable>) :
    AbstractContentListItem<CatalogCategoryViewHolder>() {

    /**
     * True between bindView and unbindView; the Glide callbacks check it so a finished load does
     * not change views after unbinding.
     */
    private var mIsBindedToView: Boolean = false

    init {
        // The content item's id is the adapter identifier.
        mIdentifier = uiItem.contentItem.id
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_catalog_category_phone
    }

    override fun getType(): Int {
        return R.id.fastadapter_type_catalog_category
    }

    override fun getViewHolder(v: View): CatalogCategoryViewHolder {
        return CatalogCategoryViewHolder(v)
    }

    override fun bindView(holder: CatalogCategoryViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        mIsBindedToView = true
        val titleView = holder.itemView.findViewById<TextView>(R.id.title)
        titleView.text = uiItem.contentItem.title
        showThumbnail(holder)
    }

    override fun unbindView(holder: CatalogCategoryViewHolder) {
        super.unbindView(holder)
        mIsBindedToView = false
    }

    private fun showThumbnail(holder: CatalogCategoryViewHolder) {
        // Radius in pixels; 0 or less means center crop without rounding.
        val cornerRadius = holder.itemView.resources.getDimensionPixelSize(R.dimen.thumbnail_corner_radius)
        holder.defaultThumbnailIcon.setImageResource(uiItem.defaultThumbnail.iconResId)
        // Clears state a reused holder may carry from a previous item before any new load starts.
        holder.loadingThumbnailUrl = ""

        holder.thumbnailLoadingFailed = false
        val thumbnailRequest = glideRequest.load(uiItem.defaultThumbnail.thumbnailResId)
        cropImage(thumbnailRequest, cornerRadius).into(holder.defaultThumbnail)

        // A blank URL means no remote image, so the default layout is shown and no listener is
        // attached.
        if (uiItem.contentItem.thumbUrl.isBlank()) {
            holder.defaultThumbnailLayout.visibility = View.VISIBLE
            return
        }

        // Recorded so onResourceReady can tell whether the holder still expects this item's image.
        holder.loadingThumbnailUrl = uiItem.contentItem.thumbUrl

        try {
            loadThumbnail(glideRequest, holder, cornerRadius)
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    private fun cropImage(
        thumbnailRequest: RequestBuilder<Drawable>,
        cornerRadius: Int,
    ): RequestBuilder<Drawable> {
        return if (cornerRadius > 0) {
            thumbnailRequest.transform(CenterCrop(), RoundedCorners(cornerRadius))
        } else {
            thumbnailRequest.transform(CenterCrop())
        }
    }

    private fun loadThumbnail(
        thumbnailRequest: RequestBuilder<Drawable>,
        holder: CatalogCategoryViewHolder,
        cornerRadius: Int
    ): ViewTarget<ImageView, Drawable> {
        return cropImage(thumbnailRequest.load(uiItem.contentItem.thumbUrl.forceHttps()), cornerRadius)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Only a still-bound item shows the default layout and records the failure;
                    // onResourceReady checks that failure flag.
                    if (mIsBindedToView) {
                        holder.defaultThumbnailLayout.visibility = View.VISIBLE
                        holder.thumbnailLoadingFailed = true
                    }
                    // Returning false leaves Glide's normal failure handling of the target in
                    // place.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Hides the default layout only if the item is still bound, the holder is
                    // still waiting for this same URL and no failure has been recorded.
                    if (mIsBindedToView &&
                        holder.loadingThumbnailUrl == uiItem.contentItem.thumbUrl &&
                        !holder.thumbnailLoadingFailed
                    ) {
                        holder.defaultThumbnailLayout.visibility = View.GONE
                    }
                    return false
                }
            })
            .into(holder.thumbnail)
    }

    /**
     * Typed accessors used in place of casts: this item returns itself only as a catalog category
     * and null for the other kinds.
     */
    override fun asCatalogCategory(): CatalogCategoryPhoneContentListItem? { return this }

    override fun asContentTile(): CourseTileContentListItem? { return null }

    override fun asLearningTracksList(): LearningTracksListContentListItem? { return null }
}
