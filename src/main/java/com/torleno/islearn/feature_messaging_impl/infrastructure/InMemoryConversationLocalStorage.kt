/*
 * Keeps conversation summaries in memory as one list held by a BehaviorSubject. Reads take the
 * subject's current value, and every write replaces the whole list by emitting a new one, so
 * subscribers to getObservable and to the unread count get each new list. Until the first save or
 * clear, the subject holds no value: lookups return null, list reads return an empty list, and the
 * observables emit nothing.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure

import com.torleno.islearn.feature_messaging_impl.app.IConversationLocalStorage
import com.torleno.islearn.feature_messaging_impl.app.conversationList.ConversationSummary
import com.torleno.islearn.feature_messaging_impl.app.conversationList.IConversationListQueryService
import com.torleno.islearn.feature_messaging_impl.app.unreadConversation.IUnreadConversationCountQueryService
import com.torleno.islearn.feature_messaging_impl.domain.ConversationId
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantId

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

internal class InMemoryConversationLocalStorage :
    IConversationLocalStorage,
    IConversationListQueryService,
    IUnreadConversationCountQueryService {

    /**
     * Holds the latest list; BehaviorSubject replays it to each new subscriber.
     */
    private val mBuffer: BehaviorSubject<List<ConversationSummary>> = BehaviorSubject.create()

    override fun get(id: ParticipantId): ConversationSummary? {
        return mBuffer.value?.find { it.participantId == id }
    }

    override fun get(id: ConversationId): ConversationSummary? {
        return mBuffer.value?.find { it.id == id }
    }

    /**
     * Sorted ascending by last message date, so the oldest conversation comes first.
     */
    override fun getConversations(): List<ConversationSummary> {
        return mBuffer.value
            ?.sortedBy { it.lastMessage.date }
            ?: emptyList()
    }

    override fun getAll(): List<ConversationSummary> {
        return mBuffer.value ?: emptyList()
    }

    override fun getObservable(): Observable<List<ConversationSummary>> {
        return mBuffer
    }

    override fun save(conversations: List<ConversationSummary>) {
        mBuffer.onNext(conversations)
    }

    override fun remove(id: ConversationId) {
        // Returns without emitting when there is no list yet or the id is absent, so subscribers
        // never see an unchanged list.
        val buffer = mBuffer.value ?: return
        val item = buffer.find { it.id == id } ?: return
        val mutableBuffer = buffer.toMutableList()
        mutableBuffer.remove(item)

        mBuffer.onNext(mutableBuffer)
    }

    override fun clear() {
        Timber.d("Clear messaging local storage")
        mBuffer.onNext(emptyList())
    }

    override fun getUnreadConversationCountObservable(): Observable<Int> {
        // Counts conversations rather than messages: unread counts of 3, 0 and 1 give 2.
        return mBuffer.map { conversations ->
            conversations.count { it.unreadMessagesCount != 0 }
        }
    }
}
