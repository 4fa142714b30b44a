/*
 * Builds the text users see for content lists from Android string resources: status labels, launch
 * and continue-learning texts, list titles and fallback descriptions. Status text is a main label
 * from a private lookup plus an optional description in brackets, and a pending sync replaces
 * both. The optional type name provider is used only for standalone type names.
 */
package com.torleno.islearn.corecontentui

import android.content.res.Resources
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.courses.LearningPath
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider
import com.torleno.islearn.coreui.extensions.seconds2HumanReadableShort

class StringPreparer(
    private val resources: Resources,
    private val typeNameProvider: ITypeNameProvider?
) {

    fun getStatusStringWithDescription(status: ContentStatus, statusDescription: String?, isWaitingSync: Boolean, contentType: ContentItemType): String =
        if (isWaitingSync || status == ContentStatus.WAITING) {
            resources.getString(R.string.waiting_sync)
        } else {
            "${getStatusMainPartString(status)}${if (contentType in ContentItemType.TYPE_DOCUMENT) "" else getStatusDescription(statusDescription)}"
        }

    /**
     * Gives an empty string when no provider was passed in or when the provider returns null for
     * the type.
     */
    fun getStandaloneTypeName(type: ContentItemType): String = typeNameProvider?.get(type) ?: ""

    fun getCantStartWarning(deleted: Boolean): String =
        if (deleted) {
            resources.getString(R.string.content_deleted_text)
        } else {
            resources.getString(R.string.not_implemented)
        }


    fun getContentListTitle(contentListType: ContentListType): String =
        when (contentListType) {
            ContentListType.COURSES -> resources.getString(R.string.title_to_do)
            ContentListType.CATALOG -> resources.getString(R.string.title_catalog)
        }

    /**
     * Catalog category items resolve recursively. An item waiting for approval offers cancelling
     * and an unassigned one offers assigning. An assigned one uses the text of its wrapped content
     * item. Learning paths, deleted items, non-viewable types and other item classes get an empty
     * string.
     */
    fun getLaunchText(item: BaseContentItem): String =
        when (item) {
            is CatalogCategoryItem ->
                when {
                    item.waitingForRequestApproving -> resources.getString(R.string.cancel_assign_short)
                    !item.isAlreadyAssigned -> resources.getString(R.string.assign_short)
                    else -> getLaunchText(item.contentItem)
                }
            is LearningPath ->  ""
            is UserContentItem -> when {
                item.deleted -> ""
                item.type == ContentItemType.homework -> resources.getString(R.string.add_attempt)
                item.type in ContentItemType.VIEWABLE_CONTENT -> resources.getString(R.string.launch_short)
                else -> ""
            }
            else -> ""
        }

    fun seconds2HumanReadableShort(seconds: Long) = resources.seconds2HumanReadableShort(seconds)

    private fun getStatusDescription(statusDescription: String?): String {
        // Null and blank descriptions, including whitespace-only ones, add nothing. Any other
        // value gets a leading space and brackets, so it can be appended straight to the main
        // label.
        return if (statusDescription.isNullOrBlank()) "" else " ($statusDescription)"
    }

    /**
     * Only null or empty values fall back to the placeholder. A whitespace-only value is returned
     * as it is, unlike in getStatusDescription.
     */
    fun prepareContentDescription(value: String?): String =
        if (value.isNullOrEmpty()) resources.getString(R.string.no_description) else value

    /**
     * A null status and any value not listed here, such as UNKNOWN, map to an empty string.
     */
    private fun getStatusMainPartString(status: ContentStatus?): String =
        when (status) {
            ContentStatus.PASSED -> resources.getString(R.string.passed)
            ContentStatus.COMPLETE -> resources.getString(R.string.complete)
            ContentStatus.INCOMPLETE -> resources.getString(R.string.incomplete)
            ContentStatus.IN_PROGRESS -> resources.getString(R.string.in_progress)
            ContentStatus.NOT_STARTED -> resources.getString(R.string.not_started)
            ContentStatus.NOT_ASSIGNED -> resources.getString(R.string.not_assigned)
            ContentStatus.FAILED -> resources.getString(R.string.failed)
            ContentStatus.LOCKED -> resources.getString(R.string.lp_locked)
            ContentStatus.RESTRICTED -> resources.getString(R.string.lp_restricted)

            ContentStatus.WAITING -> resources.getString(R.string.waiting_sync)
            ContentStatus.PENDING -> resources.getString(R.string.pending)
            ContentStatus.ACCEPTED, ContentStatus.ALREADY_ACCEPTED -> resources.getString(R.string.accepted)
            ContentStatus.DECLINED -> resources.getString(R.string.declined)
            else -> ""
        }

    /**
     * A pending sync hides the text completely. UNKNOWN is treated like NOT_STARTED, and any other
     * status outside the in-progress group gets no text.
     */
    fun getContinueLearningText(progress: ViewProgress, isWaitingSync: Boolean): String = when {
       isWaitingSync -> ""
        progress.status == ContentStatus.UNKNOWN || progress.status == ContentStatus.NOT_STARTED -> resources.getString(R.string.start_learning)
        progress.status in ContentStatusGroups.IN_PROGRESS_CONTENT -> resources.getString(R.string.continue_learning)
        else -> ""
    }
}
