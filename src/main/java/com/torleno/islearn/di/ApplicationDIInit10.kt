/*
 * Supplies the catalog repository by returning ApplicationDICompanion.catalogRepository each time
 * it is invoked.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository

import kotlin.jvm.functions.Function0

internal object ApplicationDIInit10 : Function0<ICatalogRepository>{
    override fun invoke(): ICatalogRepository  = ApplicationDICompanion.catalogRepository
}
