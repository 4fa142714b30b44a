package com.torleno.islearn.feature_events_impl.domain.catalog

import com.torleno.islearn.feature_events_api.TrainingCategory
import com.torleno.islearn.feature_events_api.filters.Coach
import com.torleno.islearn.feature_events_impl.domain.catalog.openMeeting.OpenMeeting
import com.torleno.islearn.feature_events_impl.domain.catalog.training.CatalogTrainingSummary

/**
 * The catalog's events tab: meetings and webinars of the older API, or trainings.
 */
sealed class CatalogEventList {
    abstract fun isEmpty(): Boolean

    data class Meetings(val meetings: List<OpenMeeting>) : CatalogEventList() {
        override fun isEmpty(): Boolean = meetings.isEmpty()
    }

    data class Trainings(val trainings: List<CatalogTrainingSummary>) : CatalogEventList() {
        override fun isEmpty(): Boolean = trainings.isEmpty()
    }
}

/**
 * The categories and trainers the catalog's events can be filtered by.
 */
interface ICatalogFiltersQueryService {
    suspend fun getCategoriesSummary(): List<TrainingCategory>

    suspend fun getCoachesSummary(): List<Coach>
}
