/*
 * Holds the display data for one downloaded content row, including a selection state that the
 * nested enum can toggle.
 */
package com.torleno.islearn.content_list_impl.presentation.downloads.list

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontentui.DefaultThumbnail

data class DownloadedContent(
    val contentId: Long,
    val contentUid: String,
    val title: String,
    val contentLoadingStatus: ContentLoadingStatus,
    val thumbnailUrl: String,
    val isCompleted: Boolean,
    val selection: Selection,
    val defaultThumbnail: DefaultThumbnail,
    val contentType: ContentItemType,
    val isDeleted: Boolean,
    val isLaunchButtonVisible: Boolean
) {
    enum class Selection {
        SELECTED,
        UNSELECTED,
        DISABLE;

        /**
         * Flips between SELECTED and UNSELECTED. DISABLE maps to itself, so a disabled row stays
         * disabled no matter how often it is switched.
         */
        fun switch(): Selection {
            return when (this) {
                SELECTED -> UNSELECTED
                UNSELECTED -> SELECTED
                DISABLE -> DISABLE
            }
        }
    }
}
