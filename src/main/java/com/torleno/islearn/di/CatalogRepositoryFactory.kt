/*
 * Wires the catalog repository from shared network, storage, updater and account components.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.catalog.CatalogRepository

internal object CatalogRepositoryFactory : () -> CatalogRepository {
    override fun invoke(): CatalogRepository {

        return CatalogRepository(
            stateProvider = ApplicationDICompanion.networkStateProvider,
            catalogGateway = ApplicationDICompanion.catalogGateway,
            catalogStorage = ApplicationDICompanion.localCatalogStorage,
            catalogRefresher = ApplicationDICompanion.mCommandProcessor,
            accountInfoProvider = ApplicationDICompanion.accountRepository,
            catalogUpdater = ApplicationDICompanion.catalogUpdater,
            catalogCfg = ApplicationDICompanion.accountRepository.features.catalogCfg
        )
    }

}
