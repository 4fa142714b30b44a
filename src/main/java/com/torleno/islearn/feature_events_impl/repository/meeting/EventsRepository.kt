/*
 * Keeps a local store of events in step with a remote gateway and serves enrolled events, catalog
 * open meetings, single meetings and webinars from it. Enrolled and catalog lists are synced by
 * passing a saved timestamp to the gateway and saving the new one in eventsSettings. When the
 * updater returns true after a sync, the full list is requested again from "0". The two list syncs
 * and their storage reads run under one mutex, and every public call switches to the io context.
 * Each gateway ApiResult is turned into an EventRepoResult, with errors mapped by asRepoError.
 */
package com.torleno.islearn.feature_events_impl.repository.meeting

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_account_api.domain.settings.IEventsSettings
import com.torleno.islearn.feature_events_api.EventId
import com.torleno.islearn.feature_events_api.category.CategoryId
import com.torleno.islearn.feature_events_impl.domain.Event
import com.torleno.islearn.feature_events_impl.domain.IEventsRepository
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.EventListFilterProvider
import com.torleno.islearn.feature_events_impl.domain.catalog.openMeeting.IOpenMeetingsRepository
import com.torleno.islearn.feature_events_impl.domain.catalog.openMeeting.OpenMeeting
import com.torleno.islearn.feature_events_impl.domain.list.EventList
import com.torleno.islearn.feature_events_impl.domain.list.EventListCache
import com.torleno.islearn.feature_events_impl.domain.meeting.EventRepoError
import com.torleno.islearn.feature_events_impl.domain.meeting.EventRepoResult
import com.torleno.islearn.feature_events_impl.domain.meeting.IMeetingRepository
import com.torleno.islearn.feature_events_impl.domain.webinar.IWebinarRepository
import com.torleno.islearn.feature_events_impl.domain.webinar.WebinarLink
import ispring.islearn.core_dagger2.FeatureScope
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * One instance per feature scope implements four repository interfaces, so meetings, webinars, the
 * catalog and the enrolled list all share the same storage, cache and saved timestamps.
 */
