/*
 * Turns domain badges into list items and gallery items that share one image request builder, with
 * dates formatted by the string preparer. The click callbacks on the items read the listener
 * fields only when a click happens, so a listener set after mapping still takes effect. While a
 * listener is unset, clicks do nothing.
 */
package com.torleno.islearn.achievements.mapper

import android.graphics.drawable.Drawable
import com.torleno.islearn.achievements.domain.Badge
import com.torleno.islearn.achievements.ui.items.BadgeGalleryItem
import com.torleno.islearn.achievements.ui.items.BadgeItem
import com.torleno.islearn.achievements.utils.StringPreparer
import com.bumptech.glide.RequestBuilder

internal class BadgesMapper(private val stringPreparer: StringPreparer,
                            private val glideRequest: RequestBuilder<Drawable>) {

    private var mOnBadgeClickListener: ((Int) -> Unit)? = null
    private var mOnCancelGalleryClickListener: (() -> Unit)? = null

    fun map(badges: List<Badge>): List<BadgeItem> {
        // Each item captures its position in the input list, not the badge id, and passes that
        // index to the badge click listener.
        return badges.mapIndexed { i, badge ->
            BadgeItem(
                    id = badge.id,
                    title = badge.title,
                    date = stringPreparer.getBadgeDateString(badge.date),
                    description = badge.description, image = badge.iconUrl,
                    glideRequest = glideRequest,
                    onClick = { mOnBadgeClickListener?.invoke(i) })
        }
    }

    fun mapToGalleryItems(badges: List<Badge>): List<BadgeGalleryItem> {
        return badges.map {
            // Every gallery item gets the same cancel callback, which takes no argument.
            BadgeGalleryItem(title = it.title, description = it.description,
                    image = it.iconUrl, glideRequest = glideRequest,
                    onCancelClick = { mOnCancelGalleryClickListener?.invoke() })
        }
    }

    fun setOnBadgeClickListener(listener: (Int) -> Unit) {
        mOnBadgeClickListener = listener
    }

    fun setOnCancelGalleryClickListener(listener: () -> Unit) {
        mOnCancelGalleryClickListener = listener
    }
}
