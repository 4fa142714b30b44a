package com.torleno.islearn.feature_app_links_api

/**
 * Opens the portal's links that the app has a screen for.
 */
interface ILinkHandler {
    /**
     * Whether the app opens this link itself.
     */
    fun ensureInnerLink(url: String): Boolean

    /**
     * With [withBackUp] the main menu is opened beneath the link's screen.
     */
    suspend fun handle(url: String, withBackUp: Boolean)
}
