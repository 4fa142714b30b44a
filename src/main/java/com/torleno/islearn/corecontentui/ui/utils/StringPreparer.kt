/*
 * Builds the user-facing strings for content screens from Android resources. These cover status
 * labels, launch-button captions, warnings, list titles and descriptions. Apart from the injected
 * Resources and the optional type-name provider, it holds no state, so each call depends only on
 * its arguments. Status text is assembled by the public getStatusStringWithDescription from the
 * private main-part and description helpers.
 */
package com.torleno.islearn.corecontentui.ui.utils

import android.content.res.Resources
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.corecontent.domain.courses.LearningPath
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrack
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.extensions.seconds2HumanReadableShort
import com.torleno.islearn.coreui.extensions.fromHtml

class StringPreparer(
        private val resources: Resources,
        private val typeNameProvider: ITypeNameProvider?
) {

    /**
     * Waiting for sync, by flag or by WAITING status, overrides everything else. Otherwise, with
     * percents on and a non-document type, IN_PROGRESS with description "40%" becomes the
     * in-progress label followed by " (40%)". Document types and percents off give the label
     * alone.
     */
    fun getStatusStringWithDescription(status: ContentStatus, statusDescription: String?, isWaitingSync: Boolean, contentType: ContentItemType, showPercents: Boolean) =
            if (isWaitingSync || status == ContentStatus.WAITING) resources.getString(R.string.waiting_sync)
            else if (showPercents) getStatusMainPartString(status) +
                    if (contentType in ContentItemType.TYPE_DOCUMENT) ""
                    else getStatusDescription(statusDescription)
            else getStatusMainPartString(status)

    /**
     * With no provider injected, every type name is an empty string.
     */
    fun getStandaloneTypeName(type: ContentItemType): String =
            if (typeNameProvider == null) ""
            else typeNameProvider.get(type)

    fun getNeedAppUpdateWarning(): String = resources.getString(R.string.need_app_update)

    fun getProctoringWarning(): String = resources.getString(R.string.warning_proctoring_enabled)

    fun getCantStartWarning(deleted: Boolean): String = resources.getString(
            if (deleted) R.string.content_deleted_text
            else R.string.not_implemented
    )

    /**
     * This when has no else branch, so Courses and Catalog must cover every ContentListType for it
     * to compile.
     */
    fun getContentListTitle(contentListType: ContentListType) = when (contentListType) {
        ContentListType.Courses -> resources.getString(R.string.title_to_do)
        is ContentListType.Catalog -> resources.getString(R.string.title_catalog)
    }

    /**
     * An assigned track gets no caption. Otherwise a pending approval request takes priority over
     * needing confirmation, and plain assignment is the fallback.
     */
    fun getLaunchText(item: LearningTrack): String {
        return if (item.assignmentState.isAssigned) ""
        else when {
            item.assignmentState.waitingForRequestApproving -> resources.getString(R.string.cancel_assign_short)
            item.assignmentState.needConfirmation -> resources.getString(R.string.send_request)
            else -> resources.getString(R.string.assign_short)
        }
    }

    /**
     * Catalog entries check, in order: a pending request, then confirmation needed while
     * unassigned, then unassigned. An assigned catalog entry recurses on its wrapped contentItem.
     * Other items get a caption only if they are a non-deleted UserContentItem that is not a
     * LearningPath: homework gets add-attempt, viewable types get launch, and anything else gets
     * an empty string.
     */
    fun getLaunchText(item: BaseContentItem): String {
        if (item is CatalogCategoryItem)
            return when {
                item.waitingForRequestApproving -> resources.getString(R.string.cancel_assign_short)
                item.needConfirmation && !item.isAlreadyAssigned -> resources.getString(R.string.send_request)
                !item.isAlreadyAssigned -> resources.getString(R.string.assign_short)
                else -> getLaunchText(item.contentItem)
            }
        return if (item !is LearningPath && item is UserContentItem && !item.deleted) {
            when {
                item.type == ContentItemType.HOMEWORK -> resources.getString(R.string.add_attempt)
                item.type in ContentItemType.VIEWABLE_CONTENT -> resources.getString(R.string.launch_short)
                else -> ""
            }
        } else ""
    }


    fun seconds2HumanReadableShort(seconds: Long): String = resources.seconds2HumanReadableShort(seconds)


    /**
     * Null, empty, or markup that renders blank, such as "<p></p>", yields the no-description
     * text. Any other value is returned as the raw, unrendered string.
     */
    fun prepareContentDescription(value: String?): String {
        return if (value.isNullOrEmpty() || fromHtml(value).isBlank()) resources.getString(R.string.no_description)
        else value
    }

    private fun getStatusDescription(statusDescription: String?): String {
        return when {
            // A null or blank description adds nothing, and "40%" becomes " (40%)" with a leading
            // space, ready for concatenation.
            statusDescription?.isNotBlank() == true -> " ($statusDescription)"
            else -> ""
        }
    }

    /**
     * ACCEPTED and ALREADY_ACCEPTED share one label. Null and any unlisted status, such as
     * UNKNOWN, yield an empty string.
     */
    private fun getStatusMainPartString(status: ContentStatus?): String {
        return when (status) {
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
            ContentStatus.ACCEPTED,
            ContentStatus.ALREADY_ACCEPTED -> resources.getString(R.string.accepted)
            ContentStatus.DECLINED -> resources.getString(R.string.declined)
            else -> ""
        }
    }

    /**
     * Nothing is shown while waiting for sync. NOT_STARTED and UNKNOWN get the start text, and
     * every other status gets the continue text.
     */
    fun getContinueLearningText(progress: ViewProgress, isWaitingSync: Boolean): String {
        if (isWaitingSync) {
            return ""
        }

        return when (progress.status) {
            ContentStatus.NOT_STARTED, ContentStatus.UNKNOWN -> {
                resources.getString(R.string.start_learning)
            }
            else -> {
                resources.getString(R.string.continue_learning)
            }
        }
    }
}
