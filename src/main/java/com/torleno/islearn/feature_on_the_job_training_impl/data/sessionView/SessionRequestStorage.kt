/*
 * Keeps session requests in an ObjectBox box and maps rows to and from the domain SessionRequest
 * through the mapper. setRequest keeps at most one row per session id by deleting that session's
 * rows before putting the new one. Lookups by request id or session id use case-sensitive equality
 * and return the first match mapped, or null.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data.sessionView

import com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest
import com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest_
import com.torleno.islearn.coreobjectbox.extensions.caseSensitive
import com.torleno.islearn.feature_on_the_job_training_impl.domain.ISessionRequestStorage
import com.torleno.islearn.feature_on_the_job_training_impl.domain.SessionRequestMapper
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.sessionView.SessionRequest

import io.objectbox.Box
import io.objectbox.BoxStore

import javax.inject.Inject

class SessionRequestStorage @Inject constructor(
    private val boxStore: BoxStore,
    private val mapper: SessionRequestMapper,
) : ISessionRequestStorage {

    /**
     * The box is fetched from the store on first use and reused after that.
     */
    private val mRequestBox: Box<DbSessionRequest> by lazy {
        boxStore.boxFor(DbSessionRequest::class.java)
    }

    override fun isEmpty(): Boolean {
        return mRequestBox.isEmpty
    }

    override fun getAll(): List<SessionRequest> {
        // Loads and maps every row at once; an empty box gives an empty list.
        return mRequestBox.getAll().map { mapper.toDomain(it) }
    }

    override fun setRequest(request: SessionRequest, sessionId: String) {
        // Running the delete and the put in one transaction means an exception in the put rolls
        // back the delete too, so the old request is not lost.
        boxStore.runInTx {
            // Replace any request already stored for this session
            mRequestBox.query()
                .equal(DbSessionRequest_.sessionId, sessionId, caseSensitive())
                .build()
                .remove()

            val dbSessionRequest = mapper.toDb(request, sessionId)
            mRequestBox.put(dbSessionRequest)
        }
    }

    override fun getRequest(requestId: String): SessionRequest? {
        // findFirst returns only one row even if several share this request id, and null when none
        // match.
        val dbRequest = mRequestBox.query()
            .equal(DbSessionRequest_.requestId, requestId, caseSensitive())
            .build()
            .findFirst()

        return dbRequest?.let { mapper.toDomain(it) }
    }

    override fun removeRequest(requestId: String) {
        // Deletes every row with this request id; if none match, nothing happens.
        boxStore.runInTx {
            mRequestBox.query()
                .equal(DbSessionRequest_.requestId, requestId, caseSensitive())
                .build()
                .remove()
        }
    }

    override fun getRequestBySessionId(sessionId: String): SessionRequest? {
        // Finds the row by session id, which setRequest keeps to a single row per session.
        val dbRequest = mRequestBox.query()
            .equal(DbSessionRequest_.sessionId, sessionId, caseSensitive())
            .build()
            .findFirst()

        return dbRequest?.let { mapper.toDomain(it) }
    }
}
