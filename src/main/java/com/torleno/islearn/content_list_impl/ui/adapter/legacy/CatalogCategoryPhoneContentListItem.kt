/*
 * Shows one catalog category as a legacy list row with a title, an item count and a thumbnail. A
 * full bind draws all three parts, and a payload bind redraws only the parts listed by
 * CatalogTilesDiffCallback.getChangePayload. The thumbnail is drawn in two layers: a default icon
 * and image are set first, and if there is a remote URL, it is loaded over them with Glide. The
 * Glide listener then shows or hides the default layout. The bound flag and the holder's
 * loadingThumbnailUrl and thumbnailLoadingFailed fields are shared with those Glide callbacks,
 * which can arrive after the row was unbound or rebound.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.legacy

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.torleno.islearn.content_list_impl.presentation.UIContentListItem
import com.torleno.islearn.content_list_impl.ui.adapter.legacy.CatalogTilesDiffCallback.CatalogItemDiff
import com.torleno.islearn.content_list_impl.ui.legacy.LearningTracksListContentListItem
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.extensions.forceHttps
import com.torleno.islearn.feature_content_list_impl.R
import com.torleno.islearn.feature_content_list_impl.databinding.ItemContentListCatalogCategoryLegacyBinding
import com.torleno.islearn.corecontentui.R as CoreContentUiR

class CatalogCategoryPhoneContentListItem(
    val uiItem: UIContentListItem,
    private val glideRequest: RequestBuilder<Drawable>,
) : AbstractContentListItem<CatalogCategoryViewHolder>() {
    /**
     * The flag is true between bindView and unbindView, and the Glide callbacks check it so they
     * do not change a holder that is no longer bound to this item.
     */
    private var mIsBindedToView = false

    init {
        // The content id becomes the identifier, which CatalogTilesDiffCallback.areItemsTheSame
        // compares.
        mIdentifier = uiItem.contentItem.id
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_content_list_catalog_category_legacy
    }

    override fun getType(): Int {
        return R.id.fastadapter_type_catalog_category
    }

    override fun getViewHolder(v: View): CatalogCategoryViewHolder {
        return CatalogCategoryViewHolder(ItemContentListCatalogCategoryLegacyBinding.bind(v))
    }

    override fun bindView(
        holder: CatalogCategoryViewHolder,
        payloads: List<Any>,
    ) {
        // The base bind runs first, and only then is the bound flag set.
        super.bindView(holder, payloads)

        mIsBindedToView = true

        // With no payloads, for example on first display, all three parts are drawn.
        if (payloads.isEmpty()) {
            showTitle(holder)
            showThumbnail(holder)
            showCourseCount(holder)
            return
        }

        // Every payload that is a List is read; it is cast to CatalogItemDiff, as built by
        // getChangePayload. An empty list redraws nothing.
        val differences = payloads.filterIsInstance<List<*>>().flatten()
        // Each diff entry redraws only its own part, so a payload containing [TITLE] leaves the
        // thumbnail and its loading state untouched.
        for (difference in differences as List<CatalogItemDiff>) {
            when (difference) {
                CatalogItemDiff.TITLE -> showTitle(holder)
                CatalogItemDiff.IMAGE -> showThumbnail(holder)
                CatalogItemDiff.MATERIALS_COUNT -> showCourseCount(holder)
            }.exhaustive
        }
    }

    override fun unbindView(holder: CatalogCategoryViewHolder) {
        super.unbindView(holder)

        // Clearing the flag makes any Glide result that arrives after this point leave the default
        // layout as it is.
        mIsBindedToView = false
    }

    private fun showTitle(holder: CatalogCategoryViewHolder) {
        holder.binding.title.text = uiItem.contentItem.title
    }

    private fun showCourseCount(holder: CatalogCategoryViewHolder) {
        val itemsCount = uiItem.itemsCount
        // The resources are read through a nullable accessor, so the text can be null. The count
        // serves both as the plural quantity and as the format argument; for example, 3 selects
        // the plural form for 3 and inserts 3.
        val text =
            holder.resources?.getQuantityString(
                CoreContentUiR.plurals.learning_track_progress_not_started,
                itemsCount,
                itemsCount,
            )
        holder.binding.courseCount.text = text
    }

    private fun showThumbnail(holder: CatalogCategoryViewHolder) {
        val cornerRadius =
            holder.itemView.resources.getDimensionPixelSize(CoreContentUiR.dimen.thumbnail_corner_radius)
        holder.binding.defaultThumbnailIcon
            .setImageDrawable(uiItem.defaultThumbnail.icon)
        // The load state is reset before the new load starts, so an outcome recorded for an
        // earlier item on this holder cannot affect it.
        holder.loadingThumbnailUrl = ""
        holder.thumbnailLoadingFailed = false
        // The default image is always loaded, so something is displayed even when the remote
        // thumbnail is missing or fails to load.
        cropImage(
            glideRequest.load(uiItem.defaultThumbnail.thumbnail),
            cornerRadius,
        ).into(holder.binding.defaultThumbnail)
        // A blank URL shows the default layout and starts no remote load. When the URL is not
        // blank, the layout is left as it is until a listener callback runs.
        if (uiItem.contentItem.thumbUrl.isBlank()) {
            holder.binding.defaultThumbnailLayout.isVisible = true
            return
        }
        holder.loadingThumbnailUrl = uiItem.contentItem.thumbUrl
        try {
            loadThumbnail(glideRequest, holder, cornerRadius)
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    private fun cropImage(
        request: RequestBuilder<Drawable>,
        cornerRadius: Int,
    ): RequestBuilder<Drawable> =
        if (cornerRadius > 0) {
            request.transform(CenterCrop(), RoundedCorners(cornerRadius))
        } else {
            request.transform(CenterCrop())
        }

    private fun loadThumbnail(
        request: RequestBuilder<Drawable>,
        holder: CatalogCategoryViewHolder,
        cornerRadius: Int,
    ): ViewTarget<ImageView, Drawable> = cropImage(
        request.load(uiItem.contentItem.thumbUrl.forceHttps()),
        cornerRadius,
    ).listener(
        object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                // A failure reveals the default layout and records the failure, so a later success
                // on this holder will not hide the layout again.
                if (mIsBindedToView) {
                    holder.binding.defaultThumbnailLayout.isVisible = true
                    holder.thumbnailLoadingFailed = true
                }
                // Returning false lets Glide carry on with its normal handling of the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                // The layout is hidden only if this item is still bound, the holder still expects
                // this URL and no failure has been recorded. A holder rebound to an item with a
                // different URL therefore keeps its own state.
                if (mIsBindedToView &&
                    holder.loadingThumbnailUrl == uiItem.contentItem.thumbUrl &&
                    !holder.thumbnailLoadingFailed
                ) {
                    holder.binding.defaultThumbnailLayout.isGone = true
                }
                return false
            }
        },
    ).into(holder.binding.thumbnail)

    /**
     * This item answers as a catalog category and returns null for the other row kinds.
     */
    override fun asCatalogCategory(): CatalogCategoryPhoneContentListItem = this

    override fun asContentTile(): CourseTileContentListItem? = null

    override fun asLearningTracksList(): LearningTracksListContentListItem? = null
}
