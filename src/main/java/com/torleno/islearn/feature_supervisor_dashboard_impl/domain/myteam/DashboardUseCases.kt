/*
 * Loads the supervisor's team for the chosen filters, and clears the dashboard's state.
 * GetDashboardDataUseCase turns a fixed or custom period into start and end dates, maps the
 * filter's enrolment types to domain ones and builds TeamParams. It returns the cached team when
 * the cache holds data saved for equal parameters. Otherwise it asks the gateway on the IO context
 * and caches only successful results. ClearLearningDashboardCacheUseCase empties the cache, the
 * team executor's state and the shared synchronizer in one call.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MapFixedPeriodToDatesUseCase
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardCache
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.ISupervisorDashboardGateway
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.root.DashboardSynchronizer
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamExecutor
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.EnrollmentTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.FiltersState
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The team for the filters: the period as dates, the enrolment types and the content chosen. A
 * load that may use the cache gives the cached team while the parameters are the same.
 */
internal class GetDashboardDataUseCase @Inject constructor(
    private val mapFixedPeriodToDates: MapFixedPeriodToDatesUseCase,
    private val gateway: ISupervisorDashboardGateway,
    private val contextProvider: CoroutineContextProvider,
    private val cache: IDashboardCache,
) {
    /**
     * With invalidateCache true the lookup is skipped, but a successful fresh result still
     * replaces the cache.
     */
    suspend operator fun invoke(filter: FiltersState.Filter, invalidateCache: Boolean): ApiResult<DashboardData> {
        // Fixed periods are resolved to dates by MapFixedPeriodToDatesUseCase, while custom
        // periods already carry their own start and end.
        val (start, end) = when (val period = filter.period) {
            is Period.Fixed -> mapFixedPeriodToDates(period.type)
            is Period.Custom -> period.start to period.end
        }
        // Null enrolment filters stay null in the params; each entry of the enrollmentTypeV2 list
        // is mapped one to one, in order.
        val params = TeamParams(
            enrollmentType = filter.enrollmentType?.asEnrollmentType(),
            enrollmentTypeV2 = filter.enrollmentTypeV2?.map { it.asEnrollmentType() },
            startDate = start,
            endDate = end,
            content = TeamParams.contentFrom(filter.learning),
        )
        // Both the cached data and its saved params must match, since isSame is false when no
        // params were saved.
        val cached = cache.data
        if (!invalidateCache && cached != null && cache.params.isSame(params)) return ApiResult.Success(cached)
        // Errors are returned as they are and never cached, so the next call reaches the gateway
        // again even without invalidation.
        return withContext(contextProvider.io) { gateway.getDashboard(params) }
            .also { if (it is ApiResult.Success) cache.save(params, it.data) }
    }

    /**
     * Compares the params field by field, but content only by its id, so other content fields
     * never force a reload; two null contents match.
     */
    private fun TeamParams?.isSame(params: TeamParams) = this != null && enrollmentType == params.enrollmentType &&
        enrollmentTypeV2 == params.enrollmentTypeV2 && startDate == params.startDate && endDate == params.endDate &&
        content?.key() == params.content?.key()

    /**
     * The when has no else branch, so it covers every content kind and a new kind must add its key
     * here.
     */
    private fun TeamParams.Content.key(): Any = when (this) {
        is TeamParams.Content.Course -> id
        is TeamParams.Content.LearningTrack -> id
        is TeamParams.Content.Training -> id
    }

    /**
     * One-to-one mapping by name; no filter value maps to null.
     */
    private fun EnrollmentTypeFilter.asEnrollmentType() = when (this) {
        EnrollmentTypeFilter.ALL -> EnrollmentType.ALL
        EnrollmentTypeFilter.REQUIRED -> EnrollmentType.REQUIRED
        EnrollmentTypeFilter.CATALOG -> EnrollmentType.CATALOG
        EnrollmentTypeFilter.ENROLLED_BY_SUPERVISOR -> EnrollmentType.ENROLLED_BY_SUPERVISOR
        EnrollmentTypeFilter.SELF_ENROLLED -> EnrollmentType.SELF_ENROLLED
        EnrollmentTypeFilter.ASSIGNED_BY_ADMINISTRATOR -> EnrollmentType.ASSIGNED_BY_ADMINISTRATOR
    }
}

/**
 * Forgets the team, the dashboard's state and the shared state, as when another user signs in.
 */
internal class ClearLearningDashboardCacheUseCase(
    private val cache: IDashboardCache,
    private val executor: MyTeamExecutor,
    private val synchronizer: DashboardSynchronizer,
) {
    /**
     * Clears the cached team, then the executor's state, then the synchronizer, whose clear resets
     * both its filter counts and its state to the default.
     */
    operator fun invoke() {
        cache.clear()
        executor.clearState()
        synchronizer.clear()
    }
}
