/*
 * Stores, observes and updates single chats, direct or group, together with group members. Chat
 * rows are read and written through a ChatListRepository built here; member rows and per-chat
 * member lists live in their own boxes. Message changes are handed to ChatMessagesRepository.
 * observe re-reads one chat whenever changesOf emits for the chat, message or member boxes. Writes
 * run on the io context inside runInTx, and deleteChat holds ChatListRepository.storeLock, as
 * ChatMessagesRepository.removeMessages does.
 */
package com.torleno.islearn.feature_messaging_impl.data.local

import com.torleno.islearn.coreobjectbox.db.messaging.DbChatMessage
import com.torleno.islearn.coreobjectbox.db.messaging.directChat.DbDirectChatSummary
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatMember
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatMemberList
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatMemberList_
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatMember_
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatSummary
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.IChatLocalStorage
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IAddMembersRepository
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IChatDeletionRepository
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IClearChatsRepository
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IObserveChatRepository
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatUpdates
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The chats kept on the device, one at a time: a chat with its members, as the chat and its info
 * screen show it.
 */
@FeatureScope
internal class ChatRepository @Inject constructor(
    private val boxStore: BoxStore,
    private val mapper: ChatDbMapper,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val userProvider: IUserProvider,
    private val messagesRepository: ChatMessagesRepository,
) : IObserveChatRepository, IChatLocalStorage, IAddMembersRepository, IChatDeletionRepository, IClearChatsRepository {

    /**
     * Built here rather than injected, with its own ConversationDbMapper. It uses the same
     * BoxStore, so it reads and writes the same rows as any other instance.
     */
    private val mList by lazy { ChatListRepository(boxStore, mapper, ConversationDbMapper(), coroutineContextProvider) }
    private val mDirect by lazy { boxStore.boxFor<DbDirectChatSummary>() }
    private val mGroup by lazy { boxStore.boxFor<DbGroupChatSummary>() }
    private val mMessages by lazy { boxStore.boxFor<DbChatMessage>() }
    private val mMembers by lazy { boxStore.boxFor<DbGroupChatMember>() }
    private val mMemberLists by lazy { boxStore.boxFor<DbGroupChatMemberList>() }

    /**
     * get scans the full chat list on each change. mapNotNull drops emissions while the chat is
     * missing, so a deleted chat simply stops emitting instead of sending null.
     */
    override fun observe(chatId: String): Flow<Chat> =
        changesOf(mDirect, mGroup, mMessages, mMembers, mMemberLists).mapNotNull { get(chatId) }.distinctUntilChanged()
            .flowOn(coroutineContextProvider.io)

    /**
     * Only the group, member and member-list boxes are watched, so message changes alone do not
     * re-run this query.
     */
    override fun observeMyGroupChats(): Flow<List<Chat>> =
        changesOf(mGroup, mMembers, mMemberLists).map {
            // Keeps group chats whose owner id equals the current user's uid. userProvider.user is
            // read on every emission, so a change of user shows up at the next store change.
            mList.getChats().filter { (it.type as? Chat.Type.Group)?.ownerId?.value == userProvider.user.uid?.value }
        }.distinctUntilChanged().flowOn(coroutineContextProvider.io)

    /**
     * Linear search over every stored chat; returns null when the id is unknown.
     */
    fun get(chatId: String): Chat? = mList.getChats().find { it.id.value == chatId }

    /** Stores a chat as the portal gave it (created, or found by its partner). */
    suspend fun saveChat(chat: Chat) = withContext(coroutineContextProvider.io) { boxStore.runInTx { mList.putChat(chat) } }

    /** Applies what changed in a chat, its messages included. */
    suspend fun updateChat(updates: ChatUpdates) = withContext(coroutineContextProvider.io) {
        // A chat not yet stored is built from the updates. A participant makes it direct;
        // otherwise it becomes a group with no members, no image, and empty text where the update
        // has no name or description.
        val chat = get(updates.id.value) ?: Chat(
            id = updates.id,
            unreadCount = updates.unreadCount,
            lastMessage = updates.lastMessage,
            modificationDate = updates.modifiedAt,
            createdAt = updates.modifiedAt,
            type = updates.participant?.let {
                Chat.Type.Direct(id = it.id, avatarUrl = it.avatarUrl, status = it.status, name = it.name, position = it.position)
            } ?: Chat.Type.Group(
                name = updates.name.orEmpty(),
                description = updates.description.orEmpty(),
                imageUrl = null,
                ownerId = updates.ownerId,
                membersCount = 0,
                members = emptyList(),
                isMy = updates.ownerId.value == userProvider.user.uid?.value,
            ),
        )
        run {
            // A group keeps its old name and description when the update has none, but always
            // takes the owner from the update and recomputes isMy. A direct chat changes only when
            // the update brings a participant.
            val type = when (val type = chat.type) {
                is Chat.Type.Group -> type.copy(
                    name = updates.name ?: type.name,
                    description = updates.description ?: type.description,
                    ownerId = updates.ownerId,
                    isMy = updates.ownerId.value == userProvider.user.uid?.value,
                )
                is Chat.Type.Direct -> updates.participant?.let {
                    type.copy(name = it.name, avatarUrl = it.avatarUrl, status = it.status, position = it.position)
                } ?: type
            }
            // The chat row is committed in this transaction before updateMessages writes the
            // messages in a separate one.
            boxStore.runInTx {
                mList.putChat(
                    chat.copy(
                        unreadCount = updates.unreadCount,
                        lastMessage = updates.lastMessage,
                        modificationDate = updates.modifiedAt,
                        type = type,
                    )
                )
            }
        }
        messagesRepository.updateMessages(updates.id.value, updates.updatedMessages)
    }

    /**
     * Upserts each member by uid, then records which ids are current for the chat and which given
     * members are not. For example, members A, B and C with actualMemberIds [A, B, D] give
     * deletedMemberIds [C] and membersCount 3.
     */
    override suspend fun updateMembers(chatId: ChatId, members: List<ChatMember>, actualMemberIds: List<String>) =
        withContext(coroutineContextProvider.io) {
            boxStore.runInTx {
                members.forEach { member ->
                    val db = mapper.mapToDbMember(member)
                    mMembers.put(db.apply { id = mMembers.query().equal(DbGroupChatMember_.uid, db.uid).build().findFirst()?.id ?: 0 })
                }
                // A chat with no member list yet gets a new one, which put inserts.
                val list = mMemberLists.query().equal(DbGroupChatMemberList_.chatId, chatId.value).build().findFirst()
                    ?: DbGroupChatMemberList(chatId = chatId.value)
                list.currentMemberIds = actualMemberIds
                // Replaces the previous deleted list rather than adding to it, so ids deleted
                // earlier drop out unless they are passed again.
                list.deletedMemberIds = members.map { it.id.value }.filter { it !in actualMemberIds }
                mMemberLists.put(list)
                // Loads every group row to find this chat. A chat not stored as a group gets no
                // count.
                mGroup.all.find { it.uid == chatId.value }?.let { mGroup.put(it.apply { membersCount = actualMemberIds.size }) }
            }
        }

    /** Members of [chatId] known on the device, by their ids. */
    fun knownMemberIds(chatId: ChatId): List<String> =
        mMemberLists.query().equal(DbGroupChatMemberList_.chatId, chatId.value).build().findFirst()
            ?.let { it.currentMemberIds.orEmpty() + it.deletedMemberIds.orEmpty() }.orEmpty()

    /**
     * Removes the chat and all of its messages in one transaction under storeLock, so
     * ChatMessagesRepository.removeMessages cannot run between the two steps.
     */
    override suspend fun deleteChat(chatId: ChatId) = withContext(coroutineContextProvider.io) {
        ChatListRepository.storeLock.withLock {
            boxStore.runInTx {
                mList.removeChat(chatId)
                messagesRepository.removeChatMessages(chatId.value)
            }
        }
    }

    override suspend fun removeMessages(chatId: ChatId, messageIds: List<ChatMessageId>) =
        messagesRepository.removeMessages(chatId.value, messageIds)

    /**
     * Messages are left in place here; ChatMessagesRepository.clearMessages empties their boxes.
     */
    override fun clearChats() {
        boxStore.runInTx {
            mDirect.removeAll()
            mGroup.removeAll()
            mMembers.removeAll()
            mMemberLists.removeAll()
        }
    }
}
