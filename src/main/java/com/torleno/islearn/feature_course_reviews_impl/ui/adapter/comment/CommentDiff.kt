/*
 * Names each comment field that can change on its own, so a view holder can rebind just that part.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui.adapter.comment

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

internal enum class CommentDiff : BaseDiff {
    AUTHOR,
    AUTHOR_TO_REPLY,
    ADDITION_DATE,
    IS_EDITED,
    IS_DELETED,
    TEXT,
    IS_REPLY_ENABLED,
    IS_INSTRUCTOR,
    SELECTION_TYPE,
}
