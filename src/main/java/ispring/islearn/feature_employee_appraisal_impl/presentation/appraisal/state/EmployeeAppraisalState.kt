/*
 * Holds an immutable snapshot of the appraisal screen: reviewer, refresh flags, list items and
 * which screen variant to show. Code outside the class cannot call the private constructor, so it
 * starts from default().
 */
package ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state

import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.ReviewerId

data class EmployeeAppraisalState private constructor(
    val reviewerId: ReviewerId?,
    val isRefreshing: Boolean,
    val showRefresher: Boolean,
    val items: List<EmployeeAppraisalItem>,
    val screenType: ScreenType,
    val isEmptyListImageEnabled: Boolean
) {
    enum class ScreenType {
        DEFAULT,
        LOADING,
        EMPTY_LIST,
        NO_INTERNET_CONNECTION,
        SERVER_CONNECTION_ERROR,
    }

    companion object {
        /**
         * In the starting state the screen is LOADING with no reviewer and no items, and the
         * refresh flags and empty-list image are all off.
         */
        fun default() = EmployeeAppraisalState(
            reviewerId = null,
            isRefreshing = false,
            showRefresher = false,
            items = listOf(),
            screenType = ScreenType.LOADING,
            isEmptyListImageEnabled = false
        )
    }
}
