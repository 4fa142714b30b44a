/*
 * Declares a catalog data source that returns a parsed catalog for a timestamp and assigns or
 * unassigns content, each possibly returning null.
 */
package com.torleno.islearn.corecontent.domain.catalog

import com.torleno.islearn.corecontent.domain.model.consts.CatalogStatus
import com.torleno.islearn.corecontent.repository.catalog.ParsedCatalog

/**
 * Interface describes basis catalog data source
 */
interface ICatalogGateway {

    fun getCatalog(timestamp: String): ParsedCatalog?

    fun assign(contentId: Long): CatalogStatus?

    fun cancelAssignment(contentId: Long): CatalogStatus?
}
