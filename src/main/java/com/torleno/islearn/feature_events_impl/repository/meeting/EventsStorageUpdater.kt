/*
 * Merges event and open-meeting payloads from the server into local storage. Each bulk update runs
 * inside storage.runInTx. It loads stored events by uid and updates each one in place, or creates
 * a new one. It keeps those that pass isValid, removes stored records of the same kind that are
 * missing from the payload, then saves the rest. Exceptions from updateBy go to the analytics
 * logger instead of being thrown. The Boolean results report new records that arrived without
 * updates.
 */
package com.torleno.islearn.feature_events_impl.repository.meeting

import com.torleno.islearn.coreobjectbox.db.events.DbEvent
import com.torleno.islearn.coreobjectbox.db.events.DbEventCategory
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_events_api.EventId
import com.torleno.islearn.feature_events_api.category.CategoryId
import com.torleno.islearn.feature_events_impl.repository.meeting.json.CategoryJson
import com.torleno.islearn.feature_events_impl.repository.meeting.json.EventJson
import com.torleno.islearn.feature_events_impl.repository.meeting.json.OpenMeetingJson
import com.torleno.islearn.feature_events_impl.repository.meeting.json.OpenMeetingListJson

import ispring.islearn.core_dagger2.FeatureScope

import java.security.InvalidParameterException

import javax.inject.Inject

/**
 * Incorporates new events into events storage.
 */
