/*
 * Turns the chats kept on the device into the list the screen shows, and routes the user's taps to
 * other screens. The stored list and the search query are combined, so a change to either
 * refreshes the shared in-memory cache of chats and summaries, filters the rows by name and picks
 * the screen to show. Any true value from the foreground flow starts a refresh, and events from
 * the chat opener go to openChat. On a tablet, openChat sends the chat through the navigation
 * flow; otherwise it goes through the navigator. Conversation lookups read the cache that the
 * combine fills, so they find nothing before the first list arrives.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chatList

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_employee.presentation.mapNameToString
import com.torleno.islearn.coreui.DeviceTypeProvider
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_messaging_common.domain.IDirectChatScreenProvider
import com.torleno.islearn.feature_messaging_common.legacy.ConversationId
import com.torleno.islearn.feature_messaging_impl.data.ChatListInMemoryCache
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatSummary
import com.torleno.islearn.feature_messaging_impl.domain.useCase.DeleteConversationUseCase
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatListUseCase
import com.torleno.islearn.feature_messaging_impl.navigation.ChatScreen
import com.torleno.islearn.feature_messaging_impl.navigation.IChatNavigator
import com.torleno.islearn.feature_messaging_impl.navigation.ParticipantListScreen
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatType
import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ChatOpener
import com.torleno.islearn.feature_messaging_impl.ui.chatList.adapter.ChatItem
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The chat list: what the device keeps, reloaded from the portal whenever the app comes to the
 * foreground; searched by name; a chat opened from it, or from the new message and group chat
 * screens (through the chat opener), opens on top of it, or beside it on a tablet.
 */
