/*
 * Converts employee appraisal sessions, their reviews and cached review requests between the
 * ObjectBox entities and the domain models. Writing stores each session's and each review's list
 * position as serverOrder. Reading sorts by serverOrder, so the order a list was saved in is the
 * order it comes back in. Reading also flags each review as waiting for sync when its id is in the
 * set the caller passes. Request conversions stand apart: only the write direction needs a review
 * id.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.storage

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreobjectbox.db.employeeAppraisal.DbEmployeeAppraisalReview
import com.torleno.islearn.coreobjectbox.db.employeeAppraisal.DbEmployeeAppraisalSession
import com.torleno.islearn.coreobjectbox.db.employeeAppraisal.DbReviewRequest
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.Employee
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.Manager
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.ManagerId
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.Review
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.ReviewId
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.Session
import ispring.islearn.feature_employee_appraisal_impl.domain.review.models.Request
import ispring.islearn.feature_employee_appraisal_impl.domain.review.models.RequestId
import java.util.Date

/**
 * A null list maps to null, not to an empty list. For example, sessions saved as [A, B] get
 * serverOrder 0 and 1 and read back as [A, B].
 */
fun List<DbEmployeeAppraisalSession>?.toDomain(cachedRequestReviewId: Set<ReviewId>): List<Session>? {
    return this?.sortedBy { it.serverOrder }
        ?.map { item -> item.toDomain(cachedRequestReviewId) }
}

fun List<Session>.toDb() = mapIndexed { index, item -> item.toDb(index) }

/**
 * A manager is built only when managerServerId is non-null, and a null managerName becomes empty.
 * Reviews are sorted the same way as the sessions. A review's isWaitingSync is true exactly when
 * its ReviewId is in cachedRequestReviewId.
 */
private fun DbEmployeeAppraisalSession.toDomain(cachedRequestReviewId: Set<ReviewId>): Session {
    return Session(
        title = title,
        manager = managerServerId?.let { serverId ->
            Manager(
                id = ManagerId(serverId),
                name = managerName.orEmpty(),
                avatarUrl = managerAvatarUrl,
            )
        },
        startDate = startDate,
        endDate = endDate,
        reviews = reviews
            .sortedBy { review -> review.serverOrder }
            .map { review ->
                review.toDomain(
                    isWaitingSync = cachedRequestReviewId.contains(ReviewId(review.serverId))
                )
            }
    )
}

private fun DbEmployeeAppraisalReview.toDomain(isWaitingSync: Boolean) = Review(
    id = ReviewId(serverId),
    progress = progress,
    employee = Employee(
        id = EmployeeId(employeeServerId),
        name = employeeName,
        position = employeePosition.orEmpty(),
        avatarUrl = employeeAvatarUrl,
    ),
    isWaitingSync = isWaitingSync,
)

private fun Session.toDb(serverOrder: Int) = DbEmployeeAppraisalSession(
    serverOrder = serverOrder,
    title = title,
    managerServerId = manager?.id?.value,
    managerName = manager?.name,
    managerAvatarUrl = manager?.avatarUrl,
    startDate = startDate,
    endDate = endDate,
).apply {
    // Inside apply, a bare reviews would mean the entity's own list, so this@toDb picks the domain
    // session's reviews to copy in.
    reviews.addAll(this@toDb.reviews.toDbReviews())
}

/**
 * Each review's index within its session becomes its serverOrder.
 */
private fun List<Review>.toDbReviews() = mapIndexed { index, item -> item.toDb(index) }

private fun Review.toDb(serverOrder: Int) = DbEmployeeAppraisalReview(
    serverId = id.value,
    serverOrder = serverOrder,
    progress = progress,
    employeeServerId = employee.id.value,
    employeeName = employee.name,
    employeePosition = employee.position,
    employeeAvatarUrl = employee.avatarUrl,
)

/**
 * A null cacheDate is replaced by the time of this call, so each read of such a row gives a new
 * date.
 */
fun DbReviewRequest.toDomain() = Request(
    id = RequestId(requestId),
    request = request,
    cacheDate = cacheDate ?: Date(),
    lastSendAttempt = lastSendAttempt,
    countSendAttempt = countSendAttempt,
)

fun Request.toDb(reviewId: ReviewId) = DbReviewRequest(
    request = request,
    requestId = id.value,
    reviewId = reviewId.value,
    cacheDate = cacheDate,
    lastSendAttempt = lastSendAttempt,
    countSendAttempt = countSendAttempt,
)
