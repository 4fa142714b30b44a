/*
 * Holds the awarded-employee screen's state: which employee and award to load, the current screen
 * type, the fetched info (null until a load succeeds) and which header to show.
 */
package com.torleno.islearn.feature_awards_impl.presentation.awardedEmployee

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_awards_impl.domain.AwardId
import com.torleno.islearn.feature_awards_impl.domain.AwardedEmployeeInfo
import com.torleno.islearn.feature_awards_impl.presentation.ScreenType

data class AwardedEmployeeState(
    val employeeId: EmployeeId,
    val awardId: AwardId,
    val screenType: ScreenType,
    val info: AwardedEmployeeInfo?,
    val headerType: HeaderType
) {
    companion object {
        /**
         * Starts in LOADING with no info; init replaces both ids before the first fetch.
         */
        fun default() = AwardedEmployeeState(
            employeeId = EmployeeId(""),
            awardId = AwardId(""),
            screenType = ScreenType.LOADING,
            info = null,
            headerType = HeaderType.AWARD
        )
    }
}
