/*
 * Keeps pending Tin Can requests as ObjectBox entities, one per saved request, and returns each
 * with its entity id so it can be removed once sent.
 */
package com.torleno.islearn.play.infrastructure.tincan

import com.torleno.islearn.coreobjectbox.db.DbTincanRequest
import com.torleno.islearn.coreobjectbox.db.DbTincanRequest_
import com.torleno.islearn.play.domain.tincan.TincanRequest
import io.objectbox.BoxStore
import javax.inject.Inject

class TincanStorage @Inject constructor(boxStore: BoxStore) : ITincanStorage {

    private val mBox = boxStore.boxFor(DbTincanRequest::class.java)

    override fun save(request: TincanRequest) {
        mBox.put(DbTincanRequest(url = request.url, method = request.method, postData = request.body).apply {
            headersMap = request.headers
        })
    }

    /**
     * Sorted by id, ascending. A stored null headers map reads back as an empty map.
     */
    override fun getAll(): List<Pair<Long, TincanRequest>> =
        mBox.query().order(DbTincanRequest_.id).build().find().map {
            it.id to TincanRequest(it.url, it.method, it.headersMap.orEmpty(), it.postData)
        }

    override fun remove(id: Long) {
        mBox.remove(id)
    }
}
