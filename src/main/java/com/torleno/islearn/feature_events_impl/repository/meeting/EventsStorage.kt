/*
 * Reads, writes and deletes event and event-category records in an ObjectBox store for the events
 * feature. Events are matched by their string uid and categories by serverId, always
 * case-sensitively. Writes use put, which inserts new objects and updates ones that already have
 * an id. runInTx lets a caller group several of these calls into one transaction, and clear wipes
 * events, categories, capacities and meeting enrollments together.
 */
package com.torleno.islearn.feature_events_impl.repository.meeting

import com.torleno.islearn.coreobjectbox.db.events.DbCapacity
import com.torleno.islearn.coreobjectbox.db.events.DbEvent
import com.torleno.islearn.coreobjectbox.db.events.DbEventCategory
import com.torleno.islearn.coreobjectbox.db.events.DbEventCategory_
import com.torleno.islearn.coreobjectbox.db.events.DbEvent_
import com.torleno.islearn.coreobjectbox.db.events.DbMeetingEnrollment
import com.torleno.islearn.coreobjectbox.extensions.caseSensitive
import com.torleno.islearn.coreobjectbox.extensions.find
import com.torleno.islearn.feature_events_api.EventId
import com.torleno.islearn.feature_events_api.category.CategoryId

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
internal class EventsStorage @Inject constructor(
    private val boxStore: BoxStore
) : IEventsStorage {

    private val mEventBox: Box<DbEvent> = boxStore.boxFor()
    private val mCategoriesBox: Box<DbEventCategory> = boxStore.boxFor()

    /**
     * Capacity and enrollment boxes are used here only by clear, so wiping the store also drops
     * these records.
     */
    private val mCapacityBox: Box<DbCapacity> = boxStore.boxFor()
    private val mMeetingEnrollmentBox: Box<DbMeetingEnrollment> = boxStore.boxFor()

    override fun getEvents(): List<DbEvent> = mEventBox.all

    override fun getEvents(ids: Set<EventId>): List<DbEvent> {
        // Ids with no stored event are simply missing from the result, so the list can be shorter
        // than the id set.
        return mEventBox.query().`in`(DbEvent_.uid, ids.map { it.value }.toTypedArray(), caseSensitive()).build().find()
    }

    /**
     * Returns null when no event has this uid; if several share it, only the first found is
     * returned.
     */
    override fun getEvent(id: EventId): DbEvent? = mEventBox.find(DbEvent_.uid, id.value).firstOrNull()

    override fun getCategories(): List<DbEventCategory> = mCategoriesBox.all

    override fun saveEvent(event: DbEvent) {
        mEventBox.put(event)
    }

    override fun saveEvents(events: List<DbEvent>) = mEventBox.put(events)

    override fun saveCategories(categories: List<DbEventCategory>) = mCategoriesBox.put(categories)

    override fun delete(id: EventId) {
        // Deletes every event whose uid matches exactly, so duplicates are all removed.
        mEventBox.query().equal(DbEvent_.uid, id.value, caseSensitive()).build().remove()
    }

    override fun getEventIds(): Set<EventId> {
        // Reads only the uid property instead of loading whole events; duplicate uids collapse
        // into one set entry.
        return mEventBox.query().build().property(DbEvent_.uid).findStrings().map { EventId(it) }.toSet()
    }

    override fun removeEvents(ids: Set<EventId>) {
        mEventBox.query().`in`(DbEvent_.uid, ids.map { it.value }.toTypedArray(), caseSensitive()).build().remove()
    }

    override fun removeCategories(ids: Set<CategoryId>) {
        mCategoriesBox.query().`in`(DbEventCategory_.serverId, ids.map { it.value }.toTypedArray(), caseSensitive()).build().remove()
    }

    override fun runInTx(action: () -> Unit) {
        // Every storage call made inside action commits or rolls back together, which the updater
        // relies on for its remove-then-save steps.
        boxStore.runInTx { action() }
    }

    override fun clear() {
        mEventBox.removeAll()
        mCategoriesBox.removeAll()
        mCapacityBox.removeAll()
        mMeetingEnrollmentBox.removeAll()
    }
}