@FeatureScope
class EventsRepository @Inject constructor(
    private val cache: EventListCache,

    internal val gateway: IEventsGateway,
    internal val storage: IEventsStorage,
    private val eventsSettings: IEventsSettings,
    private val dateProvider: IDateProvider,
    internal val storageUpdater: EventsStorageUpdater,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val userRepository: IUserRepository,
    private val filtersProvider: EventListFilterProvider,
) : IEventsRepository,
    IMeetingRepository,
    IWebinarRepository,
    IOpenMeetingsRepository {

    /**
     * Lets only one sync-and-read sequence in loadEnrolledToCache, refreshEnrolled or fetch run at
     * a time, so the writes to storage and the timestamp updates of two syncs cannot interleave.
     * The single-item calls, enroll and unenroll do not take it.
     */
    private val mutex = Mutex()

    /**
     * Empties storage, the filter selection and the list cache. It does not take the mutex and
     * does not change the timestamps kept in eventsSettings.
     */
    override fun clear() {
        storage.clear()
        filtersProvider.unselectAll()
        cache.clear()
    }

    /**
     * The result of syncEnrolledEvents is dropped here, so if the sync fails the cache is still
     * filled from whatever enrolled events storage already holds.
     */
    override suspend fun loadEnrolledToCache(): Unit =
        withContext(coroutineContextProvider.io) {
            mutex.withLock {
                syncEnrolledEvents()
                val events = storage.getEvents().filter { it.isEnrolled() }.asEvents()
                cache.update(EventList.Events(events))
            }
        }

    /**
     * Unlike loadEnrolledToCache, a failed sync returns the error and leaves the cache as it was.
     */
    override suspend fun refreshEnrolled(): EventRepoResult<Unit> =
        withContext(coroutineContextProvider.io) {
            mutex.withLock {
                val error = syncEnrolledEvents()
                if (error != null) {
                    EventRepoResult.Error(error)
                } else {
                    val events = storage.getEvents().filter { it.isEnrolled() }.asEvents()
                    cache.update(EventList.Events(events))
                    EventRepoResult.Success(Unit)
                }
            }
        }

    /**
     * requestFeatures runs before the lock is taken. If invalidateCache is false, the catalog
     * comes only from storage. The error returned by syncOpenMeetings is dropped, so a failed sync
     * still returns the stored catalog.
     */
    override suspend fun fetch(invalidateCache: Boolean): List<OpenMeeting> =
        withContext(coroutineContextProvider.io) {
            userRepository.requestFeatures()
            mutex.withLock {
                if (invalidateCache) {
                    syncOpenMeetings()
                }
                // Maps each category's server id to its name. If two categories share an id,
                // associate keeps the last one.
                val categories = storage.getCategories().associate { CategoryId(it.serverId) to it.name }
                storage.getEvents().filter { it.isFromCatalog }.asCatalogEvents(categories)
            }
        }

    /**
     * Only the server is called here. Storage and cache stay unchanged until a later sync or
     * fetch.
     */
    override suspend fun enroll(id: String): EventRepoResult<Unit> =
        withContext(coroutineContextProvider.io) {
            when (val result = gateway.enrollOpenMeeting(id)) {
                is ApiResult.Success -> EventRepoResult.Success(Unit)
                is ApiResult.Error -> EventRepoResult.Error(result.type.asRepoError())
            }
        }

    override suspend fun unenroll(id: String): EventRepoResult<Unit> =
        withContext(coroutineContextProvider.io) {
            when (val result = gateway.unenrollOpenMeeting(id)) {
                is ApiResult.Success -> EventRepoResult.Success(Unit)
                is ApiResult.Error -> EventRepoResult.Error(result.type.asRepoError())
            }
        }

    /**
     * Returns null on success or the mapped error. The request window starts MONTHS_TO_KEEP_EVENTS
     * months before the current date, for example 15 May gives 15 February. On any error the saved
     * timestamp stays as it was, so the next call asks for the same range again.
     */
    private fun syncEnrolledEvents(): EventRepoError? {
        val calendarFrom = Calendar.getInstance().apply {
            time = dateProvider.currentDate
            add(Calendar.MONTH, -MONTHS_TO_KEEP_EVENTS)
        }
        val dtFrom = calendarFrom.time

        return when (val serverResponse = gateway.getEvents(dtFrom, eventsSettings.enrolledEventsTimestamp)) {
            is ApiResult.Success -> {
                val updatedStorage = storageUpdater.updateEnrolledEvents(serverResponse.data.events)
                // When the updater returns true, the delta is followed by a second request from
                // "0". Only that second response's timestamp is saved. If this second request
                // fails, the delta has already been written but the timestamp has not moved.
                if (updatedStorage) {
                    // Request the whole list again starting from timestamp "0"
                    when (val portionResult = gateway.getEvents(dtFrom, "0")) {
                        is ApiResult.Success -> {
                            storageUpdater.updateEnrolledEvents(portionResult.data.events)
                            eventsSettings.enrolledEventsTimestamp = portionResult.data.timeStamp
                            null
                        }
                        is ApiResult.Error -> portionResult.type.asRepoError()
                    }
                } else {
                    eventsSettings.enrolledEventsTimestamp = serverResponse.data.timeStamp
                    null
                }
            }
            is ApiResult.Error -> serverResponse.type.asRepoError()
        }
    }

    /**
     * Works like syncEnrolledEvents but uses the catalog timestamp and sets no date window.
     */
    private fun syncOpenMeetings(): EventRepoError? {
        return when (val serverResponse = gateway.getOpenMeetings(eventsSettings.catalogEventsTimestamp)) {
            is ApiResult.Success -> {
                if (storageUpdater.updateOpenMeetings(serverResponse.data)) {
                    when (val portionResult = gateway.getOpenMeetings("0")) {
                        is ApiResult.Success -> {
                            storageUpdater.updateOpenMeetings(portionResult.data)
                            // A null timestamp from the server is saved as "0", so the next sync
                            // asks for the whole catalog.
                            eventsSettings.catalogEventsTimestamp = portionResult.data.timestamp ?: "0"
                            null
                        }
                        is ApiResult.Error -> portionResult.type.asRepoError()
                    }
                } else {
                    eventsSettings.catalogEventsTimestamp = serverResponse.data.timestamp ?: "0"
                    null
                }
            }
            is ApiResult.Error -> serverResponse.type.asRepoError()
        }
    }

    /**
     * With invalidateCache, the server copy is stored with its id replaced by the requested id, so
     * the lookup by EventId(id) below finds it. Without it, the result comes only from storage. It
     * returns Unknown when the event is not stored or does not convert to a meeting.
     */
    override suspend fun getMeeting(id: String, invalidateCache: Boolean): EventRepoResult<Event.Meeting> =
        withContext(coroutineContextProvider.io) {
            if (invalidateCache) {
                when (val serverResponse = gateway.getMeeting(id)) {
                    is ApiResult.Success -> {
                        storageUpdater.updateEventInLocalStorage(serverResponse.data.copy(id = id))
                    }
                    is ApiResult.Error -> return@withContext EventRepoResult.Error(serverResponse.type.asRepoError())
                }
            }

            // Used on both paths. After a refresh, this read returns the data the updater just
            // stored.
            storage.getEvent(EventId(id))?.asDomainMeeting()?.let { return@withContext EventRepoResult.Success(it) }
            return@withContext EventRepoResult.Error(EventRepoError.Unknown)
        }

    /**
     * Same flow as getMeeting, but the stored event must convert to a webinar.
     */
    override suspend fun getWebinar(id: String, invalidateCache: Boolean): EventRepoResult<Event.Webinar> =
        withContext(coroutineContextProvider.io) {
            if (invalidateCache) {
                when (val serverResponse = gateway.getWebinar(id)) {
                    is ApiResult.Success ->
                        storageUpdater.updateEventInLocalStorage(serverResponse.data.copy(id = id))
                    is ApiResult.Error -> return@withContext EventRepoResult.Error(serverResponse.type.asRepoError())
                }
            }

            storage.getEvent(EventId(id))?.asDomainWebinar()?.let { return@withContext EventRepoResult.Success(it) }
            return@withContext EventRepoResult.Error(EventRepoError.Unknown)
        }

    /**
     * The join link is passed straight through from the gateway and is not stored.
     */
    override suspend fun getWebinarLink(id: String): EventRepoResult<WebinarLink> =
        withContext(coroutineContextProvider.io) {
            when (val serverResponse = gateway.getWebinarJoinUrl(id)) {
                is ApiResult.Success -> EventRepoResult.Success(serverResponse.data)
                is ApiResult.Error -> EventRepoResult.Error(serverResponse.type.asRepoError())
            }
        }

    /**
     * A failed confirmation returns its error with no fetch. Otherwise the result, success or
     * error, is that of getWebinar with invalidateCache set.
     */
    override suspend fun confirmWebinarParticipation(id: String): EventRepoResult<Event.Webinar> =
        withContext(coroutineContextProvider.io) {
            val confirmResult = gateway.confirmWebinarParticipation(id)
            if (confirmResult is ApiResult.Error) {
                return@withContext EventRepoResult.Error(confirmResult.type.asRepoError())
            }
            // Once the confirm call succeeds, the result is that of the forced re-fetch.
            getWebinar(id, true)
        }

    /**
     * Same sequence as confirmWebinarParticipation, ending in a forced getMeeting.
     */
    override suspend fun confirmMeetingParticipation(id: String): EventRepoResult<Event.Meeting> =
        withContext(coroutineContextProvider.io) {
            val confirmResult = gateway.confirmMeetingParticipation(id)
            if (confirmResult is ApiResult.Error) {
                return@withContext EventRepoResult.Error(confirmResult.type.asRepoError())
            }
            getMeeting(id, true)
        }

    companion object {
        /**
         * Number of months subtracted from the current date to set the start of the window in
         * syncEnrolledEvents.
         */
        const val MONTHS_TO_KEEP_EVENTS = 3
    }
}