@FeatureScope
class EventsStorageUpdater @Inject constructor(
    private val storage: IEventsStorage,
    private val analyticsLogger: IAnalyticsLogger
) {

    /**
     * Remove all old enrolled events and insert new ones.
     *
     * @return true if some new event came without updates.
     */
    fun updateEnrolledEvents(newEvents: List<EventJson>): Boolean {
        // Set inside the transaction lambda and read only after runInTx returns.
        var hasInvalidDetails = false
        storage.runInTx {
            // Only enrolled events can be removed here, so events with isEnrolled false survive
            // this sync.
            val oldEnrolledEventsIds = storage.getEvents().filter { it.isEnrolled() }.map { EventId(it.uid) }
            // Items with a null id are left out of this set, so they never match a stored event
            // and are treated as new.
            val newEventsIds = newEvents.mapNotNull { it.id?.let(::EventId) }.toSet()
            val eventsFromLocalStorage = storage.getEvents(newEventsIds).associateBy { it.uid }
            val updatedEvents = mutableListOf<DbEvent>()
            for (eventJson in newEvents) {
                val event = eventsFromLocalStorage[eventJson.id]
                val isEventFromLocalStorage = event != null
                val updateEvent = event ?: DbEvent()

                var updateSuccessful = true
                try {
                    updateEvent.updateBy(eventJson)
                } catch (e: Exception) {
                    analyticsLogger.log(e)
                    updateSuccessful = false
                }

                // A new event without updates sets the flag, but it is still saved if updateBy
                // succeeded and it passes isValid.
                if (!isEventFromLocalStorage && !eventJson.hasUpdates()) {
                    hasInvalidDetails = true
                }

                // A stored event is saved even when updateBy threw, provided it is still valid,
                // while a new event whose update failed is dropped. Its id is in newEventsIds, so
                // it is not removed either.
                if ((isEventFromLocalStorage || updateSuccessful) && updateEvent.isValid()) {
                    updatedEvents.add(updateEvent)
                }
            }

            // Example: stored enrolled {A, B} and payload {B, C}; only A is removed, while B is
            // updated and C is inserted.
            val idsToRemove = (oldEnrolledEventsIds subtract newEventsIds)
            storage.removeEvents(idsToRemove)
            storage.saveEvents(updatedEvents)
        }
        return hasInvalidDetails
    }

    fun updateEventInLocalStorage(event: EventJson) {
        val id: String? = event.id
        when {
            // A null or blank id is only logged as InvalidParameterException, and nothing is
            // written.
            !id.isNullOrBlank() -> {
                storage.runInTx {
                    // Unlike the bulk paths, the event is saved even if updateBy threw, as long as
                    // it passes isValid.
                    val updateEvent = storage.getEvent(EventId(id)) ?: DbEvent()
                    try {
                        updateEvent.updateBy(event)
                    } catch (e: Exception) {
                        analyticsLogger.log(e)
                    }

                    if (updateEvent.isValid()) {
                        storage.saveEvent(updateEvent)
                    }
                }
            }
            else -> {
                analyticsLogger.log(InvalidParameterException("Event id is null or blank"))
            }
        }
    }

    /**
     * @return true if some new open meeting came without updates.
     */
    fun updateOpenMeetings(openMeetings: OpenMeetingListJson): Boolean {
        var hasInvalidDetails = false
        storage.runInTx {
            // Null lists become empty lists, so a payload without meetings removes every stored
            // catalog event. Meetings and categories commit in one transaction.
            hasInvalidDetails = updateOpenMeetings(openMeetings.meetings ?: emptyList())
            updateCategories(openMeetings.categories ?: emptyList())
        }
        return hasInvalidDetails
    }

    /**
     * Remove all old open events and insert new ones.
     *
     * @return true if some new open meeting came without updates.
     */
    private fun updateOpenMeetings(openMeetings: List<OpenMeetingJson>): Boolean {
        // Each meeting is converted to EventJson so that it follows the same merge rules as
        // enrolled events.
        val newEvents = openMeetings.map { it.asEventJson() }
        // The removal scope is events flagged isFromCatalog, so enrolled-only events are
        // untouched.
        val oldOpenMeetingIds = storage.getEvents().filter { it.isFromCatalog }.map { EventId(it.uid) }
        val newEventsIds = newEvents.mapNotNull { it.id?.let(::EventId) }.toSet()
        val eventsFromStorage = storage.getEvents(newEventsIds).associateBy { it.uid }
        var hasInvalidDetails = false
        val upsertEvents = mutableListOf<DbEvent>()
        for (eventJson in newEvents) {
            val dbEvent = eventsFromStorage[eventJson.id]
            val isEventFromLocalStorage = dbEvent != null
            val event = dbEvent ?: DbEvent()

            var updateSuccessful = true
            try {
                event.updateBy(eventJson)
                // The flag is set only after updateBy succeeds; on failure, a stored event keeps
                // its previous isFromCatalog value.
                event.isFromCatalog = true
            } catch (e: Exception) {
                analyticsLogger.log(e)
                updateSuccessful = false
            }

            if (!isEventFromLocalStorage && !eventJson.hasUpdates()) {
                hasInvalidDetails = true
            }

            if ((isEventFromLocalStorage || updateSuccessful) && event.isValid()) {
                upsertEvents.add(event)
            }
        }

        val idsToRemove = (oldOpenMeetingIds subtract newEventsIds)
        storage.removeEvents(idsToRemove)
        storage.saveEvents(upsertEvents)

        return hasInvalidDetails
    }

    private fun updateCategories(newCategories: List<CategoryJson>) {
        val oldCategories = storage.getCategories()
        val oldCategoriesIds = oldCategories.map { CategoryId(it.serverId) }
        val newCategoriesIds = newCategories.map { CategoryId(it.id) }.toSet()
        // Stored categories still in the payload are kept as existing objects, keyed by serverId,
        // so put updates them instead of inserting duplicates.
        val categoriesMap = oldCategories.filter {
            newCategoriesIds.contains(CategoryId(it.serverId))
        }.associateBy { it.serverId }.toMutableMap()

        newCategories.forEach {
            val key: String = it.id
            val category = categoriesMap[key]
            if (category != null) {
                // A null name becomes an empty string; if the payload repeats an id, the later
                // entry's name wins.
                categoriesMap[key] = category.apply { name = it.name ?: "" }
            } else {
                categoriesMap[key] = DbEventCategory(
                    serverId = it.id,
                    name = it.name ?: ""
                )
            }
        }

        // Example: stored {x, y} and payload {y, z}; x is removed, y is renamed and z is created.
        val idsToRemove = (oldCategoriesIds subtract newCategoriesIds)
        storage.removeCategories(idsToRemove)
        // Saves every category in the payload, both updated and new.
        storage.saveCategories(categoriesMap.values.toList())
    }
}
