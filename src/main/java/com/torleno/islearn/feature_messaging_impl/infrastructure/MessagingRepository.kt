/*
 * Coordinates conversation data between a remote gateway and local storage. Synchronizing,
 * deleting, updating and clearing all run under one lock, so their read-modify-write steps on
 * storage do not interleave. Synchronizing merges the remote list with local copies by
 * modification time and saves the result. Deleting changes local storage only after the gateway
 * reports success. Credential lookup goes straight to the gateway and does not take the lock.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure

import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_messaging_impl.app.IConversationLocalStorage
import com.torleno.islearn.feature_messaging_impl.app.MessagingGatewayError
import com.torleno.islearn.feature_messaging_impl.app.MessagingGatewayResult
import com.torleno.islearn.feature_messaging_impl.app.conversation.GetRealTimeServiceCredentialsResult
import com.torleno.islearn.feature_messaging_impl.app.conversationList.ConversationSummary
import com.torleno.islearn.feature_messaging_impl.app.conversationList.DeleteConversationResult
import com.torleno.islearn.feature_messaging_impl.app.conversationList.IConversationListGateway
import com.torleno.islearn.feature_messaging_impl.domain.ConversationId

import io.reactivex.Observable

import timber.log.Timber

class MessagingRepository(
    private val gateway: IConversationListGateway,
    private val localStorage: IConversationLocalStorage
) {
    /**
     * Shared monitor for every method that reads or writes localStorage.
     */
    private val mConversationSyncLock = Any()

    /**
     * Each access builds a new mapped Observable that sorts newest first, the opposite order to
     * getConversations in the in-memory storage.
     */
    val conversationListObservable: Observable<List<ConversationSummary>>
        get() = localStorage.getObservable().map { conversations ->
            conversations.sortedByDescending {
                it.lastMessage.date
            }
        }

    /**
     * A gateway error is ignored and the stored list stays as it was.
     */
    fun synchronizeConversations() {
        synchronized(mConversationSyncLock) {
            when (val conversations = gateway.conversations) {
                is MessagingGatewayResult.Success -> {
                    Timber.d("Refresh conversation list result: $conversations")
                    // The saved list contains only remote conversations, so local-only
                    // conversations are dropped.
                    populateConversationListUpdate(conversations.data)
                }
                is MessagingGatewayResult.Error -> Unit
            }.exhaustive
        }
    }

    fun deleteConversation(conversationId: ConversationId): DeleteConversationResult {
        return synchronized(mConversationSyncLock) {
            when (val result = gateway.deleteConversation(conversationId)) {
                is MessagingGatewayResult.Success -> {
                    localStorage.remove(conversationId)
                    DeleteConversationResult.Success
                }
                is MessagingGatewayResult.Error -> {
                    // NoConnection, ConversationNotFound and MessagingIsDisabled each map to their
                    // own result, and every other error maps to ErrorUnknown.
                    when (result.error) {
                        MessagingGatewayError.NoConnection -> DeleteConversationResult.ErrorConnection
                        MessagingGatewayError.ConversationNotFound -> DeleteConversationResult.ConversationNotFound
                        MessagingGatewayError.MessagingIsDisabled -> DeleteConversationResult.MessagingIsDisabled
                        else -> DeleteConversationResult.ErrorUnknown
                    }
                }
            }
        }
    }

    fun updateConversation(conversation: ConversationSummary) {
        synchronized(mConversationSyncLock) {
            // deleted locally while updating
            val existingConversation = localStorage.get(conversation.id) ?: return
            // Only a strictly newer modification time replaces the stored item. An equal or older
            // time leaves it unchanged.
            if (existingConversation.modificationTime < conversation.modificationTime) {
                val updatedCollection = localStorage.getAll().toMutableList().apply {
                    val itemIndex = indexOfFirst {
                        it.id == conversation.id
                    }
                    this[itemIndex] = conversation
                }
                localStorage.save(updatedCollection)
            }
        }
    }

    fun clear() {
        synchronized(mConversationSyncLock) {
            localStorage.clear()
        }
    }

    /**
     * Maps gateway errors to credential errors and keeps the exception from ExceptionOccurred.
     */
    fun getRealTimeServiceCredentials(): GetRealTimeServiceCredentialsResult {
        return when (val credentials = gateway.credentialsRealTimeService) {
            is MessagingGatewayResult.Success -> {
                GetRealTimeServiceCredentialsResult.Success(credentials.data)
            }
            is MessagingGatewayResult.Error -> {
                GetRealTimeServiceCredentialsResult.Error(
                    when (val error = credentials.error) {
                        MessagingGatewayError.NoConnection -> GetRealTimeServiceCredentialsResult.MessagingError.NoConnection
                        is MessagingGatewayError.ExceptionOccurred -> GetRealTimeServiceCredentialsResult.MessagingError.ExceptionOccurred(error.ex)
                        else -> GetRealTimeServiceCredentialsResult.MessagingError.Unknown
                    }
                )
            }
        }
    }

    /**
     * Keys the remote list by id, then replaces each remote entry that also exists locally with
     * whichever copy is newer.
     */
    private fun populateConversationListUpdate(remoteConversations: List<ConversationSummary>) {
        val remoteCollection: MutableMap<ConversationId, ConversationSummary> =
            remoteConversations.associateBy { it.id }.toMutableMap()

        // get local conversations, which are presented in remote collection
        val localConversations = localStorage.getAll().filter { localConversation ->
            remoteCollection.containsKey(localConversation.id)
        }.associateBy { it.id }

        // update conversations by last modification time
        localConversations.forEach { (conversationId, localConversation) ->
            val remoteConversation = remoteCollection[conversationId] ?: return@forEach
            // Kotlin's maxOf keeps the first argument when the comparator returns a value of 0 or
            // more. This comparator returns 1 only when remote is strictly newer, so on a tie the
            // local copy wins: remote 5 against local 5 gives -1, and the local copy is kept.
            val actualConversation = maxOf(
                remoteConversation,
                localConversation
            ) { current: ConversationSummary, avg: ConversationSummary ->
                if (current.modificationTime > avg.modificationTime) 1 else -1
            }
            remoteCollection[actualConversation.id] = actualConversation
        }

        localStorage.save(remoteCollection.values.toList())
    }
}
