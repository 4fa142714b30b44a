/*
 * Contract returning a flow of points preview states for an employee id.
 */
package com.torleno.islearn.achievements.domain.points

import kotlinx.coroutines.flow.Flow

interface IGetPointsPreviewUseCase {
    operator fun invoke(employeeId: String): Flow<PointsPreviewState>
}
