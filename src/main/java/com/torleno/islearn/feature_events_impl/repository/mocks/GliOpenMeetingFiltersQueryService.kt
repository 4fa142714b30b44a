/*
 * Supplies catalog filter summaries for ICatalogFiltersQueryService, with each call running on
 * Dispatchers.IO. Categories come from a JSON document fetched through GliApi, while coaches are a
 * fixed two-entry list. Both calls return an empty list when an exception is caught.
 */
package com.torleno.islearn.feature_events_impl.repository.mocks

import com.torleno.islearn.coreremote.api.GliApi
import com.torleno.islearn.feature_events_api.CategoryName
import com.torleno.islearn.feature_events_api.filters.Coach
import com.torleno.islearn.feature_events_impl.domain.catalog.ICatalogFiltersQueryService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val FILTERS_LIST_JSON_PATH = "sample.user/open_meetings/filters.json"

private class FiltersJson(
    val types: List<String>,
    val categories: List<String>,
    val coaches: List<OrganizerJson>,
)

class GliOpenMeetingFiltersQueryService : ICatalogFiltersQueryService {

    override suspend fun getCategoriesSummary(): List<CategoryName> = withContext(Dispatchers.IO) {
        try {
            // Any exception from fetching, parsing or mapping is caught below, so callers get an
            // empty list instead of an error.
            val filtersJson = GliApi.get(FILTERS_LIST_JSON_PATH, FiltersJson::class.java)
            return@withContext filtersJson.categories.map { CategoryName(it) }
        } catch (e: Exception) {
            return@withContext emptyList<CategoryName>()
        }
    }

    override suspend fun getCoachesSummary(): List<Coach> = withContext(Dispatchers.IO) {
        try {
            // Returns the same two coaches on every call, without reading FILTERS_LIST_JSON_PATH.
            return@withContext mutableListOf(Coach("One"), Coach("two"))
        } catch (e: Exception) {
            return@withContext emptyList<Coach>()
        }
    }
}
