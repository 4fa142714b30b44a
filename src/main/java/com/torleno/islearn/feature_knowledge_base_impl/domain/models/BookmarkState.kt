package com.torleno.islearn.feature_knowledge_base_impl.domain.models

/** Whether an item is among the user's bookmarks, and at which place. */
sealed interface BookmarkState {
    object Unmarked : BookmarkState
    data class Marked(val index: Int) : BookmarkState
}
