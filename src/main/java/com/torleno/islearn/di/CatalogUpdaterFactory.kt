/*
 * Creates the catalog updater on the shared ObjectBox store, together with the application content
 * updater.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.catalog.CatalogUpdater

internal object CatalogUpdaterFactory : () -> CatalogUpdater {

    override fun invoke(): CatalogUpdater {

        return CatalogUpdater(
            boxStore = ApplicationDICompanion.boxStore,
            mContentUpdater = ApplicationDICompanion.contentUpdater
        )
    }
}
