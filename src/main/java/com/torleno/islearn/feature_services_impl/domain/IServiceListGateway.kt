/*
 * Fetches the services from the portal as stored records, or an error.
 */
package com.torleno.islearn.feature_services_impl.domain

import com.torleno.islearn.coreobjectbox.db.services.DbService
import com.torleno.islearn.feature_services_impl.data.Result

interface IServiceListGateway {
    fun fetchServices(): Result<List<DbService>>
}
