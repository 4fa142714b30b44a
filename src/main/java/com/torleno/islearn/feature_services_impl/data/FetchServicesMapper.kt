/*
 * Maps fetched links to database rows and rows to domain Services.
 */
package com.torleno.islearn.feature_services_impl.data

import com.torleno.islearn.coreobjectbox.db.services.DbService
import com.torleno.islearn.feature_services_impl.domain.Service

internal class FetchServicesMapper : (ServiceListJson) -> List<DbService> {
    /**
     * One DbService per link, in order; empty links give an empty list.
     */
    override fun invoke(json: ServiceListJson): List<DbService> =
        json.links.map { DbService(url = it.url, title = it.title, description = it.description) }
}

/**
 * description goes through orEmpty, so the Service never gets a null one.
 */
internal fun DbService.asService() = Service(id = id, url = url, title = title, description = description.orEmpty())
