/*
 * Clears the stored chats; unlike most repository calls, it does not suspend.
 */
package com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository

interface IClearChatsRepository {
    fun clearChats()
}
