package com.torleno.islearn.play.infrastructure.tincan

import com.torleno.islearn.play.domain.tincan.SendRequestResult
import com.torleno.islearn.play.domain.tincan.TincanRequest
import java.io.IOException

interface ITincanSender {
    /**
     * Sent or refused; throws IOException when the record store can't be reached.
     */
    @Throws(IOException::class)
    fun send(request: TincanRequest): SendRequestResult
}
