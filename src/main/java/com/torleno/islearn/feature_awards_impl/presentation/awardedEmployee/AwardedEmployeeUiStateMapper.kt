/*
 * Turns fetched awarded-employee info into one of two UI states, chosen by the header type, and
 * uses the injected context to format the employee's name.
 */
package com.torleno.islearn.feature_awards_impl.presentation.awardedEmployee

import android.content.Context
import com.torleno.islearn.core_employee.presentation.mapNameToString
import com.torleno.islearn.feature_awards_impl.domain.AwardedEmployeeInfo
import com.torleno.islearn.feature_awards_impl.ui.awardedEmployee.AwardedEmployeeUiState
import javax.inject.Inject

class AwardedEmployeeUiStateMapper @Inject constructor(
    private val context: Context
) {
    fun map(
        headerType: HeaderType,
        info: AwardedEmployeeInfo?
    ): AwardedEmployeeUiState? {
        // Null info, as before the first successful load, yields a null UI state whatever the
        // header type.
        return info?.let {
            when (headerType) {
                // The award header is built around the award and puts an empty string in place of
                // a missing icon URL.
                HeaderType.AWARD -> {
                    AwardedEmployeeUiState.Award(
                        awardName = info.award.name,
                        employeeName = info.employee.mapNameToString(context),
                        iconUrl = info.award.imageUrl.orEmpty(),
                        description = info.award.description,
                        personalDescription = info.award.personalDescription,
                    )
                }

                // The employee header is built around the person; both variants carry the award's
                // personal description.
                HeaderType.EMPLOYEE -> {
                    AwardedEmployeeUiState.Employee(
                        name = info.employee.mapNameToString(context),
                        avatarUrl = info.employee.avatarUrl,
                        jobTitle = info.employee.position.jobTitle,
                        personalDescription = info.award.personalDescription,
                    )
                }
            }
        }
    }
}
