/*
 * Turns domain badges into the two UI item kinds: list rows, each of which reports its own index
 * when clicked, and gallery pages, which all share one cancel callback. Both kinds get the same
 * Glide request builder.
 */
package com.torleno.islearn.achievements.presentation.badges

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.torleno.islearn.achievements.domain.badges.Badge
import com.torleno.islearn.achievements.ui.badges.BadgeGalleryItem
import com.torleno.islearn.achievements.ui.badges.BadgeItem
import com.torleno.islearn.achievements.utils.StringPreparer

class BadgesMapper(
    private val stringPreparer: StringPreparer,
    private val glideRequest: RequestBuilder<Drawable>
) {
    var onBadgeClickListener: (Int) -> Unit = { _ -> }
    var onCancelGalleryClickListener: () -> Unit = { }

    fun map(badges: List<Badge>): List<BadgeItem> {
        return badges.mapIndexed { i, badge ->
            BadgeItem(
                glideRequest,
                { onBadgeClickListener(i) },
                badge.id,
                badge.title,
                stringPreparer.getBadgeDateString(badge.date),
                badge.description,
                badge.iconUrl
            )
        }
    }

    fun mapToGalleryItems(badges: List<Badge>): List<BadgeGalleryItem> {
        return badges.map {
            BadgeGalleryItem(
                it.title,
                it.description,
                it.iconUrl,
                glideRequest,
                onCancelGalleryClickListener
            )
        }
    }
}
