/*
 * Models two kinds of course rows. ChapterItem wraps a UserContentItem and derives its title,
 * loading state, downloadability and display status from it. Chapter carries its own fields and
 * derives only a status. In both, an unavailable row shows LOCKED unless ChapterItem's commerce
 * rule applies first.
 */
package com.torleno.islearn.corecontent.domain.courses

import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.progress.ContentStatus.LOCKED
import com.torleno.islearn.corecontent.domain.progress.ContentStatus.NOT_STARTED
import com.torleno.islearn.corecontent.domain.progress.ContentStatus.RESTRICTED
import com.torleno.islearn.corecontent.domain.progress.ContentStatus.WAITING
import com.torleno.islearn.coredomain.model.consts.LoadingState

sealed interface CourseItem {

    data class ChapterItem(
        val id: Long,
        val description: String,
        val userContentItem: UserContentItem,
        val isAvailable: Boolean,
        val isRestrictedByCommerce: Boolean
    ) : CourseItem {
        val title: String get() = userContentItem.title
        /**
         * All three conditions must hold, so a commerce restriction or unavailability blocks
         * download even when the content itself is downloadable.
         */
        val downloadable: Boolean
            get() = isAvailable && !isRestrictedByCommerce && userContentItem.downloadable

        fun getLoadingState(): LoadingState = userContentItem.loadingState

        val lpStatus: ContentStatus
            get() {
                // A pending sync masks the stored progress, so a waiting item can never reach the
                // RESTRICTED branch below.
                val lpStatus = if (userContentItem.waitingSync) WAITING else userContentItem.progress.status
                return when {
                    // This branch is checked before availability, so an item that is restricted,
                    // unavailable and NOT_STARTED gets RESTRICTED, not LOCKED.
                    isRestrictedByCommerce && lpStatus == NOT_STARTED -> RESTRICTED
                    !isAvailable -> LOCKED
                    else -> lpStatus
                }
            }

        fun isOptional(): Boolean = userContentItem.isOptional
    }

    data class Chapter(
        val id: Long,
        val title: String,
        val description: String,
        val isAvailable: Boolean,
        val isWaitingSync: Boolean,
        val isExpanded: Boolean,
        val dateRestrictions: DateRestrictions,
        val lpStatus: ContentStatus
    ) : CourseItem {
        val status: ContentStatus
            get() {
                return when {
                    // Availability is checked first, so an unavailable chapter reads LOCKED even
                    // while it waits to sync.
                    !isAvailable -> LOCKED
                    isWaitingSync -> WAITING
                    else -> lpStatus
                }
            }

    }
}
