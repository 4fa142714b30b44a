/*
 * Stores the user's chat list in ObjectBox and serves it back as domain models. Direct and group
 * chats are kept in their own boxes, each with its last message stored apart and found by uid, and
 * group members in a member list per chat; older conversations live in their own box. Each
 * observer rebuilds its list from the boxes after any change of the boxes it watches and emits
 * only when the result differs. The save methods replace stored data inside one transaction each.
 */
package com.torleno.islearn.feature_messaging_impl.data.local

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreobjectbox.db.messaging.DbChatMessage
import com.torleno.islearn.coreobjectbox.db.messaging.DbChatMessage_
import com.torleno.islearn.coreobjectbox.db.messaging.conversation.DbConversationSummary
import com.torleno.islearn.coreobjectbox.db.messaging.conversation.DbConversationSummaryMessage
import com.torleno.islearn.coreobjectbox.db.messaging.conversation.DbConversationSummary_
import com.torleno.islearn.coreobjectbox.db.messaging.directChat.DbDirectChatSummary
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatMember
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatMemberList
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatMemberList_
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatMember_
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatSummary
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_common.legacy.ConversationId
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatSummary
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * The user's chat list kept on the device: the chats (direct and group) with their last messages,
 * and the older (v1) conversations.
 */
@FeatureScope
class ChatListRepository @Inject internal constructor(
    private val boxStore: BoxStore,
    private val mapper: ChatDbMapper,
    private val conversationMapper: ConversationDbMapper,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    /**
     * Being in the companion object, the lock is one for the whole process rather than one per
     * repository.
     */
    companion object {
        /**
         * Held while chats are loaded from the portal and stored, and while chats or messages are removed on the
         * device, so that a load begun before a removal does not store back what was removed.
         */
        val storeLock = Mutex()
    }

    /**
     * Boxes are opened lazily on first use, so constructing the repository touches no box.
     */
    private val mDirect by lazy { boxStore.boxFor<DbDirectChatSummary>() }
    private val mGroup by lazy { boxStore.boxFor<DbGroupChatSummary>() }
    private val mMessages by lazy { boxStore.boxFor<DbChatMessage>() }
    private val mMembers by lazy { boxStore.boxFor<DbGroupChatMember>() }
    private val mMemberLists by lazy { boxStore.boxFor<DbGroupChatMemberList>() }
    private val mConversations by lazy { boxStore.boxFor<DbConversationSummary>() }
    private val mConversationMessages by lazy { boxStore.boxFor<DbConversationSummaryMessage>() }

    /** The chats, the latest changed first. */
    fun observeChats(): Flow<List<Chat>> =
        changesOf(mDirect, mGroup, mMessages, mMembers, mMemberLists).map { getChats() }.distinctUntilChanged()
            .flowOn(coroutineContextProvider.io)

    /** The group chats and the older conversations, the latest changed first. */
    fun observeSummaries(): Flow<List<ChatSummary>> =
        changesOf(mGroup, mMessages, mMembers, mMemberLists, mConversations).map {
            (getChats().filter { it.type is Chat.Type.Group }.map(mapper::mapToSummary) + getConversations())
                .sortedByDescending { it.modifiedAt }
        }.distinctUntilChanged().flowOn(coroutineContextProvider.io)

    /** How many chats and conversations have unread messages. */
    fun observeUnreadCount(): Flow<Int> =
        changesOf(mDirect, mGroup, mConversations).map {
            // Counts chats, not messages: a chat with 5 unread and one with 2 give 2; every row of
            // each box is read on each change.
            mDirect.all.count { it.unreadMessagesCount > 0 } + mGroup.all.count { it.unreadMessagesCount > 0 } +
                mConversations.all.count { it.unreadMessagesCount > 0 }
        }.distinctUntilChanged().flowOn(coroutineContextProvider.io)

    /**
     * Runs its queries on the calling thread; the observers call it under flowOn(io).
     */
    fun getChats(): List<Chat> {
        // A direct chat whose last message id is null or not stored gets no last message.
        val direct = mDirect.all.map { mapper.mapToDomainChatAsDirect(it, lastMessage(it.lastMessageId)) }
        val group = mGroup.all.map { summary ->
            val list = mMemberLists.query().equal(DbGroupChatMemberList_.chatId, summary.uid).build().findFirst()
            val ids = list?.currentMemberIds.orEmpty()
            // Removed members are looked up too, while ids keeps only the current ones; an id with
            // no stored member is dropped, e.g. current [a, b] and removed [c] with no row for b
            // give members for a and c, and ids [a, b].
            val members = (ids + list?.deletedMemberIds.orEmpty()).mapNotNull { member(it) }
            mapper.mapToDomainChatAsGroup(summary, lastMessage(summary.lastMessageId), members, ids)
        }
        // Direct and group chats are merged and ordered by modifiedAt, newest first, whatever
        // their type.
        return (direct + group).sortedByDescending { it.modifiedAt }
    }

    fun getConversations(): List<ChatSummary.Conversation> = mConversations.all.map(conversationMapper::mapToDomain)

    /**
     * The first stored conversation with this participant, or null when there is none.
     */
    fun getConversation(participantId: EmployeeId): ChatSummary.Conversation? =
        mConversations.query().equal(DbConversationSummary_.participantUid, participantId.value).build().findFirst()
            ?.let(conversationMapper::mapToDomain)

    /** Replaces the stored chats with [chats] (messaging version 2). */
    suspend fun saveChats(chats: List<Chat>) = withContext(coroutineContextProvider.io) {
        // One transaction, so the removals and puts are committed together and observers see the
        // old list or the new one.
        boxStore.runInTx {
            val ids = chats.map { it.id.value }.toSet()
            // Rows whose uid is not among the new chats are removed from both boxes, e.g. stored
            // {A, B} and new [B, C] removes A, updates B and adds C.
            mDirect.remove(mDirect.all.filter { it.uid !in ids })
            mGroup.remove(mGroup.all.filter { it.uid !in ids })
            chats.forEach(::putChat)
        }
    }

    /** Replaces the stored group chats and conversations (messaging versions 0 and 1). */
    suspend fun saveSummaries(groupChats: List<ChatSummary.GroupChat>, conversations: List<ChatSummary.Conversation>) =
        withContext(coroutineContextProvider.io) {
            boxStore.runInTx {
                // Only group chats are replaced here; stored direct chats are left as they are.
                val ids = groupChats.map { it.id.value }.toSet()
                mGroup.remove(mGroup.all.filter { it.uid !in ids })
                // Summaries are turned into Chat first so putChat can reuse the same lookup by
                // uid.
                groupChats.forEach { putChat(mapper.mapToChat(it)) }
                putConversations(conversations)
            }
        }

    /** Replaces the stored older conversations. */
    suspend fun saveConversations(conversations: List<ChatSummary.Conversation>) =
        withContext(coroutineContextProvider.io) { boxStore.runInTx { putConversations(conversations) } }

    /**
     * Called only from inside runInTx, so clearing both conversation boxes and writing the new
     * list commit together; an empty list leaves no conversations.
     */
    private fun putConversations(conversations: List<ChatSummary.Conversation>) {
        mConversations.removeAll()
        mConversationMessages.removeAll()
        conversations.forEach { conversation ->
            val db = conversationMapper.mapToDb(conversation)
            // The conversation's last message is attached through its relation before the
            // conversation is put.
            db.lastMessage.target = conversationMapper.mapToDb(conversation.lastMessage)
            mConversations.put(db)
        }
    }

    /** Stores one chat as the list shows it; a group chat's members are kept as they are. */
    fun putChat(chat: Chat) {
        // Reuses the id of a stored row with the same uid, found by scanning all rows, so the put
        // overwrites it; otherwise id 0 makes ObjectBox add a new row. Each mapping that yields
        // null is skipped.
        mapper.mapToDbAsDirect(chat)?.let { db -> mDirect.put(db.apply { id = mDirect.all.find { it.uid == db.uid }?.id ?: 0 }) }
        mapper.mapToDbAsGroup(chat)?.let { db -> mGroup.put(db.apply { id = mGroup.all.find { it.uid == db.uid }?.id ?: 0 }) }
        chat.lastMessage?.let { message ->
            val db = mapper.mapToDbMessage(message, chat.id)
            // The message is matched by uid with a query and stored with the chat's id,
            // overwriting an earlier copy of the same message.
            mMessages.put(db.apply { id = mMessages.query().equal(DbChatMessage_.uid, db.uid).build().findFirst()?.id ?: 0 })
        }
    }

    /**
     * Not suspending: runs on the caller's thread, removing the chat from both chat boxes and its
     * member list in one transaction.
     */
    fun removeChat(chatId: ChatId) = boxStore.runInTx {
        mDirect.remove(mDirect.all.filter { it.uid == chatId.value })
        mGroup.remove(mGroup.all.filter { it.uid == chatId.value })
        mMemberLists.query().equal(DbGroupChatMemberList_.chatId, chatId.value).build().remove()
    }

    suspend fun deleteConversation(id: ConversationId) = withContext(coroutineContextProvider.io) {
        // Removes each stored conversation whose server id equals id.value; with no match nothing
        // is removed.
        mConversations.query().equal(DbConversationSummary_.serverId, id.value).build().remove()
    }

    /**
     * Runs on the caller's thread, unlike the suspending save methods, and empties the boxes in
     * one transaction.
     */
    fun clear() {
        boxStore.runInTx {
            mDirect.removeAll()
            mGroup.removeAll()
            mConversations.removeAll()
            mConversationMessages.removeAll()
        }
    }

    /**
     * Null when uid is null or no stored message has that uid.
     */
    private fun lastMessage(uid: String?) =
        uid?.let { mMessages.query().equal(DbChatMessage_.uid, it).build().findFirst() }?.let { mapper.mapToDomainMessage(it) }

    /**
     * The first stored member with this uid, or null.
     */
    private fun member(uid: String) = mMembers.query().equal(DbGroupChatMember_.uid, uid).build().findFirst()
}
