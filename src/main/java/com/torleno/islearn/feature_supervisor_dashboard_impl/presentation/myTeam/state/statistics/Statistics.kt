/*
 * Holds a department's dashboard figures and adds them up across departments. Progress turns its
 * four enrolment counts into percents of their total. Attentions turns its per-kind counts into
 * labels for an attention filter. Statistics bundles both with the employee count and the ids
 * needing attention. Each of the three has a plus operator that adds field by field, so totals for
 * several departments come from summing their Statistics with +.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.statistics

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_supervisor_dashboard_api.AttentionLabel
import com.torleno.islearn.feature_supervisor_dashboard_api.AttentionTarget
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeCount
import com.torleno.islearn.feature_supervisor_dashboard_api.IAttentions
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.AttentionType

/**
 * The enrolments of a team by state, and the share of each.
 */
data class Progress(
    val completed: Int,
    val notStarted: Int,
    val notPassed: Int,
    val inProgress: Int,
) {
    val total: Int get() = completed + notStarted + notPassed + inProgress

    val completedPercent: Double get() = percent(completed)
    val inProgressPercent: Double get() = percent(inProgress)
    val notPassedPercent: Double get() = percent(notPassed)
    val notStartedPercent: Double get() = percent(notStarted)

    fun isEmpty() = total == 0

    /**
     * Plain Int addition per field, so a sum past Int.MAX_VALUE wraps.
     */
    operator fun plus(other: Progress) = Progress(
        completed + other.completed,
        notStarted + other.notStarted,
        notPassed + other.notPassed,
        inProgress + other.inProgress,
    )

    /**
     * The count is scaled as a Double before dividing, so 1 of 3 gives 33.33… rather than an
     * integer. A total of 0 returns 0.0 instead of the NaN that 0.0 / 0 would give.
     */
    private fun percent(value: Int): Double = if (total == 0) 0.0 else value * MAX_PERCENT / total

    companion object {
        private const val MAX_PERCENT = 100.0

        fun default() = Progress(0, 0, 0, 0)
    }
}

/**
 * What needs the supervisor's attention, by kind.
 */
data class Attentions(
    val overdueCount: Int,
    val notPassedCount: Int,
    val expiredCertificateCount: Int,
    val expiringCertificateCount: Int,
    val timeWithoutMovesCount: Int,
) : IAttentions<AttentionType> {

    /**
     * The when covers every AttentionType, so a new type won't build until it is given a count
     * here.
     */
    fun count(type: AttentionType): Int = when (type) {
        AttentionType.NOT_PASSED -> notPassedCount
        AttentionType.OVERDUE -> overdueCount
        AttentionType.EXPIRED_CERTIFICATE -> expiredCertificateCount
        AttentionType.EXPIRING_CERTIFICATE -> expiringCertificateCount
        AttentionType.NOT_VISIT -> timeWithoutMovesCount
    }

    /**
     * The kinds with a count, each active when [filter] names it or names nothing.
     */
    override fun getLabels(filter: List<AttentionType>, target: AttentionTarget): List<AttentionLabel<AttentionType>>? {
        val labels = AttentionType.values().filter { count(it) > 0 }
            .map { AttentionLabel(it, count(it), isActive = filter.isEmpty() || it in filter, target = target) }
        // Null means the filter names only kinds that have no count. For example, filter [OVERDUE]
        // with overdue 0 and not-passed 2 yields one inactive NOT_PASSED label and no filtered
        // one, so the result is null. An empty filter with all counts at 0 gives an empty list,
        // not null.
        return if (filter.isNotEmpty() && labels.none { it.attentionType in filter }) null else labels
    }

    operator fun plus(other: Attentions) = Attentions(
        overdueCount + other.overdueCount,
        notPassedCount + other.notPassedCount,
        expiredCertificateCount + other.expiredCertificateCount,
        expiringCertificateCount + other.expiringCertificateCount,
        timeWithoutMovesCount + other.timeWithoutMovesCount,
    )

    companion object {
        fun empty() = Attentions(0, 0, 0, 0, 0)
    }
}

/**
 * A department's figures: its learning, what needs attention, its learners and which of them
 * the filters keep.
 */
data class Statistics(
    val progress: Progress,
    val attentions: Attentions,
    val employeeCount: EmployeeCount,
    val employeesWithAttention: List<EmployeeId>,
) {
    /**
     * The id lists are joined, not merged, so an employee listed on both sides appears twice.
     */
    operator fun plus(other: Statistics) = Statistics(
        progress + other.progress,
        attentions + other.attentions,
        employeeCount + other.employeeCount,
        employeesWithAttention + other.employeesWithAttention,
    )
}
