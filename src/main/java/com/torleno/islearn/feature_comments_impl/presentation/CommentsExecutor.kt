/*
 * Turns comment-screen actions into state results and one-off UI events for a screen listing
 * comments and their replies. execute routes each Action to a handler; handlers call reduce with
 * Result values to change CommentsState and event with Event values for keyboard, scrolling, menus
 * and errors. The CommentsCacheableCommentsSource obtained on Init is kept in mSource and used for
 * every network call, so Init must run before any other action has an effect. List refreshes start
 * flow collections in coroutineScope and return at once, so their success and error callbacks run
 * later, when results arrive.
 */
package com.torleno.islearn.feature_comments_impl.presentation

import com.torleno.islearn.core_ui_kit.view.MessageInputViewState.TitleMode
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_comments_api.CommentsOpenMode
import com.torleno.islearn.feature_comments_api.IReactionsVibrator
import com.torleno.islearn.feature_comments_api.data.CommentsResult
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.CommentList
import com.torleno.islearn.feature_comments_api.domain.model.ContentId
import com.torleno.islearn.feature_comments_api.domain.model.EmojiType
import com.torleno.islearn.feature_comments_api.domain.model.ReplyList
import com.torleno.islearn.feature_comments_impl.domain.CacheableCommentsSource
import com.torleno.islearn.feature_comments_impl.navigation.ICommentsNavigator
import com.torleno.islearn.feature_comments_impl.presentation.mapping.MenuActionMapper
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentAction
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentItem
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentItem.FirstLevelItem
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState.Page
import com.torleno.islearn.feature_comments_impl.presentation.state.ItemSummary.SelectMode
import com.torleno.islearn.feature_comments_impl.presentation.state.ListStateType
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Dependencies come in through the constructor; the only state the executor keeps itself is
 * mSource, and everything else is read fresh through getState.
 */
