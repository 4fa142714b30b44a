/*
 * Turns an item's progress status into a ContentStatusUIData, an icon kind plus a localized label,
 * for two families of statuses: homework-style review states and rated-content results. Each
 * method returns null for any status outside its family, so no label is built. In info views the
 * label gets the progress status description appended in parentheses, unless that description is
 * null or blank or the caller suppresses details for the positive states. Rated content can show
 * awarded and passing percents instead of the description.
 */
package com.torleno.islearn.corecontentui.ui.utils

import android.content.res.Resources

import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontentui.ContentStatusUIData
import com.torleno.islearn.coreres.R

object ContentStatusUIHelper {

    /**
     * noDetailsForAccepted drops the appended description only for ACCEPTED and ALREADY_ACCEPTED;
     * isInfoView must be true for any description to appear.
     */
    fun getHomeworkData(resources: Resources, contentItem: UserContentItem, noDetailsForAccepted: Boolean, isInfoView: Boolean): ContentStatusUIData? {
        val status = contentItem.progress.status
        val statusResId = when (status) {
            ContentStatus.FAILED -> R.string.failed
            ContentStatus.LOCKED -> R.string.lp_locked
            ContentStatus.RESTRICTED -> R.string.lp_restricted
            // WAITING gets a label here but has no icon case below, so it falls to NO_ICON.
            ContentStatus.WAITING -> R.string.waiting_sync
            ContentStatus.PENDING -> R.string.pending
            ContentStatus.ACCEPTED -> R.string.accepted
            ContentStatus.ALREADY_ACCEPTED -> R.string.accepted
            ContentStatus.DECLINED -> R.string.declined
            else -> return null
        }
        var statusText = resources.getString(statusResId)
        val statusDescription = contentItem.progress.statusDescription
        // The safe call plus == true treats a null description like a blank one, so nothing is
        // appended.
        if (isInfoView && statusDescription?.isNotBlank() == true &&
                !(noDetailsForAccepted && (status == ContentStatus.ACCEPTED || status == ContentStatus.ALREADY_ACCEPTED))) {
            statusText += " ($statusDescription)"

        }
        // LOCKED, RESTRICTED and DECLINED share the FAILED icon with FAILED itself.
        val iconStatus = when (status) {
            ContentStatus.FAILED -> ContentStatusUIData.StatusForIcon.FAILED
            ContentStatus.LOCKED -> ContentStatusUIData.StatusForIcon.FAILED
            ContentStatus.RESTRICTED -> ContentStatusUIData.StatusForIcon.FAILED
            ContentStatus.PENDING -> ContentStatusUIData.StatusForIcon.WAITING
            ContentStatus.ACCEPTED, ContentStatus.ALREADY_ACCEPTED -> ContentStatusUIData.StatusForIcon.SUCCESS
            ContentStatus.DECLINED -> ContentStatusUIData.StatusForIcon.FAILED
            else -> ContentStatusUIData.StatusForIcon.NO_ICON
        }
        return ContentStatusUIData(iconStatus, statusText)
    }

    /**
     * Both detail and percent options default to false; only isInfoView must be given.
     */
    fun getRatedContentData(resources: Resources, contentItem: UserContentItem, noDetailsForPassed: Boolean = false, shortPercents: Boolean = false, isInfoView: Boolean): ContentStatusUIData? {
        val progress = contentItem.progress
        val status = contentItem.progress.status
        val statusResId = when (status) {
            ContentStatus.COMPLETE -> R.string.complete
            ContentStatus.PASSED -> R.string.passed
            ContentStatus.FAILED -> R.string.failed
            ContentStatus.INCOMPLETE -> R.string.incomplete
            else -> return null
        }
        var statusText = resources.getString(statusResId)
        val statusDescription = progress.statusDescription
        if (isInfoView && statusDescription?.isNotBlank() == true &&
                !(noDetailsForPassed && (status == ContentStatus.PASSED || status == ContentStatus.COMPLETE))) {
            // The short percent text is used only when it is non-blank, and it still requires a
            // non-blank description to enter this branch. For example, awarded 85 and passing 70
            // give "label (85% / 70%)".
            statusText += " (${if (shortPercents) {
                val shortPercentsText = getShortPercents(progress)
                if (!shortPercentsText.isNullOrBlank()) {
                    shortPercentsText
                } else {
                    statusDescription
                }
            } else {
                statusDescription
            }})"
        }
        val iconStatus = when (status) {
            // Every status that reaches this point other than FAILED and INCOMPLETE, that is
            // COMPLETE or PASSED, gets the SUCCESS icon.
            ContentStatus.FAILED, ContentStatus.INCOMPLETE -> ContentStatusUIData.StatusForIcon.FAILED
            else -> ContentStatusUIData.StatusForIcon.SUCCESS
        }
        return ContentStatusUIData(iconStatus, statusText)
    }

    /**
     * Returns null when no awarded percent exists. A passing percent of null or 0 gives just "85%"
     * for an awarded 85.
     */
    private fun getShortPercents(progress: ViewProgress): String? {
        val progressPercent = progress.awardedPercent ?: return null
        val passingPercent = progress.passingPercent
        return if (passingPercent != null && passingPercent != 0) {
            "$progressPercent% / $passingPercent%"
        } else {
            "$progressPercent%"
        }
    }
}
