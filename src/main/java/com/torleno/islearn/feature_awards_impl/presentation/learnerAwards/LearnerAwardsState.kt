/*
 * Holds what the learner awards screen shows: whose awards they are, the loaded list and the
 * display mode. The constructor is private, so fresh instances come from default(), which starts
 * in loading with no items.
 */
package com.torleno.islearn.feature_awards_impl.presentation.learnerAwards

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_awards_impl.domain.Award
import com.torleno.islearn.feature_awards_impl.presentation.ScreenType

data class LearnerAwardsState private constructor(
    val employeeId: EmployeeId,
    val items: List<Award>,
    val screenType: ScreenType,
) {
    companion object {

        fun default(): LearnerAwardsState {
            return LearnerAwardsState(
                employeeId = EmployeeId(""),
                items = emptyList(),
                screenType = ScreenType.LOADING,
            )
        }
    }
}
