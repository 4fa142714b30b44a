/*
 * Contract for a flow of badge preview states for one employee.
 */
package com.torleno.islearn.achievements.domain.badges

import kotlinx.coroutines.flow.Flow

interface IGetBadgesPreviewUseCase {
    operator fun invoke(employeeId: String): Flow<BadgesPreviewState>
}
