/*
 * Three use cases for the dashboard: loading the team's sessions through a cache keyed by the
 * filter, loading the checklists the filter can offer, and clearing that cache along with the
 * executor's state. The load and the clear both act on a DashboardCache, so clearing reaches the
 * load's data only when both hold the same instance.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.domain

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardCache
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardDataMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.IDashboardGateway
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.IFilterDashboardGateway
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.ChecklistData
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.DashboardData
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.FilterParam
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.DashboardExecutor
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.ChecklistFilterState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.Filter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MapFixedPeriodToDatesUseCase
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The team's sessions for the filters: the period as dates and the checklist chosen. A load that
 * may use the cache gives the cached team while it was loaded for the same.
 */
internal class GetDashboardUseCase @Inject constructor(
    private val mapFixedPeriodToDates: MapFixedPeriodToDatesUseCase,
    private val gateway: IDashboardGateway,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val mapper: DashboardDataMapper,
    private val cache: DashboardCache,
) {
    suspend operator fun invoke(filter: Filter, invalidateCache: Boolean): ApiResult<DashboardData> {
        // A Fixed period is turned into a start and end pair by the injected use case; a Custom
        // period already carries both.
        val (start, end) = when (val period = filter.period) {
            is Period.Fixed -> mapFixedPeriodToDates(period.type)
            is Period.Custom -> period.start to period.end
        }
        // Only a Target.Checklist supplies an id. Every other target gives null, so all of them
        // share one cache key for the same dates.
        val param = FilterParam(start, end, (filter.checklist as? ChecklistFilterState.Target.Checklist)?.id)
        val cached = cache.data
        // Example: two loads with equal dates and checklist and invalidateCache false. The first
        // calls the gateway and saves, and the second returns the saved data with no request.
        // Changing the checklist makes param unequal and forces a load.
        if (!invalidateCache && cached != null && cache.param == param) return ApiResult.Success(cached)
        // Only the gateway call runs on the io context; mapping and saving happen on the caller's
        // context. A failed result skips save, so the previous cache stays.
        return withContext(coroutineContextProvider.io) { gateway.getDashboard(param) }
            .map(mapper::asDepartments)
            .also { if (it is ApiResult.Success) cache.save(param, it.data) }
    }
}

/** The checklists to filter the dashboard by. */
internal class GetChecklistFilterUseCase @Inject constructor(
    private val gateway: IFilterDashboardGateway,
) {
    /**
     * Unlike the dashboard load, this calls the gateway on the caller's context and uses no cache.
     * Each checklist's id is wrapped in ChecklistId.
     */
    suspend operator fun invoke(): ApiResult<List<ChecklistData>> =
        gateway.getChecklists().map { json -> json.checklists.map { ChecklistData(ChecklistId(it.id), it.name) } }
}

/**
 * Forgets the team and the dashboard's state, as when another user signs in.
 */
class ClearOnTheJobTrainingDashboardCacheUseCase internal constructor(
    private val cache: DashboardCache,
    private val executor: DashboardExecutor,
) {
    /**
     * The cache is cleared first, then the executor's state.
     */
    operator fun invoke() {
        cache.clear()
        executor.clearState()
    }
}
