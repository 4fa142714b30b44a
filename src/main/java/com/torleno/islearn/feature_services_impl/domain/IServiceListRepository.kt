package com.torleno.islearn.feature_services_impl.domain

import com.torleno.islearn.feature_services_impl.data.Result
import kotlinx.coroutines.flow.Flow

interface IServiceListRepository {
    /**
     * The portal's services, kept on the device; without the portal, the error and then the kept ones.
     */
    fun getServices(): Flow<Result<List<Service>>>

    fun clear()
}
