package ispring.islearn.feature_employee_appraisal_impl.data.gateway

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.DateUtils
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import ispring.islearn.feature_employee_appraisal_impl.data.gateway.json.EmployeeAppraisalJson
import ispring.islearn.feature_employee_appraisal_impl.data.gateway.json.PersonJson
import ispring.islearn.feature_employee_appraisal_impl.data.gateway.json.ReviewCountJson
import ispring.islearn.feature_employee_appraisal_impl.data.gateway.json.UrlJson
import ispring.islearn.feature_employee_appraisal_impl.data.repository.appraisal.IEmployeeAppraisalGateway
import ispring.islearn.feature_employee_appraisal_impl.data.repository.reviewCount.IReviewCountGateway
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.Employee
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.EmployeeAppraisal
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.Manager
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.ManagerId
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.Review
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.ReviewId
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.Session
import ispring.islearn.feature_employee_appraisal_impl.domain.result.Result
import javax.inject.Inject

/**
 * The reviewer's side of the portal's appraisal: the sessions to review in, the count of reviews
 * still to do and the address of a review's form.
 */
class EmployeeAppraisalGateway @Inject constructor(
    userProvider: IUserProvider,
    networkStateProvider: INetworkStateProvider,
    analyticsLogger: IAnalyticsLogger,
    coroutineContextProvider: CoroutineContextProvider,
) : IEmployeeAppraisalGateway, IReviewCountGateway {

    /**
     * Built here from the injected dependencies rather than injected itself, and shared by the
     * three requests.
     */
    private val requestWrapper = RequestWrapper(networkStateProvider, analyticsLogger, userProvider, coroutineContextProvider)

    override suspend fun getEmployeeAppraisal(): Result<EmployeeAppraisal> =
        requestWrapper { HttpRequest.get(EmployeeAppraisalJson::class.java, "appraisal/reviewer/sessions") }.toResult { it.toDomain() }

    /**
     * Serves IReviewCountGateway; the other two calls serve IEmployeeAppraisalGateway.
     */
    override suspend fun getReviewCount(): Result<Int> =
        requestWrapper { HttpRequest.get(ReviewCountJson::class.java, "appraisal/reviewer/reviews/count") }.toResult { it.count }

    /**
     * reviewId goes into the path as given, e.g. "r1" gives appraisal/review/r1/url.
     */
    override suspend fun getReviewUrl(reviewId: String): Result<String> =
        requestWrapper { HttpRequest.get(UrlJson::class.java, "appraisal/review/$reviewId/url") }.toResult { it.url }

    /**
     * Sessions keep the portal's order, a missing manager stays null, and both dates go through
     * DateUtils.iso8601toDate. Each review is built with isWaitingSync false, and its progress
     * stays null when the portal sends none.
     */
    private fun EmployeeAppraisalJson.toDomain() = EmployeeAppraisal(
        reviewerId = EmployeeId(reviewerId),
        sessions = sessions.map { session ->
            Session(
                title = session.title,
                manager = session.manager?.let { Manager(ManagerId(it.id), it.name, it.avatarUrl) },
                startDate = DateUtils.iso8601toDate(session.startDate),
                endDate = DateUtils.iso8601toDate(session.endDate),
                reviews = session.reviews.map { Review(ReviewId(it.id), it.progress, it.employee.toDomain(), isWaitingSync = false) },
            )
        },
    )

    /**
     * A missing position becomes an empty string, while a missing avatar address stays null.
     */
    private fun PersonJson.toDomain() = Employee(EmployeeId(id), name, position.orEmpty(), avatarUrl)
}
