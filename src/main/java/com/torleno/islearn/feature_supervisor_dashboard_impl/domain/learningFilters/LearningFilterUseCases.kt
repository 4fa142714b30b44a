/*
 * Builds and searches the list behind the dashboard's learning filter: the fetched items are
 * regrouped as courses then trainings, each under a header, and a search later narrows that list
 * by title, keeping headers only for groups with a match.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningFilters

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.ISupervisorDashboardGateway
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.LearningFilterItem
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The team's courses and trainings to filter the dashboard by, each group under its header.
 */
internal class GetLearningFilterContentUseCase @Inject constructor(
    private val gateway: ISupervisorDashboardGateway,
    private val contextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(): ApiResult<List<LearningFilterItem>> = withContext(contextProvider.io) {
        gateway.getLearningFilterContent().map { items ->
            val courses = items.filterIsInstance<LearningFilterItem.Course>()
            // Only Course and Training items survive, each group in its fetched order, so any
            // header in the fetched list is dropped and rebuilt below.
            val trainings = items.filterIsInstance<LearningFilterItem.Training>()
            buildList {
                // A header is added only for a non-empty group: two courses and no trainings give
                // Header(Course), course 1, course 2.
                if (courses.isNotEmpty()) add(LearningFilterItem.Header(LearningFilterItem.Header.Type.Course))
                addAll(courses)
                if (trainings.isNotEmpty()) add(LearningFilterItem.Header(LearningFilterItem.Header.Type.Training))
                addAll(trainings)
            }
        }
    }
}

/**
 * The filter's content whose titles hold [query], whatever its case, under their headers.
 */
internal class SearchLearningFilterContentUseCase @Inject constructor(
    private val contextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(query: String, content: List<LearningFilterItem>): List<LearningFilterItem> =
        withContext(contextProvider.default) {
            // Headers never match; an empty query is contained in every title, so it finds all
            // courses and trainings.
            val found = content.filter { item ->
                when (item) {
                    is LearningFilterItem.Course -> item.title.contains(query, ignoreCase = true)
                    is LearningFilterItem.Training -> item.title.contains(query, ignoreCase = true)
                    is LearningFilterItem.Header -> false
                }
            }
            // Walks the original list to keep its order; a header stays when a found item is of
            // its type, so a query matching one course keeps Header(Course) and that course and
            // drops the training header.
            content.filter { item ->
                item in found || item is LearningFilterItem.Header && found.any {
                    if (item.type == LearningFilterItem.Header.Type.Course) it is LearningFilterItem.Course else it is LearningFilterItem.Training
                }
            }
        }
}
