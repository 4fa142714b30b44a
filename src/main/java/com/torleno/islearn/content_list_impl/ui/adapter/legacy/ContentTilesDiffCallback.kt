/*
 * Decides how the adapter updates course tiles when the list changes. Two tiles count as the same
 * item when their identifiers match, and as unchanged when their states are equal. When contents
 * differ, getChangePayload builds a Bundle by running each check in turn. Each check adds a true
 * flag under its key only when its part of the tile differs. The binder can then redraw just the
 * flagged parts, and any key left out means that part did not change.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.legacy

import android.os.Bundle

import com.torleno.islearn.content_list_impl.presentation.UIContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.LearningTrackProgressViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.PassingProgressViewState

class ContentTilesDiffCallback {
    fun areItemsTheSame(
        oldItem: CourseTileContentListItem?,
        newItem: CourseTileContentListItem?
    ): Boolean {
        // Two null items compare equal here, so they count as the same item.
        return oldItem?.identifier == newItem?.identifier
    }

    fun areContentsTheSame(
        oldItem: CourseTileContentListItem?,
        newItem: CourseTileContentListItem?
    ): Boolean {
        // Equality here depends on how State defines equals, so any field that State compares can
        // mark the contents as changed.
        return oldItem?.state == newItem?.state
    }

    fun getChangePayload(
        oldItem: CourseTileContentListItem?,
        newItem: CourseTileContentListItem?
    ): Any? {
        // If either side is null, no partial payload is built.
        if (oldItem == null) {
            return null
        }

        if (newItem == null) {
            return null
        }

        // Only changed parts get a key, all set to true. For example, if only the title and the
        // deleted flag differ, the bundle holds TEXT, OPENABLE and DELETED. If none of the checked
        // parts differ, the bundle is returned empty.
        val diffBundle = Bundle()
        val oldUiItem = oldItem.uiItem
        val newUiItem = newItem.uiItem

        checkText(oldUiItem, newUiItem, diffBundle)
        checkSubtitle(oldItem, newItem, diffBundle)
        checkCatalogCoursesLabel(oldItem, newItem, diffBundle)
        checkPassingProgress(
            oldItem.state.passingProgressViewState,
            newItem.state.passingProgressViewState,
            diffBundle,
        )
        checkOpenableState(oldUiItem, newUiItem, diffBundle)
        checkRestrictionData(oldItem, newItem, diffBundle)
        checkCompleted(oldItem, newItem, diffBundle)
        checkLearningTrackProgress(
            oldItem.state.learningTrackProgress,
            newItem.state.learningTrackProgress,
            diffBundle,
        )
        checkRecommended(oldItem, newItem, diffBundle)
        return diffBundle
    }

    private fun checkText(oldItem: UIContentListItem,
                          newItem: UIContentListItem,
                          diffBundle: Bundle) {
        // Only the title is compared, so other text fields of the base content item never raise
        // this flag.
        if (oldItem.baseContentItem.title != newItem.baseContentItem.title) {
            diffBundle.putBoolean(TEXT, true)
        }
    }

    private fun checkSubtitle(oldItem: CourseTileContentListItem?,
                              newItem: CourseTileContentListItem?,
                              diffBundle: Bundle) {
        // Safe calls let two missing subtitles compare equal, so no flag is set.
        if (oldItem?.state?.subtitle != newItem?.state?.subtitle) {
            diffBundle.putBoolean(SUBTITLE, true)
        }
    }

    private fun checkCatalogCoursesLabel(oldItem: CourseTileContentListItem,
                                         newItem: CourseTileContentListItem,
                                         diffBundle: Bundle) {
        if (oldItem.state.isCatalogCoursesLabelVisible
            != newItem.state.isCatalogCoursesLabelVisible) {
            diffBundle.putBoolean(CATALOG_COURSES_LABEL, true)
        }
    }

    private fun checkPassingProgress(oldPassingProgressViewState: PassingProgressViewState?,
                                     newPassingProgressViewState: PassingProgressViewState?,
                                     diffBundle: Bundle) {
        if (oldPassingProgressViewState != newPassingProgressViewState) {
            diffBundle.putBoolean(PASSING_PROGRESS, true)
        }
    }

    private fun checkOpenableState(oldItem: UIContentListItem,
                                   newItem: UIContentListItem,
                                   diffBundle: Bundle) {
        // Both a change in viewability and a change in the deleted flag mark the tile as needing
        // its openable look refreshed.
        if (oldItem.viewable != newItem.viewable) {
            diffBundle.putBoolean(OPENABLE, true)
        }

        if (oldItem.contentItem.deleted != newItem.contentItem.deleted) {
            // A change in the deleted flag sets OPENABLE as well as DELETED, so binders that read
            // only OPENABLE still redraw.
            diffBundle.putBoolean(OPENABLE, true)
            diffBundle.putBoolean(DELETED, true)
        }
    }

    private fun checkRestrictionData(oldItem: CourseTileContentListItem,
                                     newItem: CourseTileContentListItem,
                                     diffBundle: Bundle) {
        val oldContentItem = oldItem.uiItem.contentItem
        val newContentItem = newItem.uiItem.contentItem

        // Only date restrictions are compared; other restriction data on the content item is not
        // checked here.
        if (oldContentItem.dateRestrictions != newContentItem.dateRestrictions) {
            diffBundle.putBoolean(RESTRICTION, true)
        }
    }

    private fun checkCompleted(oldItem: CourseTileContentListItem,
                               newItem: CourseTileContentListItem,
                               diffBundle: Bundle) {
        // Any change to the status icon state is reported under the single COMPLETED_OR_LOCKED
        // key, whatever the cause.
        if (oldItem.state.statusIconViewState != newItem.state.statusIconViewState) {
            diffBundle.putBoolean(COMPLETED_OR_LOCKED, true)
        }
    }

    private fun checkLearningTrackProgress(oldLearningTrackProgressViewState: LearningTrackProgressViewState?,
                                           newLearningTrackProgressViewState: LearningTrackProgressViewState?,
                                           diffBundle: Bundle) {
        // A change from null to a value, or from a value to null, also counts and sets the flag.
        if (oldLearningTrackProgressViewState != newLearningTrackProgressViewState) {
            diffBundle.putBoolean(LEARNING_TRACK_PROGRESS, true)
        }
    }

    private fun checkRecommended(oldItem: CourseTileContentListItem,
                                 newItem: CourseTileContentListItem,
                                 diffBundle: Bundle) {
        val oldContentItem = oldItem.uiItem.contentItem
        val newContentItem = newItem.uiItem.contentItem

        // Only the content item's recommended flag is compared, not the UI item.
        if (oldContentItem.isRecommended != newContentItem.isRecommended) {
            diffBundle.putBoolean(RECOMMENDED, true)
        }
    }

    companion object {
        // Keys of the change payload bundle
        const val TEXT = "t"
        /**
         * Every key must differ from the others, because a repeated key in the Bundle would merge
         * two flags into one. Code that reads the payload must look up these same constants.
         */
        const val SUBTITLE = "subtitle"
        const val CATALOG_COURSES_LABEL = "catalog_courses_label"
        const val PASSING_PROGRESS = "pp"
        const val OPENABLE = "0"
        const val RESTRICTION = "r"
        const val COMPLETED_OR_LOCKED = "c"
        const val DELETED = "del"
        const val LEARNING_TRACK_PROGRESS = "learning_track_progress"
        const val RECOMMENDED = "recommended"
    }
}