internal class ChatListViewModel @Inject constructor(
    initialState: ChatListState,
    private val chatListProvider: ChatListProvider,
    foregroundFlow: Flow<Boolean>,
    private val deleteConversation: DeleteConversationUseCase,
    private val analyticsLogger: IAnalyticsLogger,
    private val navigator: IChatNavigator,
    private val chatListInMemoryCache: ChatListInMemoryCache,
    private val deviceTypeProvider: DeviceTypeProvider,
    private val chatOpener: ChatOpener,
    private val refreshChatList: RefreshChatListUseCase,
    private val directChatScreenProvider: IDirectChatScreenProvider,
) : SingleStateViewModel<ChatListState, ChatListEvent>(initialState) {

    /**
     * Starts blank, so the first combine keeps every row. closeSearch sets it back to blank, and
     * search sets it to the raw text typed.
     */
    private val mSearchQuery = kotlinx.coroutines.flow.MutableStateFlow("")
    /**
     * The single buffered slot lets tryEmit in openChat succeed without suspending while a
     * collector is busy. With no collector, or with the slot still full, that open is lost.
     */
    private val mNavigation = MutableSharedFlow<ChatListEvent.Navigation>(extraBufferCapacity = 1)

    /** Chats to open beside the list (on a tablet). */
    val navigation: Flow<ChatListEvent.Navigation> = mNavigation.asSharedFlow()

    init {
        // Runs again on every new list and on every query change. The cache is updated from the
        // full, unfiltered list before filtering, so conversation lookups see every chat even
        // while a search hides some rows.
        combine(chatListProvider.observe(), mSearchQuery) { list, query ->
            chatListInMemoryCache.updateChats(list.chats)
            chatListInMemoryCache.updateSummaries(list.summaries)
            // A blank query keeps all rows. Otherwise a row stays if its name contains the trimmed
            // query, ignoring case: " ann " matches "Joanna". The state still stores the query
            // untrimmed.
            val items = list.items.filter { query.isBlank() || it.name.contains(query.trim(), ignoreCase = true) }
            modifyState {
                it.copy(
                    items = items,
                    searchQuery = query,
                    screen = when {
                        // Rows that pass the filter always mean CONTENT. An empty result with a
                        // non-blank query means NO_SUCH_USERS rather than EMPTY.
                        items.isNotEmpty() -> ChatListState.Screen.CONTENT
                        query.isNotBlank() -> ChatListState.Screen.NO_SUCH_USERS
                        // While the screen is INIT and the stored list is empty, INIT is kept, so
                        // only refresh settles it into EMPTY. Once the screen has left INIT, an
                        // empty list with no query gives EMPTY.
                        it.screen == ChatListState.Screen.INIT && list.items.isEmpty() -> it.screen
                        else -> ChatListState.Screen.EMPTY
                    },
                )
            }
        }.launchIn(viewModelScope)
        // False values are dropped, so only a return to the foreground reloads the list.
        foregroundFlow.filter { it }.onEach { refresh() }.launchIn(viewModelScope)
        // The opener is reset before the chat is opened.
        chatOpener.event.onEach { event ->
            chatOpener.reset()
            when (event) {
                is ChatOpener.Event.OpenChat -> openChat(event.chatId, event.type)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Waits for the reload to finish. Then, only if no list has moved the screen out of INIT, it
     * picks EMPTY or CONTENT from the rows now in state. For example, if the reload ends and the
     * rows are still empty, the screen becomes EMPTY.
     */
    fun refresh() {
        viewModelScope.launch {
            refreshChatList()
            if (CurrentState.screen == ChatListState.Screen.INIT) {
                modifyState { it.copy(screen = if (it.items.isEmpty()) ChatListState.Screen.EMPTY else ChatListState.Screen.CONTENT) }
            }
        }
    }

    fun openSearch() = modifyState { it.copy(isSearchOpen = true) }

    /**
     * Clearing the query makes the combine run again, so the full list comes back as the search
     * closes.
     */
    fun closeSearch() {
        mSearchQuery.value = ""
        modifyState { it.copy(isSearchOpen = false) }
    }

    fun search(query: String) {
        mSearchQuery.value = query
    }

    fun openNewMessage() = navigator.openScreen(ParticipantListScreen)

    /**
     * The log records whether a search was active at the time of the tap. On a tablet, every open
     * goes out through the navigation flow unchanged. On a phone, a null id with a direct type
     * goes to the screen for that employee; every other case goes to ChatScreen, whose id is null
     * when chatId is.
     */
    fun openChat(chatId: ChatId?, type: ChatType) {
        analyticsLogger.log("isp_messaging_conversation_from_list") {
            putBoolean("is_after_search", mSearchQuery.value.isNotBlank())
        }
        when {
            deviceTypeProvider.isTablet -> mNavigation.tryEmit(ChatListEvent.Navigation.OpenChat(chatId, type))
            // A chat with an employee not started yet opens in the user's messaging version: the
            // older conversation before version 2.
            chatId == null && type is ChatType.Direct -> navigator.openScreen(directChatScreenProvider.getScreen(null, type.employee))
            else -> navigator.openScreen(ChatScreen(chatId = chatId?.value, chatType = type))
        }
    }

    fun openConversation(id: ConversationId) {
        // An id missing from the cached summaries does nothing.
        val conversation = conversation(id) ?: return
        navigator.openScreen(directChatScreenProvider.getScreen(null, conversation.participantInfo(), false))
    }

    fun openConversationActions(id: ConversationId) {
        // Shows the actions only for a conversation found in the cache.
        conversation(id)?.let { event(ChatListEvent.ShowActions(it)) }
    }

    fun askToDeleteConversation(summary: ChatSummary.Conversation) = event(ChatListEvent.ShowDeleteConfirmationDialog(summary))

    fun deleteConversation(summary: ChatSummary.Conversation) {
        // The wait dialog is shown before the call starts and hidden once the result comes back.
        // The result is passed on unchanged in ShowDeleteResult.
        modifyState { it.copy(isWaitDialogVisible = true) }
        viewModelScope.launch {
            val result = deleteConversation(summary.id)
            modifyState { it.copy(isWaitDialogVisible = false) }
            event(ChatListEvent.ShowDeleteResult(result))
        }
    }

    /**
     * Scans the cached summaries for a Conversation with this id and returns null when there is
     * none.
     */
    private fun conversation(id: ConversationId) =
        chatListInMemoryCache.summaries.value.filterIsInstance<ChatSummary.Conversation>().find { it.id == id }
}
