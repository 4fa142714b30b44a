/*
 * Builds a LocalCatalogStorage on the companion's shared boxStore, handing it the companion's
 * enrollment properties storage; a new catalog storage is made per call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.catalog.LocalCatalogStorage

internal object LocalCatalogStorageFactory : () -> LocalCatalogStorage {

    override fun invoke(): LocalCatalogStorage {
        val boxStore = ApplicationDICompanion.boxStore
        val enrollmentPropertiesStorage = ApplicationDICompanion.localEnrollmentPropertiesStorage

        return LocalCatalogStorage(boxStore, enrollmentPropertiesStorage)
    }
}
