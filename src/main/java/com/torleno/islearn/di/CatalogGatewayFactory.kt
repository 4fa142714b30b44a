/*
 * Creates the catalog gateway, which is given the shared network state provider.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.catalog.CatalogGateway

internal object CatalogGatewayFactory : () -> CatalogGateway {

    override fun invoke(): CatalogGateway {
        return CatalogGateway(ApplicationDICompanion.networkStateProvider)
    }
}
