package com.torleno.islearn.feature_news_and_banners_impl.domain

import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the portal has news the user has not had in the feed yet, for the main menu's badge and
 * the feed's note.
 */
interface IUnreadNewsRepository {
    val hasUnreadNews: StateFlow<Boolean>

    /**
     * Asks the portal again.
     */
    suspend fun checkUnreadNews()
}
