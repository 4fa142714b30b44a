/*
 * Retries the session requests held in ISessionRequestStorage, as an OfflineAutoSender built on a
 * NetworkStateObservable. canStartObserving reports whether storage holds anything. execute runs
 * on the injected scope with the IO context, sends each request cached less than a week ago, drops
 * older ones, and calls stopObserving once storage is empty.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain

import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreremote.networkState.OfflineAutoSender
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.sessionView.SessionRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.threeten.bp.Instant

class OfflineSessionRequestAutoSender @Inject constructor(
    private val storage: ISessionRequestStorage,
    private val gateway: ISessionRequestGateway,
    private val currentDateProvider: IThreeTenDateProvider,
    private val coroutineScope: CoroutineScope,
    private val coroutineContextProvider: CoroutineContextProvider,
    networkStateObservable: NetworkStateObservable,
) : OfflineAutoSender(networkStateObservable) {

    override suspend fun canStartObserving(): Boolean = !storage.isEmpty()

    override fun execute() {
        coroutineScope.launch(coroutineContextProvider.io) {
            if (storage.isEmpty()) {
                stopObserving()
            } else {
                // Requests are handled one after another in the order getAll returns them; a
                // failed send leaves the request stored for a later execute.
                checkRequests(storage.getAll())
            }
        }
    }

    private fun checkRequests(requests: List<SessionRequest>) {
        requests.forEach { request ->
            if (request.isActual()) {
                trySendRequest(request)
            } else {
                removeRequest(request)
            }
        }
        // This check comes after the loop because failed sends stay in storage and keep
        // observation going.
        if (storage.isEmpty()) {
            stopObserving()
        }
    }

    private fun trySendRequest(request: SessionRequest) {
        val result = gateway.sendRequest(request)
        if (result is ApiResult.Success) {
            removeRequest(request)
        }
    }

    private fun removeRequest(request: SessionRequest) {
        storage.removeRequest(request.id)
    }

    private fun SessionRequest.isActual(): Boolean {
        val requestTime = Instant.from(this.cacheDate).toEpochMilli()
        val currentTime = Instant.from(currentDateProvider.currentZonedDateTime()).toEpochMilli()
        // Example: a request cached at day 0 and checked at day 6 gives 0 + 7 days > 6 days, so it
        // is sent. Checked at exactly day 7, the two sides are equal and it is removed unsent.
        return requestTime + STORAGE_LIMIT > currentTime
    }

    companion object {
        /**
         * 7 × 24 × 60 × 60 × 1000 milliseconds.
         */
        private const val STORAGE_LIMIT = 604_800_000L // A week
    }
}
