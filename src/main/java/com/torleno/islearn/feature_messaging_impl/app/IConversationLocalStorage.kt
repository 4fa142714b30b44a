/*
 * Contract for a local store of conversation summaries. It saves a list, looks summaries up by
 * conversation or participant id, removes them, clears them, and exposes all of them as a list or
 * an Rx Observable.
 */
package com.torleno.islearn.feature_messaging_impl.app

import com.torleno.islearn.feature_messaging_impl.app.conversationList.ConversationSummary
import com.torleno.islearn.feature_messaging_impl.domain.ConversationId
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantId

import io.reactivex.Observable

interface IConversationLocalStorage {
    fun save(conversations: List<ConversationSummary>)

    /**
     * A null result means no summary is stored for that id.
     */
    fun get(id: ConversationId): ConversationSummary?

    fun get(id: ParticipantId): ConversationSummary?

    fun getAll(): List<ConversationSummary>

    fun getObservable(): Observable<List<ConversationSummary>>

    fun remove(id: ConversationId)

    fun clear()
}
