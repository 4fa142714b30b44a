/*
 * Returns ApplicationDICompanion's catalog repository, typed as ICatalogRepository, whenever this
 * provider is invoked.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository

internal object ApplicationDICompanionInit49: () -> ICatalogRepository {
  override fun invoke(): ICatalogRepository = ApplicationDICompanion.catalogRepository
}
