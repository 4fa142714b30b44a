package com.torleno.islearn.feature_messaging_impl.infrastructure

import com.torleno.islearn.coreobjectbox.db.messaging.DbConversationSummary
import com.torleno.islearn.coreobjectbox.db.messaging.DbConversationSummaryMessage
import com.torleno.islearn.coreobjectbox.db.messaging.DbConversationSummary_
import com.torleno.islearn.coreobjectbox.db.messaging.DbParticipantStatus
import com.torleno.islearn.coreobjectbox.extensions.asRxObservable
import com.torleno.islearn.coreobjectbox.extensions.find
import com.torleno.islearn.feature_messaging_impl.app.IConversationLocalStorage
import com.torleno.islearn.feature_messaging_impl.app.conversationList.ConversationSummary
import com.torleno.islearn.feature_messaging_impl.app.conversationList.ConversationSummaryMessage
import com.torleno.islearn.feature_messaging_impl.app.unreadConversation.IUnreadConversationCountQueryService
import com.torleno.islearn.feature_messaging_impl.domain.ConversationId
import com.torleno.islearn.feature_messaging_impl.domain.MessageId
import com.torleno.islearn.feature_messaging_impl.domain.MessageText
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantId
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantStatus

import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.rx.RxQuery
import io.reactivex.Observable

internal class ObjectBoxConversationLocalStorage(
    private val boxStore: BoxStore,
) : IConversationLocalStorage, IUnreadConversationCountQueryService {

    private val mConversationBox = boxStore.boxFor<DbConversationSummary>()

    override fun getAll(): List<ConversationSummary> {
        return mConversationBox.all.map { it.asDomainModel() }
    }

    override fun getObservable(): Observable<List<ConversationSummary>> {
        return RxQuery.observable(mConversationBox.query().build())
            .map { conversationList ->
                conversationList.map { it.asDomainModel() }
            }
    }

    override fun get(id: ConversationId): ConversationSummary? {
        return mConversationBox.find(DbConversationSummary_.serverId, id.value).firstOrNull()?.asDomainModel()
    }

    override fun get(id: ParticipantId): ConversationSummary? {
        return mConversationBox.find(DbConversationSummary_.participantUid, id.value).firstOrNull()?.asDomainModel()
    }

    // Replaces all stored conversations with the given list in one transaction.
    override fun save(conversations: List<ConversationSummary>) {
        boxStore.runInTx {
            mConversationBox.removeAll()
            mConversationBox.put(conversations.map { it.asBoxModel() })
        }
    }

    override fun remove(id: ConversationId) {
        boxStore.runInTx {
            val deleteConversation = mConversationBox.find(DbConversationSummary_.serverId, id.value).firstOrNull()
            if (deleteConversation != null) {
                mConversationBox.remove(deleteConversation)
            }
        }
    }

    override fun getUnreadConversationCountObservable(): Observable<Int> {
        return mConversationBox.query().build().asRxObservable().map { conversations ->
            conversations.count { it.unreadMessagesCount > 0 }
        }
    }

    override fun clear() {
        mConversationBox.removeAll()
    }

    private fun ConversationSummary.asBoxModel(): DbConversationSummary {
        return DbConversationSummary(
            serverId = id.value,
            participantStatus = participantStatus.asBoxModel(),
            name = name,
            participantUid = participantId.value,
            unreadMessagesCount = unreadMessagesCount,
            avatarURL = avatarURL,
            modificationTime = modificationTime,
        ).also {
            it.lastMessage.target = lastMessage.asBoxModel()
        }
    }

    private fun ConversationSummaryMessage.asBoxModel(): DbConversationSummaryMessage {
        return DbConversationSummaryMessage(
            serverId = id.value,
            senderUid = senderId.value,
            text = text?.value,
            date = date,
            hasAttachments = hasAttachments,
        )
    }

    private fun DbConversationSummary.asDomainModel(): ConversationSummary {
        return ConversationSummary(
            id = ConversationId(serverId),
            lastMessage = lastMessage.target.asDomainModel(),
            participantId = ParticipantId(participantUid),
            participantStatus = participantStatus.asDomainModel(),
            name = name,
            unreadMessagesCount = unreadMessagesCount,
            avatarURL = avatarURL,
            modificationTime = modificationTime
        )
    }

    private fun DbParticipantStatus.asDomainModel(): ParticipantStatus {
        return when (this) {
            DbParticipantStatus.ACTIVE -> ParticipantStatus.ACTIVE
            DbParticipantStatus.INACTIVE -> ParticipantStatus.INACTIVE
            DbParticipantStatus.NOT_AVAILABLE -> ParticipantStatus.NOT_AVAILABLE
            DbParticipantStatus.DELETED -> ParticipantStatus.DELETED
        }
    }

    private fun DbConversationSummaryMessage.asDomainModel(): ConversationSummaryMessage {
        return ConversationSummaryMessage(
            id = MessageId(serverId),
            text = text?.let { MessageText(it) },
            date = date,
            senderId = ParticipantId(senderUid),
            hasAttachments = hasAttachments
        )
    }

    private fun ParticipantStatus.asBoxModel(): DbParticipantStatus {
        return when (this) {
            ParticipantStatus.ACTIVE -> DbParticipantStatus.ACTIVE
            ParticipantStatus.INACTIVE -> DbParticipantStatus.INACTIVE
            ParticipantStatus.NOT_AVAILABLE -> DbParticipantStatus.NOT_AVAILABLE
            ParticipantStatus.DELETED -> DbParticipantStatus.DELETED
        }
    }

}
