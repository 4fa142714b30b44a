/*
 * Serves the service list as a Flow that first refreshes the local ObjectBox cache from the
 * gateway and then emits what the cache holds. A failed fetch is emitted as its Error and then
 * followed by the cached list, so collectors see the error and still get the stored data. A
 * successful fetch syncs the box first, so the final Success matches the remote list. Only the
 * network call is moved to the io context.
 */
package com.torleno.islearn.feature_services_impl.data

import com.torleno.islearn.coreobjectbox.db.services.DbService
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_services_impl.domain.IServiceListGateway
import com.torleno.islearn.feature_services_impl.domain.IServiceListRepository
import com.torleno.islearn.feature_services_impl.domain.Service
import io.objectbox.Box
import io.objectbox.BoxStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ServiceListRepository @Inject constructor(
    boxStore: BoxStore,
    internal val gateway: IServiceListGateway,
    private val coroutineContextProvider: CoroutineContextProvider
) : IServiceListRepository {

    private val mServiceBox: Box<DbService> = boxStore.boxFor(DbService::class.java)
    /**
     * The box is read again on every access, so the value reflects the latest update or clear.
     */
    private val mServices: List<Service>
        get() = mServiceBox.all.map { it.asService() }

    override fun getServices(): Flow<Result<List<Service>>> =
        flow {
            val result = withContext(coroutineContextProvider.io) {
                gateway.fetchServices()
            }
            when (result) {
                is Result.Success -> update(result.data)
                is Result.Error -> emit(result)
            }
            // This runs for success and error alike, so every collection ends with the cached
            // list, which may be empty.
            emit(Result.Success(mServices))
        }

    override fun clear() {
        mServiceBox.removeAll()
    }

    /**
     * Keeps the box equal to the remote list while touching only the differences; with local {A,B}
     * and remote {B,C}, A is removed, C is put and B stays untouched. The comparison uses
     * DbService equality, so an item counts as unchanged only when it equals a stored one.
     */
    private fun update(data: List<DbService>) {
        val local = mServiceBox.all.toSet()
        val remote = data.toSet()

        mServiceBox.remove(local.subtract(remote))
        mServiceBox.put(remote.subtract(local))
    }
}
