package ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models

import com.torleno.islearn.core_employee.domain.EmployeeId
import java.util.Date

/**
 * The user as the reviewer of appraisal sessions; the user's own review is a self-appraisal.
 */
typealias ReviewerId = EmployeeId

data class ManagerId(val value: String)

data class ReviewId(val value: String)

/**
 * The appraisal sessions in which the user reviews employees.
 */
data class EmployeeAppraisal(
    val reviewerId: ReviewerId,
    val sessions: List<Session>,
)

/**
 * A session, with the manager who answers the reviewers' questions.
 */
data class Session(
    val title: String,
    val manager: Manager?,
    val startDate: Date?,
    val endDate: Date?,
    val reviews: List<Review>,
)

data class Manager(
    val id: ManagerId,
    val name: String,
    val avatarUrl: String?,
)

/**
 * The user's review of one employee; progress is the share of the form answered, unknown before
 * it is started, and a review waits for sync while its answers are kept on the device.
 */
data class Review(
    val id: ReviewId,
    val progress: Int?,
    val employee: Employee,
    val isWaitingSync: Boolean,
)

data class Employee(
    val id: EmployeeId,
    val name: String,
    val position: String,
    val avatarUrl: String?,
)
