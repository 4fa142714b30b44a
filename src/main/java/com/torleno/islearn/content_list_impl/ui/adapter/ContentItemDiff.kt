/*
 * Defines two enums of diff markers, one for courses and one for catalog categories, both typed as
 * ContentItemDiff and so as BaseDiff.
 */
package com.torleno.islearn.content_list_impl.ui.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

interface ContentItemDiff : BaseDiff{
    enum class Course : ContentItemDiff {
        TEXT,
        PASSING_PROGRESS,
        OPENABLE,
        DELETED,
        RESTRICTION,
        COMPLETED_OR_LOCKED,
        SUBTITLE,
        LEARNING_TRACK_PROGRESS,
        RECOMMENDED,
        THUMBNAIL,
        IS_LAUNCH_BUTTON_VISIBLE;
    }

    enum class CatalogCategoryDiff : ContentItemDiff {
        TITLE,
        THUMBNAIL,
        COURSES_COUNT,
    }
}
