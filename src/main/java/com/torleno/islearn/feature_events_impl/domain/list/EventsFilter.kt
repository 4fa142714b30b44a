/*
 * Drops events that have already ended and orders the rest by start time. filter copies the given
 * Events and keeps only the meetings and webinars for which isEventActual holds, then sorts them
 * with the start-date comparator. isEventActual finds the end by adding the duration to the start,
 * or 12 hours when no duration is given, and compares that end with the current time from the
 * injected date provider.
 */
package com.torleno.islearn.feature_events_impl.domain.list

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_events_impl.domain.Event
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

@FeatureScope
class EventsFilter @Inject constructor(private val dateProvider: IThreeTenDateProvider) {

    /**
     * The when is exhaustive without an else, so a new Event subtype must be added here before
     * this compiles.
     */
    private val mByDateComparator = Comparator<Event> { e1, e2 ->
        // sort by start date
        compareValues(
            when (e1) {
                is Event.Meeting -> e1.start
                is Event.Webinar -> e1.start
            },
            when (e2) {
                is Event.Meeting -> e2.start
                is Event.Webinar -> e2.start
            }
        )
    }

    fun filter(events: EventList.Events): EventList.Events {
        return events.copy(
            listEvent = events.listEvent
                .filter {
                    val (start, duration) = when (it) {
                        is Event.Meeting -> it.start to it.duration
                        is Event.Webinar -> it.start to it.duration
                    }
                    isEventActual(start, duration)
                }
                .sortedWith(mByDateComparator)
        )
    }

    /**
     * Check if event is not ended yet
     */
    fun isEventActual(start: ZonedDateTime, durationInMinutes: Long?): Boolean {
        // Examples: a 10:00 start with a null duration ends at 22:00, and a 10:00 start with 90
        // minutes ends at 11:30.
        val eventEnd = start.plusMinutes(
            durationInMinutes ?: UNLIMITED_EVENT_LIFETIME_HOURS * MINUTES_PER_HOUR
        )
        // Moves now into the start's zone, so both values share a zone when they are compared.
        val now = dateProvider.currentZonedDateTime().withZoneSameInstant(start.zone)
        // An event that ends exactly now still counts as actual.
        return now <= eventEnd
    }

    companion object {
        private const val MINUTES_PER_HOUR = 60
        private const val UNLIMITED_EVENT_LIFETIME_HOURS = 12L
    }

}
