/*
 * Payload keys that name which part of a comment changed, so a holder can rebind only that part.
 * SummaryDiff covers fields shared by all comments, and the other two enums cover top-level and
 * reply fields.
 */
package com.torleno.islearn.feature_comments_impl.ui.listAdapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

internal sealed interface CommentaryDiff : BaseDiff {
    enum class SummaryDiff : CommentaryDiff {
        TEXT,
        IS_DELETED,
        IS_EDITED,
        ADDITION_DATE,
        REACTIONS,
        IS_SELECTED,
        USER_REACTION,
        IS_REPLY_ENABLED,
        AUTHOR,
    }

    enum class FirstLevelDiff : CommentaryDiff {
        REPLIES_COUNT,
    }

    enum class SecondLevelDiff : CommentaryDiff {
        REPLY_TO_AUTHOR_NAME
    }
}
