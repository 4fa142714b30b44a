/*
 * Supplies ILocalCatalogStorage by returning the companion's shared localCatalogStorage, cast to
 * that interface, on each invoke.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage

internal object ApplicationDICompanionInit78 : Function0<ILocalCatalogStorage> {
  override fun invoke(): ILocalCatalogStorage = run {
    ApplicationDICompanion.localCatalogStorage as ILocalCatalogStorage
  }
}
