/*
 * Builds the catalog's category and coach filter lists from stored events. Both lists use
 * actualCatalogEvents, which keeps catalog events that have a start and timezone and that
 * EventsFilter judges actual from their start and duration. Categories are stored categories
 * matched by server id and sorted by name without regard to case. Coaches are the distinct
 * non-blank coach names.
 */
package com.torleno.islearn.feature_events_impl.repository.catalog

import com.torleno.islearn.feature_events_api.TrainingCategory
import com.torleno.islearn.feature_events_api.category.CategoryId
import com.torleno.islearn.feature_events_api.filters.Coach
import com.torleno.islearn.feature_events_impl.domain.catalog.ICatalogFiltersQueryService
import com.torleno.islearn.feature_events_impl.domain.list.EventsFilter
import com.torleno.islearn.feature_events_impl.repository.meeting.EventsRepositoryMapping
import com.torleno.islearn.feature_events_impl.repository.meeting.IEventsStorage
import javax.inject.Inject

/**
 * The categories and trainers of the catalog's meetings and webinars that have not ended, by
 * name.
 */
class CatalogFiltersQueryService @Inject constructor(
    private val storage: IEventsStorage,
    private val eventsFilter: EventsFilter,
) : ICatalogFiltersQueryService {

    override suspend fun getCategoriesSummary(): List<TrainingCategory> {
        // Events without a category id are dropped, and the set gives one membership check per
        // stored category.
        val usedCategories = actualCatalogEvents().mapNotNull { it.categoryServerId }.toSet()
        // A stored category with no matching event is left out. Names are compared in lower case,
        // so "alpha" sorts before "Beta".
        return storage.getCategories()
            .filter { it.serverId in usedCategories }
            .map { TrainingCategory(CategoryId(it.serverId), it.name) }
            .sortedBy { it.name.lowercase() }
    }

    /**
     * Null and blank names are dropped and duplicates merged before sorting. Unlike categories,
     * the sort is case-sensitive, so "b", "B", " ", "b" gives "B", "b".
     */
    override suspend fun getCoachesSummary(): List<Coach> =
        actualCatalogEvents().mapNotNull { it.coachName?.takeIf(String::isNotBlank) }.distinct().sorted().map(::Coach)

    /**
     * Reads every stored event on each call, once for each summary.
     */
    private fun actualCatalogEvents() = storage.getEvents().filter { event ->
        val start = event.startDate
        val zone = event.timezone
        // Events missing a start or timezone are skipped here instead of being passed to
        // getZonedDateTime.
        event.isFromCatalog && start != null && zone != null &&
            eventsFilter.isEventActual(EventsRepositoryMapping.getZonedDateTime(start, zone), event.duration)
    }
}
