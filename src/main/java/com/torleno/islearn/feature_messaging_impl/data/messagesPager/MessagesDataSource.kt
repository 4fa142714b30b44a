/*
 * Loads chat message pages of up to 30 for a pager and keeps the shared page token in step with
 * what has been loaded. For each request it reads the key from the previous page, asks the cache
 * handler for a cached boundary id and may set the token from it. It then fetches from the gateway
 * under ChatListRepository.storeLock. Successes are written through the cache handler, and some
 * errors become empty pages that carry a key to continue from.
 */
package com.torleno.islearn.feature_messaging_impl.data.messagesPager

import com.torleno.islearn.corefeature.pager.DataSource
import com.torleno.islearn.corefeature.pager.Page
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.data.local.ChatListRepository
import com.torleno.islearn.feature_messaging_impl.domain.MessagesParam
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway.IGetMessagesGateway
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId
import javax.inject.Inject
import kotlinx.coroutines.sync.withLock

class MessagesDataSource @Inject constructor(
    private val gateway: IGetMessagesGateway,
    private val paginationCacheHandler: IMessagesPaginationCacheHandler,
) : DataSource<MessagesParam?> {

    override
    /**
     * A null param fails at once with an Unknown error. The previous page's nextKey is the String
     * id returned by onSuccess or onError, so the first request runs with a null id.
     */
    suspend fun getNextPage(previousPage: Page?, param: MessagesParam?): DataSource.Result {
        if (param == null) return DataSource.Result.Error(ApiResult.ErrorType.Unknown)
        val chatId = param.chatId
        val lastMessageId = (previousPage?.nextKey as String?)?.let { ChatMessageId(it) }

        val prevPageLastMessageId =
            paginationCacheHandler.getPageLastMessageId(chatId, lastMessageId)
        // если предыдущая загрузка вернула неполную страницу сообщений
        val isEndOfList = previousPage != null && previousPage.value.count() < 30

        // The token is only set here when the cache returns a boundary id; otherwise it is left
        // for onSuccess or onError to set.
        prevPageLastMessageId?.let {
            val pageToken = if (isEndOfList) MessagesProvider.PageToken.EndOfList
            else MessagesProvider.PageToken.LastMessageId(it)

            paginationCacheHandler.setPageToken(pageToken)
        }

        // A page is loaded and stored under the chats' lock, as a removal on the device waits for it.
        return ChatListRepository.storeLock.withLock {
            val result = gateway.getNextPage(lastMessageId, param)

            // Both branches produce the DataSource.Result inside the lock, so the cache write in
            // onSuccess also happens while the lock is held.
            when(result) {
                is ApiResult.Success -> onSuccess(chatId, result)
                is ApiResult.Error -> onError(result, lastMessageId, prevPageLastMessageId)
            }
        }
    }

    private
    suspend fun onSuccess(
        chatId: String,
        success: ApiResult.Success<List<ChatMessage>>
    ): DataSource.Result {
        val messages = success.data
        // The id of the first message in the list becomes both the next key and the token; an
        // empty list gives null.
        val lastMessageId = messages.firstOrNull()?.id
        paginationCacheHandler.update(chatId, messages)

        // For example, 30 messages give LastMessageId(first id), while 29 messages or an empty
        // list give EndOfList. The !! holds because the null case is caught by the first operand.
        val isEndOfList = null == lastMessageId || messages.count() < 30
        val type = if (isEndOfList) MessagesProvider.PageToken.EndOfList
        else MessagesProvider.PageToken.LastMessageId(lastMessageId!!)
        paginationCacheHandler.setPageToken(type)

        // nextKey is the raw String value, which getNextPage casts back to a ChatMessageId on the
        // next call.
        return DataSource.Result.Success(messages, lastMessageId?.value)
    }

    private
    fun onError(
        result: ApiResult.Error<*>,
        prevLastMessageId: ChatMessageId?,
        nextLastMessageId: ChatMessageId?,
    ): DataSource.Result {
        // At the call site, the first id is the key the request used and the second is the id the
        // cache returned for it. With no cached id, the error is passed on. For example, key a
        // with cached b gives an empty Success whose next key is b and sets the token to b.
        return when {
            null == nextLastMessageId -> DataSource.Result.Error(result.errorType)
            // в случае ошибки для новой страницы надо словить nextLastMessageId и вернуть пустой список,
            // чтобы этот lastMessageId можно было использовать в последующих запросах
            null == prevLastMessageId || nextLastMessageId != prevLastMessageId -> {
                paginationCacheHandler.setPageToken(MessagesProvider.PageToken.LastMessageId(nextLastMessageId))
                DataSource.Result.Success(emptyList<ChatMessage>(), nextLastMessageId.value)
            }
            // иначе, это повторная ошибка и надо её отправить дальше
            else -> DataSource.Result.Error(result.errorType)
        }
    }
}
