/*
 * Holds the state of the comments screen: the content being discussed, which page is shown,
 * separate item lists for top-level comments and for replies, the message input and the picker and
 * overlay flags. The edited and replied-to comments are not stored as fields; each read derives
 * them from the list that the current page uses.
 */
package com.torleno.islearn.feature_comments_impl.presentation.state

import com.torleno.islearn.core_ui_kit.view.MessageInputViewState
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.ContentId

/**
 * The constructor is private, so this file builds the starting instance only through default().
 */
internal data class CommentsState private constructor(
    val contentId: ContentId,

    val currentPage: Page,

    val firstLevelListState: ListState,

    val secondLevelListState: ListState,

    val messageInputViewState: MessageInputViewState,

    val isReactionsPickerVisible: Boolean,

    val isOverlayVisible: Boolean,
) {

    val editedComment: CommentItem?
        get() = findSelection(ItemSummary.SelectMode.EDIT)

    val replyToComment: CommentItem?
        get() = findSelection(ItemSummary.SelectMode.REPLY)

    /**
     * Picks the list for the current page and returns the first item whose selectMode equals mode,
     * or null if none does. For example, on a Replies page an EDIT item in the first-level list is
     * ignored. If several items match, only the first is returned.
     */
    private fun findSelection(mode: ItemSummary.SelectMode): CommentItem? {
        val listState = when (currentPage) {
            Page.Comments ->
                firstLevelListState

            is Page.Replies ->
                secondLevelListState
        }

        return listState.items.find { item ->
            item.summary.selectMode == mode
        }
    }

    companion object {

        fun default() = CommentsState(
            contentId = ContentId(""),
            currentPage = Page.Comments,
            firstLevelListState = ListState.default(),
            secondLevelListState = ListState.default(),
            messageInputViewState = MessageInputViewState.default(),
            isReactionsPickerVisible = false,
            isOverlayVisible = false
        )
    }

    sealed interface Page {

        object Comments : Page

        data class Replies(
            val commentId: CommentId,
            val isReplyEnabled: Boolean,
        ) : Page
    }

    /**
     * One list's loading status, items and scroll flag. The same shape serves both comment levels.
     */
    internal data class ListState(
        val screenType: ListStateType,
        val items: List<CommentItem>,
        val isScrollEnabled: Boolean,
    ) {

        companion object {

            fun default() = ListState(
                screenType = ListStateType.INIT,
                items = emptyList(),
                isScrollEnabled = true
            )
        }

        enum class ListIndex {

            FIRST_LEVEL,
            SECOND_LEVEL
        }
    }
}
