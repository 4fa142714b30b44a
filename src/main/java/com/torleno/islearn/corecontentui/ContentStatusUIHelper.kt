/*
 * Builds the icon kind and title shown for a content item's progress status, with one method for
 * homework and one for rated content. Each looks up a title string for the status and returns null
 * when the status is outside its set. It may then append the status description in parentheses,
 * and finally picks an icon from the same status.
 */
package com.torleno.islearn.corecontentui

import android.content.res.Resources
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.progress.ViewProgress

object ContentStatusUIHelper {

    /**
     * noDetailsForAccepted drops the description for ACCEPTED and ALREADY_ACCEPTED. For example,
     * DECLINED with description "Missing file" yields the declined text followed by " (Missing
     * file)".
     */
    fun getHomeworkData(
            resources: Resources,
            contentItem: UserContentItem,
            noDetailsForAccepted: Boolean
    ): ContentStatusUIData? {

        val status = contentItem.progress.status
        val titleRes: Int = when (status) {
            // [Failed] Failed
            ContentStatus.FAILED -> R.string.failed
            // [Failed] Locked
            ContentStatus.LOCKED -> R.string.lp_locked
            // [Failed] Restricted
            ContentStatus.RESTRICTED -> R.string.lp_restricted
            // Waiting
            ContentStatus.WAITING -> R.string.waiting_sync
            // [Info] Pending
            ContentStatus.PENDING -> R.string.pending
            // [Success] Accepted
            ContentStatus.ACCEPTED -> R.string.accepted
            // [Success] Accepted (previously)
            ContentStatus.ALREADY_ACCEPTED -> R.string.accepted
            // [Failed] Declined
            ContentStatus.DECLINED -> R.string.declined

            else -> return null
        }

        var title = resources.getString(titleRes)

        val description: String? = contentItem.progress.statusDescription
        // Null, empty or whitespace-only descriptions are never appended.
        if (description.isNullOrBlank().not()) {
            val isAccepted = status == ContentStatus.ACCEPTED || status == ContentStatus.ALREADY_ACCEPTED
            if (isAccepted && noDetailsForAccepted) {
                // Don't show any details for accepted status
            } else {
                title += " ($description)"
            }
        }

        val iconStatus: ContentStatusUIData.StatusForIcon
        // WAITING gets a title but falls to NO_ICON, while PENDING is the status shown with the
        // WAITING icon.
        iconStatus = when (status) {

            ContentStatus.PENDING -> ContentStatusUIData.StatusForIcon.WAITING

            ContentStatus.FAILED -> ContentStatusUIData.StatusForIcon.FAILED
            ContentStatus.LOCKED -> ContentStatusUIData.StatusForIcon.FAILED
            ContentStatus.RESTRICTED -> ContentStatusUIData.StatusForIcon.FAILED
            ContentStatus.ACCEPTED -> ContentStatusUIData.StatusForIcon.SUCCESS
            ContentStatus.ALREADY_ACCEPTED -> ContentStatusUIData.StatusForIcon.SUCCESS
            ContentStatus.DECLINED -> ContentStatusUIData.StatusForIcon.FAILED

            else -> ContentStatusUIData.StatusForIcon.NO_ICON
        }

        return ContentStatusUIData(iconStatus, title)
    }

    /**
     * Only PASSED, FAILED, COMPLETE and INCOMPLETE produce data. With shortPercents, the
     * description text is swapped for the awarded and passing percents.
     */
    fun getRatedContentData(
            resources: Resources,
            contentItem: UserContentItem,
            noDetailsForPassed: Boolean = false,
            shortPercents: Boolean = false
    ): ContentStatusUIData? {

        val progress = contentItem.progress
        val status = contentItem.progress.status
        var title = when (status) {
            ContentStatus.PASSED -> resources.getString(R.string.passed)
            ContentStatus.FAILED -> resources.getString(R.string.failed)
            ContentStatus.COMPLETE -> resources.getString(R.string.complete)
            ContentStatus.INCOMPLETE -> resources.getString(R.string.incomplete)

            else -> return null
        }

        var description: String? = progress.statusDescription
        if (description.isNullOrBlank().not()) {
            val isPassed = status == ContentStatus.PASSED || status == ContentStatus.COMPLETE
            if (isPassed && noDetailsForPassed) {
                // Don't show any details for passed status
            } else {
                // Percents replace the description only when a non-blank description exists and an
                // awarded percent is present; otherwise the original description is kept.
                if (shortPercents) {
                    // This local shadows the shortPercents parameter. For awarded 95 and passing
                    // 60 it holds "95%/60%", so a FAILED title becomes the failed text plus "
                    // (95%/60%)".
                    val shortPercents = getShortPercents(progress)
                    if (shortPercents.isNullOrBlank().not()) {
                        description = shortPercents
                    }
                }
                title += " ($description)"
            }
        }

        // PASSED and COMPLETE count as success and FAILED and INCOMPLETE as failure, matching the
        // statuses that noDetailsForPassed treats as passed.
        val iconStatus: ContentStatusUIData.StatusForIcon = when (status) {
            ContentStatus.PASSED -> ContentStatusUIData.StatusForIcon.SUCCESS
            ContentStatus.FAILED -> ContentStatusUIData.StatusForIcon.FAILED
            ContentStatus.COMPLETE -> ContentStatusUIData.StatusForIcon.SUCCESS
            ContentStatus.INCOMPLETE -> ContentStatusUIData.StatusForIcon.FAILED

            else -> ContentStatusUIData.StatusForIcon.NO_ICON
        }

        return ContentStatusUIData(iconStatus, title)
    }

    /**
     * Get a short version of percents: awarded and passing, e.g. "95%/60%", or only awarded, e.g. "95%"
     * @return short percents or null if there is no awarded percent
     */
    private fun getShortPercents(progress: ViewProgress): String? {
        return progress.awardedPercent?.let { awarded ->
            val passingPercent = progress.passingPercent
            // A zero passing percent is treated like a missing one, so awarded 95 with passing 0
            // gives "95%".
            if (passingPercent == null || passingPercent == 0) {
                "$awarded%"
            } else {
                "$awarded%/${passingPercent}%"
            }
        }
    }
}
