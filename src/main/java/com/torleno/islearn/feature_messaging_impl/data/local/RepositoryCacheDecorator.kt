package com.torleno.islearn.feature_messaging_impl.data.local

import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IObserveChatRepository
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import ispring.islearn.core_dagger2.FeatureScope
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Reads chats through the repository and keeps the last one read of each, so that a screen opened
 * again shows it at once.
 */
@FeatureScope
internal class RepositoryCacheDecorator @Inject constructor(
    private val repository: IObserveChatRepository,
) : IObserveChatRepository by repository {

    private val mChats = ConcurrentHashMap<String, Chat>()

    override fun observe(chatId: String): Flow<Chat> =
        repository.observe(chatId)
            .onEach { mChats[chatId] = it }
            .onStart { mChats[chatId]?.let { emit(it) } }
            .distinctUntilChanged()
}
