/*
 * Shapes the single learner and department rows that the list mappers in this package assemble.
 * mapLearner returns null, and so drops the learner, when getLabels on the learner's own attention
 * counts returns null. mapDepartment always returns a row, built from statistics its caller has
 * already computed. Both turn a completed percentage into a colour band with one shared rule (70
 * or more is positive, under 30 negative, anything between neutral) and show that percentage
 * rounded to a whole number.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_supervisor_dashboard_api.AttentionTarget
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.ItemsSubordinationFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.SupervisorStateMapper
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItemSearcher
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItems
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardVersionProvider
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.SortType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.AttentionType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.DepartmentItemStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.LearnerItemStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.AttentionFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.FiltersState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.LearningFilterState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.statistics.Attentions
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.statistics.Statistics
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.StatusStringMapper
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Shapes a learner's and a department's rows: who supervises them, what needs attention, the
 * learning status and which actions the user has.
 */
class MyTeamItemCommonMapper @Inject constructor(
    private val supervisorStateMapper: SupervisorStateMapper,
    private val userProvider: IUserProvider,
    private val statusMapper: StatusStringMapper,
) {
    /**
     * The current-user flag compares the learner's id value with the signed-in user's uid value.
     */
    fun mapLearner(learner: Learner, filter: FiltersState.Filter, supervisors: List<Supervisor>, query: String?): MyTeamItem.Learner? {
        // Uses the learner target and the learner's own counts from Learner.attentions. A null
        // result ends the mapping with no row, whereas mapDepartment turns null into an empty
        // label list.
        val labels = learner.attentions().getLabels(filter.selectedAttentionTypes, AttentionTarget.LEARNER) ?: return null
        return MyTeamItem.Learner(
            learner = learner,
            attentionLabels = labels,
            supervisorState = supervisorStateMapper.map(learner.supervisorId, learner.coSupervisorId, supervisors),
            isCurrentUser = learner.id.value == userProvider.user.uid?.value,
            status = learner.status(),
            query = query,
            isActionButtonEnabled = userProvider.user.canCreateSupervisorRequest,
        )
    }

    /**
     * The learner count is the total of the statistics passed in, which addDepartmentItem computes
     * under the active filters.
     */
    fun mapDepartment(
        department: Department<Learner>,
        statistics: Statistics,
        filter: FiltersState.Filter,
        supervisors: List<Supervisor>,
        type: MyTeamItem.Department.Type,
    ) = MyTeamItem.Department(
        name = department.name,
        domainDepartment = department,
        departmentId = department.id,
        attentionLabels = statistics.attentions.getLabels(filter.selectedAttentionTypes, AttentionTarget.DEPARTMENT).orEmpty(),
        supervisorState = supervisorStateMapper.map(department.supervisorId, department.coSupervisorId, supervisors),
        learnerCount = statistics.employeeCount.total,
        status = if (statistics.progress.isEmpty()) {
            // With no progress data the row shows an empty status rather than a percentage.
            DepartmentItemStatus.Empty
        } else {
            // The text is rounded but the colour is not: 69.6 shows as "70%", yet accent(69.6) is
            // NEUTRAL because 69.6 is below 70.
            val percent = statistics.progress.completedPercent
            DepartmentItemStatus.Status(
                colorAccent = when (accent(percent)) {
                    Accent.POSITIVE -> DepartmentItemStatus.DepartmentColorAccent.POSITIVE
                    Accent.NEUTRAL -> DepartmentItemStatus.DepartmentColorAccent.NEUTRAL
                    Accent.NEGATIVE -> DepartmentItemStatus.DepartmentColorAccent.NEGATIVE
                },
                completedPercent = "${percent.roundToInt()}%",
                completedCount = statistics.progress.completed,
                totalCount = statistics.progress.total,
                levelOfLearning = percent,
            )
        },
        statistics = statistics,
        type = type,
        isGroupChatEnabled = userProvider.user.canCreateGroupChatFromSupervisorDashboard,
        isActionButtonEnabled = userProvider.user.canCreateSupervisorRequest,
    )

    /**
     * Content status wins: a learner with content shows it, whatever the learning statistic holds.
     */
    private fun Learner.status(): LearnerItemStatus {
        content?.let { return LearnerItemStatus.Content(statusMapper.map(it)) }
        val statistic = statistic
        // With no statistic, or nothing enrolled, the row shows the no-learning text instead of a
        // percentage of zero items.
        if (statistic == null || statistic.total == 0) return LearnerItemStatus.NoLearning(statusMapper.noLearning())
        val percent = statistic.completedPercent
        return LearnerItemStatus.Learning(
            completedPercent = "${percent.roundToInt()}%",
            completedPercentAccent = when (accent(percent)) {
                Accent.POSITIVE -> LearnerItemStatus.LearningColorAccent.POSITIVE
                Accent.NEUTRAL -> LearnerItemStatus.LearningColorAccent.NEUTRAL
                Accent.NEGATIVE -> LearnerItemStatus.LearningColorAccent.NEGATIVE
            },
            levelOfLearning = percent,
            completedCount = statistic.completed,
            enrolledCount = statistic.total,
        )
    }

    /**
     * One band rule feeds two colour enums, the department's and the learner's, so both kinds of
     * row colour the same percentage alike.
     */
    private enum class Accent { POSITIVE, NEUTRAL, NEGATIVE }

    /**
     * At the bounds, exactly 70.0 is POSITIVE, exactly 30.0 is NEUTRAL and 29.9 is NEGATIVE.
     */
    private fun accent(percent: Double) = when {
        percent >= POSITIVE_PERCENT -> Accent.POSITIVE
        percent < NEGATIVE_PERCENT -> Accent.NEGATIVE
        else -> Accent.NEUTRAL
    }

    /**
     * The band limits are in the same units as completedPercent, which the rows show followed by a
     * percent sign.
     */
    private companion object {
        const val POSITIVE_PERCENT = 70.0
        const val NEGATIVE_PERCENT = 30.0
    }
}

/** A learner's own attention counts. */
internal fun Learner.attentions() = Attentions(
    overdueCount = statistic?.overdueCount ?: 0,
    notPassedCount = statistic?.notPassed ?: 0,
    expiredCertificateCount = statistic?.expiredCertificateCount ?: 0,
    expiringCertificateCount = statistic?.expiringCertificateCount ?: 0,
    timeWithoutMovesCount = if (statistic?.notVisitInPeriod == true) 1 else 0,
)
