/*
 * Hands out the shared local catalog storage, read from the companion on each call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage

internal val localCatalogStorage: () -> ILocalCatalogStorage = { ApplicationDICompanion.localCatalogStorage }
