/*
 * Immutable snapshot of what the content list screen renders: legacy tracks, course tiles, layout
 * flags, the sort type and optional folder state.
 */
package com.torleno.islearn.contentlist.ui

import com.torleno.islearn.corecontentui.ui.fastadapter.CourseTileContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.ContentListLearningTrackViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.SortTypeViewState

data class ContentListViewState(
    val legacyLearningTracks: List<ContentListLearningTrackViewState>,
    val courses: List<CourseTileContentListItem.State>,
    val isFirstTileBig: Boolean,
    val isCatalogCategories: Boolean,
    val scrollListToItem: Long? = null,
    val folderViewState: FolderViewState?,
    val sortType: SortTypeViewState,
    val hasCatalogCoursesLabel: Boolean = false
) {
    /**
     * Only the two item lists are checked, so a state with flags, folder state or a sort type but
     * no tracks or courses still counts as empty.
     */
    fun isEmpty() = courses.isEmpty() && legacyLearningTracks.isEmpty()
}
