package com.torleno.islearn.feature_birthdays_api

import kotlinx.coroutines.flow.StateFlow

/**
 * The number of colleagues' birthdays the user has not seen yet, for the main menu's badge.
 */
interface IBirthdayUnreadCountProvider {
    val unreadCount: StateFlow<Int>

    /**
     * Asks the portal again.
     */
    suspend fun update()
}
