/*
 * Two entry points share one path: the provider overload reads isOffline once and passes the
 * result to the Boolean overload, which does the check and the mapping.
 */
package com.torleno.islearn.coreremote.exceptions

import com.androidnetworking.error.ANError
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider

/**
 * Runs a request, refusing it when offline, so that every failure reaches the caller as a
 * [LearnAppException].
 */
object RemoteExceptionHandler {

    operator fun <T> invoke(networkStateProvider: INetworkStateProvider, request: () -> T): T =
        invoke(networkStateProvider.isOffline(), request)

    @Throws(LearnAppException::class)
    operator fun <T> invoke(isOffline: Boolean, request: () -> T): T {
        // The offline check comes first, so request is never called while offline.
        if (isOffline) throw DomainException(DomainError.NO_INTERNET)
        return try {
            request()
        } catch (e: LearnAppException) {
            // Rethrown as it is, so a domain error is not wrapped again by the generic catch
            // below.
            throw e
        } catch (e: ANError) {
            throw e.toException()
        } catch (e: Exception) {
            throw RemoteRepoException(RemoteRepoException.Type.UNKNOWN_ERROR, e)
        }
    }
}
