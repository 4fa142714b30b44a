package com.torleno.islearn.play.infrastructure.tincan

import com.torleno.islearn.play.domain.tincan.ITincanRepository
import com.torleno.islearn.play.domain.tincan.SendRequestResult
import com.torleno.islearn.play.domain.tincan.SendRequestStatus
import com.torleno.islearn.play.domain.tincan.TincanRequest
import java.io.IOException
import javax.inject.Inject

class TincanRepository @Inject constructor(
    private val storage: ITincanStorage,
    private val sender: ITincanSender,
) : ITincanRepository {

    /**
     * Requests are sent in the order they were made: while older ones wait, a new one waits too.
     */
    override fun sendTincanRequest(request: TincanRequest): SendRequestResult {
        if (storage.getAll().isEmpty()) {
            try {
                return sender.send(request)
            } catch (e: IOException) {
                // Kept below, to be sent once online.
            }
        }
        storage.save(request)
        return SendRequestResult(SendRequestStatus.REQUEST_WAS_POSTPONED)
    }

    /**
     * Stops at the first request that still can't be sent; a refused one is not sent again.
     */
    override suspend fun sendPostponedData() {
        for ((id, request) in storage.getAll()) {
            try {
                sender.send(request)
            } catch (e: IOException) {
                return
            }
            storage.remove(id)
        }
    }
}
