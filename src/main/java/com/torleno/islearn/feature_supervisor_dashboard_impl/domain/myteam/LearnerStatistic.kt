package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam

data class LearnerStatistic(
    /** Number of not-started enrollments */
    val notStarted: Int,
    /** Number of not-passed enrollments */
    val notPassed: Int,
    /** Number of inProgress enrollments */
    val inProgress: Int,
    /** Number of completed enrollments */
    val completed: Int,
    /** Number of overdue enrollments */
    val overdueCount: Int?,
    /** Number of courses that are close to expire */
    val expiringCertificateCount: Int?,
    /** Number of expired courses */
    val expiredCertificateCount: Int?,
    /** True if learner didn't login in the period. */
    val notVisitInPeriod: Boolean,
) {
    /**
     * Only the four status counts are summed. The nullable overdue and certificate counts are left
     * out of the total.
     */
    val total: Int = notPassed + notStarted + inProgress + completed

    val enrolledCourseCount: Int by lazy { total }

    /** Returns completed enrollment state percent. */
    val completedPercent: Double by lazy {
        // A zero total gives 0.0 instead of dividing by zero. The Double constant keeps the
        // fraction, so 3 of 4 completed gives 75.0.
        if (enrolledCourseCount == 0) 0.0 else completed * MAX_PERCENT / enrolledCourseCount
    }

    companion object {
        private const val MAX_PERCENT = 100.0
    }
}
