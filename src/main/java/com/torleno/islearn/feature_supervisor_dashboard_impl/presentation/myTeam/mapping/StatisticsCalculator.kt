/*
 * Builds the team dashboard's Statistics for learners arranged in a tree of departments. calculate
 * picks one of three recursive calculators by the learning filter target. Each calculator first
 * handles every sub-department, then passes its own direct learners through the injected
 * EmployeeStatisticsFilter, adds up progress and attention figures over the learners that remain,
 * and folds the sub-department results into its own with Statistics' plus operator. The
 * isAttentionsLearnerCount flag decides whether attention figures count learners (0 or 1 each) or
 * add up each learner's raw counts. Nothing is stored between calls, so calculate can be called
 * repeatedly with fresh lists.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeCount
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeStatisticsFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.ContentStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.LearnerContent
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.TrainingResult
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.AttentionType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.LearningFilterState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.statistics.Attentions
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.statistics.Progress
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.statistics.Statistics

import javax.inject.Inject

/**
 * The injected learnerFilter is the only collaborator; it receives learners together with a
 * function that maps each learner to Attentions, so the filtering depends on the attention helpers
 * at the bottom of this class.
 */
class StatisticsCalculator @Inject constructor(
    private val learnerFilter: EmployeeStatisticsFilter<Learner, AttentionType, Attentions>,
) {
    /**
     * Course and LearningTrack share one calculator because both carry a ContentStatus; Training
     * reads a TrainingResult instead; ALL uses each learner's aggregate statistic. Since the when
     * is used as an expression it must stay exhaustive, so a new Target variant needs a branch
     * here.
     */
    fun calculate(
        learningFilterState: LearningFilterState.Target,
        departments: List<Department<Learner>>,
        learners: List<Learner>,
        isAttentionsLearnerCount: Boolean,
        selectedAttentionTypes: List<AttentionType>,
        subordinationType: SubordinationTypeFilter
    ): Statistics {
        return when (learningFilterState) {
            is LearningFilterState.Target.Course,
            is LearningFilterState.Target.LearningTrack ->
                calculateProgressOnCourses(
                    departments,
                    learners,
                    isAttentionsLearnerCount,
                    selectedAttentionTypes,
                    subordinationType
                )

            is LearningFilterState.Target.Training ->
                calculateProgressOnTrainings(
                    departments,
                    learners,
                    isAttentionsLearnerCount,
                    selectedAttentionTypes,
                    subordinationType
                )

            // ALL is matched without is, so it is a single object rather than a subtype carrying
            // data.
            LearningFilterState.Target.ALL ->
                calculateProgressWithoutFilter(
                    departments,
                    learners,
                    isAttentionsLearnerCount,
                    selectedAttentionTypes,
                    subordinationType
                )
        }
    }

    /**
     * Progress here comes from the totals in learner.statistic rather than from one content item,
     * so a learner with completed 3 and another with completed 2 give completed 5 at this level.
     */
    private fun calculateProgressWithoutFilter(
        departments: List<Department<Learner>>,
        learners: List<Learner>,
        isAttentionsLearnerCount: Boolean,
        selectedAttentionTypes: List<AttentionType>,
        subordinationType: SubordinationTypeFilter
    ): Statistics {
        var completed = 0
        var notStarted = 0
        var inProgress = 0
        var notPassed = 0
        var overdue = 0
        var notPassedCount = 0
        var expiredCertificates = 0
        var expiringCertificates = 0
        var timeWithoutMoves = 0

        // Holds the ids of this level's filtered learners only; ids from sub-departments are added
        // later when their Statistics are merged by plus.
        val employeesWithAttention = mutableListOf<EmployeeId>()
        // Each sub-department is computed first, with its own employees as learners and its
        // children as departments, so the recursion stops at departments that have no children.
        val departmentProgresses = departments.map { department ->
            calculateProgressWithoutFilter(
                department.departments,
                department.employees,
                isAttentionsLearnerCount,
                selectedAttentionTypes,
                subordinationType
            )
        }

        // The lambda gives the filter each learner's Attentions, built from the same helpers and
        // flag as the sums below, so the filter sees the values that get counted.
        learnerFilter.filter(
            learners,
            selectedAttentionTypes,
            subordinationType,
            { learner ->
                Attentions(
                    overdueCount = getOverdue(learner, isAttentionsLearnerCount),
                    notPassedCount = getNotPassedCount(learner, isAttentionsLearnerCount),
                    expiredCertificateCount = getExpiredCertificates(learner, isAttentionsLearnerCount),
                    expiringCertificateCount = getExpiringCertificates(learner, isAttentionsLearnerCount),
                    timeWithoutMovesCount = getNotVisit(learner)
                )
            }).forEach { learner ->
            employeesWithAttention.add(learner.id)

            // A learner with a null statistic adds zero to every progress bucket but is still
            // recorded in employeesWithAttention.
            completed += learner.statistic?.completed ?: 0
            notStarted += learner.statistic?.notStarted ?: 0
            inProgress += learner.statistic?.inProgress ?: 0
            notPassed += learner.statistic?.notPassed ?: 0

            // With the flag set, each of these adds at most 1 per learner; otherwise it adds the
            // learner's raw count.
            notPassedCount += getNotPassedCount(learner, isAttentionsLearnerCount)
            overdue += getOverdue(learner, isAttentionsLearnerCount)
            expiredCertificates += getExpiredCertificates(learner, isAttentionsLearnerCount)
            expiringCertificates += getExpiringCertificates(learner, isAttentionsLearnerCount)
            timeWithoutMoves += getNotVisit(learner)
        }

        // The first EmployeeCount argument counts every direct learner before filtering, while the
        // other two hold the filtered count. The fold then adds each sub-department's Statistics
        // in list order, starting from this level; with no departments it returns this level
        // unchanged.
        return Statistics(
            progress = Progress(
                completed = completed,
                notStarted = notStarted,
                notPassed = notPassed,
                inProgress = inProgress
            ),
            attentions = Attentions(
                overdue,
                notPassedCount,
                expiredCertificates,
                expiringCertificates,
                timeWithoutMoves
            ),
            employeeCount = EmployeeCount(
                learners.count(),
                employeesWithAttention.size,
                employeesWithAttention.size
            ),
            employeesWithAttention = employeesWithAttention
        ).let { self ->
            departmentProgresses.fold(self) { acc, item ->
                acc + item
            }
        }
    }

    /**
     * Each filtered learner adds to exactly one progress bucket, chosen by the status of its
     * single content item, instead of using the learner's aggregate statistic.
     */
    private fun calculateProgressOnCourses(
        departments: List<Department<Learner>>,
        learners: List<Learner>,
        isAttentionsLearnerCount: Boolean,
        selectedAttentionTypes: List<AttentionType>,
        subordinationType: SubordinationTypeFilter
    ): Statistics {
        var completed = 0
        var notStarted = 0
        var inProgress = 0
        var notPassed = 0
        var overdue = 0
        var notPassedCount = 0
        var expiredCertificates = 0
        var expiringCertificates = 0
        var timeWithoutMoves = 0

        val employeesWithAttention = mutableListOf<EmployeeId>()
        val departmentProgresses = departments.map { department ->
            calculateProgressOnCourses(
                department.departments,
                department.employees,
                isAttentionsLearnerCount,
                selectedAttentionTypes,
                subordinationType
            )
        }

        // The same filtering as the ALL path, done through getFilteredLearners.
        getFilteredLearners(
            learners,
            isAttentionsLearnerCount,
            selectedAttentionTypes,
            subordinationType
        ).forEach { learner ->
            when (val learnerContent = learner.content) {
                is LearnerContent.Course -> {
                    // Example: three learners with FAILED, PENDING and ACCEPTED give notPassed 1,
                    // inProgress 1 and completed 1. UNKNOWN changes no progress bucket, but the
                    // learner still goes on to the attention sums below.
                    when (learnerContent.value.status) {
                        ContentStatus.PASSED,
                        ContentStatus.COMPLETE,
                        ContentStatus.ACCEPTED -> completed++

                        ContentStatus.PENDING,
                        ContentStatus.IN_PROGRESS -> inProgress++

                        ContentStatus.FAILED,
                        ContentStatus.LOCKED,
                        ContentStatus.DECLINED,
                        ContentStatus.INCOMPLETE -> notPassed++

                        ContentStatus.NOT_STARTED -> notStarted++
                        ContentStatus.UNKNOWN -> {}
                    }
                }

                is LearnerContent.LearningTrack -> {
                    // This mapping repeats the Course mapping, so changing one without the other
                    // makes course and track totals use different rules for the same status.
                    when (learnerContent.value.status) {
                        ContentStatus.PASSED,
                        ContentStatus.COMPLETE,
                        ContentStatus.ACCEPTED -> completed++

                        ContentStatus.PENDING,
                        ContentStatus.IN_PROGRESS -> inProgress++

                        ContentStatus.FAILED,
                        ContentStatus.LOCKED,
                        ContentStatus.DECLINED,
                        ContentStatus.INCOMPLETE -> notPassed++

                        ContentStatus.NOT_STARTED -> notStarted++
                        ContentStatus.UNKNOWN -> {}
                    }
                }

                else -> return@forEach
            }
            // Reached only for Course or LearningTrack content; learners with any other content
            // leave through return@forEach, so they add to neither the attention sums nor the id
            // list, yet still count in learners.count().
            employeesWithAttention.add(learner.id)
            notPassedCount += getNotPassedCount(learner, isAttentionsLearnerCount)
            overdue += getOverdue(learner, isAttentionsLearnerCount)
            expiredCertificates += getExpiredCertificates(learner, isAttentionsLearnerCount)
            expiringCertificates += getExpiringCertificates(learner, isAttentionsLearnerCount)
            timeWithoutMoves += getNotVisit(learner)
        }

        return Statistics(
            progress = Progress(
                completed = completed,
                notStarted = notStarted,
                notPassed = notPassed,
                inProgress = inProgress
            ),
            attentions = Attentions(
                overdue,
                notPassedCount,
                expiredCertificates,
                expiringCertificates,
                timeWithoutMoves
            ),
            employeeCount = EmployeeCount(
                learners.count(),
                employeesWithAttention.size,
                employeesWithAttention.size
            ),
            employeesWithAttention = employeesWithAttention
        ).let { self ->
            departmentProgresses.fold(self) { acc, item ->
                acc + item
            }
        }
    }

    /**
     * The training path always reports inProgress as 0, because no TrainingResult is mapped to
     * that bucket.
     */
    private fun calculateProgressOnTrainings(
        departments: List<Department<Learner>>,
        learners: List<Learner>,
        isAttentionsLearnerCount: Boolean,
        selectedAttentionTypes: List<AttentionType>,
        subordinationType: SubordinationTypeFilter
    ): Statistics {
        var completed = 0
        var notStarted = 0
        var notPassed = 0
        var notPassedCount = 0
        var overdue = 0
        var expiredCertificates = 0
        var expiringCertificates = 0
        var timeWithoutMoves = 0

        val employeesWithAttention = mutableListOf<EmployeeId>()

        val departmentProgresses = departments.map { department ->
            calculateProgressOnTrainings(
                department.departments,
                department.employees,
                isAttentionsLearnerCount,
                selectedAttentionTypes,
                subordinationType
            )
        }

        getFilteredLearners(
            learners,
            isAttentionsLearnerCount,
            selectedAttentionTypes,
            subordinationType
        ).forEach { learner ->
            // Learners without a training result still count for attentions
            when ((learner.content as? LearnerContent.Training)?.value?.result) {
                // Example: results ATTENDED, WAITING and NOT_ATTENDED give completed 1, notStarted
                // 1 and notPassed 1. Any other value, including null for non-training content,
                // changes no progress bucket.
                TrainingResult.ATTENDED -> completed++
                TrainingResult.NOT_ATTENDED -> notPassed++
                TrainingResult.WAITING,
                TrainingResult.NO_RESULT -> notStarted++

                else -> {}
            }
            // Unlike the course path, every filtered learner reaches this point whatever its
            // content, so employeesWithAttention here equals the filtered list.
            employeesWithAttention.add(learner.id)
            notPassedCount += getNotPassedCount(learner, isAttentionsLearnerCount)
            overdue += getOverdue(learner, isAttentionsLearnerCount)
            expiredCertificates += getExpiredCertificates(learner, isAttentionsLearnerCount)
            expiringCertificates += getExpiringCertificates(learner, isAttentionsLearnerCount)
            timeWithoutMoves += getNotVisit(learner)
        }

        // Built the same way as the other two paths, so plus can merge department results without
        // any special handling for trainings.
        return Statistics(
            progress = Progress(
                completed = completed,
                notStarted = notStarted,
                notPassed = notPassed,
                inProgress = 0
            ),
            attentions = Attentions(
                overdue,
                notPassedCount,
                expiredCertificates,
                expiringCertificates,
                timeWithoutMoves
            ),
            employeeCount = EmployeeCount(
                learners.count(),
                employeesWithAttention.size,
                employeesWithAttention.size
            ),
            employeesWithAttention = employeesWithAttention
        ).let { self ->
            departmentProgresses.fold(self) { acc, item ->
                acc + item
            }
        }
    }

    /**
     * Gives the filter the same per-learner Attentions as the ALL path builds inline, so the
     * course and training paths select learners in the same way.
     */
    private fun getFilteredLearners(
        learners: List<Learner>,
        isAttentionsLearnerCount: Boolean,
        selectedAttentionTypes: List<AttentionType>,
        subordinationType: SubordinationTypeFilter
    ): List<Learner> {
        return learnerFilter.filter(
            learners,
            selectedAttentionTypes,
            subordinationType,
            { learner ->
                Attentions(
                    overdueCount = getOverdue(learner, isAttentionsLearnerCount),
                    notPassedCount = getNotPassedCount(learner, isAttentionsLearnerCount),
                    expiredCertificateCount = getExpiredCertificates(learner, isAttentionsLearnerCount),
                    expiringCertificateCount = getExpiringCertificates(learner, isAttentionsLearnerCount),
                    timeWithoutMovesCount = getNotVisit(learner)
                )
            }
        )
    }

    /**
     * Example: overdueCount 4 returns 1 when the flag is set and 4 when it is not; a null
     * statistic or overdueCount returns 0 either way.
     */
    private fun getOverdue(learner: Learner, isAttentionsLearnerCount: Boolean): Int {
        return if (isAttentionsLearnerCount) {
            if ((learner.statistic?.overdueCount ?: 0) > 0) 1 else 0
        } else {
            learner.statistic?.overdueCount ?: 0
        }
    }

    /**
     * The same rule applied to expired certificates: with the flag set, any positive count becomes
     * 1.
     */
    private fun getExpiredCertificates(
        learner: Learner,
        isAttentionsLearnerCount: Boolean
    ): Int {
        return if (isAttentionsLearnerCount) {
            if ((learner.statistic?.expiredCertificateCount ?: 0) > 0) 1 else 0
        } else {
            learner.statistic?.expiredCertificateCount ?: 0
        }
    }

    /**
     * The same rule applied to certificates that are about to expire.
     */
    private fun getExpiringCertificates(
        learner: Learner,
        isAttentionsLearnerCount: Boolean
    ): Int {
        return if (isAttentionsLearnerCount) {
            if ((learner.statistic?.expiringCertificateCount ?: 0) > 0) 1 else 0
        } else {
            learner.statistic?.expiringCertificateCount ?: 0
        }
    }

    /**
     * Ignores isAttentionsLearnerCount and always returns 0 or 1, and a null statistic or
     * notVisitInPeriod counts as 0, so the sum is always a number of learners.
     */
    private fun getNotVisit(
        learner: Learner
    ): Int {
        return if (learner.statistic?.notVisitInPeriod == true) 1 else 0
    }

    /**
     * Reads the same notPassed field as the ALL path's progress bucket, so with the flag cleared a
     * learner's notPassed value adds to both progress and attentions there.
     */
    private fun getNotPassedCount(learner: Learner, isAttentionsLearnerCount: Boolean): Int {
        return if (isAttentionsLearnerCount) {
            if ((learner.statistic?.notPassed ?: 0) > 0) 1 else 0
        } else {
            learner.statistic?.notPassed ?: 0
        }
    }
}
