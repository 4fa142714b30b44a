/*
 * Keeps analytics events in an ObjectBox box as a local queue. save writes one event, getFirst
 * reads a batch keyed by database id, and removeByIds deletes given ids. Reads and deletions run
 * inside a store transaction and resume the suspended caller from within that transaction.
 */
package com.torleno.islearn.feature_analytics_impl.data

import com.torleno.islearn.coreobjectbox.db.analytics.DbAnalyticsEvent
import com.torleno.islearn.feature_analytics_api.eventLogger.Event
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsStorage

import io.objectbox.Box
import io.objectbox.BoxStore

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AnalyticsEventsStorage @Inject constructor(
    private val mapper: AnalyticsDataMapper,
    private val boxStore: BoxStore
) : IAnalyticsEventsStorage {
    private val mStore: Box<DbAnalyticsEvent> = boxStore.boxFor(DbAnalyticsEvent::class.java)

    override fun save(event: Event) {
        val dbEvent = with(mapper) { event.asDb() }
        mStore.put(dbEvent)
    }

    /**
     * The callback resumes the coroutine inside runInTx, so the result is delivered before the
     * transaction closes.
     */
    override suspend fun getFirst(count: Long): Map<Long, Event> = suspendCoroutine { cont ->
        boxStore.runInTx {
            with(mapper) {
                val events = mStore.query().build().find(0, count)
                // The map is keyed by entity id so that callers can pass the same ids to
                // removeByIds.
                val eventMap = events.associateBy { it.id }.mapValues { it.value.asDomain() }
                cont.resume(eventMap)
            }
        }
    }

    override suspend fun removeByIds(ids: Set<Long>) {
        suspendCoroutine<Unit> { cont ->
            boxStore.runInTx {
                mStore.removeByIds(ids)
                cont.resume(Unit)
            }
        }

    }

    override fun clear() = mStore.removeAll()
}
