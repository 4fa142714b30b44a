/*
 * Holds one page token and serves cached chat messages trimmed to the pages loaded so far. The
 * cache-handler methods forward boundary lookups and message writes to the repository and replace
 * the token. observe combines the repository's message flow with the token, so each change to
 * either emits a trimmed list paired with the token that produced it.
 */
package com.torleno.islearn.feature_messaging_impl.data.messagesPager

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.IMessagesProvider
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IChatMessagesRepository
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

@FeatureScope
class MessagesProvider @Inject constructor(
    private val repository: IChatMessagesRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) : IMessagesPaginationCacheHandler, IMessagesProvider {

    // Empty - просто дождаться пока закэшируется данные первой страницы,
    // которая инициируется при включении паджинатора
    // если в кэше сообщение отсутствует, значит это конец списка сообщений
    // иначе по id последнего сообщения требуется определять последнюю страницу,
    // чтобы в UI не показывать накопленную историю сообщения в кэше
    private val mPageToken = MutableStateFlow<PageToken>(PageToken.Empty)

    override suspend fun observe(chatId: String): Flow<Pair<PageToken, List<ChatMessage>>> =
        repository.observeMessages(chatId)
            .combine(mPageToken) { items, pageToken ->
                val items =
                    when (pageToken) {
                        // Empty shows at most 30 cached messages, the same count the data source
                        // uses as its page size.
                        PageToken.Empty -> items.take(30)
                        PageToken.EndOfList -> items
                        is PageToken.LastMessageId -> {
                            if (items.isEmpty()) items
                            else {
                                // indexOfFirst gives -1 when the id is not cached, and coercing to
                                // 0 keeps just the first message. For example, items m1, m2, m3
                                // with token id m2 give index 1 and the list m1, m2.
                                val index =
                                    items.indexOfFirst { it.id == pageToken.id }.coerceAtLeast(0)
                                runCatching { items.slice(0..index) }.getOrDefault(emptyList())
                            }
                        }
                    }
                pageToken to items
            }
            .flowOn(coroutineContextProvider.io)
            .distinctUntilChanged()

    override
    suspend fun getPageLastMessageId(chatId: String, id: ChatMessageId?): ChatMessageId? =
        repository.getPageLastMessageId(chatId, id)

    override
    fun setPageToken(token: PageToken) {
        // StateFlow ignores a value equal to the current one, so setting the same token again
        // emits nothing new.
        mPageToken.value = token
    }

    override
    suspend fun update(chatId: String, messages: List<ChatMessage>) {
        repository.updateMessages(chatId, messages)
    }

    /**
     * Empty applies before any page is known, EndOfList once the last page has loaded, and
     * LastMessageId cuts the list at that id.
     */
    sealed interface PageToken {
        object Empty : PageToken
        object EndOfList : PageToken
        data class LastMessageId(val id: ChatMessageId) : PageToken
    }
}
