/*
 * Holds what a content list screen displays: course tiles, learning tracks, layout and sort flags,
 * and an optional Parcelable tied to the learning tracks RecyclerView position.
 */
package com.torleno.islearn.corecontentui.ui

import android.os.Parcelable
import com.torleno.islearn.corecontentui.ui.fastadapter.CourseTileContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.ContentListLearningTrackViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.SortTypeViewState

class ContentListViewState(
    val courses: List<CourseTileContentListItem.State>,
    val learningTracks: List<ContentListLearningTrackViewState>,
    val isFirstItemAsBigTile: Boolean,
    val learningTracksRecyclerViewPosition: Parcelable?,
    val isCatalogCategories: Boolean,
    val sortType: SortTypeViewState,
    val hasCategoryCoursesLabel: Boolean,
) {
    /**
     * Computed on each read, so it always matches the current learningTracks list.
     */
    val hasLearningTracks
        get() = learningTracks.isNotEmpty()
}
