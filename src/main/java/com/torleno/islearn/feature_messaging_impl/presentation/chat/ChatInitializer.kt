/*
 * Ties one chat screen to its data in actorScope and reports everything through the callback. init
 * starts three collectors, for pager data, realtime refresh news and foreground changes. It then
 * opens the chat by id, or, for a direct chat known only by its employee, first fetches the
 * participant info to learn the chat id. open records the id, observes the chat and its stored
 * messages, and refreshes the chat and then its first page. The realtime and foreground collectors
 * refresh whichever chat mChatId holds when they fire.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat

import com.torleno.islearn.corefeature.pager.Pager
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_impl.domain.MessagesParam
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.IMessagesProvider
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IObserveChatRepository
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.realtime.GroupChatRealtimeEventHandler
import com.torleno.islearn.feature_messaging_impl.domain.realtime.MessagingEvent
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetParticipantInfoUseCase
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatUseCase
import com.torleno.islearn.feature_messaging_impl.presentation.ScreenType
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opens a chat: finds the direct chat with an employee where only the employee is known, then
 * shows the chat and its messages as the device keeps them, loads it and its first page from the
 * portal, and reloads it on the realtime server's news of it and when the app comes back.
 */
class ChatInitializer @AssistedInject constructor(
    @Assisted private val actorScope: CoroutineScope,
    @Assisted private val messagesPager: Pager,
    @Assisted private val callback: ICallback,
    private val repository: IObserveChatRepository,
    private val refreshChatUseCase: RefreshChatUseCase,
    private val messagesProvider: IMessagesProvider,
    private val realtimeEventHandler: GroupChatRealtimeEventHandler,
    private val foregroundStateFlow: Flow<Boolean>,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val getParticipantInfoUseCase: GetParticipantInfoUseCase,
) {
    interface ICallback {
        fun onResult(result: ChatResult)

        fun onEvent(event: ChatEvent)

        /** The chat [chatId] is open (found or created). */
        fun onChatOpened(chatId: ChatId)
    }

    /**
     * Null until open runs, so the realtime and foreground triggers refresh nothing before a chat
     * is open.
     */
    private var mChatId: ChatId? = null

    fun init(chatId: ChatId?, type: ChatType) = actorScope.launch {
        messagesPager.pagerData.onEach { callback.onResult(ChatResult.SetPagerData(it)) }.launchIn(actorScope)
        // Only refresh news for the open chat passes; with no chat open none does, even events
        // that give a null chat id.
        realtimeEventHandler.messagingEventFlow
            .filter { (it as? MessagingEvent.RefreshChat)?.chatId == mChatId && mChatId != null }
            .onEach { mChatId?.let { refresh(it) } }
            .launchIn(actorScope)
        // drop(1) skips the first value collected, so only later true values, such as returning to
        // the foreground, cause a refresh.
        foregroundStateFlow.drop(1).filter { it }.onEach { mChatId?.let { refresh(it) } }.launchIn(actorScope)
        // With neither an id nor a direct type there is nothing to open, so the server error
        // screen shows.
        when {
            chatId != null -> open(chatId)
            type is ChatType.Direct -> {
                callback.onResult(ChatResult.SetEmployee(null, type.employee))
                // The employee shows at once with no chat id. The participant info is fetched on
                // the io context and is a pair whose second part is the chat id; an error picks
                // the no-internet or server error screen.
                when (val info = withContext(coroutineContextProvider.io) { getParticipantInfoUseCase(type.employee.id) }) {
                    is ApiResult.Success -> {
                        callback.onResult(ChatResult.SetEmployee(info.data.second, info.data.first))
                        // A null chat id means no chat exists yet, so content shows without one.
                        // If the callback's handler already opened the chat on that SetEmployee,
                        // as the chat executor does, this open returns at once because mChatId
                        // matches.
                        info.data.second?.let { open(it) } ?: callback.onResult(ChatResult.SetScreenType(ScreenType.CONTENT))
                    }
                    is ApiResult.Error -> callback.onResult(ChatResult.SetScreenType(info.errorType.screenType()))
                }
            }
            else -> callback.onResult(ChatResult.SetScreenType(ScreenType.SERVER_ERROR))
        }
    }

    /** Shows the chat [chatId] (one just made by sending the first message included). */
    fun open(chatId: ChatId) {
        // Opening the same id again does nothing, so subscriptions are made once per id.
        if (mChatId == chatId) return
        mChatId = chatId
        callback.onResult(ChatResult.SetId(chatId))
        callback.onChatOpened(chatId)
        repository.observe(chatId.value).onEach { callback.onResult(ChatResult.SetChat(it)) }.launchIn(actorScope)
        actorScope.launch {
            messagesProvider.observe(chatId.value).collect { (token, messages) ->
                callback.onResult(ChatResult.SetMessages(messages, token))
            }
        }
        // The screen type follows the chat refresh only; the first page is requested after it.
        actorScope.launch {
            refresh(chatId)
            messagesPager.refresh(MessagesParam(chatId.value))
        }
    }

    private suspend fun refresh(chatId: ChatId) {
        val result = refreshChatUseCase(chatId)
        callback.onResult(ChatResult.SetScreenType(if (result is ApiResult.Error) result.errorType.screenType() else ScreenType.CONTENT))
    }

    private fun ApiResult.ErrorType.screenType() =
        if (this == ApiResult.ErrorType.NoInternet) ScreenType.NO_INTERNET else ScreenType.SERVER_ERROR
}
