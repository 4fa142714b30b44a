/*
 * Creates the content API client, which is given the shared network state provider.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.content.ContentAPI

internal object ContentGatewayFactory : () -> ContentAPI {

    override fun invoke(): ContentAPI {
        return ContentAPI(ApplicationDICompanion.networkStateProvider)
    }
}
