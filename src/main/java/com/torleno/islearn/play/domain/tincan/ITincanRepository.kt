package com.torleno.islearn.play.domain.tincan

/**
 * Relays content's Tin Can requests, keeping those made offline until they can be sent
 * (sendPostponedData).
 */
interface ITincanRepository : com.torleno.islearn.corecontent.domain.progress.ITincanRepository {
    fun sendTincanRequest(request: TincanRequest): SendRequestResult
}
