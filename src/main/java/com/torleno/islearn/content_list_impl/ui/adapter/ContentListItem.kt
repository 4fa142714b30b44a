/*
 * Models the rows of the content list as a sealed hierarchy, and each subclass passes a fixed view
 * type code to BaseAdapterItem. Because the class is sealed, a when over its subclasses can be
 * exhaustive, and the span-size lookup relies on this. Two of the rows carry no data and are
 * singletons. The other three are data classes, so their equality compares every constructor
 * field.
 */
package com.torleno.islearn.content_list_impl.ui.adapter

import com.torleno.islearn.content_list_impl.presentation.UIContentListItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontentui.DefaultThumbnail
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.LearningTrackProgressViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.PassingProgressViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.StatusIconViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.StatusViewState
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_content_list_api.IBaseContentUiItem

sealed class ContentListItem(
    type: Int,
) : BaseAdapterItem(type), IBaseContentUiItem {

    companion object {
        const val CATALOG_CATEGORY = 0
        const val COURSE = 1
        const val RECENTLY_VIEWED_COURSE = 2
        /**
         * Evaluates to 0 + 1 + 2 = 3, which keeps it distinct from the other codes 0, 1, 2 and 4.
         */
        const val CATALOG_COURSES_LABEL = CATALOG_CATEGORY + COURSE + RECENTLY_VIEWED_COURSE
        const val PULSE = 4
    }

    object Pulse : ContentListItem(PULSE)

    object CatalogCoursesLabel : ContentListItem(CATALOG_COURSES_LABEL)
    data class CatalogCategory(
        val categoryId: Long,
        val title: String,
        val defaultThumbnail: DefaultThumbnail,
        val thumbnailUrl: String?,
        val contentItem: UserContentItem,
    ) : ContentListItem(CATALOG_CATEGORY)

    data class RecentlyViewedCourse(
        val uiItem: UIContentListItem,
        val isLearningTracksEnabled: Boolean,
        val passingProgressViewState: PassingProgressViewState,
        val statusViewState: StatusViewState,
        val statusIconViewState: StatusIconViewState,
        val learningTrackProgress: LearningTrackProgressViewState?,
        val subtitle: String,
    ) : ContentListItem(RECENTLY_VIEWED_COURSE)

    /**
     * Has the same fields as RecentlyViewedCourse plus averageRating and isLaunchButtonVisible,
     * but reports the COURSE code, so the two are separate view types.
     */
    data class Course(
        val uiItem: UIContentListItem,
        val isLearningTracksEnabled: Boolean,
        val passingProgressViewState: PassingProgressViewState,
        val statusViewState: StatusViewState,
        val statusIconViewState: StatusIconViewState,
        val learningTrackProgress: LearningTrackProgressViewState?,
        val subtitle: String,
        val averageRating: Float,
        val isLaunchButtonVisible: Boolean,
    ) : ContentListItem(COURSE)
}
