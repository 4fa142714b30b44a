/*
 * Creates the content list gateway, which is given the shared network state provider.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.content.ContentListGateway

internal object ContentListGatewayFactory : () -> ContentListGateway {

    override fun invoke(): ContentListGateway {
        return ContentListGateway(ApplicationDICompanion.networkStateProvider)
    }
}
