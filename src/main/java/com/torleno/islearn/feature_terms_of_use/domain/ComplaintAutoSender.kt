/*
 * Sends complaints that were saved locally, on top of the network-watching OfflineAutoSender base.
 * canStartObserving and execute are the hooks overridden here. Each run reads all stored
 * complaints on the io dispatcher while holding a mutex, then passes them to the gateway as one
 * list. Only a Success result clears the storage and stops observing. Any other result leaves the
 * complaints stored for a later run.
 */
package com.torleno.islearn.feature_terms_of_use.domain

import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreremote.networkState.OfflineAutoSender
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_terms_of_use.data.gateway.ComplaintGateway
import com.torleno.islearn.feature_terms_of_use.data.gateway.SendComplaintResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ComplaintAutoSender @Inject constructor(
    private val storage: IComplaintStorage,
    private val gateway: ComplaintGateway,
    private val coroutineScope: CoroutineScope,
    private val coroutineContextProvider: CoroutineContextProvider,
    networkStateObservable: NetworkStateObservable
) : OfflineAutoSender(networkStateObservable) {

    private val mMutex = Mutex()

    /**
     * True only while at least one complaint is stored.
     */
    override suspend fun canStartObserving(): Boolean {
        return !storage.isEmpty()
    }

    override fun execute() {
        coroutineScope.launch(coroutineContextProvider.io) {
            // One batch at a time, so a change of network during a send does not send it twice.
            mMutex.withLock {
                val complaints = storage.getAll()
                // Nothing is stored, for example because an earlier run already cleared it, so
                // observing stops without a gateway call.
                if (complaints.isEmpty()) {
                    stopObserving()
                } else {
                    checkComplaints(complaints)
                }
            }
        }
    }

    private fun checkComplaints(complaints: List<Complaint>) {
        // This call runs inside the io context and the lock.
        val result = gateway.sendComplaints(complaints)
        // Any result other than Success keeps both the stored complaints and the observing.
        if (result == SendComplaintResult.Success) {
            storage.removeAll()
            stopObserving()
        }
    }
}
