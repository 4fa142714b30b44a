/*
 * Compares two course tile items for the list diff. Items are the same when their identifiers
 * match, and their contents are the same when their states are equal. getChangePayload runs a
 * fixed series of checks that each compare one pair of fields and share one Bundle. A check that
 * finds a difference puts true under its own key, and no check ever removes a key.
 */
package com.torleno.islearn.corecontentui.ui.adapters

import android.os.Bundle

import com.torleno.islearn.corecontentui.UIContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.CourseTileContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.LearningTrackProgressViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.PassingProgressViewState

class ContentTilesDiffCallback {

    companion object {

        /**
         * Keys for the payload Bundle, each present only when its part changed. They must stay
         * distinct, because a shared key would merge two changes into one flag.
         */
        const val TEXT = "t"
        const val SUBTITLE = "subtitle"
        const val CATALOG_COURSES_LABEL = "catalog_courses_label"
        const val PASSING_PROGRESS = "pp"
        const val OPENABLE = "0"
        const val DELETED = "del"
        const val RESTRICTION = "r"
        const val COMPLETED_OR_LOCKED = "c"
        const val LEARNING_TRACK_PROGRESS = "learning_track_progress"
    }

    fun areItemsTheSame(oldItem: CourseTileContentListItem?, newItem: CourseTileContentListItem?): Boolean {
        return oldItem?.identifier == newItem?.identifier
    }

    /**
     * If either item is null, no Bundle is built and the result is null.
     */
    fun getChangePayload(oldItem: CourseTileContentListItem?, newItem: CourseTileContentListItem?): Any? {

        if (oldItem == null || newItem == null) {
            return null
        }

        val diffBundle = Bundle()
        val oldUiItem = oldItem.uiItem
        val newUiItem = newItem.uiItem
        checkText(oldUiItem, newUiItem, diffBundle)
        checkSubtitle(oldItem, newItem, diffBundle)
        checkCatalogCoursesLabel(oldItem, newItem, diffBundle)
        checkPassingProgress(oldItem.state.passingProgressViewState,
                             newItem.state.passingProgressViewState,
                             diffBundle)
        checkOpenableState(oldUiItem, newUiItem, diffBundle)
        checkRestrictionData(oldItem, newItem, diffBundle)
        checkCompleted(oldItem, newItem, diffBundle)
        checkLearningTrackProgress(oldItem.state.learningTrackProgress,
                                   newItem.state.learningTrackProgress,
                                   diffBundle)
        // The Bundle is returned even when no check fired, so an unchanged pair yields an empty
        // Bundle instead of null.
        return diffBundle
    }

    /**
     * Only state is compared here, while getChangePayload also looks at uiItem fields such as the
     * title and the deleted flag.
     */
    fun areContentsTheSame(oldItem: CourseTileContentListItem?, newItem: CourseTileContentListItem?): Boolean {
        return oldItem?.state == newItem?.state
    }

    /**
     * The title and the status text share the TEXT key, so a change to either one sets it.
     */
    private fun checkText(oldItem: UIContentListItem, newItem: UIContentListItem, diffBundle: Bundle) {
        val isResourceTitleChanged = oldItem.baseContentItem.title != newItem.baseContentItem.title
        val isTextChanged = oldItem.statusWithDescription != newItem.statusWithDescription
        if (isResourceTitleChanged || isTextChanged) {
            diffBundle.putBoolean(TEXT, true)
        }
    }

    /**
     * Safe calls make two null subtitles compare equal, and then no flag is set.
     */
    private fun checkSubtitle(oldItem: CourseTileContentListItem?, newItem: CourseTileContentListItem?, diffBundle: Bundle) {
        if (oldItem?.state?.subtitle != newItem?.state?.subtitle) {
            diffBundle.putBoolean(SUBTITLE, true)
        }
    }

    private fun checkCatalogCoursesLabel(oldItem: CourseTileContentListItem, newItem: CourseTileContentListItem, diffBundle: Bundle) {
        if (oldItem.state.isCatalogCoursesLabelVisible != newItem.state.isCatalogCoursesLabelVisible) {
            diffBundle.putBoolean(CATALOG_COURSES_LABEL, true)
        }
    }

    /**
     * A null and a non-null progress differ, so progress that appears or disappears sets the flag,
     * while two nulls do not.
     */
    private fun checkPassingProgress(oldProgress: PassingProgressViewState?, newProgress: PassingProgressViewState?, diffBundle: Bundle) {
        if (oldProgress != newProgress) {
            diffBundle.putBoolean(PASSING_PROGRESS, true)
        }
    }

    /**
     * A change in deletion sets OPENABLE as well as DELETED. For example, viewable unchanged and
     * deleted going from false to true gives OPENABLE=true and DELETED=true, while a change in
     * viewable alone sets only OPENABLE.
     */
    private fun checkOpenableState(oldItem: UIContentListItem, newItem: UIContentListItem, diffBundle: Bundle) {
        val isViewableChanged = oldItem.viewable != newItem.viewable
        val isDeletedChanged = oldItem.contentItem.deleted != newItem.contentItem.deleted
        if (isViewableChanged) {
            diffBundle.putBoolean(OPENABLE, true)
        }
        if (isDeletedChanged) {
            diffBundle.putBoolean(OPENABLE, true)
            diffBundle.putBoolean(DELETED, true)
        }
    }

    /**
     * Uses the equals of the dateRestrictions type, so whether a change is detected depends on how
     * that type defines equality.
     */
    private fun checkRestrictionData(oldItem: CourseTileContentListItem, newItem: CourseTileContentListItem, diffBundle: Bundle) {
        val isDataRestrictionChanged = oldItem.uiItem.contentItem.dateRestrictions != newItem.uiItem.contentItem.dateRestrictions
        if (isDataRestrictionChanged) {
            diffBundle.putBoolean(RESTRICTION, true)
        }
    }

    private fun checkCompleted(oldItem: CourseTileContentListItem, newItem: CourseTileContentListItem, diffBundle: Bundle) {
        if (oldItem.state.statusIconViewState != newItem.state.statusIconViewState) {
            diffBundle.putBoolean(COMPLETED_OR_LOCKED, true)
        }
    }

    /**
     * Handles null the same way as checkPassingProgress: one null side sets the flag, and two
     * nulls do not.
     */
    private fun checkLearningTrackProgress(oldProgress: LearningTrackProgressViewState?, newProgress: LearningTrackProgressViewState?, diffBundle: Bundle) {
        if (oldProgress != newProgress) {
            diffBundle.putBoolean(LEARNING_TRACK_PROGRESS, true)
        }
    }
}
