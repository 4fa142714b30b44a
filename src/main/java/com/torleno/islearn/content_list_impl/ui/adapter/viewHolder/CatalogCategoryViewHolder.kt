/*
 * Binds a catalog category row: its title, its course count, and a thumbnail that falls back to a
 * default image. A full bind draws all three parts and sets the click handler. A diff bind redraws
 * only the part named by the diff. The default thumbnail always loads under the remote one. It
 * stays visible when there is no URL or the remote load fails, and it is hidden once the remote
 * image arrives.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.viewHolder

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable
import com.torleno.islearn.content_list_impl.ui.adapter.ContentItemDiff
import com.torleno.islearn.content_list_impl.ui.adapter.ContentListItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.updateMargin
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreutils.extensions.getDp
import com.torleno.islearn.coreutils.extensions.isCustomLargeFormatImageEnabled
import com.torleno.islearn.coreutils.extensions.forceHttps
import com.torleno.islearn.feature_content_list_impl.databinding.ItemContentListCatalogCategoryBinding

internal class CatalogCategoryViewHolder(
    private val binding: ItemContentListCatalogCategoryBinding,
    private val glideRequest: RequestManager,
    private val onClick: (UserContentItem) -> Unit
) : BaseAdapter.ViewHolder<ContentListItem, ContentItemDiff>(binding.root) {

    /**
     * Runs once per holder, not per bind, because the outline setting stays with the view through
     * recycling.
     */
    init {
        binding.thumbnail.setRoundedCornersOnPhone()
    }

    override fun bind(item: ContentListItem) {
        // Any other item kind is ignored, leaving the view as it was.
        if (item !is ContentListItem.CatalogCategory) return

        showTitle(item)
        showThumbnail(item)
        showCourseCount(item)

        // Set again on every bind, so a recycled view sends the item it now shows, not an earlier
        // one.
        itemView.setOnClickListener {
            onClick.invoke(item.contentItem)
        }
    }

    override fun bind(item: ContentListItem, diff: ContentItemDiff) {
        if (item !is ContentListItem.CatalogCategory) return

        when (diff) {
            ContentItemDiff.CatalogCategoryDiff.TITLE -> showTitle(item)
            ContentItemDiff.CatalogCategoryDiff.THUMBNAIL -> showThumbnail(item)
            // Diffs from other item kinds fall through with no change.
            ContentItemDiff.CatalogCategoryDiff.COURSES_COUNT -> showCourseCount(item)
            else -> {}
        }
    }

    private fun showCourseCount(item: ContentListItem.CatalogCategory) {
        val courseCount = item.contentItem.contentCount
        // courseCount is passed twice. The first picks the plural form and the second fills the
        // number into the text.
        val courseCountText = itemView.resources.getQuantityString(
            R.plurals.learning_track_progress_not_started,
            courseCount,
            courseCount
        )
        // The small start and end margins apply only when the category has a non-blank thumbnail
        // URL.
        if (!item.thumbnailUrl.isNullOrBlank()) {
            binding.courseCount.updateMargin(end = 0.8.getDp(), start = 0.8.getDp())
        }
        binding.courseCount.text = courseCountText
    }

    private fun showTitle(item: ContentListItem.CatalogCategory) {
        binding.title.text = item.title
    }

    private fun showThumbnail(item: ContentListItem.CatalogCategory) {
        // The large-image setting shapes both the view and the Glide transforms below, so it is
        // read once and shared.
        val isCustomImageEnabled = binding.root.context.isCustomLargeFormatImageEnabled()

        binding.thumbnail.showAsLargeImage = isCustomImageEnabled

        // The default icon and background load on every bind, so a fallback is ready before the
        // remote result is known.
        binding.defaultThumbnailIcon.setImageDrawable(item.defaultThumbnail.icon)

        glideRequest
            .load(item.defaultThumbnail.thumbnail)
            .transform(
                context = itemView.context,
                isDefaultThumbnail = true,
                showAsLargeImage = isCustomImageEnabled
            ).into(binding.defaultThumbnail)

        // A null, empty or blank URL skips the network and shows the default layout right away.
        if (!item.thumbnailUrl.isNullOrBlank()) {
            loadThumbnail(glideRequest, item, isCustomImageEnabled)
        } else {
            binding.defaultThumbnailLayout.visible()
        }
    }

    private fun loadThumbnail(
        requestManager: RequestManager,
        item: ContentListItem.CatalogCategory,
        showAsLargeImage: Boolean
    ) {
        requestManager
            .load(item.thumbnailUrl?.forceHttps())
            .transform(
                context = itemView.context,
                isDefaultThumbnail = false,
                showAsLargeImage = showAsLargeImage
            )
            .listener(object : RequestListener<Drawable> {
                // Returning false leaves Glide's own failure handling in place after the default
                // layout is shown.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.defaultThumbnailLayout.visible()

                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // On success the default layout is hidden and the loaded drawable is also used
                    // as the blurred backdrop. Returning false lets Glide still set the image on
                    // the target.
                    binding.defaultThumbnailLayout.gone()

                    binding.thumbnail.setBackgroundBlur(resource)

                    return false
                }
            }).into(binding.thumbnail.image ?: return)
    }
}
