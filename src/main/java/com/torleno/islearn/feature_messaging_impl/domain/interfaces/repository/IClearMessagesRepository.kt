/*
 * Clears the stored messages; unlike most repository calls, it does not suspend.
 */
package com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository

interface IClearMessagesRepository {
    fun clearMessages()
}
