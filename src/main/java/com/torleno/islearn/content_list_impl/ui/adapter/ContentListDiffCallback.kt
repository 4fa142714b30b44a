/*
 * Decides, for the content list's diffing, which old and new rows stand for the same entity and
 * which parts of a changed course or category row need rebinding. Course and recently viewed rows
 * are matched by content id, and catalog categories by category id; every other pair goes to the
 * base rule. getDiff collects part flags, and an empty result means the whole row is rebound.
 */
package com.torleno.islearn.content_list_impl.ui.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit

/**
 * Rows of one content item are the same row; a course row that changed is rebound only in the
 * parts that differ. Other rows are rebound in full.
 */
class ContentListDiffCallback : BaseDiffUnit<ContentListItem, ContentItemDiff>() {

    /**
     * A Course and a RecentlyViewedCourse with the same id do not match here; mixed pairs fall
     * through to the base rule.
     */
    override fun areItemsTheSame(oldItem: ContentListItem, newItem: ContentListItem): Boolean {
        return when {
            oldItem is ContentListItem.Course && newItem is ContentListItem.Course ->
                oldItem.uiItem.contentItem.id == newItem.uiItem.contentItem.id
            oldItem is ContentListItem.RecentlyViewedCourse && newItem is ContentListItem.RecentlyViewedCourse ->
                oldItem.uiItem.contentItem.id == newItem.uiItem.contentItem.id
            oldItem is ContentListItem.CatalogCategory && newItem is ContentListItem.CatalogCategory ->
                oldItem.categoryId == newItem.categoryId
            else -> super.areItemsTheSame(oldItem, newItem)
        }
    }

    override fun getDiff(oldItem: ContentListItem, newItem: ContentListItem): List<ContentItemDiff> {
        val diff = mutableListOf<ContentItemDiff>()

        if (oldItem is ContentListItem.Course && newItem is ContentListItem.Course) {
            val old = oldItem.uiItem.contentItem
            val new = newItem.uiItem.contentItem
            // Status shares the TEXT part with the title, so a status change alone still rebinds
            // the title text.
            if (old.title != new.title || oldItem.statusViewState != newItem.statusViewState) {
                diff.add(ContentItemDiff.Course.TEXT)
            }
            if (oldItem.passingProgressViewState != newItem.passingProgressViewState) {
                diff.add(ContentItemDiff.Course.PASSING_PROGRESS)
            }
            // Either input changing marks OPENABLE, since the learning tracks flag takes part in
            // openability as well as the viewable flag.
            if (oldItem.uiItem.viewable != newItem.uiItem.viewable ||
                oldItem.isLearningTracksEnabled != newItem.isLearningTracksEnabled
            ) {
                diff.add(ContentItemDiff.Course.OPENABLE)
            }
            if (old.deleted != new.deleted) diff.add(ContentItemDiff.Course.DELETED)
            if (oldItem.statusIconViewState != newItem.statusIconViewState) {
                diff.add(ContentItemDiff.Course.COMPLETED_OR_LOCKED)
            }
            if (oldItem.subtitle != newItem.subtitle) diff.add(ContentItemDiff.Course.SUBTITLE)
            if (oldItem.learningTrackProgress != newItem.learningTrackProgress) {
                diff.add(ContentItemDiff.Course.LEARNING_TRACK_PROGRESS)
            }
            if (old.isRecommended != new.isRecommended) diff.add(ContentItemDiff.Course.RECOMMENDED)
            // A change of content type counts as a thumbnail change too, even when the URL stays
            // the same.
            if (old.thumbUrl != new.thumbUrl || old.type != new.type) diff.add(ContentItemDiff.Course.THUMBNAIL)
            if (oldItem.isLaunchButtonVisible != newItem.isLaunchButtonVisible) {
                diff.add(ContentItemDiff.Course.IS_LAUNCH_BUTTON_VISIBLE)
            }
            // What no part covers (rating, waiting for sync) gets a full rebind.
            if (oldItem.averageRating != newItem.averageRating || old.waitingSync != new.waitingSync) {
                // Flags gathered above are dropped. For example, a title change together with a
                // rating change gives an empty list, not [TEXT].
                return emptyList()
            }
        }

        // Categories have only title, thumbnail and count parts. A change elsewhere leaves the
        // list empty, which means a full rebind.
        if (oldItem is ContentListItem.CatalogCategory && newItem is ContentListItem.CatalogCategory) {
            if (oldItem.title != newItem.title) diff.add(ContentItemDiff.CatalogCategoryDiff.TITLE)
            if (oldItem.thumbnailUrl != newItem.thumbnailUrl || oldItem.defaultThumbnail != newItem.defaultThumbnail) {
                diff.add(ContentItemDiff.CatalogCategoryDiff.THUMBNAIL)
            }
            if (oldItem.contentItem.contentCount != newItem.contentItem.contentCount) {
                diff.add(ContentItemDiff.CatalogCategoryDiff.COURSES_COUNT)
            }
        }

        // For any other pair of row types the list stays empty.
        return diff
    }
}