internal class CommentsExecutor @Inject constructor(
    private val navigator: ICommentsNavigator,
    private val reactionsVibrator: IReactionsVibrator,
    private val commentsSourceProvider: CommentsSourceProvider,
    private val menuActionMapper: MenuActionMapper
) : Executor<Action, CommentsState, Result, Event>() {
    companion object {
        /**
         * Time in milliseconds between asking the list to scroll to a comment and reading that
         * comment's rectangle for the overlay.
         */
        private const val SCROLL_DELAY = 200L
    }

    /**
     * Null until Init succeeds in fetching a source, and every handler that reaches the network
     * returns early while it is null.
     */
    private var mSource: CacheableCommentsSource? = null

    /**
     * Dispatches each Action to a handler; handlers take getState rather than a snapshot because
     * state changes between their own reduce calls.
     */
    override suspend fun execute(action: Action, getState: () -> CommentsState) {
        when (action) {
            is Action.SetScrollEnabled -> reduce(Result.SetScrollEnabled(action.isEnable))
            is Action.EnterAddMode -> {
                // The keyboard is hidden before the input is reset, and enterAddMode then decides
                // whether the input stays visible.
                event(Event.HideKeyboard)
                enterAddMode(getState)
            }

            is Action.EnterReplyMode -> enterReplyMode(
                commentId = action.id,
                titleUserName = action.titleUserName,
                inputUserName = action.inputUserName,
                getState = getState,
                rootCommentHasReplies = action.rootCommentHasReplies,
                authorDeleted = action.authorDeleted,
            )

            is Action.Init -> initState(action.contentId, getState)
            is Action.ShowMenu -> showMenu(action.id, getState)
            is Action.OpenPublicProfile -> navigator.openPublicProfile(action.employeeId)
            is Action.SaveCommentDraft -> reduce(Result.SaveCommentDraft(action.comment))
            is Action.OpenReplies -> {
                // Input visibility and the page switch are set before the replies are requested,
                // so the page shows at once and the items arrive once the flow emits.
                reduce(Result.SetInputVisible(action.isReplyEnabled))
                reduce(Result.OpenReplies(action.id, action.isReplyEnabled))
                refreshReplies(action.id, getState)
            }

            is Action.UpdateOverlaySelect -> {
                val state = getState()
                val items = when (state.currentPage) {
                    Page.Comments -> state.firstLevelListState.items
                    is Page.Replies -> state.secondLevelListState.items
                }
                // Searches whichever list the current page shows; indexOfFirst gives -1 when the
                // id is absent, and that value is sent as is.
                val indexToScroll = items.indexOfFirst { it.id == action.id }

                event(Event.ScrollToPositionImmediately(indexToScroll))
                // The rectangle is read only after the pause, so it reflects the row's position
                // after the scroll.
                delay(SCROLL_DELAY)
                event(Event.UpdateOverlaySelect(action.getRect()))
            }

            is Action.AddReaction -> addReaction(action.commentId, action.emoji, getState)
            is Action.DeleteReaction -> deleteReaction(action.commentId, action.oldEmoji, getState)
            is Action.ExecuteMenuAction -> executeMenuAction(action.action, getState)
            Action.Vibrate -> reactionsVibrator.vibrate()
            Action.Back -> back(getState)
            // Close carries the number of first-level items currently loaded.
            Action.Close -> event(Event.Close(getState().firstLevelListState.items.size))
            Action.HideOverlay -> reduce(Result.SetOverlayVisible(false))
            Action.ShowOverlay -> reduce(Result.SetOverlayVisible(true))
            Action.ShowKeyboard -> event(Event.ShowKeyboard)
            Action.SendMessage -> sendMessage(getState)
            Action.RefreshComments -> refreshCommentsList(getState)
            // Does nothing unless the replies page is open, because the root comment id comes from
            // that page.
            Action.RefreshReplies -> (getState().currentPage as? Page.Replies)?.let {
                refreshReplies(it.commentId, getState)
            }

            is Action.ShowReactionsPicker ->
                with(action) {
                    // The picker gets the comment's id, stats and rectangle before it is made
                    // visible.
                    event(Event.InitReactionsPicker(id, stats, commentRect))
                    reduce(
                        Result.SetReactionsPickerVisible(true)
                    )
                }

            Action.CloseReactionsPicker -> reduce(Result.SetReactionsPickerVisible(false))
        }
    }

    /**
     * Maps a context-menu choice to the same handlers the direct actions use; Like always adds a
     * HEART reaction, and a complaint is tied to both the comment and the screen's contentId.
     */
    private suspend fun executeMenuAction(action: CommentAction, getState: () -> CommentsState) {
        val commentId = action.commentId
        when (action) {
            is CommentAction.Like -> addReaction(commentId, EmojiType.HEART, getState)
            is CommentAction.Reply -> enterReplyModeFromMenu(commentId, getState)
            is CommentAction.Edit -> enterEditMode(commentId, getState)
            is CommentAction.OpenAuthorProfile -> navigator.openPublicProfile(action.authorId.id)
            is CommentAction.Complaint -> navigator.openComplaintCreation(
                ComplaintSource.Content.Comment(
                    contentId = commentId.id,
                    newsItemId = getState().contentId.id,
                )
            )

            is CommentAction.Delete -> deleteComment(commentId, getState)
        }
    }

    /**
     * On the comments page, back leaves Edit or Answer mode without leaving the screen, and
     * navigates back only in other modes. On the replies page it resets the input, refreshes the
     * first-level list and returns to the comments page.
     */
    private suspend fun back(getState: () -> CommentsState) {
        event(Event.HideKeyboard)
        when (getState().currentPage) {
            Page.Comments -> when (getState().messageInputViewState.titleMode) {
                TitleMode.Edit, is TitleMode.Answer -> enterAddMode(getState)
                else -> navigator.back()
            }

            is Page.Replies -> {
                // The input is shown whatever the replies page allowed, since the comments page
                // always accepts new comments.
                enterAddMode(getState)
                reduce(Result.SetInputVisible(true))
                refreshCommentsList(getState)
                reduce(Result.SetCurrentPage(Page.Comments))
            }
        }
    }

    /**
     * Resets the input to plain add mode: no title, no selection, empty text.
     */
    private suspend fun enterAddMode(getState: () -> CommentsState) {
        reduce(Result.UpdateInputMode(TitleMode.None))
        reduce(Result.ClearSelection(DeselectFilter.all))
        event(Event.SetInputText(""))
        // The input's visibility is decided after this pause from the page current at that moment:
        // always visible on the comments page, and on a replies page only when that page allows
        // replies.
        delay(100)
        val isReplyEnabled = when (val page = getState().currentPage) {
            Page.Comments -> true
            is Page.Replies -> page.isReplyEnabled
        }
        reduce(Result.SetInputVisible(isReplyEnabled))
    }

    /**
     * Prefills the input with the comment's current text and marks the comment with EDIT;
     * sendMessage later sees TitleMode.Edit and routes the text to editComment. An id missing from
     * the visible list does nothing.
     */
    private fun enterEditMode(commentId: CommentId, getState: () -> CommentsState) {
        val comment = findComment(commentId, getState) ?: return
        event(Event.SetInputText(comment.summary.text))
        event(Event.ShowKeyboard)
        reduce(Result.SetInputVisible(true))
        reduce(Result.ClearSelection(DeselectFilter.all))
        reduce(Result.SetCommentSelected(comment.id, SelectMode.EDIT))
        reduce(Result.UpdateInputMode(TitleMode.Edit))
    }

    /**
     * Builds reply-mode arguments from the comment itself.
     */
    private suspend fun enterReplyModeFromMenu(commentId: CommentId, getState: () -> CommentsState) {
        val comment = findComment(commentId, getState) ?: return
        val author = comment.summary.author
        // The title prefers the author's first name, then the login, then an empty string. The
        // input prefix uses only the first name, so an author with no first name gets no prefix.
        val titleUserName = author?.firstName ?: author?.login.orEmpty()
        val inputUserName = author?.firstName.orEmpty()
        // rootCommentHasReplies is true only for a first-level item with repliesCount above 0, so
        // a second-level item always takes the simple select path. A null author is treated as
        // deleted.
        enterReplyMode(
            commentId = comment.id,
            getState = getState,
            titleUserName = titleUserName,
            inputUserName = inputUserName,
            rootCommentHasReplies = (comment as? FirstLevelItem)?.repliesCount?.let { it > 0 }
                ?: false,
            authorDeleted = comment.summary.author == null,
        )
    }

    /**
     * Clears other selections, shows the input in Answer mode and prefills it.
     */
    private suspend fun enterReplyMode(
        commentId: CommentId,
        titleUserName: String,
        inputUserName: String,
        getState: () -> CommentsState,
        rootCommentHasReplies: Boolean,
        authorDeleted: Boolean,
    ) {
        reduce(Result.ClearSelection(DeselectFilter.all))
        reduce(Result.SetInputVisible(true))
        reduce(
            Result.UpdateInputMode(
                mode = TitleMode.Answer(userName = titleUserName),
            )
        )
        // With first name X the input starts as "X, "; a deleted author or a blank name leaves it
        // empty.
        event(
            Event.SetInputText(
                text = if (authorDeleted || inputUserName.isBlank()) "" else "$inputUserName, ",
            )
        )
        event(Event.ShowKeyboard)
        // When the comment already has replies, the replies page opens and the REPLY mark is set
        // once those replies load, because the list is rebuilt then. Otherwise the comment is
        // marked in the current list right away.
        if (rootCommentHasReplies) {
            refreshReplies(commentId, getState) {
                reduce(Result.SetCommentSelected(commentId, SelectMode.REPLY))
            }
            reduce(Result.OpenReplies(commentId, isReplyEnabled = true))
        } else {
            reduce(Result.SetCommentSelected(commentId, SelectMode.REPLY))
        }
        // The scroll target is looked up in whichever list the page shows after the reduce calls
        // above.
        val state = getState()
        val items = when (state.currentPage) {
            Page.Comments -> state.firstLevelListState.items
            is Page.Replies -> state.secondLevelListState.items
        }
        val indexToScroll = items.indexOfFirst { it.id == commentId }
        event(Event.ScrollToPositionWithDelay(indexToScroll))
    }

    /**
     * The trimmed input text goes to a handler chosen by title mode first and by page second.
     */
    private suspend fun sendMessage(getState: () -> CommentsState) {
        val state = getState()
        val text = state.messageInputViewState.comment.trim()
        when (state.messageInputViewState.titleMode) {
            // Edit and Answer use the comment stored in state; a null id makes the handler return
            // without sending.
            TitleMode.Edit -> editComment(state.editedComment?.id, text)
            is TitleMode.Answer -> addReply(state.replyToComment?.id, text, getState)
            else -> when (val page = state.currentPage) {
                Page.Comments -> addCommentary(text, getState)
                is Page.Replies -> addReply(page.commentId, text, getState)
            }
        }
    }

    /**
     * Opens the context menu for one comment, clearing selections with a narrower filter than
     * DeselectFilter.all.
     */
    private fun showMenu(id: CommentId, getState: () -> CommentsState) {
        reduce(Result.ClearSelection(DeselectFilter(true, false, false)))
        // A comment already marked for edit or reply keeps that mark instead of being switched to
        // SELECT.
        if (getState().editedComment?.id != id && getState().replyToComment?.id != id)
            reduce(Result.SetCommentSelected(id, SelectMode.SELECT))
        val comment = findComment(id, getState) ?: return
        event(Event.HideKeyboard)
        // Reactions count as disabled in the menu when no source is loaded.
        event(Event.OpenMenu(menuActionMapper.map(comment, mSource?.isReactionsEnabled ?: false)))
    }

    /**
     * Looks only at first-level items, so refreshReplies can find a root comment only while it is
     * in the first-level list.
     */
    private fun CommentsState.findCommentBy(id: CommentId) =
        firstLevelListState.items
            .filterIsInstance<FirstLevelItem>()
            .find { it.id == id }

    /**
     * Runs once: a non-empty contentId in state means init already happened and later Init actions
     * are ignored.
     */
    private suspend fun initState(contentId: String, getState: () -> CommentsState) {
        if (getState().contentId.id.isNotEmpty()) return
        reduceSuspend(Result.SetContentId(ContentId(contentId)))

        val source = commentsSourceProvider.get(ContentId(contentId))
        // Stored before the first refresh because refreshCommentsList reads mSource.
        mSource = source
        refreshCommentsList(getState, onSuccess = { comments ->
            if (source.openMode == CommentsOpenMode.ADD) {
                event(Event.ShowKeyboard)
            }
            val rootCommentId = source.rootCommentId
            val replyCommentId = source.replyCommentId
            if (rootCommentId != null && replyCommentId != null) {
                val comment = comments.comments.firstOrNull {
                    it.id == rootCommentId
                }
                // True only when the root comment is found and its summary says it is not deleted;
                // a missing comment or null summary gives false.
                val hasReplies = comment?.commentSummary?.isDeleted == false
                // The success callback of refreshCommentsList is not a suspend function, so a
                // coroutine is launched to call the suspending refreshRepliesAndScroll.
                coroutineScope.launch {
                    // Open the replies of the root comment the screen was opened for
                    if (hasReplies) {
                        refreshRepliesAndScroll(this@CommentsExecutor, rootCommentId, true, getState, source)
                    }
                }
            }
        })
    }

    /**
     * Each call starts another collection of observeComments in coroutineScope and returns without
     * waiting. Every emission goes through handleCommentsList together with the callbacks passed
     * in.
     */
    private suspend fun refreshCommentsList(
        getState: () -> CommentsState,
        onSuccess: (CommentList) -> Unit = {},
        onError: () -> Unit = {},
    ) {
        val source = mSource ?: return
        source.observeComments().onEach { result ->
            handleCommentsList(result, onSuccess, getState, onError)
        }.launchIn(coroutineScope)
    }

    /**
     * Loading is switched on before the network call and switched off either right away on error
     * or in the refresh callback after success. On success the input is cleared and the visible
     * list scrolls to its end.
     */
    private suspend fun addCommentary(text: String, getState: () -> CommentsState) {
        val source = mSource ?: return
        reduce(Result.SetInputLoading(true))
        val result = source.addComment(text = text)
        if (result is CommentsResult.Error) {
            reduce(Result.SetInputLoading(false))
            event(Event.ShowCommentSendError)
            return
        }
        refreshCommentsList(getState, {
            reduce(Result.SetInputLoading(false))
            event(Event.SetInputText(""))
            val index = when (getState().currentPage) {
                Page.Comments -> CommentsState.ListState.ListIndex.FIRST_LEVEL
                is Page.Replies -> CommentsState.ListState.ListIndex.SECOND_LEVEL
            }
            event(Event.ScrollToEnd(index))
        })
    }

    /**
     * Sends a reply and then shows the replies page of the thread the reply belongs to.
     */
    private suspend fun addReply(commentId: CommentId?, text: String, getState: () -> CommentsState) {
        if (commentId == null) return
        val source = mSource ?: return
        reduce(Result.SetInputLoading(true))
        val result = source.addReply(commentId = commentId, text = text)
        if (result is CommentsResult.Error) {
            reduce(Result.SetInputLoading(false))
            event(Event.ShowCommentSendError)
            return
        }
        // On the replies page the thread stays on the opened root. Replying to comment C from the
        // comments page opens C's replies, while replying inside root R's page keeps R.
        val commentIdAfterReply =
            (getState().currentPage as? Page.Replies)?.commentId ?: commentId
        // The replies page keeps its own reply permission; coming from the comments page, replies
        // are enabled.
        val isReplyEnabled = when (getState().currentPage) {
            Page.Comments -> true
            is Page.Replies -> (getState().currentPage as Page.Replies).isReplyEnabled
        }
        reduce(Result.UpdateInputMode(TitleMode.None))
        reduce(
            Result.OpenReplies(
                commentId = commentIdAfterReply,
                isReplyEnabled = isReplyEnabled,
            )
        )
        reduce(Result.SetInputVisible(isReplyEnabled))
        // Loading ends and the input clears only after the replies load; the list then scrolls to
        // its end.
        refreshReplies(commentIdAfterReply, getState) {
            reduce(Result.SetInputLoading(false))
            event(Event.SetInputText(""))
            val index = when (getState().currentPage) {
                Page.Comments -> CommentsState.ListState.ListIndex.FIRST_LEVEL
                is Page.Replies -> CommentsState.ListState.ListIndex.SECOND_LEVEL
            }
            event(Event.ScrollToEnd(index))
        }
    }

    /**
     * Deletes a comment and refreshes both lists; a failure only shows an error event.
     */
    private suspend fun deleteComment(commentId: CommentId, getState: () -> CommentsState) {
        val source = mSource ?: return
        // Captured before the network call so the result names the replies page that was open when
        // the delete started.
        val openedRootCommendId = when (getState().currentPage) {
            Page.Comments -> null
            is Page.Replies -> (getState().currentPage as Page.Replies).commentId
        }
        val result = source.deleteComment(commentId = commentId)
        if (result is CommentsResult.Error) {
            processError(result)
            return
        }
        // The removal is applied to state before either list is refreshed.
        reduceSuspend(Result.DeleteComment(commentId = commentId, rootCommentId = openedRootCommendId))
        val currentPage = getState().currentPage
        if (currentPage is Page.Replies) refreshReplies(currentPage.commentId, getState)
        refreshCommentsList(getState)
    }

    /**
     * On success the new text is written into the local item and the input returns to plain add
     * mode. On failure the list state shows an error instead of an error event.
     */
    private suspend fun editComment(commentId: CommentId?, text: String) {
        val source = mSource ?: return
        if (commentId == null) return
        reduce(Result.SetInputLoading(true))
        val result = source.editComment(commentId = commentId, text = text)
        if (result is CommentsResult.Success) {
            reduce(Result.UpdateCommentText(text = text, commentId = commentId))
            reduce(Result.UpdateInputMode(TitleMode.None))
            reduce(Result.SetInputLoading(false))
            reduce(Result.ClearSelection(DeselectFilter.all))
            event(Event.SetInputText(""))
        } else {
            // NO_INTERNET maps to INTERNET_ERROR, and every other outcome maps to SERVER_ERROR.
            val listStateType = when (result) {
                CommentsResult.Error.NO_INTERNET -> ListStateType.INTERNET_ERROR
                else -> ListStateType.SERVER_ERROR
            }
            reduce(Result.SetListStateType(listStateType))
            reduce(Result.SetInputLoading(false))
        }
    }

    /**
     * Adds a reaction optimistically: vibration, hiding the picker and setting the emoji in state
     * all happen before the network call.
     */
    private suspend fun addReaction(
        commentId: CommentId,
        emoji: EmojiType,
        getState: () -> CommentsState,
    ) {
        val source = mSource ?: return
        reactionsVibrator.vibrate()
        reduceSuspend(Result.SetReactionsPickerVisible(false))
        reduceSuspend(Result.SetReaction(id = commentId, reaction = emoji))
        val result = source.addReaction(commentId = commentId, emoji = emoji)
        // On failure the list is reloaded. If the reload succeeds, the error is reported; if it
        // fails too, the local reaction is cleared.
        if (result is CommentsResult.Error) refreshCommentsList(getState,
            onSuccess = { processError(result) },
            onError = { reduce(Result.SetReaction(id = commentId, reaction = null)) })
    }

    /**
     * Removes the reaction from state before the network call, and keeps the old emoji so it can
     * be restored.
     */
    private suspend fun deleteReaction(
        commentId: CommentId,
        emoji: EmojiType,
        getState: () -> CommentsState,
    ) {
        val source = mSource ?: return
        reduceSuspend(Result.SetReaction(id = commentId, reaction = null))
        val result = source.deleteReaction(commentId = commentId)
        // On the comments page a failure reloads the list and restores the old emoji if the reload
        // also fails. On the replies page it reloads replies and only reports the error.
        if (result is CommentsResult.Error) when (val page = getState().currentPage) {
            Page.Comments -> refreshCommentsList(getState,
                onSuccess = { processError(result) },
                onError = { reduce(Result.SetReaction(id = commentId, reaction = emoji)) })

            is Page.Replies -> refreshReplies(page.commentId, getState,
                onSuccess = { processError(result) })
        }
    }

    /**
     * Starts a collection of the root comment's replies in coroutineScope; each emission goes to
     * handleReplies along with the suspending onSuccess callback. Nothing starts without a source
     * or when the root id is not among first-level items.
     */
    internal suspend fun refreshReplies(
        commentId: CommentId,
        getState: () -> CommentsState,
        onSuccess: suspend (ReplyList) -> Unit = {},
    ) {
        val source = mSource ?: return
        // Lookup uses the first-level list, so a second-level id passed here ends the call
        // silently.
        val rootComment = getState().findCommentBy(commentId) ?: return
        source.observeReplies(rootComment.id).onEach { result ->
            handleReplies(rootComment, onSuccess, getState, result)
        }.launchIn(coroutineScope)
    }

    /**
     * Searches only the list for the current page, so a comment in the other list returns null.
     */
    private fun findComment(commentId: CommentId, getState: () -> CommentsState): CommentItem? {
        val state = getState()
        return when (state.currentPage) {
            Page.Comments -> state.firstLevelListState
            is Page.Replies -> state.secondLevelListState
        }.items.find { it.id == commentId }
    }

    /**
     * Maps each of the three shown error kinds to its own error event.
     */
    internal fun processError(error: CommentsResult.Error) {
        when (error) {
            CommentsResult.Error.NO_INTERNET -> event(Event.ShowNoInternetError)
            CommentsResult.Error.SERVER_ERROR -> event(Event.ShowsServerConnectionError)
            CommentsResult.Error.UNKNOWN -> event(Event.ShowUnknownError)
        }
    }
}
