package com.torleno.islearn.play.infrastructure.tincan

import com.torleno.islearn.play.domain.tincan.TincanRequest

/**
 * Requests waiting to be sent, oldest first, by their stored id.
 */
interface ITincanStorage {
    fun save(request: TincanRequest)
    fun getAll(): List<Pair<Long, TincanRequest>>
    fun remove(id: Long)
}
