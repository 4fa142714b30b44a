/*
 * An immutable snapshot of the legacy content list screen. It holds learning tracks, course tiles
 * and layout flags, plus optional scroll target, folder state and saved track list position. Two
 * derived flags summarize the lists.
 */
package com.torleno.islearn.content_list_impl.ui.legacy

import android.os.Parcelable

import com.torleno.islearn.content_list_impl.ui.adapter.legacy.CourseTileContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.ContentListLearningTrackViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.SortTypeViewState
import com.torleno.islearn.feature_content_list_impl.ui.legacy.FolderViewState

data class LegacyContentListViewState(
    val learningTracks: List<ContentListLearningTrackViewState>,
    val courses: List<CourseTileContentListItem.State>,
    val isFirstTileBig: Boolean,
    val isCatalogCategories: Boolean,
    val scrollListToItem: Long? = null,
    val folderViewState: FolderViewState? = null,
    val sortType: SortTypeViewState,
    val hasCatalogCoursesLabel: Boolean = false,

    val learningTracksRecyclerViewPosition: Parcelable? = null,
) {

    /**
     * True only when both lists are empty. Learning tracks alone make the state non-empty.
     */
    val isEmpty: Boolean
        get() = courses.isEmpty() && learningTracks.isEmpty()

    val hasLearningTracks: Boolean
        get() = learningTracks.isNotEmpty()
}
