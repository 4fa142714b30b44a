/*
 * Holds immutable state for the badge screen: the list rows, the refresh flag, and the gallery's
 * visibility, pages and position. Updates are presumably made by copying.
 */
package com.torleno.islearn.achievements.presentation.badges

import com.torleno.islearn.achievements.ui.badges.BadgeGalleryItem
import com.torleno.islearn.achievements.ui.badges.BadgeItem

data class BadgesState(
    val listBadges: List<BadgeItem>,
    val isRefreshing: Boolean,
    val isGalleryVisible: Boolean,
    val galleryBadges: List<BadgeGalleryItem>,
    val galleryPosition: Int,
    val learnerId: String?
) {
    companion object {
        /**
         * Only the learner id, which may be null, carries over. Both lists start empty, nothing is
         * refreshing, and the gallery is hidden at position 0.
         */
        fun empty(learnerId: String?): BadgesState {
            return BadgesState(
                listBadges = listOf(),
                isRefreshing = false,
                isGalleryVisible = false,
                galleryBadges = listOf(),
                galleryPosition = 0,
                learnerId = learnerId
            )
        }
    }
}
