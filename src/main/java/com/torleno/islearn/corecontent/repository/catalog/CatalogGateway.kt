/*
 * Talks to the remote catalog endpoints through BasicApi.get, passing a path template and a map of
 * values. Each public call runs inside a RemoteExceptionHandler built with the network state
 * provider and returns the block's result. Assigning and cancelling share catalogAssignment, which
 * differs only in path and reduces the decoded CatalogAssignResultJson to a nullable
 * CatalogStatus.
 */
package com.torleno.islearn.corecontent.repository.catalog

import com.torleno.islearn.corecontent.domain.catalog.ICatalogGateway
import com.torleno.islearn.corecontent.domain.model.consts.CatalogStatus
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.exceptions.RemoteExceptionHandler
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider

import javax.inject.Inject

class CatalogGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider
) : ICatalogGateway {

    @Throws(LearnAppException::class)
    override fun getCatalog(timestamp: String): ParsedCatalog? {
        // The map key TIMESTAMP matches the {timestamp} placeholder name in CATALOG_PART.
        return RemoteExceptionHandler(networkStateProvider) {
            BasicApi.get(
                ParsedCatalog::class.java,
                CATALOG_PART,
                mapOf(TIMESTAMP to timestamp)
            )
        }
    }

    @Throws(LearnAppException::class)
    override fun assign(contentId: Long): CatalogStatus? {
        return RemoteExceptionHandler(networkStateProvider) {
            catalogAssignment(contentId, ASSIGN_CONTENT_PART)
        }
    }

    @Throws(LearnAppException::class)
    override fun cancelAssignment(contentId: Long): CatalogStatus? {
        return RemoteExceptionHandler(networkStateProvider) {
            catalogAssignment(contentId, CANCEL_CONTENT_PART)
        }
    }

    /**
     * This helper is not wrapped itself; only its public callers run it inside
     * RemoteExceptionHandler.
     */
    @Throws(LearnAppException::class)
    private fun catalogAssignment(contentId: Long, requestPart: String): CatalogStatus? {
        // The numeric id is passed as a string under the key that matches {contentId} in both path
        // templates.
        val resultJson =  BasicApi.get(
            CatalogAssignResultJson::class.java,
            requestPart,
            mapOf(CONTENT_ID to contentId.toString())
        )
        return resultJson.toParsed()
    }

    companion object {
        private const val CATALOG_PART = "catalog/{timestamp}"
        private const val ASSIGN_CONTENT_PART = "catalog/assign/{contentId}"
        private const val CANCEL_CONTENT_PART = "catalog/assignment/cancel/{contentId}"

        /**
         * These keys must stay identical to the brace names in the path templates above.
         */
        private const val TIMESTAMP = "timestamp"
        private const val CONTENT_ID = "contentId"
    }
}
