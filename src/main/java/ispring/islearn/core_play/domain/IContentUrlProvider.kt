package ispring.islearn.core_play.domain

import com.torleno.islearn.corecontent.domain.launch.ContentLaunchData

/**
 * The address a player opens. An online address expires unless prolonged; the callback tells the
 * player when it has, so that it asks for a new one.
 */
interface IContentUrlProvider {
    /**
     * Blocks on the network; throws DomainException when no address can be had.
     */
    fun getContentUrl(launchData: ContentLaunchData): String

    /**
     * Stops prolonging the address.
     */
    fun dismiss()

    fun setUrlExpiredCallback(callback: () -> Unit)
}
