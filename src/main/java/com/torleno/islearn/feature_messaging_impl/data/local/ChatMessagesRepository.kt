/*
 * Keeps chat messages and their attachments in the ObjectBox store and lets callers read, page
 * through, update and delete them. A message refers to its attachments by uid in attachmentIds.
 * Every read therefore gathers attachment rows through attachmentsOf, and every removal goes
 * through remove, which deletes the message's attachments along with it. Writes run inside
 * boxStore.runInTx, mostly on the io context. removeMessages also holds
 * ChatListRepository.storeLock, the same lock ChatRepository.deleteChat takes. observeMessages
 * rebuilds a chat's list whenever changesOf emits for the message or attachment box.
 */
package com.torleno.islearn.feature_messaging_impl.data.local

import com.torleno.islearn.coreobjectbox.db.messaging.DbChatMessage
import com.torleno.islearn.coreobjectbox.db.messaging.DbChatMessage_
import com.torleno.islearn.coreobjectbox.db.messaging.DbMessageAttachment
import com.torleno.islearn.coreobjectbox.db.messaging.DbMessageAttachment_
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IChatMessagesRepository
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IClearMessagesRepository
import com.torleno.islearn.feature_messaging_impl.domain.models.AttachmentUrl
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The chats' messages and their attachments kept on the device.
 */
