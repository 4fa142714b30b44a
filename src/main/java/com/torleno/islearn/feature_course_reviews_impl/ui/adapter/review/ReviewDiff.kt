/*
 * Lists the review fields a diff can report as changed, one constant for each field.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui.adapter.review

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

enum class ReviewDiff : BaseDiff {
    AUTHOR,
    RATING,
    ADDITION_DATE,
    IS_EDITED,
    TEXT,
    COMMENTS_COUNT,
    IS_REPLY_ENABLED,
    SELECTION_TYPE
}