@FeatureScope
internal class ChatMessagesRepository @Inject constructor(
    private val boxStore: BoxStore,
    private val mapper: ChatDbMapper,
    private val coroutineContextProvider: CoroutineContextProvider,
) : IChatMessagesRepository, IClearMessagesRepository {

    private val mMessages by lazy { boxStore.boxFor<DbChatMessage>() }
    private val mAttachments by lazy { boxStore.boxFor<DbMessageAttachment>() }

    /**
     * The whole sorted list is queried and mapped again on each emission. distinctUntilChanged
     * then drops any result equal to the previous one, so a store change that leaves this chat's
     * list equal emits nothing.
     */
    override fun observeMessages(chatId: String): Flow<List<ChatMessage>> =
        changesOf(mMessages, mAttachments).map { getMessages(chatId) }.distinctUntilChanged().flowOn(coroutineContextProvider.io)

    /** The latest first. */
    fun getMessages(chatId: String): List<ChatMessage> =
        mMessages.query().equal(DbChatMessage_.chatId, chatId).build().find()
            .sortedByDescending { it.createdAt }
            .map { mapper.mapToDomainMessage(it, attachmentsOf(it)) }

    /**
     * Returns the id of the message PAGE_SIZE places further into the newest-first list, counting
     * from id, or from before the newest message when id is null. If that index runs past the end,
     * it returns the oldest message's id. For example, with 30 messages and id at index 19, index
     * 19 + PAGE_SIZE is checked; if that is past 29, the last message's id is returned.
     */
    override suspend fun getPageLastMessageId(chatId: String, id: ChatMessageId?): ChatMessageId? = withContext(coroutineContextProvider.io) {
        val messages = getMessages(chatId)
        // An empty chat has no page end, so the result is null rather than an index lookup.
        if (messages.isEmpty()) return@withContext null
        // -1 stands for "before the newest message", so -1 + PAGE_SIZE lands on the last message
        // of the first page.
        val from = id?.let { key -> messages.indexOfFirst { it.id == key } } ?: -1
        // An id that is no longer stored gives null instead of silently paging from the start.
        if (id != null && from < 0) return@withContext null
        messages.getOrNull(from + ChatGateway.PAGE_SIZE)?.id ?: messages.last().id
    }

    /**
     * Upserts every message by uid inside one transaction. A message with deletedAt set is removed
     * along with its attachments instead of being stored. chatId is written onto each stored
     * message through mapToDbMessage.
     */
    override suspend fun updateMessages(chatId: String, messages: List<ChatMessage>) = withContext(coroutineContextProvider.io) {
        boxStore.runInTx {
            messages.forEach { message ->
                val stored = findMessage(message.id.value)
                // An image's known address stays until the portal's attachments change.
                val imageUrls = stored?.attachmentIds.orEmpty().mapNotNull { findAttachment(it) }.associate { it.uid to it.imageUrl }
                // Known image URLs are collected before this check. A deleted message that was
                // never stored is simply skipped.
                if (message.deletedAt != null) {
                    stored?.let { remove(it) }
                    return@forEach
                }
                // Reusing the stored row id makes put overwrite the existing row; an id of 0 makes
                // ObjectBox insert a new one.
                mMessages.put(mapper.mapToDbMessage(message, ChatId(chatId)).apply { id = stored?.id ?: 0 })
                // When an incoming attachment has no imageUrl, the one stored under the same uid
                // before this update is kept. For example, null from the portal plus a stored URL
                // still writes the stored URL.
                message.attachments.forEach { attachment ->
                    val db = mapper.mapToDb(attachment, message.id.value, attachment.imageUrl ?: imageUrls[attachment.id.value])
                    // The same id reuse applies to attachments, which are looked up by their own
                    // uid rather than through the message.
                    mAttachments.put(db.apply { id = findAttachment(attachment.id.value)?.id ?: 0 })
                }
            }
        }
    }

    /**
     * Holding storeLock keeps this removal from interleaving with ChatRepository.deleteChat. Ids
     * that no longer resolve to a stored message are skipped.
     */
    override suspend fun removeMessages(chatId: String, messageIds: List<ChatMessageId>) = withContext(coroutineContextProvider.io) {
        ChatListRepository.storeLock.withLock { boxStore.runInTx { messageIds.mapNotNull { findMessage(it.value) }.forEach(::remove) } }
    }

    /**
     * Not suspending and not switched to io. ChatRepository.deleteChat calls it from inside its
     * own runInTx while holding storeLock.
     */
    fun removeChatMessages(chatId: String) = boxStore.runInTx {
        mMessages.query().equal(DbChatMessage_.chatId, chatId).build().find().forEach(::remove)
    }

    /**
     * Looks the message up by its uid, not by the ObjectBox row id.
     */
    override suspend fun getMessage(messageId: ChatMessageId): ChatMessage? = withContext(coroutineContextProvider.io) {
        findMessage(messageId.value)?.let { mapper.mapToDomainMessage(it, attachmentsOf(it)) }
    }

    /**
     * A null id gives null without running a query.
     */
    fun getLastMessage(messageId: String?): ChatMessage? =
        messageId?.let { findMessage(it) }?.let { mapper.mapToDomainMessage(it, attachmentsOf(it)) }

    /**
     * Only attachments already stored get a new URL; ids not found are ignored.
     */
    override suspend fun updateImageUrls(urls: List<AttachmentUrl>) = withContext(coroutineContextProvider.io) {
        boxStore.runInTx {
            // The row id is set on the copy so that put overwrites the existing attachment instead
            // of adding another.
            urls.forEach { url -> findAttachment(url.id.value)?.let { mAttachments.put(it.copy(imageUrl = url.url).apply { id = it.id }) } }
        }
    }

    /**
     * Empties both boxes in one transaction, for every chat at once.
     */
    override fun clearMessages() = boxStore.runInTx {
        mMessages.removeAll()
        mAttachments.removeAll()
    }

    /**
     * Attachment uids that no longer resolve are dropped, and a null list gives an empty result.
     */
    private fun attachmentsOf(message: DbChatMessage) = message.attachmentIds.orEmpty().mapNotNull { findAttachment(it) }

    /**
     * findFirst returns null when no row has this uid.
     */
    private fun findMessage(uid: String) = mMessages.query().equal(DbChatMessage_.uid, uid).build().findFirst()

    private fun findAttachment(uid: String) = mAttachments.query().equal(DbMessageAttachment_.uid, uid).build().findFirst()

    /**
     * Deletes the message's resolvable attachments before the message itself. Every caller in this
     * class runs it inside runInTx.
     */
    private fun remove(message: DbChatMessage) {
        attachmentsOf(message).forEach { mAttachments.remove(it) }
        mMessages.remove(message)
    }
}
